/*
 * Dagger factory for RetryInterceptor with no inputs. One shared instance is returned by create(),
 * and each get() calls NetworkModule.provideRetryInterceptor, rejecting null.
 */
package velrovex.user.app.android.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrovex.user.app.android.RetryInterceptor;

public final class NetworkModule_ProvideRetryInterceptorFactory implements Factory<RetryInterceptor> {
  @Override
  public RetryInterceptor get() {
    return provideRetryInterceptor();
  }

  public static NetworkModule_ProvideRetryInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetryInterceptor provideRetryInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetryInterceptor());
  }

  /**
   * Created lazily by the JVM when create() first loads this holder.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideRetryInterceptorFactory INSTANCE = new NetworkModule_ProvideRetryInterceptorFactory();
  }
}
