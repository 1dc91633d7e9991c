/*
 * Dagger factory for KeyModule's boolean: get and provide both return KeyModule.provide(), which
 * is true. create returns one shared instance, which the InstanceHolder class builds the first
 * time it is used.
 */
package velrovex.user.app.android.gift;

import dagger.internal.Factory;

public final class GiftListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GiftListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
