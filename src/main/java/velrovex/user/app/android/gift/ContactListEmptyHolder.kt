package velrovex.user.app.android.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import velrovex.user.app.android.databinding.ContactListEmptyItemBinding
import velrovex.user.app.android.store.BaseViewHolder

/**
 * The "empty" row of the contact list; the layout's own image and text stay as they are.
 */
class ContactListEmptyHolder(
    private val binding: ContactListEmptyItemBinding
) : BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ContactListEmptyHolder {
            val binding = ContactListEmptyItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ContactListEmptyHolder(binding)
        }
    }
}
