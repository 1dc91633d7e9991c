/*
 * Binds one sent gift to a card view, filling in the image, recipient label, title, sent amount,
 * date and one of three status buttons. The click listener is set once per holder and reads
 * whichever gift was bound last, so a recycled holder reports the gift it currently shows. The
 * status branch sets every button and text colour on each bind, because the reused views still
 * carry the previous gift's state.
 */
package velrovex.user.app.android.gift

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.databinding.GiftSentCardItemBinding
import velrovex.user.app.android.store.BaseViewHolder
import velrovex.user.app.android.util.Utils

class GiftSentListHolder(
    private val binding: GiftSentCardItemBinding,
    private val itemClick: (GetGiftSend.GiftSend) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Null until the first bind, so a tap before that is ignored.
     */
    private var currentGift: GetGiftSend.GiftSend? = null

    init {
        binding.layoutParent.setOnClickListener {
            currentGift?.let { gift ->
                itemClick(gift)
            }
        }
    }

    fun bind(gift: GetGiftSend.GiftSend) {
        currentGift = gift

        // Glide loads gift.gcsImage into the card image without blocking bind.
        Glide.with(binding.ivCardImage.context)
            .load(gift.gcsImage)
            .into(binding.ivCardImage)

        binding.tvSendTo.text = "To. ${gift.glFromName}"
        binding.tvName.text = gift.gsTitle
        // The amount goes through Utils.makePriceComma and is wrapped in a fixed label and
        // currency suffix.
        binding.tvDescription.text = "보낸금액 ${Utils.makePriceComma(gift.glPrice)}원"

        // A null date gives an empty string, which clears any date left from the previous gift.
        binding.tvExpiredDate.text = gift.glRegdate?.let {
            Utils.formatDateTimeSent(it)
        } ?: ""

        binding.apply {
            when {
                // This check comes first, so a cancelled gift shows btnStatus3 and greyed text
                // whatever glFromMbIdx holds. A null odCancelType also differs from "0" and lands
                // here.
                gift.odCancelType != "0" -> {
                    btnStatus3.visibility = View.VISIBLE
                    btnStatus1.visibility = View.GONE
                    btnStatus2.visibility = View.GONE

                    tvSendTo.setTextColor(Color.parseColor("#d8d8d8"))
                    tvName.setTextColor(Color.parseColor("#d8d8d8"))
                    tvDescription.setTextColor(Color.parseColor("#d8d8d8"))
                    tvExpiredDate.setTextColor(Color.parseColor("#d8d8d8"))
                }

                // Only reached when odCancelType is "0"; a glFromMbIdx of exactly "0" selects
                // btnStatus1.
                gift.glFromMbIdx == "0" -> {
                    btnStatus1.visibility = View.VISIBLE
                    btnStatus3.visibility = View.GONE
                    btnStatus2.visibility = View.GONE

                    tvSendTo.setTextColor(Color.parseColor("#262630"))
                    tvName.setTextColor(Color.parseColor("#262630"))
                    tvDescription.setTextColor(Color.parseColor("#262630"))
                    tvExpiredDate.setTextColor(Color.parseColor("#262630"))
                }

                (gift.glFromMbIdx?.toIntOrNull() ?: -1) > 0 -> {
                    // Reached for a positive numeric glFromMbIdx, e.g. "15" parses to 15 > 0. A
                    // null or non-numeric value becomes -1 and, like "-3", falls through to the
                    // else branch.
                    btnStatus2.visibility = View.VISIBLE
                    btnStatus1.visibility = View.GONE
                    btnStatus3.visibility = View.GONE

                    tvSendTo.setTextColor(Color.parseColor("#262630"))
                    tvName.setTextColor(Color.parseColor("#262630"))
                    tvDescription.setTextColor(Color.parseColor("#262630"))
                    tvExpiredDate.setTextColor(Color.parseColor("#262630"))
                }

                else -> {
                    // An unknown status shows no status button and the default text colour.
                    btnStatus1.visibility = View.GONE
                    btnStatus2.visibility = View.GONE
                    btnStatus3.visibility = View.GONE

                    tvSendTo.setTextColor(Color.parseColor("#262630"))
                    tvName.setTextColor(Color.parseColor("#262630"))
                    tvDescription.setTextColor(Color.parseColor("#262630"))
                    tvExpiredDate.setTextColor(Color.parseColor("#262630"))
                    // Logs both fields under the "GiftSentDetail" tag so unmatched values can be
                    // traced.
                    Log.w("GiftSentDetail", "알 수 없는 선물 상태: glFromMbIdx=${gift.glFromMbIdx}, odCancelType=${gift.odCancelType}")
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClick: (GetGiftSend.GiftSend) -> Unit
        ): GiftSentListHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = GiftSentCardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GiftSentListHolder(binding, itemClick)
        }
    }
}
