package velrovex.user.app.android.gift

import kotlin.jvm.internal.Lambda

// Default content type for the filter chip items: none.
object FilterChipRowNullKey : Lambda<Void?>(1), Function1<Any?, Void?> {
    /**
     * Ignores the item, so every chip shares one null content type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
