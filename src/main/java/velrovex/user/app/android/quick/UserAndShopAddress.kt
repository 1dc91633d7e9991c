/*
 * Holds X and Y string values for a user address and a shop address.
 */
package velrovex.user.app.android.quick

data class UserAndShopAddress(
    val userAddressX : String,
    val userAddressY : String,

    val shopAddressX : String,
    val shopAddressY : String,
)
