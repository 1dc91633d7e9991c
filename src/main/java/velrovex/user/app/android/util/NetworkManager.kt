package velrovex.user.app.android.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import velrovex.user.app.android.hilt.ApplicationScope

/**
 * Watches the default network. register() reports each change to its callbacks, which run in the
 * application scope; isNetworkAvailable() answers at any time.
 */
@Singleton
class NetworkManager @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val externalScope: CoroutineScope
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * onAvailable runs when a network becomes the default, onRegistered once the watch is in place
     * while no network is up (MainActivity then closes), and onLost when the default network goes
     * away. A second call replaces the first watch.
     */
    fun register(onAvailable: () -> Unit, onRegistered: () -> Unit, onLost: () -> Unit) {
        unregister()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                externalScope.launch { onAvailable() }
            }

            override fun onLost(network: Network) {
                externalScope.launch { onLost() }
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        networkCallback = callback
        if (!isNetworkAvailable()) externalScope.launch { onRegistered() }
    }

    fun unregister() {
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
    }

    fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
