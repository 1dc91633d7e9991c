package velrovex.user.app.android.quick

/**
 * Recounts the remaining time whenever new payment data arrives, the way the refresh button does.
 */
internal suspend fun observeRemainTime(fragment: PaymentDeliveryMapBottomFragment) {
    fragment.viewModel.paymentData.collect { jsonObject ->
        if (jsonObject != null) {
            fragment.setTimer()
            fragment.setStatusTxt()
        }
    }
}
