/*
 * Registers PaymentOrderListViewModel with Hilt's view-model maps. BindsModule maps its class key
 * to the instance typed as ViewModel, and KeyModule adds the same key to the set of known
 * view-model keys.
 */
package velrovex.user.app.android.quick;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentOrderListViewModel_HiltModules {
  private PaymentOrderListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PaymentOrderListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentOrderListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean is only a map value; the class key is what places the view model in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentOrderListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
