/*
 * Exposes the boolean from KeyModule.provide as a Dagger factory. Both get and the static provide
 * delegate to the module, and create returns one shared instance.
 */
package velrovex.user.app.android.ui;

import dagger.internal.Factory;

public final class IntroFranchiseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroFranchiseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroFranchiseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only when create first touches it, and relies on
   * Java class initialisation to make that happen once.
   */
  private static final class InstanceHolder {
    static final IntroFranchiseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroFranchiseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
