/*
 * Application object that stores a static self-reference, receives Hilt-injected scope, dispatcher
 * and repositories, and starts shared services in onCreate. User-info and basket syncs are
 * launched as coroutines in the injected application scope on the IO dispatcher. The call returns
 * at once and the Job is discarded. refreshBasketListeners posts onComplete to every registered
 * listener on the main thread. The listener list holds strong references until an entry is removed
 * or the list is cleared.
 */
package velrovex.user.app.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import dagger.hilt.android.HiltAndroidApp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.sns.naver.NaverAdapter;
import velrovex.user.app.android.util.ApplicationLifecycleTracker;
import velrovex.user.app.android.data.repository.BasketRepository;
import velrovex.user.app.android.data.repository.EventRepositoryImpl;
import velrovex.user.app.android.data.repository.UserSessionManager;
import velrovex.user.app.android.hilt.ApplicationScope;
import velrovex.user.app.android.hilt.IoDispatcher;
import velrovex.user.app.android.ui.IntroFranchiseRepository;

/**
 * The application: one instance reachable through getInstance()/instance, holding the login state,
 * the basket count listeners and the app-wide repositories.
 */
@HiltAndroidApp
public class VelrovexApplication extends Hilt_VelrovexApplication {

    public static VelrovexApplication instance;

    @Inject
    @ApplicationScope
    CoroutineScope externalScope;

    @Inject
    @IoDispatcher
    CoroutineDispatcher ioDispatcher;

    @Inject
    UserSessionManager userSessionManager;

    @Inject
    IntroFranchiseRepository introFranchiseRepository;

    @Inject
    EventRepositoryImpl eventRepository;

    @Inject
    BasketRepository basketRepository;

    private final List<MainActivity.OnGetBasketListCompleteListener> basketListeners = new ArrayList<>();

    public static VelrovexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code that runs during injection can already reach
        // getInstance. Before onCreate, instance is null.
        instance = this;
        // super.onCreate performs Hilt injection. externalScope, ioDispatcher and the repositories
        // are unusable above this line, and syncUserInfo below depends on them.
        super.onCreate();
        ShareData.getInstanceSharedPreference(this);
        registerActivityLifecycleCallbacks(ApplicationLifecycleTracker.INSTANCE);
        NaverAdapter.getInstance().init(this);
        syncUserInfo();
    }

    public boolean isLogin() {
        return userSessionManager.isLogin();
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network the capabilities come back null and the method returns false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // NET_CAPABILITY_INTERNET means the network claims internet access; it does not mean the
        // connection has been validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Refreshes the stored user info from the server (UserSessionManager), off the main thread.
     */
    public void syncUserInfo() {
        // Fire-and-forget: the returned Job is not kept, so only cancelling externalScope stops
        // the sync. The lambda passes its continuation straight to the suspend call.
        BuildersKt.launch(externalScope, ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> userSessionManager.syncUserInfo(continuation));
    }

    /**
     * Keeps one id for this installation under "device_uuid", made once.
     */
    public void checkDeviceUUID() {
        // isEmpty covers both null and the empty string. An id is written on the first call, and
        // later calls keep it.
        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("device_uuid"))) {
            ShareData.getInstance().savePfData("device_uuid", UUID.randomUUID().toString());
        }
    }

    /**
     * Registers the listener and reloads the basket; the listener is told once the count is in
     * Define. Nothing happens when not logged in.
     */
    public void getBasketCount(MainActivity.OnGetBasketListCompleteListener listener) {
        // When logged out, the listener is not registered and no reload starts.
        if (!isLogin()) {
            return;
        }
        addBasketListener(listener);
        syncBasketList();
    }

    public void reloadBasket() {
        syncBasketList();
    }

    /**
     * BasketRepository writes the basket into Define and then notifies the listeners
     * (MarketMainActivity.reloadBasketsUi -> refreshBasketListeners).
     */
    public void syncBasketList() {
        BuildersKt.launch(externalScope, ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> basketRepository.refreshBasketList(continuation));
    }

    public void addBasketListener(MainActivity.OnGetBasketListCompleteListener listener) {
        // contains compares with equals. Registering the same listener twice keeps one entry, so
        // it is notified once per refresh.
        if (!basketListeners.contains(listener)) {
            basketListeners.add(listener);
        }
    }

    public void removeBasketListener(MainActivity.OnGetBasketListCompleteListener listener) {
        basketListeners.remove(listener);
    }

    public void clearBasketListener() {
        basketListeners.clear();
    }

    public void refreshBasketListeners() {
        // Posting to the main looper lets callers on any thread, such as a coroutine on
        // ioDispatcher, notify listeners that touch views.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Iterating over a copy lets a listener add or remove listeners inside onComplete
            // without a ConcurrentModificationException.
            for (MainActivity.OnGetBasketListCompleteListener listener : new ArrayList<>(basketListeners)) {
                listener.onComplete();
            }
        });
    }

    public void doPhoneCall(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // FLAG_ACTIVITY_NEW_TASK is required because the dialer is started from the Application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
