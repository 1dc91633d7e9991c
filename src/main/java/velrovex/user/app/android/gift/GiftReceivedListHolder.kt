/*
 * Binds one received gift to a card view and reports taps on it. create inflates the layout and
 * builds the holder, and the adapter calls bind for each position. The click listener is set once,
 * in init, and reads whichever gift bind stored last. That lets a recycled holder report its
 * current item. The remaining amount decides the status button and the colors of every text.
 */
package velrovex.user.app.android.gift

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import velrovex.user.app.android.data.remote.GetGiftReceived
import velrovex.user.app.android.databinding.GiftReceivedCardItemBinding
import velrovex.user.app.android.store.BaseViewHolder
import velrovex.user.app.android.util.DateUtil
import velrovex.user.app.android.util.Utils

class GiftReceivedListHolder(
    private val binding: GiftReceivedCardItemBinding,
    private val itemClick: (GetGiftReceived.GiftReceived) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Null until the first bind; a tap before that is ignored.
     */
    private var currentGift: GetGiftReceived.GiftReceived? = null

    init {
        // Set once per holder instead of on every bind, because it reads currentGift at tap time.
        binding.layoutParent.setOnClickListener {
            currentGift?.let { gift ->
                itemClick(gift)
            }
        }
    }

    fun bind(gift: GetGiftReceived.GiftReceived) {
        currentGift = gift

        // 남은 금액
        try {
           // If formatting throws, the text is cleared so a recycled holder does not show the
           // previous item's amount.
           binding.tvAmount.text = Utils.makePriceComma(gift.remainingPrice.toString()) + "원"
        } catch (e: Exception) {
             binding.tvAmount.text = ""
        }
        
        // 선물 이름
        binding.tvName.text = gift.gsTitle

        // 이미지 로드 (Glide 사용)
        Glide.with(binding.ivCardImage.context)
            .load(gift.gcsImage)
            .into(binding.ivCardImage)

        // 보낸 사람
        binding.tvDescription1.text = "from. " + gift.odName

        // 받은 금액 표시
        try {
            // Any exception from formatting glPrice is swallowed and the text is not touched.
            binding.tvDescription2.text = "받은금액 " + Utils.makePriceComma(gift.glPrice) + "원"
        } catch (e: Exception) {
            // ignore
        }

        // 유효 기간 (등록일 +365일)
        binding.tvDescription3.text =
            gift.glRegdate?.let {
                // The expiry date is glRegdate plus 365 days. A null glRegdate gives an empty
                // string, which also clears the previous item's date.
                DateUtil.getExpiryDateFormatted(it, 365)
            } ?: ""

        // 남은 금액 기준으로 상태 버튼 표시 및 색상 변경
        val remain = gift.remainingPrice?.toIntOrNull() ?: 0

        // Both branches set both buttons and all five text colors. Because holders are recycled,
        // leaving any of them unset would carry the gray or blue state over from an earlier item.
        if (remain > 0) {
            // 남은 금액이 있는 경우 (이용가능)
             binding.btnStatus.visibility = View.VISIBLE
             binding.btnStatus2.visibility = View.GONE
             
             // 블루 텍스트 적용
             binding.tvAmount.setTextColor(Color.parseColor("#0537c8"))
             
             // 나머지 텍스트는 기본 색상
             binding.tvName.setTextColor(Color.parseColor("#262630"))
             binding.tvDescription1.setTextColor(Color.parseColor("#262630"))
             binding.tvDescription2.setTextColor(Color.parseColor("#262630"))
             binding.tvDescription3.setTextColor(Color.parseColor("#262630"))
        } else {
             // 남은 금액이 0인 경우 (사용완료)
             binding.btnStatus.visibility = View.GONE
             binding.btnStatus2.visibility = View.VISIBLE
             
             // 회색 텍스트 적용
             binding.tvAmount.setTextColor(Color.parseColor("#a8abaf"))
             binding.tvName.setTextColor(Color.parseColor("#d8d8d8"))
             binding.tvDescription1.setTextColor(Color.parseColor("#d8d8d8"))
             binding.tvDescription2.setTextColor(Color.parseColor("#d8d8d8"))
             binding.tvDescription3.setTextColor(Color.parseColor("#d8d8d8"))
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClick: (GetGiftReceived.GiftReceived) -> Unit
        ): GiftReceivedListHolder {
            // Passing false for attachToRoot lets the RecyclerView attach the item view itself
            // while still using the parent's layout params.
            val binding = GiftReceivedCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GiftReceivedListHolder(binding, itemClick)
        }
    }
}
