/*
 * Mutable indexed contact entry: name and numbers default to null, while isPlus and both validity
 * flags default to true.
 */
package velrovex.user.app.android.data.model

data class GiftContact(
    var index: Int,
    var name: String? = null,
    var number: String? = null,
    var numberNotHyphenIncluded: String? = null,
    var isPlus: Boolean = true,
    var isNameValid: Boolean = true,
    var isNumberValid: Boolean = true,
)
