/*
 * Holds the two Hilt modules that register StoreViewModel. BindsModule puts it into Hilt's
 * view-model map under its lazy class key, and KeyModule adds the same key to the key set that
 * marks the class as a Hilt view model.
 */
package velrovex.user.app.android.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreViewModel_HiltModules {
  private StoreViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds the concrete class as ViewModel so the map entry can be found by class.
    @Binds
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker; what matters is that the key is present in the set.
      return true;
    }
  }
}
