/*
 * Factory for KeyModule's marker value. create() returns one shared instance, and get() and
 * provide() both call KeyModule.provide(), so every call yields true.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds the shared instance only when create() first reads it.
  private static final class InstanceHolder {
    static final StoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
