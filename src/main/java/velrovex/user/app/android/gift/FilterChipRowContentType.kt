/*
 * Maps a lazy-list index to a content type by applying contentType to the entry at that index in
 * items.
 */
package velrovex.user.app.android.gift

import kotlin.jvm.internal.Lambda

class FilterChipRowContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?> ) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
