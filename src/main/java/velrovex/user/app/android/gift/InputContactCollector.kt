/*
 * Keeps the receiver rows and the payment-method request in step with the typed-in contact flow.
 * Each emitted list clears and rebuilds the rows, then asks paymentViewModel for payment methods
 * for that list. collectLatest drops an unfinished rebuild when newer contacts arrive. The call
 * suspends until the flow completes, so it belongs in a coroutine tied to the fragment's view.
 */
package velrovex.user.app.android.gift

import kotlinx.coroutines.flow.collectLatest
import velrovex.user.app.android.databinding.GiftReceiverItemBinding
import velrovex.user.app.android.databinding.GiftReceiverLineItemBinding
import velrovex.user.app.android.member.MemberManager

internal class InputContactCollector(
    private val fragment: GiftPaymentFragment,
    private val gsIdx: String,
    private val gcsIdx: String
) {
    suspend fun collect() {
        fragment.viewModel.giftInputContact.collectLatest { contacts ->
            val validContacts = contacts.filter { it.isNameValid }.filter { it.isNumberValid }
            // Clearing first stops rows from earlier emissions from piling up.
            fragment.binding.layoutReceiverList.removeAllViews()
            val option = hashMapOf<String, String>()
            validContacts.forEachIndexed { index, data ->
                val receiverBinding = GiftReceiverItemBinding.inflate(fragment.layoutInflater)
                val lineBinding = GiftReceiverLineItemBinding.inflate(fragment.layoutInflater)
                val giftReceiverName = data.name
                val giftReceiverPhone = data.number
                if (!giftReceiverName.isNullOrEmpty() && !giftReceiverPhone.isNullOrEmpty()) {
                    receiverBinding.tvReceiverName.text = giftReceiverName
                    receiverBinding.tvReceiverPhone.text = giftReceiverPhone
                    fragment.binding.layoutReceiverList.addView(receiverBinding.root)
                    // A divider follows every row but the last, so three contacts give row, line,
                    // row, line, row.
                    if (index != validContacts.size - 1)
                        fragment.binding.layoutReceiverList.addView(lineBinding.root)
                    // Keys are numbered from 1, so the first receiver is sent as od_from_name1 and
                    // od_from_hp1.
                    option["od_from_name${index + 1}"] = giftReceiverName
                    option["od_from_hp${index + 1}"] = giftReceiverPhone
                }
            }
            val userInfo = MemberManager.getInstance().userinfo
            // The receiver count passed here is the size of the valid list, along with the
            // member's own phone number.
            fragment.paymentViewModel.getPaymentMethods(gsIdx, gcsIdx, validContacts.size.toString(), option, userInfo.mb_hp)
        }
    }
}
