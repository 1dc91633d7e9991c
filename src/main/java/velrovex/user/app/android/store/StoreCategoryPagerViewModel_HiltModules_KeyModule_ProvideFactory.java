/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so every get() returns true. The
 * factory holds no state, so create() always hands out the same instance. That instance lives in a
 * nested holder class, which the JVM initializes only when create() first reads it.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;

public final class StoreCategoryPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreCategoryPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method instead of repeating the constant, so the module stays the
    // single source of the value.
    return StoreCategoryPagerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoreCategoryPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreCategoryPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
