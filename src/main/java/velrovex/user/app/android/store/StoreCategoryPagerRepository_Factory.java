/*
 * Builds StoreCategoryPagerRepository instances for Dagger from three providers: an API client, an
 * IO coroutine dispatcher and an Android Context. get() resolves all three providers on each call
 * and passes the results to newInstance, so each call builds a new repository. The two create
 * overloads differ only in provider type: javax.inject providers are first wrapped with
 * Providers.asDaggerProvider, while Dagger providers are stored as given.
 */
package velrovex.user.app.android.store;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

import velrovex.user.app.android.api.MainApi;

public final class StoreCategoryPagerRepository_Factory implements Factory<StoreCategoryPagerRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public StoreCategoryPagerRepository_Factory(Provider<MainApi> mainApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.mainApiProvider = mainApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreCategoryPagerRepository get() {
    // Providers are resolved in constructor-argument order, API first, then dispatcher, then
    // context, and nothing is cached between calls.
    return newInstance(mainApiProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static StoreCategoryPagerRepository_Factory create(
      javax.inject.Provider<MainApi> mainApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is adapted separately, so the factory's fields always hold Dagger
    // Provider types whichever overload was used.
    return new StoreCategoryPagerRepository_Factory(Providers.asDaggerProvider(mainApiProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static StoreCategoryPagerRepository_Factory create(Provider<MainApi> mainApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new StoreCategoryPagerRepository_Factory(mainApiProvider, ioDispatcherProvider, contextProvider);
  }

  /**
   * Static so code that already holds the three dependencies can build the repository without
   * creating a factory.
   */
  public static StoreCategoryPagerRepository newInstance(MainApi mainApi,
      CoroutineDispatcher ioDispatcher, Context context) {
    return new StoreCategoryPagerRepository(mainApi, ioDispatcher, context);
  }
}
