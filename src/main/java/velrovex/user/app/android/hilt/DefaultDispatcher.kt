/*
 * Qualifier that selects the Dispatchers.Default binding, kept distinct from the IO one.
 */
package velrovex.user.app.android.hilt

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DefaultDispatcher
