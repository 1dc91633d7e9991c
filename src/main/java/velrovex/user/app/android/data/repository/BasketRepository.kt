/*
 * Declares the suspend operation that reloads basket state from the server.
 */
package velrovex.user.app.android.data.repository

interface BasketRepository {
    suspend fun refreshBasketList()
}
