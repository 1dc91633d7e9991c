/*
 * Dagger factory for the CoroutineScope binding. Each get() takes a dispatcher from the dispatcher
 * provider and passes it to CoroutinesModule.providesCoroutineScope, with no caching here. A null
 * result throws NullPointerException from checkNotNullFromProvides.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutinesModule_ProvidesCoroutineScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(dispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesCoroutineScopeFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type; both create overloads end in the
    // same constructor.
    return new CoroutinesModule_ProvidesCoroutineScopeFactory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CoroutinesModule_ProvidesCoroutineScopeFactory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutinesModule_ProvidesCoroutineScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesCoroutineScope(dispatcher));
  }
}
