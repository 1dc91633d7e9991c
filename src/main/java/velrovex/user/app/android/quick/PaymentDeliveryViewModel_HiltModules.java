/*
 * Holds two Dagger modules that register PaymentDeliveryViewModel in Hilt's view-model maps, both
 * keyed by its class. KeyModule adds a true entry to the key set, marking the class as known, and
 * BindsModule binds the view model itself as a ViewModel into the map that supplies instances.
 */
package velrovex.user.app.android.quick;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentDeliveryViewModel_HiltModules {
  private PaymentDeliveryViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentDeliveryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentDeliveryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentDeliveryViewModel vm);
  }
}
