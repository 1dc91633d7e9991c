/*
 * Yields UserSessionManager instances for Dagger. get() reads a UserApi, a CoroutineScope, a
 * CoroutineDispatcher and a Context from the four providers stored at construction, and delegates
 * to GlobalRepositoryModule.INSTANCE.provideUserSessionManager with them in that order. No result
 * is stored, so repeated get() calls each re-query the providers and re-run the module method.
 */
package velrovex.user.app.android.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.UserApi;
import velrovex.user.app.android.data.repository.UserSessionManager;

public final class GlobalRepositoryModule_ProvideUserSessionManagerFactory implements Factory<UserSessionManager> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public GlobalRepositoryModule_ProvideUserSessionManagerFactory(Provider<UserApi> userApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.userApiProvider = userApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSessionManager get() {
    // Dependencies are looked up here at call time rather than when the factory is constructed.
    return provideUserSessionManager(userApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static GlobalRepositoryModule_ProvideUserSessionManagerFactory create(
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, because the constructor
    // accepts only the dagger.internal type.
    return new GlobalRepositoryModule_ProvideUserSessionManagerFactory(Providers.asDaggerProvider(userApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static GlobalRepositoryModule_ProvideUserSessionManagerFactory create(
      Provider<UserApi> userApiProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    // Passes dagger.internal providers straight to the constructor.
    return new GlobalRepositoryModule_ProvideUserSessionManagerFactory(userApiProvider, externalScopeProvider, ioDispatcherProvider, contextProvider);
  }

  public static UserSessionManager provideUserSessionManager(UserApi userApi,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher, Context context) {
    // Works without a factory instance. checkNotNullFromProvides turns a null return from the
    // module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GlobalRepositoryModule.INSTANCE.provideUserSessionManager(userApi, externalScope, ioDispatcher, context));
  }
}
