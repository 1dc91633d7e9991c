/*
 * Supplies EventRepositoryImpl objects to Dagger from four providers: an EventApi, a
 * CoroutineScope, a CoroutineDispatcher and an application Context. Each get call reads all four
 * providers and builds a new repository from the values. The create overloads build the factory
 * from either provider type, and newInstance builds the repository from values the caller already
 * holds.
 */
package velrovex.user.app.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.api.EventApi;

public final class EventRepositoryImpl_Factory implements Factory<EventRepositoryImpl> {
  private final Provider<EventApi> eventApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> applicationContextProvider;

  public EventRepositoryImpl_Factory(Provider<EventApi> eventApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Context> applicationContextProvider) {
    this.eventApiProvider = eventApiProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Reads the providers in constructor order (api, scope, dispatcher, then context) with no
   * caching, so each call yields a new repository. Any work a provider does happens in that same
   * order.
   */
  @Override
  public EventRepositoryImpl get() {
    return newInstance(eventApiProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider to fit the constructor's
   * field type. The other overload takes dagger.internal providers and stores them as given.
   */
  public static EventRepositoryImpl_Factory create(
      javax.inject.Provider<EventApi> eventApiProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new EventRepositoryImpl_Factory(Providers.asDaggerProvider(eventApiProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static EventRepositoryImpl_Factory create(Provider<EventApi> eventApiProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Context> applicationContextProvider) {
    return new EventRepositoryImpl_Factory(eventApiProvider, externalScopeProvider, ioDispatcherProvider, applicationContextProvider);
  }

  /**
   * Bypasses the providers and passes all four values straight to the constructor without checks.
   * The Context here is whatever the caller supplies.
   */
  public static EventRepositoryImpl newInstance(EventApi eventApi, CoroutineScope externalScope,
      CoroutineDispatcher ioDispatcher, Context applicationContext) {
    return new EventRepositoryImpl(eventApi, externalScope, ioDispatcher, applicationContext);
  }
}
