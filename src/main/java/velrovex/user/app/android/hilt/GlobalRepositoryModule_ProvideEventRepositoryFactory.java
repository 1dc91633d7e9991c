/*
 * Builds EventRepositoryImpl instances for Dagger. get() draws an EventApi, a CoroutineScope, a
 * CoroutineDispatcher and a Context from four providers and forwards them, in that order, to
 * GlobalRepositoryModule.INSTANCE.provideEventRepository. The binding is typed as the concrete
 * implementation class rather than an interface, so injection sites must ask for that exact type.
 */
package velrovex.user.app.android.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.EventApi;
import velrovex.user.app.android.data.repository.EventRepositoryImpl;

public final class GlobalRepositoryModule_ProvideEventRepositoryFactory implements Factory<EventRepositoryImpl> {
  private final Provider<EventApi> eventApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public GlobalRepositoryModule_ProvideEventRepositoryFactory(
      Provider<EventApi> eventApiProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.eventApiProvider = eventApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // All four providers are queried afresh on every call, and the module method runs each time;
    // no instance is held by the factory.
    return provideEventRepository(eventApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static GlobalRepositoryModule_ProvideEventRepositoryFactory create(
      javax.inject.Provider<EventApi> eventApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts plain javax.inject providers by wrapping each with Providers.asDaggerProvider before
    // storing them.
    return new GlobalRepositoryModule_ProvideEventRepositoryFactory(Providers.asDaggerProvider(eventApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static GlobalRepositoryModule_ProvideEventRepositoryFactory create(
      Provider<EventApi> eventApiProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    // Takes dagger.internal providers and keeps them without wrapping.
    return new GlobalRepositoryModule_ProvideEventRepositoryFactory(eventApiProvider, externalScopeProvider, ioDispatcherProvider, contextProvider);
  }

  public static EventRepositoryImpl provideEventRepository(EventApi eventApi,
      CoroutineScope externalScope, CoroutineDispatcher ioDispatcher, Context context) {
    // Callable directly with ready-made arguments. A null result from the module method makes
    // checkNotNullFromProvides throw a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(GlobalRepositoryModule.INSTANCE.provideEventRepository(eventApi, externalScope, ioDispatcher, context));
  }
}
