/*
 * Provides the key-set entry for StoreReviewViewModel, a Boolean that is always true, delegating
 * to KeyModule.provide. create returns one shared instance held in a nested holder class. The JVM
 * builds that instance on the holder's first use, so it is created once without locking.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreReviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoreReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
