/*
 * Shows a list row when contact access is missing. The static create factory inflates its layout
 * without attaching it to the parent, and bind makes the row's button run the supplied request
 * callback.
 */
package velrovex.user.app.android.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import velrovex.user.app.android.databinding.ContactPermissionNotItemBinding
import velrovex.user.app.android.store.BaseViewHolder

class ContactPermissionHolder(
    private val binding: ContactPermissionNotItemBinding,
    private val onPermissionRequested: () -> Unit,
) : BaseViewHolder(binding.root) {

    /**
     * Call bind before the row is displayed, because until then the button has no click listener.
     */
    fun bind() {
        binding.btnGetList.setOnClickListener {
            onPermissionRequested()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onPermissionRequested: () -> Unit,
        ): ContactPermissionHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ContactPermissionNotItemBinding.inflate(inflater, parent, false)
            return ContactPermissionHolder(binding, onPermissionRequested)
        }
    }
}
