/*
 * Supplies LoginRepositoryImpl objects to Dagger from a single AuthApi provider. get builds a new
 * repository around the provider's current AuthApi on each call. The two create overloads accept
 * either provider type, and newInstance builds a repository from an AuthApi already in hand.
 */
package velrovex.user.app.android.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.api.AuthApi;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<AuthApi> authApiProvider;

  public LoginRepositoryImpl_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(authApiProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, because the field holds the
   * dagger.internal type.
   */
  public static LoginRepositoryImpl_Factory create(
      javax.inject.Provider<AuthApi> authApiProvider) {
    return new LoginRepositoryImpl_Factory(Providers.asDaggerProvider(authApiProvider));
  }

  public static LoginRepositoryImpl_Factory create(Provider<AuthApi> authApiProvider) {
    return new LoginRepositoryImpl_Factory(authApiProvider);
  }

  public static LoginRepositoryImpl newInstance(AuthApi authApi) {
    return new LoginRepositoryImpl(authApi);
  }
}
