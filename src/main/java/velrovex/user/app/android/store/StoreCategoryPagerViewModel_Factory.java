/*
 * Supplies StoreCategoryPagerViewModel instances to Dagger, each built from a repository taken
 * from a single provider. get() asks that provider again on every call and hands the result to
 * newInstance. The create overloads differ only in whether a javax.inject provider must first be
 * wrapped into a Dagger provider.
 */
package velrovex.user.app.android.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoreCategoryPagerViewModel_Factory implements Factory<StoreCategoryPagerViewModel> {
  private final Provider<StoreCategoryPagerRepository> repositoryProvider;

  public StoreCategoryPagerViewModel_Factory(
      Provider<StoreCategoryPagerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreCategoryPagerViewModel get() {
    // No caching here: two get() calls give two view models, which share one repository only if
    // the provider returns the same object.
    return newInstance(repositoryProvider.get());
  }

  public static StoreCategoryPagerViewModel_Factory create(
      javax.inject.Provider<StoreCategoryPagerRepository> repositoryProvider) {
    return new StoreCategoryPagerViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static StoreCategoryPagerViewModel_Factory create(
      Provider<StoreCategoryPagerRepository> repositoryProvider) {
    return new StoreCategoryPagerViewModel_Factory(repositoryProvider);
  }

  public static StoreCategoryPagerViewModel newInstance(StoreCategoryPagerRepository repository) {
    return new StoreCategoryPagerViewModel(repository);
  }
}
