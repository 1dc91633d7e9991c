/*
 * Dagger factory that builds StoreViewModel from a StoreViewRepository provider. get() takes a
 * repository from the provider on every call and hands it to newInstance. The two create overloads
 * accept either a javax.inject or a Dagger provider.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  private final Provider<StoreViewRepository> reviewRepositoryProvider;

  public StoreViewModel_Factory(Provider<StoreViewRepository> reviewRepositoryProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
  }

  @Override
  public StoreViewModel get() {
    // Builds a new view model on every call; any reuse is up to the provider and the caller.
    return newInstance(reviewRepositoryProvider.get());
  }

  // Wraps the javax.inject provider, so both overloads end in the same constructor.
  public static StoreViewModel_Factory create(
      javax.inject.Provider<StoreViewRepository> reviewRepositoryProvider) {
    return new StoreViewModel_Factory(Providers.asDaggerProvider(reviewRepositoryProvider));
  }

  public static StoreViewModel_Factory create(
      Provider<StoreViewRepository> reviewRepositoryProvider) {
    return new StoreViewModel_Factory(reviewRepositoryProvider);
  }

  public static StoreViewModel newInstance(StoreViewRepository reviewRepository) {
    return new StoreViewModel(reviewRepository);
  }
}
