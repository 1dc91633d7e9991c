/*
 * Groups two Dagger modules for IntroFranchiseViewModel in a holder that cannot be instantiated.
 * BindsModule puts the view model into the ViewModel map under its class key. KeyModule adds the
 * same class key with the value true to a key-set map, so the class is listed there as well.
 */
package velrovex.user.app.android.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntroFranchiseViewModel_HiltModules {
  private IntroFranchiseViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntroFranchiseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntroFranchiseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IntroFranchiseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the entry's whole value; the entry is keyed by the view model class.
      return true;
    }
  }
}
