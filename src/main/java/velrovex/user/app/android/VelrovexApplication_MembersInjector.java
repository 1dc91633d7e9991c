/*
 * Fills the injectable fields of an existing VelrovexApplication from six providers. Either create
 * overload builds the injector, and the javax.inject variant first adapts each provider with
 * Providers.asDaggerProvider, so both reach the same constructor. injectMembers asks each provider
 * for a value only when it runs, in a fixed order, and passes the value to the matching static
 * inject method. Each of those methods does a single field assignment and can also be called alone
 * to set one field.
 */
package velrovex.user.app.android;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import velrovex.user.app.android.data.repository.BasketRepository;
import velrovex.user.app.android.data.repository.EventRepositoryImpl;
import velrovex.user.app.android.data.repository.UserSessionManager;
import velrovex.user.app.android.hilt.ApplicationScope;
import velrovex.user.app.android.hilt.IoDispatcher;
import velrovex.user.app.android.ui.IntroFranchiseRepository;

/**
 * Copies six injected values into VelrovexApplication's fields. It creates nothing itself, so the
 * application object must already exist before injectMembers runs.
 */
public final class VelrovexApplication_MembersInjector implements MembersInjector<VelrovexApplication> {
  /**
   * Supplies the coroutine scope bound under the ApplicationScope qualifier, written to the
   * externalScope field.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Supplies the dispatcher bound under the IoDispatcher qualifier.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<IntroFranchiseRepository> introFranchiseRepositoryProvider;

  private final Provider<EventRepositoryImpl> eventRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public VelrovexApplication_MembersInjector(Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<IntroFranchiseRepository> introFranchiseRepositoryProvider,
      Provider<EventRepositoryImpl> eventRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.introFranchiseRepositoryProvider = introFranchiseRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  public static MembersInjector<VelrovexApplication> create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<IntroFranchiseRepository> introFranchiseRepositoryProvider,
      Provider<EventRepositoryImpl> eventRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    return new VelrovexApplication_MembersInjector(externalScopeProvider, ioDispatcherProvider, userSessionManagerProvider, introFranchiseRepositoryProvider, eventRepositoryProvider, basketRepositoryProvider);
  }

  /**
   * Overload for callers that hold javax.inject providers; each one is wrapped as a
   * dagger.internal.Provider so the fields keep a single type.
   */
  public static MembersInjector<VelrovexApplication> create(
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<UserSessionManager> userSessionManagerProvider,
      javax.inject.Provider<IntroFranchiseRepository> introFranchiseRepositoryProvider,
      javax.inject.Provider<EventRepositoryImpl> eventRepositoryProvider,
      javax.inject.Provider<BasketRepository> basketRepositoryProvider) {
    return new VelrovexApplication_MembersInjector(Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(userSessionManagerProvider), Providers.asDaggerProvider(introFranchiseRepositoryProvider), Providers.asDaggerProvider(eventRepositoryProvider), Providers.asDaggerProvider(basketRepositoryProvider));
  }

  @Override
  public void injectMembers(VelrovexApplication instance) {
    // Each get() runs once per injectMembers call, so every injection pass takes a fresh value
    // from each provider.
    injectExternalScope(instance, externalScopeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
    injectIntroFranchiseRepository(instance, introFranchiseRepositoryProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
  }

  /**
   * The qualifier on the method records which binding this field is tied to; the method itself
   * only assigns.
   */
  @ApplicationScope
  public static void injectExternalScope(VelrovexApplication instance, CoroutineScope externalScope) {
    instance.externalScope = externalScope;
  }

  @IoDispatcher
  public static void injectIoDispatcher(VelrovexApplication instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * The field is written directly instead of through a setter, so it must be visible from this
   * package.
   */
  public static void injectUserSessionManager(VelrovexApplication instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectIntroFranchiseRepository(VelrovexApplication instance,
      IntroFranchiseRepository introFranchiseRepository) {
    instance.introFranchiseRepository = introFranchiseRepository;
  }

  /**
   * The binding is requested by its concrete EventRepositoryImpl type.
   */
  public static void injectEventRepository(VelrovexApplication instance,
      EventRepositoryImpl eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectBasketRepository(VelrovexApplication instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }
}
