/*
 * Rebuilds the receiver rows from contacts that pass both name and number validation, then
 * requests payment methods with their count, a numbered name and phone map, and the member's
 * phone.
 */
package velrovex.user.app.android.gift

import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.databinding.GiftReceiverItemBinding
import velrovex.user.app.android.databinding.GiftReceiverLineItemBinding
import velrovex.user.app.android.member.MemberManager

internal suspend fun GiftPaymentFragment.showReceiverList(it: List<GiftContact>, gsIdx: String, gcsIdx: String) {
    // 유효성 검사 필터링으로 보낼 수신자 명단 받아오기
    val receiverList = it
        .filter { it.isNameValid }
        .filter { it.isNumberValid }

    // Clearing first keeps each new contact emission from stacking rows on top of the previous
    // ones.
    binding.layoutReceiverList.removeAllViews()

    // 받는 사람 정보를 저장할 HashMap 생성
    val contactMap = HashMap<String, String?>()

    for (i in receiverList.indices) {
        val receiverItemView = GiftReceiverItemBinding.inflate(layoutInflater)
        val receiverLineItemView = GiftReceiverLineItemBinding.inflate(layoutInflater)

        val tmpName = receiverList[i].name
        val tmpNumber = receiverList[i].number

        // A contact that passes validation but has an empty name or number gets no row or map
        // keys, yet still counts in the size sent below.
        if (!tmpName.isNullOrEmpty() && !tmpNumber.isNullOrEmpty()) {
            // 리스트 업데이트
            receiverItemView.tvReceiverName.text = tmpName
            receiverItemView.tvReceiverPhone.text = tmpNumber
            binding.layoutReceiverList.addView(receiverItemView.root)
            if (i != receiverList.size - 1) {
                binding.layoutReceiverList.addView(receiverLineItemView.root)
            }

            // 받는 사람 정보 HashMap에 저장
            contactMap["od_from_name${i + 1}"] = tmpName
            // Keys are numbered from one, so the receiver at index 1 gets od_from_name2 and
            // od_from_hp2.
            contactMap["od_from_hp${i + 1}"] = tmpNumber
        }
    }

    // 받는 사람 정보로 결제 수단 요청
    paymentViewModel.getPaymentMethods(
        gsIdx, gcsIdx, receiverList.size.toString(),
        contactMap, MemberManager.getInstance().getUserinfo().mb_hp
    )
}
