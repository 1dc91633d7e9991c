/*
 * Qualifier that marks the single app-wide CoroutineScope provided by CoroutinesModule.
 */
package velrovex.user.app.android.hilt

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope
