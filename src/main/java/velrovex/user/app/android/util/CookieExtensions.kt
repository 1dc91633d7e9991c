/*
 * Converts OkHttp cookies to and from SerializableCookie, field for field, so they can be stored
 * and rebuilt later.
 */
package velrovex.user.app.android.util

import okhttp3.Cookie
import velrovex.user.app.android.data.SerializableCookie

fun Cookie.toSerializableCookie(): SerializableCookie =
    SerializableCookie(name, value, expiresAt, domain, path, secure, httpOnly, hostOnly)

/**
 * Null when the stored values no longer make a valid cookie.
 */
fun SerializableCookie.toOkhttpCookie(): Cookie? = try {
    Cookie.Builder().name(name).value(value).expiresAt(expiresAt).path(path).apply {
        // hostOnlyDomain keeps the rebuilt cookie limited to that exact host, as it was when
        // saved.
        if (hostOnly) hostOnlyDomain(domain) else domain(domain)
        if (secure) secure()
        if (httpOnly) httpOnly()
    }.build()
} catch (e: IllegalArgumentException) {
    null
}
