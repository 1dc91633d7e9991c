/*
 * Registers StoreReviewViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the instance into a map of ViewModel bindings under a lazy class key. KeyModule
 * adds a true entry under the same key to the key set marked by HiltViewModelMap.KeySet. Both
 * modules have private constructors and are used only through their annotations.
 */
package velrovex.user.app.android.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreReviewViewModel_HiltModules {
  private StoreReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoreReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
