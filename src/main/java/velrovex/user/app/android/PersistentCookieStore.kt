/*
 * Keeps OkHttp cookies per host in memory and mirrors the whole map to private shared preferences
 * as one JSON string, so cookies survive a restart. The constructor reloads that JSON once; after
 * that, each response's cookies are written through to storage, while requests read only from
 * memory. The three public methods share one lock on the store.
 */
package velrovex.user.app.android

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import velrovex.user.app.android.data.SerializableCookie
import velrovex.user.app.android.http.HttpClient
import velrovex.user.app.android.util.toOkhttpCookie
import velrovex.user.app.android.util.toSerializableCookie
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieStore(context: Context) : CookieJar {

    private val preferences: SharedPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
    /**
     * Keyed by the exact host, so cookies set by one subdomain are never sent to another.
     */
    private val cookies = HashMap<String, MutableList<Cookie>>()
    private val gson = Gson()

    init {
        loadCookiesFromPreferences()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces rather than merges: if a host sets cookies A and B, and a later response sets
        // only C, requests then send just C; an empty list wipes that host.
        this.cookies[url.host] = cookies.toMutableList()
        saveCookiesToPreferences()
        Log.d("TEST", "PersistenceCookieStore from Res ${cookies.map { it.name }}")
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // An unknown host gets an empty list, so no cookies are sent.
        val currentCookies = cookies[url.host] ?: emptyList()
        Log.d("TEST", "HTTP Client currentCookies " + currentCookies.map { it.name })
        Log.d("TEST", "HTTP Client currentCookies size " + currentCookies.size)
        Log.d("TEST", "HTTP Client2 ${HttpClient.cookies}")
        return currentCookies
    }

    private fun saveCookiesToPreferences() {
        val cookieMap = cookies.mapValues { (_, cookieList) ->
            cookieList.map { cookie ->
                cookie.toSerializableCookie()
            }
        }

        val jsonString = gson.toJson(cookieMap)

        // The core-ktx edit helper applies asynchronously by default, so the disk write may finish
        // after this returns.
        preferences.edit {
            putString("saved_cookies", jsonString)
        }

        Log.d("TEST", "PersistenceCookieStore: Cookies saved to preferences")
    }

    private fun loadCookiesFromPreferences() {
        val jsonString = preferences.getString("saved_cookies", null)

        if (jsonString == null) {
            Log.d("TEST", "PersistenceCookieStore: No cookies found in preferences")
            return
        }

        try {
            // The TypeToken keeps the generic element type, so Gson builds SerializableCookie
            // objects rather than untyped maps.
            val type = object : TypeToken<HashMap<String, List<SerializableCookie>>>() {}.type
            val cookieMap: HashMap<String, List<SerializableCookie>> = gson.fromJson(jsonString, type)

            cookieMap.forEach { (host, serializableCookies) ->
                val cookieList = serializableCookies.mapNotNull { it.toOkhttpCookie() }.toMutableList()
                // Entries that convert to null are dropped, and a host left with none is not
                // restored.
                if (cookieList.isNotEmpty()) {
                    cookies[host] = cookieList
                }
            }

            Log.d("TEST", "PersistenceCookieStore: Cookies loaded from preferences")
        } catch (e: Exception) {
            Log.e("TEST", "PersistenceCookieStore: Failed to load cookies from preferences", e)
        }
    }

    @Synchronized
    fun clearAllCookies() {
        cookies.clear()
        preferences.edit() {
            remove("saved_cookies")
        }
        Log.d("TEST", "PersistenceCookieStore: All cookies cleared from preferences and memory")
    }
}
