/*
 * Fetches the user's basket from the server on the IO dispatcher and copies a summary of it into
 * global fields on Define: item count, sp index, formatted total price, market flag and market
 * index. refreshBasketList calls getBasketList, which wraps the HTTP call and its failures into a
 * Result. A failure, a non-ok result, an empty list or an unparsable price resets the basket
 * through Define.resetBasket. Only after a full update does it switch to the main thread to reload
 * the basket UI through MarketMainActivity.
 */
package velrovex.user.app.android.data.repository

import android.util.Log

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import velrovex.user.app.android.api.BasketApi
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetBasket
import velrovex.user.app.android.data.remote.Result
import velrovex.user.app.android.hilt.ApplicationScope
import velrovex.user.app.android.hilt.IoDispatcher
import velrovex.user.app.android.market.MarketMainActivity
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.isOk
import velrovex.user.app.android.util.isYyIgnoreCase

import retrofit2.HttpException

@Singleton
class BasketRepositoryImpl @Inject constructor(
    private val basketApi: BasketApi,
    @param:ApplicationScope private val externalScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BasketRepository{

    init {
        Log.d("TEST","INIT BasketRepositoryImpl" )
        externalScope.launch {
        }
    }

    /**
     * Callers must be in a coroutine; the Define writes happen on ioDispatcher, and only the UI
     * reload is moved to the main thread.
     */
    override suspend fun refreshBasketList() {
        return withContext(ioDispatcher) {
            val result = getBasketList()
            if (result is Result.Success) {
                val get = result.response
                if (!get.result.isOk()) {
                    Define.resetBasket()
                    return@withContext
                }

                // A null or empty list is handled the same way as a non-ok result.
                if (get.list == null || get.list!!.isEmpty()) {
                    Define.resetBasket()
                    return@withContext
                }

                // Count and sp index are set before the price loop, so if parsing then fails,
                // resetBasket runs after they were written.
                Define.g_nBasketCount = get.list!!.size
                Define.g_nBasketSp_idx = get.spIdx
                var sum = 0
                // Each priceSum must be a plain integer string, and a null item or null priceSum
                // adds 0; for example "1200", null, "300" sums to 1500, while "1,200" makes
                // parseInt throw and the basket is reset.
                try {
                    for ( item in get.list!!) {
                        sum += if(item?.priceSum != null){
                            Integer.parseInt(item.priceSum)
                        } else 0
                    }
                } catch (e: Exception) {
                    Define.resetBasket()
                    return@withContext
                }

                // The sum is formatted by Utils.makePriceComma and the literal 원 is appended.
                Define.basketPrice = Utils.makePriceComma(sum.toString()) + "원"
                if (get.isMarket.isYyIgnoreCase()) {
                    Define.isBasketMarket = true
                    // In market mode the market index comes from the first item only, which exists
                    // because the empty list returned earlier; a null item or null mkIdx gives an
                    // empty string.
                    Define.mkIdx = get.list!!.get(0)?.mkIdx ?: ""
                } else {
                    Define.isBasketMarket = false
                }

                // The UI reload runs only on this fully successful path; the early returns above
                // skip it.
                withContext(Dispatchers.Main) {
                    MarketMainActivity.reloadBasketsUi()
                }
            } else {
                Log.d("TEST", "ERRRRRROR")
                Log.d("TEST", "ERRRRRROR MSG " + (result as Result.Error).exception.message)
                // On an error result the basket is reset with no UI reload.
                Define.resetBasket()
            }
        }
    }

    /**
     * Reads credentials, location and bc code from ShareData preferences for the request. It
     * returns Success only for a 2xx response with a non-null body; a null response, a non-2xx
     * status, an empty body or a thrown exception each becomes Result.Error.
     */
    private suspend fun getBasketList(): Result<GetBasket> {
        return withContext(ioDispatcher) {
            try {
                val response = basketApi.getBasketList(
                    signIn_access_id = ShareData.getInstance().getPfData("ACCESS_ID"),
                    signIn_access_token = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                    latitude = ShareData.getInstance().getPfData("od_latitude"),
                    longitude = ShareData.getInstance().getPfData("od_longitude"),
                    bcCode = ShareData.getInstance().getPfData("od_bc_code", ""))

                // The elvis branch covers a null response, and the let body rejects a response
                // outside the 2xx range.
                response?.let {
                    if (!it.isSuccessful) {
                        return@withContext Result.Error(Exception("getBasketList Failed"))
                    }
                }?: return@withContext Result.Error(Exception("Response is null"))

                response.body()?.let {
                    return@withContext Result.Success(it)
                }?: return@withContext Result.Error(Exception("Response body is empty"))
            } catch (e: IOException) {
                return@withContext Result.Error(e)
            } catch (e: HttpException) {
                return@withContext Result.Error(e, e.code())
            } catch (e: Exception) {
                return@withContext Result.Error(e)
            }
        }
    }
}
