/*
 * Fills the gift payment screen with the product title, unit price and total. The total is the
 * unit price times the number of receivers that have both a valid name and a valid number in the
 * list picked by giftListType. Contact lists are read from the fragment's viewModel at call time
 * and results are written into its binding, so the fragment's view must exist. Free products show
 * zero totals and hide the payment-method section; paid ones show it again.
 */
package velrovex.user.app.android.gift

import android.util.Log
import android.view.View
import android.widget.Toast
import velrovex.user.app.android.data.remote.GetGiftPayment
import velrovex.user.app.android.util.Utils

internal class GiftPriceUpdater(private val giftListType: Int?, private val fragment: GiftPaymentFragment) {
    suspend fun update(productItmes: GetGiftPayment.GiftProductItem?) {
        if (productItmes == null) return
        // number of receivers with a valid name and number for the current list type
        val totalQty = when (giftListType) {
            0 -> fragment.viewModel.giftContact.value.filter { it.isNameValid }
                .filter { it.isNumberValid }.size
            1 -> fragment.viewModel.giftSentContact.value.filter { it.isNameValid }
                .filter { it.isNumberValid }.size
            2 -> fragment.viewModel.giftInputContact.value.filter { it.isNameValid }
                .filter { it.isNumberValid }.size
            else -> {
                // Any type other than 0, 1 or 2 logs and toasts, then yields zero, which the check
                // below rejects with a second toast.
                Log.e("GiftPaymentFragment", "알 수 없는 giftListType: $giftListType")
                Toast.makeText(fragment.requireContext(), "결제 오류: 잘못된 연락처 타입", Toast.LENGTH_SHORT).show()
                0
            }
        }
        // Returns before any text is written when there is no valid receiver or no price, so
        // earlier values stay on screen.
        if (totalQty < 1 || productItmes.gsPrice == null) {
            Toast.makeText(fragment.requireContext(), "결제 오류", Toast.LENGTH_SHORT).show()
            return
        }
        Log.d("GiftPaymentFragment", "productItmes $productItmes")
        fragment.binding.textGiftName.text = productItmes.gsTitle
        fragment.binding.textGiftPrice.text = Utils.makePriceComma(productItmes.gsPrice) + "원"
        // Only the exact string "1" marks the product as free.
        if (productItmes.gsFree == "1") {
            fragment.binding.textOrderPriceResult.text = "0원"
            fragment.binding.textTotalPriceResult.text = "0원"
            fragment.binding.btnStartTransaction.text = "0원 결제하기"
            fragment.binding.textTitlePaymentMethod.visibility = View.GONE
            fragment.binding.rvOriginPay.visibility = View.GONE
            fragment.binding.lineLayoutPaymentBottom.visibility = View.GONE
        } else {
            try {
                // For example, gsPrice "1500" with 3 receivers gives "4500" before formatting. A
                // non-numeric price throws here and is only logged, leaving the totals and
                // visibility as they were.
                val price = (productItmes.gsPrice.toInt() * totalQty).toString()
                val totalPrice = Utils.makePriceComma(price) + "원"
                fragment.binding.textOrderPriceResult.text = totalPrice
                fragment.binding.textTotalPriceResult.text = totalPrice
                fragment.binding.btnStartTransaction.text = totalPrice + " 결제하기"
                fragment.binding.textTitlePaymentMethod.visibility = View.VISIBLE
                fragment.binding.rvOriginPay.visibility = View.VISIBLE
                fragment.binding.lineLayoutPaymentBottom.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.e("GiftPaymentFragment", "가격 계산 오류 발생")
            }
        }
    }
}
