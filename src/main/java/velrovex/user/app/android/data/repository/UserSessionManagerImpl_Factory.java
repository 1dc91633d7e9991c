/*
 * Supplies UserSessionManagerImpl objects to Dagger from four providers: a UserApi, a
 * CoroutineScope, a CoroutineDispatcher and a Context. Each get call reads the providers in that
 * order and builds a new manager from the values. create builds the factory from either
 * javax.inject or dagger.internal providers. newInstance constructs a manager directly from values
 * the caller already holds.
 */
package velrovex.user.app.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.UserApi;

public final class UserSessionManagerImpl_Factory implements Factory<UserSessionManagerImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public UserSessionManagerImpl_Factory(Provider<UserApi> userApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.userApiProvider = userApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is stored between calls, so every get returns a separate manager built from fresh
   * provider values. Sharing one instance must be arranged by whatever wraps this factory.
   */
  @Override
  public UserSessionManagerImpl get() {
    return newInstance(userApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before storing it, so both
   * create overloads end with the same field types.
   */
  public static UserSessionManagerImpl_Factory create(
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new UserSessionManagerImpl_Factory(Providers.asDaggerProvider(userApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static UserSessionManagerImpl_Factory create(Provider<UserApi> userApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new UserSessionManagerImpl_Factory(userApiProvider, externalScopeProvider, ioDispatcherProvider, contextProvider);
  }

  /**
   * Passes the four arguments unchanged to the UserSessionManagerImpl constructor, in the same
   * order the providers are read in get.
   */
  public static UserSessionManagerImpl newInstance(UserApi userApi, CoroutineScope externalScope,
      CoroutineDispatcher ioDispatcher, Context context) {
    return new UserSessionManagerImpl(userApi, externalScope, ioDispatcher, context);
  }
}
