/*
 * Styles a row of four filter buttons so that one looks selected, and reports which one the user
 * taps. bind first styles the row from the given filter value. It then sets click listeners that
 * call toggleClick with the button's index (0 toggleAll, 1 toggleRegisterWait, 2
 * toggleRegisterSuccess, 3 toggleRegisterCancel) and restyle the row at once, without waiting for
 * new data. The four private styling methods differ only in which button gets the 262630
 * background and white text; the other three get the eaeaea background and grayColor.
 */
package velrovex.user.app.android.gift

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import velrovex.user.app.android.R
import velrovex.user.app.android.databinding.GiftSentListToggleItemBinding
import velrovex.user.app.android.store.BaseViewHolder

/**
 * toggleClick receives the tapped index; this holder itself changes only how the buttons look.
 */
class GiftSentListToggleHolder(
    private val binding: GiftSentListToggleItemBinding,
    private val toggleClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Highlights the button of filterType, the filter the list is shown with, and wires the
     * listeners. Each click reports its index first and then restyles the row.
     */
    fun bind(filterType: Int) {
        // Any value other than 1, 2 or 3, including 0 and out-of-range numbers such as 7 or -1,
        // gets the All style, the same as index 0.
        when (filterType) {
            1 -> setTogglePossible()
            2 -> setToggleSuccess()
            3 -> setToggleCancel()
            else -> setToggleAll()
        }
        // setOnClickListener replaces any earlier listener, so binding the same holder again does
        // not stack callbacks.
        binding.toggleAll.setOnClickListener {
            toggleClick(0)
            setToggleAll()
        }
        binding.toggleRegisterWait.setOnClickListener {
            toggleClick(1)
            setTogglePossible()
        }
        binding.toggleRegisterSuccess.setOnClickListener {
            toggleClick(2)
            setToggleSuccess()
        }
        binding.toggleRegisterCancel.setOnClickListener {
            toggleClick(3)
            setToggleCancel()
        }
    }

    private fun setToggleAll() {
        // Padding is read from toggleAll before any background is set, because
        // setBackgroundResource can replace a view's padding with the drawable's own. Reading it
        // after toggleAll's background has changed would capture the drawable's padding instead.
        val paddingTop = binding.toggleAll.paddingTop
        val paddingBottom = binding.toggleAll.paddingBottom
        val paddingLeft = binding.toggleAll.paddingLeft
        val paddingRight = binding.toggleAll.paddingRight
        val grayColor = Color.parseColor("#a8abaf")

        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            // All four buttons take toggleAll's padding, not their own, so padding set only on
            // another button in the layout is overwritten by the first styling call.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterWait.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterCancel.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    private fun setTogglePossible() {
        // Selects index 1, the toggleRegisterWait button; bind uses this branch for filter 1.
        val paddingTop = binding.toggleAll.paddingTop
        val paddingBottom = binding.toggleAll.paddingBottom
        val paddingLeft = binding.toggleAll.paddingLeft
        val paddingRight = binding.toggleAll.paddingRight
        val grayColor = Color.parseColor("#a8abaf")

        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterWait.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterCancel.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Selects index 2, toggleRegisterSuccess. It uses the same padding capture, so a change to the
     * styling pattern has to be repeated in all four methods.
     */
    private fun setToggleSuccess() {
        val paddingTop = binding.toggleAll.paddingTop
        val paddingBottom = binding.toggleAll.paddingBottom
        val paddingLeft = binding.toggleAll.paddingLeft
        val paddingRight = binding.toggleAll.paddingRight
        val grayColor = Color.parseColor("#a8abaf")

        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterWait.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterCancel.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Selects index 3, toggleRegisterCancel. Every button is restyled, so the result does not
     * depend on which button was selected before.
     */
    private fun setToggleCancel() {
        val paddingTop = binding.toggleAll.paddingTop
        val paddingBottom = binding.toggleAll.paddingBottom
        val paddingLeft = binding.toggleAll.paddingLeft
        val paddingRight = binding.toggleAll.paddingRight
        val grayColor = Color.parseColor("#a8abaf")

        binding.toggleAll.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterWait.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterSuccess.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_eaeaea)
            setTextColor(grayColor)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        binding.toggleRegisterCancel.apply {
            setBackgroundResource(R.drawable.bg_border_radius_35_262630)
            setTextColor(Color.WHITE)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    companion object {
        fun create(parent: ViewGroup, toggleClick: (Int) -> Unit): GiftSentListToggleHolder {
            // attachToRoot is false, so parent only supplies layout params for the inflated root
            // and the row is not added to parent here.
            val binding = GiftSentListToggleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GiftSentListToggleHolder(binding, toggleClick)
        }
    }
}
