package velrovex.user.app.android.gift

import kotlin.jvm.internal.Lambda

// Default content type for the gift list items: none.
object GiftMainListNullKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    /**
     * Ignores the item, so all gift rows share one null content type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
