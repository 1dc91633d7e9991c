/*
 * Builds StoreReviewViewModel instances for Dagger, taking a ShopApi and a StoreViewRepository
 * from two providers. get() asks each provider for a value on every call and constructs a new view
 * model, so nothing is cached here. The two create overloads accept either javax.inject or Dagger
 * providers; the javax ones are adapted through Providers.asDaggerProvider.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.ShopApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreReviewViewModel_Factory implements Factory<StoreReviewViewModel> {
  private final Provider<ShopApi> shopApiProvider;

  private final Provider<StoreViewRepository> reviewRepositoryProvider;

  public StoreReviewViewModel_Factory(Provider<ShopApi> shopApiProvider,
      Provider<StoreViewRepository> reviewRepositoryProvider) {
    this.shopApiProvider = shopApiProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
  }

  @Override
  public StoreReviewViewModel get() {
    return newInstance(shopApiProvider.get(), reviewRepositoryProvider.get());
  }

  public static StoreReviewViewModel_Factory create(
      javax.inject.Provider<ShopApi> shopApiProvider,
      javax.inject.Provider<StoreViewRepository> reviewRepositoryProvider) {
    return new StoreReviewViewModel_Factory(Providers.asDaggerProvider(shopApiProvider), Providers.asDaggerProvider(reviewRepositoryProvider));
  }

  public static StoreReviewViewModel_Factory create(Provider<ShopApi> shopApiProvider,
      Provider<StoreViewRepository> reviewRepositoryProvider) {
    return new StoreReviewViewModel_Factory(shopApiProvider, reviewRepositoryProvider);
  }

  public static StoreReviewViewModel newInstance(ShopApi shopApi,
      StoreViewRepository reviewRepository) {
    return new StoreReviewViewModel(shopApi, reviewRepository);
  }
}
