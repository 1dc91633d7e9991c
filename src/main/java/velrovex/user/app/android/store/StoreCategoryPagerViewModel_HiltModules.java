/*
 * Registers StoreCategoryPagerViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into the ViewModel map under its class key. KeyModule adds the same class key to the
 * key set with the value true.
 */
package velrovex.user.app.android.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreCategoryPagerViewModel_HiltModules {
  private StoreCategoryPagerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreCategoryPagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreCategoryPagerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no data of its own; only the presence of the key in the key-set map
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoreCategoryPagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
