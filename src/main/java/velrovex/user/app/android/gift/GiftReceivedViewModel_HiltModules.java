/*
 * Registers GiftReceivedViewModel in Hilt's ViewModel map, keyed lazily by its class.
 */
package velrovex.user.app.android.gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GiftReceivedViewModel_HiltModules {
  private GiftReceivedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model itself as a ViewModel entry in the Hilt map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GiftReceivedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiftReceivedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true marker to the key set under the same class key, so the class is listed among the
     * available view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GiftReceivedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
