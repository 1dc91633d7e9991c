/*
 * An IOException subtype that RetryInterceptor throws for network failures.
 */
package velrovex.user.app.android

import java.io.IOException

class NetworkException(message: String, cause: Throwable? = null) : IOException(message, cause)
