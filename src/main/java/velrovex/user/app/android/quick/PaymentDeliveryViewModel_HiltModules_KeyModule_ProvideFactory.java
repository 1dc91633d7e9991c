/*
 * Supplies KeyModule's key-set entry as a Factory, returning whatever KeyModule.provide returns,
 * which is true.
 */
package velrovex.user.app.android.quick;

import dagger.internal.Factory;

public final class PaymentDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared factory on first access, which is when create is
   * first called.
   */
  private static final class InstanceHolder {
    static final PaymentDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
