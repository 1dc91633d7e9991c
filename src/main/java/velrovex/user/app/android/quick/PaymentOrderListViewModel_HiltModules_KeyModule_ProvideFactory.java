/*
 * Exposes the boolean from PaymentOrderListViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory; get() and the static provide() both delegate to it.
 */
package velrovex.user.app.android.quick;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentOrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentOrderListViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created once, on the first call to create(), and JVM class initialization makes
  // that thread-safe.
  private static final class InstanceHolder {
    static final PaymentOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentOrderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
