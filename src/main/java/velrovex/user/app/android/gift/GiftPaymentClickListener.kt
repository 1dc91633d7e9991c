package velrovex.user.app.android.gift

import velrovex.user.app.android.data.remote.GetGiftPayment

interface GiftPaymentClickListener {
    fun payItemClick(position : Int, payItem: GetGiftPayment.PaymentMethodItem)
    /**
     * isSavedCard tells the receiver whether the saved-card method is now chosen.
     */
    fun changePayMethod(isSavedCard : Boolean)
}
