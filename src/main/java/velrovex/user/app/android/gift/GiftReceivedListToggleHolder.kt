/*
 * Renders a row of three toggles (all, register-possible, register-success) and keeps one of them
 * highlighted. bind picks the highlighted toggle from a filter number. Each toggle's click reports
 * its number through toggleClick and then restyles the row itself, without waiting for a new bind.
 * The three private setters share one pattern: they read toggleAll's padding, swap the backgrounds
 * and text colours, then put that padding back on all three toggles.
 */
package velrovex.user.app.android.gift

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import velrovex.user.app.android.R
import velrovex.user.app.android.databinding.GiftReceivedListToggleItemBinding
import velrovex.user.app.android.store.BaseViewHolder

/**
 * toggleClick receives 0, 1 or 2 for all, register-possible and register-success, the same
 * numbering that bind reads.
 */
class GiftReceivedListToggleHolder(
    private val binding: GiftReceivedListToggleItemBinding,
    private val toggleClick: (index: Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Highlights the toggle of filterType, the filter the list is shown with, and sets the
     * listeners. A click restyles the row at once.
     */
    fun bind(filterType: Int) {
        // Only 1 and 2 have their own style; 0 and any other number, such as 3 or -1, highlight
        // the all toggle.
        when (filterType) {
            1 -> setTogglePossible()
            2 -> setToggleSuccess()
            else -> setToggleAll()
        }
        // The listeners are set again on every bind, so a reused holder does not keep an earlier
        // callback. The restyle after toggleClick keeps the row correct even if no rebind follows.
        binding.toggleAll.setOnClickListener {
            toggleClick(0)
            setToggleAll()
        }
        binding.toggleRegisterPossible.setOnClickListener {
            toggleClick(1)
            setTogglePossible()
        }
        binding.toggleRegisterSuccess.setOnClickListener {
            toggleClick(2)
            setToggleSuccess()
        }
    }

    private fun setToggleAll() {
        // Padding is read before the backgrounds change because setBackgroundResource can replace
        // a view's padding with the drawable's own. toggleAll's values are then applied to all
        // three toggles so they stay one size.
        val pTop = binding.toggleAll.paddingTop
        val pBottom = binding.toggleAll.paddingBottom
        val pLeft = binding.toggleAll.paddingLeft
        val pRight = binding.toggleAll.paddingRight

        // The selected toggle gets the 262630 background with white text, and the other two get
        // the eaeaea background with grey text. The other two setters use the same pair of styles.
        val grey = Color.parseColor("#a8abaf")
        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
        binding.toggleRegisterPossible.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grey)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grey)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
    }

    private fun setTogglePossible() {
        // Same steps as setToggleAll, with register-possible as the highlighted toggle.
        val pTop = binding.toggleAll.paddingTop
        val pBottom = binding.toggleAll.paddingBottom
        val pLeft = binding.toggleAll.paddingLeft
        val pRight = binding.toggleAll.paddingRight

        val grey = Color.parseColor("#a8abaf")
        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grey)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
        binding.toggleRegisterPossible.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grey)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
    }

    private fun setToggleSuccess() {
        // Same steps as setToggleAll, with register-success as the highlighted toggle.
        val pTop = binding.toggleAll.paddingTop
        val pBottom = binding.toggleAll.paddingBottom
        val pLeft = binding.toggleAll.paddingLeft
        val pRight = binding.toggleAll.paddingRight

        val grey = Color.parseColor("#a8abaf")
        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grey)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
        binding.toggleRegisterPossible.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grey)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            setPadding(pLeft, pTop, pRight, pBottom)
        }
    }

    companion object {
        fun create(parent: ViewGroup, toggleClick: (index: Int) -> Unit): GiftReceivedListToggleHolder {
            // attachToRoot is false, so the layout takes its params from parent but is not added
            // to it here; whoever holds the returned holder does that.
            val itemBinding = GiftReceivedListToggleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GiftReceivedListToggleHolder(itemBinding, toggleClick)
        }
    }
}
