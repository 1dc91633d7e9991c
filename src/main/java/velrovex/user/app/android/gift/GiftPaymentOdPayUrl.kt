package velrovex.user.app.android.gift

import android.os.Bundle
import android.util.Log
import velrovex.user.app.android.MainActivity

/**
 * Ignores a null or empty URL without clearing it. When gsFree is "1", it opens the success screen
 * instead of the order webview and needs no order number.
 */
internal suspend fun GiftPaymentFragment.handleOdPayUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    // This is read up front but only required on the paid path below.
    val currentOdNum = paymentViewModel.currentOdNum

    // 선택된 상품의 gsFree 값 가져오기
    val productItem = paymentViewModel.productItems.value
    val gsFree = productItem?.gsFree
    Log.d("GiftPaymentFragment", "odPayUrl 방출 시 gsFree 값: $gsFree")

    // giftListType 파악
    val giftListType = arguments?.getInt("gift_list_type", -1)

    // 특정 조건일 경우 바로 성공 화면으로 이동
    if (gsFree == "1") {
        // 실제 받는 사람이 누구인지, 몇 명인지에 따라 성공 화면에 전달해 줄 데이터 파악
        var firstReceiverName: String? = null
        // Only contacts passing both the name and number checks are counted. An unknown list type
        // leaves no name and a count of 0.
        var receiverCount = 0

        // giftListType에 따른 데이터 파악
        when (giftListType) {
            0 -> { // 등록된 사람들
                // Throws if this contact list holds null.
                val receiverList = viewModel.giftContact.value!!.filter { it.isNameValid }.filter { it.isNumberValid }
                if (receiverList.isNotEmpty()) {
                    firstReceiverName = receiverList[0].name
                }
                receiverCount = receiverList.size
            }
            1 -> { // 이전에 보낸 사람들
                val receiverList = viewModel.giftSentContact.value!!.filter { it.isNameValid }.filter { it.isNumberValid }
                if (receiverList.isNotEmpty()) {
                    firstReceiverName = receiverList[0].name
                }
                receiverCount = receiverList.size
            }
            2 -> { // 선물 대상자
                val receiverList = viewModel.giftInputContact.value!!.filter { it.isNameValid }.filter { it.isNumberValid }
                if (receiverList.isNotEmpty()) {
                    firstReceiverName = receiverList[0].name
                }
                receiverCount = receiverList.size
            }
            else -> {
                Log.e("GiftPaymentFragment", "알 수 없는 giftListType: $giftListType. 받는 사람 정보가 없습니다.")
            }
        }

        // GiftSuccessFragment 생성 및 데이터 전달
        val successFragment = GiftSuccessFragment().apply {
            arguments = Bundle().apply {
                putString("firstReceiverName", firstReceiverName)
                putInt("receiverCount", receiverCount)
                // gsFree 값을 GiftSuccessFragment 로 전달
                putString("gsFreeValue", gsFree)
            }
        }
        // MainActivity의 backstack 관리 메소드를 사용하여 성공 화면으로 이동
        (requireActivity() as? MainActivity)?.addBackstackWithAnimation(successFragment)
        // WebView를 열지 않고 바로 종료
        paymentViewModel.clearOdPayUrl() // 방출 후 비우기
        return // 여기서 함수 실행을 중단하여 주문서 웹뷰를 띄우지 않도록 함
    }

    // 일반 결제 시 주문 번호가 없으면 url만 비우고 종료
    if (currentOdNum.isNullOrEmpty()) {
        paymentViewModel.clearOdPayUrl()
        return
    }

    // 주문서를 넘어갈 때 Intent 생성 시 필요한 애들
    // 변수 선언
    val giftCount: Int
    // giftCount is assigned exactly once in every branch below. The fallback gives 0 and a null
    // name.
    var senderName: String? = null

    // Unlike the free path, this counts the unfiltered list. senderName is the first entry's name
    // whether or not that entry is valid.
    when (giftListType) {
        0 -> { // 등록한 사람들
            val giftContacts = viewModel.giftContact.value!!
            if (giftContacts.isNotEmpty()) {
                senderName = giftContacts[0].name
            }
            giftCount = giftContacts.size
        }
        1 -> { // 이전에 보낸 사람들
            val giftContacts = viewModel.giftSentContact.value!!
            if (giftContacts.isNotEmpty()) {
                senderName = giftContacts[0].name
            }
            giftCount = giftContacts.size
        }
        2 -> { // 직접입력 사람들
            val giftContacts = viewModel.giftInputContact.value!!
            if (giftContacts.isNotEmpty()) {
                senderName = giftContacts[0].name
            }
            giftCount = giftContacts.size
        }
        else -> {
            // 기본값 (예상치 못한 경우)
            giftCount = 0
        }
    }

    // 각 상황에 따라 받은 senderName, giftCount 정보와 url, gsFree 값 들고 웹뷰 액티비티로 넘기기
    startOrderWebViewActivity(url, currentOdNum, senderName, giftCount, gsFree)

    // 방출 후 url 비우기 (주문 번호는 유지)
    paymentViewModel.clearOdPayUrl()
}
