/*
 * A Dagger factory that builds LoginViewModel from a provider of LoginRepositoryImpl. Each get
 * call asks the provider for a repository and passes it to the constructor through newInstance.
 * The two create overloads accept a javax.inject provider, which is first wrapped as a Dagger
 * provider, or a Dagger provider used directly.
 */
package velrovex.user.app.android.member;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import velrovex.user.app.android.data.repository.LoginRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepositoryImpl> loginRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The provider is asked on every call, so each view model gets whatever repository the
    // provider yields then.
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      javax.inject.Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    // Wraps the javax.inject provider so the stored field always holds a Dagger Provider.
    return new LoginViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider));
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginRepositoryImpl loginRepository) {
    return new LoginViewModel(loginRepository);
  }
}
