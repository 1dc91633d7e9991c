/*
 * Maps a lazy-list index to an item key by applying key to the entry at that index.
 */
package velrovex.user.app.android.gift

import kotlin.jvm.internal.Lambda

class FilterChipRowKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?> ) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
