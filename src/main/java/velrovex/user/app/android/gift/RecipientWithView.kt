package velrovex.user.app.android.gift

import android.view.View

// 수신자 리스트를 위한 클래스
// 수신자 UI View 추가 삭제 변경을위한 클래스
data class RecipientWithView(
    var index: Int,
    var name:String? = null,
    var number: String? = null,
    var isPlus: Boolean = true,
    var view : View? = null
)
