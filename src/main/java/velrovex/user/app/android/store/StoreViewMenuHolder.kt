/*
 * Binds one store-menu row: a view holder that fills a LayoutStoreviewMenuRowBinding from a
 * GetStoreView menu item and reports row taps to a StoreViewMenuClickEvent. create inflates the
 * row layout and builds the holder, and bind hands each item to setMenu. setMenu fills the row in
 * separate try blocks, in order: an optional group header, the item image, then the name, the
 * details and a price line built from the submenu list. Most views are set or hidden on every
 * call, since bind can run again on the same views. Exceptions are printed or logged, and the row
 * keeps whatever was already set.
 */
package velrovex.user.app.android.store

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.databinding.LayoutStoreviewMenuRowBinding
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.Utils
import org.json.JSONException

/**
 * Keeps the click callback for the holder's lifetime; each bind replaces the row's click listener,
 * so a tap reports the item bound last.
 */
class StoreViewMenuHolder(private val binding: LayoutStoreviewMenuRowBinding,
                          private val storeViewMenuClickEvent: StoreViewMenuClickEvent): BaseViewHolder(binding.root) {

    fun bind(item: GetStoreView.MenuListItem.MenuItemDetail) {
        setMenu(binding, item)
    }

    /**
     * Writes the row from menu in a fixed order; the outer catch logs any exception that an inner
     * block does not catch, which also skips every later step, including the click listener at the
     * end.
     */
    private fun setMenu(binding: LayoutStoreviewMenuRowBinding, menu: GetStoreView.MenuListItem.MenuItemDetail) {
        try {
            try {
                // When title is exactly "y", the header block shows stCategoryName and, if
                // present, stCategoryContents; any other value, null included, hides the whole
                // block.
                if (menu.title == "y") {
                    binding.llGroupOptions.visibility = View.VISIBLE
                    if (!menu.stCategoryName.isNullOrEmpty()) {
                        binding.tvGroupTitle.text = menu.stCategoryName
                        if (!menu.stCategoryContents.isNullOrEmpty()) {
                            binding.tvGroupOptions.text = menu.stCategoryContents
                            binding.layoutGroupOptions.visibility = View.VISIBLE
                        } else {
                            binding.tvGroupOptions.text = ""
                            binding.layoutGroupOptions.visibility = View.GONE
                        }
                    } else {
                        // Without a category name both texts are blanked and the options area is
                        // hidden, though llGroupOptions itself stays visible.
                        binding.tvGroupTitle.text = ""
                        binding.tvGroupOptions.text = ""
                        binding.layoutGroupOptions.visibility = View.GONE
                    }
                } else {
                    binding.llGroupOptions.visibility = View.GONE
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                val strImage = menu.smImg
                Log.d("TEST", "strImage $strImage")
                // Only a non-empty image URL is loaded, with options from the app's Glide helper;
                // otherwise the image view is removed from the layout.
                if (strImage != null && strImage.isNotEmpty()) {
                    binding.ivChildImage.visibility = View.VISIBLE
                    com.bumptech.glide.Glide.with(binding.ivChildImage.context)
                        .load(strImage)
                        .apply(
                            Glide.getInstance().centerCropNewOption(
                                false,
                                0,
                                R.drawable.img_no_image_100,
                                0,
                                false,
                                400
                            )
                        )
                        .into(binding.ivChildImage)
                } else {
                    binding.ivChildImage.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // smDisplay "1" shows tvStoreviewSoldout and gives the title, price and detail
                // text one shared colour; any other value restores the three normal colours, which
                // matters because earlier binds may have changed them.
                if (menu.smDisplay == "1") {
                    binding.tvStoreviewSoldout.visibility = View.VISIBLE
                    binding.tvChildTitle.setTextColor(Color.parseColor("#C6C8CF"))
                    binding.tvOptionName2.setTextColor(Color.parseColor("#C6C8CF"))
                    binding.tvChildDetail.setTextColor(Color.parseColor("#C6C8CF"))
                } else {
                    binding.tvStoreviewSoldout.visibility = View.GONE
                    binding.tvChildTitle.setTextColor(Color.parseColor("#0e111d"))
                    binding.tvOptionName2.setTextColor(Color.parseColor("#262630"))
                    binding.tvChildDetail.setTextColor(Color.parseColor("#666666"))
                }
                binding.tvChildTitle.text = menu.smName
                binding.tvChildAlcohol.visibility = if (menu.smAlcol == "y") View.VISIBLE else View.GONE
                if (!menu.smContents.isNullOrEmpty()) {
                    binding.tvChildDetail.text = menu.smContents
                    binding.tvChildDetail.visibility = View.VISIBLE
                } else {
                    binding.tvChildDetail.visibility = View.GONE
                }
                // The price line is cleared and hidden first, so it stays hidden when no submenu
                // entry has ssbNum "1".
                binding.tvOptionName2.text = ""
                binding.tvOptionName2.visibility = View.GONE
                val subMenuArray = menu.submenu
                val op1 = StringBuilder()
                val price = StringBuilder()
                // length is 0 for a null submenu list, so the !! below is only reached when a list
                // is present.
                val length = subMenuArray?.size ?: 0
                for (j in 0 until length) {
                    val item = subMenuArray!![j]
                    if (item != null) {
                        val ssbNum = item.ssbNum
                        val ssbName = item.ssbName
                        val ssbSale = item.ssbSale
                        // If Utils.getNumberOnly returns null, the !! uses below throw; the inner
                        // JSONException handler lets that through to the outer handler, so the
                        // click listener is not set for this bind.
                        val oldPrice = Utils.getNumberOnly(item.ssbPrice)
                        val submenuPrice = Utils.getNumberOnly(item.ssbPriceSale)
                        // An option simply named "가격" (price) is shown without a label
                        val isPrice = ssbName?.trim { it <= ' ' } == "가격"
                        // A labelled option gets "name : " in front of its price; the trimmed name
                        // is used, so blanks around ssbName do not show.
                        val opName: String = if (isPrice) "" else "${ssbName?.trim { it <= ' ' }} : "
                        // Only entries with ssbNum "1" produce price text; all other entries and
                        // null entries are skipped.
                        if (ssbNum == "1") {
                            if (ssbSale == "1") {
                                // On sale: original price struck through, followed by the sale price
                                val op_str = Utils.makePriceComma(
                                    oldPrice!!.trim { it <= ' ' }
                                ) + "원"
                                val sale_str = Utils.makePriceComma(
                                    submenuPrice!!.trim { it <= ' ' }
                                ) + "원"
                                // The line is label, a space, the struck original price, a space,
                                // then the sale price. Example: opName "Large : " (8 chars) and an
                                // op_str of 7 chars give start 9 and end 16, so exactly op_str is
                                // struck and tinted; with an empty opName, start is 1.
                                val price_str = "$opName $op_str $sale_str"
                                val start = opName.length + 1
                                val end = opName.length + op_str.length + 1
                                val price_tag_f = SpannableString(price_str)
                                price_tag_f.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#BDBDBD")),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                price_tag_f.setSpan(
                                    StrikethroughSpan(),
                                    start,
                                    end,
                                    0
                                )
                                // For a sold-out item both price parts get the same colour, and
                                // the later span on the old price overlays the first tint.
                                if (menu.smDisplay == "1") {
                                    price_tag_f.setSpan(
                                        ForegroundColorSpan(Color.parseColor("#c9c9c9")),
                                        end,
                                        price_str.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    price_tag_f.setSpan(
                                        ForegroundColorSpan(Color.parseColor("#c9c9c9")),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                binding.tvOptionName2.visibility = View.VISIBLE
                                binding.tvOptionName2.text = price_tag_f
                                binding.tvOptionName2.setLineSpacing(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 7f,
                                        binding.tvOptionName2.resources.displayMetrics
                                    ), 1f
                                )
                                // The first sale entry ends the loop, and its spanned text
                                // replaces any non-sale lines already written to tvOptionName2.
                                break
                            } else {
                                // Non-sale entries collect in op1 one per line, with a newline
                                // only between entries; the view text is rewritten with the whole
                                // list on each pass, so after the loop it shows every non-sale
                                // entry.
                                op1.append(if (op1.isNotEmpty()) "\n" else "")
                                    .append(opName)
                                    .append(
                                        Utils.makePriceComma(
                                            oldPrice!!.trim { it <= ' ' }
                                        )
                                    )
                                    .append("원")
                                price.append(opName)
                                    .append(
                                        Utils.makePriceComma(
                                            submenuPrice!!.trim { it <= ' ' }
                                        )
                                    )
                                    .append(
                                        "원"
                                    )
                                binding.tvOptionName2.visibility = View.VISIBLE
                                // Font resources are loaded through ResourcesCompat on API 26 and
                                // above; older devices use the system medium sans-serif family.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    binding.tvOptionName2.typeface =
                                        ResourcesCompat.getFont(binding.tvOptionName2.context, R.font.roboto_medium)
                                } else {
                                    binding.tvOptionName2.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                }
                                binding.tvOptionName2.text = op1.toString()
                                // Adds 7dp, converted to pixels for this display, between lines
                                // with a multiplier of 1, as the sale branch does.
                                binding.tvOptionName2.setLineSpacing(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 7f,
                                        binding.tvOptionName2.resources.displayMetrics
                                    ), 1f
                                )
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // This is set last, so when an earlier step throws, any listener from a previous bind
            // stays in place and reports that earlier item.
            binding.llMenu.setOnClickListener {
                storeViewMenuClickEvent.clickMenu(menu)
            }
        } catch (e: Exception) {
            Log.e("StoreViewFragmentNewV3", " " + e.message)
        }
    }

    companion object {
        /**
         * Inflates the row without attaching it to parent (attachToRoot false) and leaves
         * attaching the view to the caller.
         */
        fun create(parent: ViewGroup, storeViewMenuClickEvent: StoreViewMenuClickEvent): StoreViewMenuHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LayoutStoreviewMenuRowBinding.inflate(inflater, parent, false)
            return StoreViewMenuHolder(binding, storeViewMenuClickEvent)
        }
    }
}
