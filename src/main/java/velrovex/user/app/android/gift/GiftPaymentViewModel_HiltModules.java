/*
 * Registers GiftPaymentViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map, keyed by its class. KeyModule puts true
 * under the same class key into the key set. The outer class and both modules have private
 * constructors.
 */
package velrovex.user.app.android.gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GiftPaymentViewModel_HiltModules {
  private GiftPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GiftPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiftPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiftPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
