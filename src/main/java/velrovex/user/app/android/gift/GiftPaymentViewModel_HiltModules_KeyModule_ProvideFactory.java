/*
 * Supplies the Boolean key-set entry for GiftPaymentViewModel. Each get() delegates to the key
 * module's provide(), which returns the constant true.
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;

public final class GiftPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder, so every caller shares
   * one factory.
   */
  private static final class InstanceHolder {
    static final GiftPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
