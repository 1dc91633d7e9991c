/*
 * Binds a read-only row for a contact already chosen as a gift recipient. It shows the name, and
 * shows the number with hyphens only when it is an 11-digit string starting with "010". Tapping
 * the plus/minus button reports the formatted number through setContactNumber and then calls
 * addItem, both with the row position at tap time. The isPlus flag chooses the button icon and
 * whether the two text views are enabled.
 */
package velrovex.user.app.android.gift

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import velrovex.user.app.android.R
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.databinding.GiftSentListItemBinding
import velrovex.user.app.android.store.BaseViewHolder

class GiftReceiverSentHolder(
    private val binding: GiftSentListItemBinding,
    private val addItem: (Int) -> Unit,
    private val setContactName: (Int, String) -> Unit,
    private val setContactNumber: (Int, String) -> Unit
) : BaseViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            addItem: (Int) -> Unit,
            setContactName: (Int, String) -> Unit,
            setContactNumber: (Int, String) -> Unit
        ): GiftReceiverSentHolder {
            val binding = GiftSentListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return GiftReceiverSentHolder(binding, addItem, setContactName, setContactNumber)
        }
    }

    fun bind(giftContact: GiftContact) {
        // A null or empty name clears the row and returns early. A null number is still shown,
        // as empty text.
        if (giftContact.name.isNullOrEmpty()) {
            binding.tvSentName.text = ""
            binding.tvSentNumber.text = ""
            // Clears the listener and icon so a recycled holder does not keep the previous
            // contact's button.
            binding.btnPlusMinus.setOnClickListener(null)
            binding.btnPlusMinus.setImageDrawable(null)
            return
        } else {
            if (giftContact.name.isNullOrEmpty()) return
            Log.d("TEST", "bind $giftContact")

            binding.tvSentName.text = giftContact.name
            // A null number reaches formatPhoneNumber and is shown as empty text.
            binding.tvSentNumber.text = formatPhoneNumber(giftContact.number)

            // The listener is built on each bind and captures this contact. The position is read
            // when the button is tapped.
            binding.btnPlusMinus.setOnClickListener {
                setContactNumber(
                    absoluteAdapterPosition,
                    formatPhoneNumber(giftContact.number)
                )
                addItem(absoluteAdapterPosition)
            }
            if (giftContact.isPlus) {
                binding.btnPlusMinus.setImageResource(R.drawable.ic_gift_user_item_plus) // '+' 이미지로 변경
                binding.tvSentName.isEnabled = true // 활성화 (편집 가능)
                binding.tvSentNumber.isEnabled = true // 활성화 (편집 가능)

            } else {
                binding.btnPlusMinus.setImageResource(R.drawable.ic_gift_user_item_minus) // '-' 이미지로 변경
                binding.tvSentName.isEnabled = false // 비활성화 (편집 불가)
                binding.tvSentNumber.isEnabled = false // 비활성화 (편집 불가)

            }
        }
    }

    fun formatPhoneNumber(number: String?): String {
        if (number.isNullOrEmpty()) return ""
        // Example: "01012345678" becomes "010-1234-5678". "010-1234-5678" has 13 characters and
        // "0212345678" lacks the prefix, so both are returned unchanged.
        return if (number.length == 11 && number.startsWith("010")) {
            "${number.substring(0, 3)}-${number.substring(3, 7)}-${number.substring(7)}"
        } else {
            number
        }
    }

}
