/*
 * Draws one voucher card: balance, title, sender, amount received, expiry text and image. How the
 * card looks depends on whether the voucher still has a balance and whether it is selected. create
 * inflates the item layout, and bind resets every color, visibility and background on each call
 * because recycled views keep their earlier state. Only cards with a positive balance show the
 * selected border; used-up cards are greyed out and show the second status view.
 */
package velrovex.user.app.android.gift

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import velrovex.user.app.android.R
import velrovex.user.app.android.data.model.Gift
import velrovex.user.app.android.databinding.GiftUseCardItemBinding
import velrovex.user.app.android.store.BaseViewHolder
import velrovex.user.app.android.util.DateUtil
import velrovex.user.app.android.util.Utils

class GiftUseListHolder private constructor(
    private val binding: GiftUseCardItemBinding
) : BaseViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(giftList: Gift) {
        // Greys used only for cards with no balance left.
        val unavailableColor = Color.parseColor("#a8abaf")

        val unavailableTextColor = Color.parseColor("#d8d8d8")

        try {
            // A null balance becomes the text "null" before formatting; any exception from
            // formatting shows "0원".
            binding.tvAmount.text = "${Utils.makePriceComma(giftList.remaining_price.toString())}원"
        }catch (e: Exception) {
            binding.tvAmount.text = "0원"
        }
        binding.tvName.text = giftList.gs_title


        // Glide replaces whatever image a recycled view held with this request.
        Glide.with(binding.ivCardImage.context)
            .load(giftList.gcs_image)
            .into(binding.ivCardImage)

        binding.tvDescription1.text = "from. ${giftList.od_name}"
        try {
            binding.tvDescription2.text = "받은금액 ${Utils.makePriceComma(giftList.gl_price)}원"
        } catch (e: Exception) {
            binding.tvDescription2.text = "받은금액 0원"
        }
        // Expiry is derived from gl_regdate with 365 passed as the second argument; a null result
        // shows as empty text.
        binding.tvDescription3.text = DateUtil.getExpiryDateFormatted(giftList.gl_regdate, 365) ?: ""

        // A null or non-numeric balance counts as 0, which marks the card as unavailable.
        val remaining_price = (giftList.remaining_price ?: "0").toIntOrNull() ?: 0
        // 잔액이 남아 있으면 사용 가능한 상품권
        val available = remaining_price > 0

        // Colors and visibilities are reset to the available state first, so a recycled card never
        // keeps grey text or the wrong status view.
        binding.tvAmount.setTextColor(binding.root.context.getColor(R.color.color_0537c8))
        binding.tvName.setTextColor(binding.root.context.getColor(R.color.color_262630))
        binding.tvDescription1.setTextColor(binding.root.context.getColor(R.color.color_262630))
        binding.tvDescription2.setTextColor(binding.root.context.getColor(R.color.color_262630))
        binding.tvDescription3.setTextColor(binding.root.context.getColor(R.color.color_262630))

        binding.btnStatus.visibility = View.GONE
        binding.btnStatus2.visibility = View.GONE

        // Throws if the item layout has no view with this id.
        val internalCardContent = binding.root.findViewById<ViewGroup>(R.id.internal_card_content)!!

        if (available) {
            binding.btnStatus.visibility = View.VISIBLE
            // The selection border is drawn only here, so an unavailable card never looks selected
            // even when its flag is set.
            if(giftList.tmpIsSelect) {
                internalCardContent.setBackgroundResource(R.drawable.rounded_6_new)
                binding.ivCardImage.setBackgroundResource(R.drawable.image_with_outer_border)
            } else {
                internalCardContent.background = null
                binding.ivCardImage.background = null
            }
        } else {
            binding.btnStatus2.visibility = View.VISIBLE
            binding.tvAmount.setTextColor(unavailableColor)
            binding.tvName.setTextColor(unavailableTextColor)
            binding.tvDescription1.setTextColor(unavailableTextColor)
            binding.tvDescription2.setTextColor(unavailableTextColor)
            binding.tvDescription3.setTextColor(unavailableTextColor)
            internalCardContent.background = null
            binding.ivCardImage.background = null
        }
    }

    companion object {
        fun create(parent: ViewGroup): GiftUseListHolder {
            val binding = GiftUseCardItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftUseListHolder(binding)
        }
    }
}
