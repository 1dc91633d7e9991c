/*
 * Binds one best-menu row of a store screen from a `GetStoreView.MenuBestItem`: a section title
 * that only position 1 shows, an alcohol tag, an image, a description, sold-out colors and a price
 * area built from the item's submenu entries. `create` inflates the row binding and builds the
 * holder, and `bind` hands off to `setMenu`, which fills every view. A tap on the row passes the
 * item to `StoreViewBestMenuClickEvent.clickBestMenu`. Any exception while filling the row is
 * logged, so a bad item leaves the row partly filled.
 */
package velrovex.user.app.android.store

import android.graphics.Color
import android.graphics.Typeface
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
import velrovex.user.app.android.databinding.LayoutStoreviewBestMenuRowBinding
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.Utils

import org.json.JSONException

class StoreViewBestMenuHolder(
    private val binding: LayoutStoreviewBestMenuRowBinding,
    private val storeViewBestMenuClickEvent: StoreViewBestMenuClickEvent
) :
    BaseViewHolder(binding.root) {
    /**
     * Passes straight to `setMenu`; `pos` decides only whether the section title is shown.
     */
    fun bind(item: GetStoreView.MenuBestItem, pos: Int) {
        setMenu(item, pos)
    }


    fun setMenu(item: GetStoreView.MenuBestItem, pos: Int) {
        Log.d("BEST","pos ${pos}")
        try {
            val smImgThumb = item.smImgThumb
            val smImg = item.smImg
            val smContents = item.smContents

            // The title is shown for position 1 alone, so the section header sits above one row
            // and the other rows hide it.
            if (pos == 1) binding.recommandTitle.visibility = View.VISIBLE
            else binding.recommandTitle.visibility = View.GONE

            val smAlcohol = item.smAlcol
            // Only the exact value "y" shows the alcohol tag; null or any other value hides it.
            binding.recommendRow.tvAlcohol.visibility = if (smAlcohol == "y") View.VISIBLE else View.GONE

            // The check is on the thumbnail field, but the full image `smImg` is what gets loaded,
            // so a row with a thumbnail and no full image shows the placeholder drawable.
            if (!smImgThumb.isNullOrEmpty()) {
                binding.recommendRow.ivStoreviewRecommand.visibility = View.VISIBLE
                com.bumptech.glide.Glide.with(binding.recommendRow.ivStoreviewRecommand.context)
                    .load(smImg)
                    .apply(Glide.getInstance().centerCropNewOption(false, 0,
                        R.drawable.img_no_image_100, 0, false, 400
                    ))
                    .into(binding.recommendRow.ivStoreviewRecommand)

            } else {
                binding.recommendRow.ivStoreviewRecommand.visibility = View.GONE
            }

            if (!Utils.isNull(smContents)) {
                binding.recommendRow.tvStoreviewSmContents.visibility = View.VISIBLE
                binding.recommendRow.tvStoreviewSmContents.text = smContents
            } else binding.recommendRow.tvStoreviewSmContents.visibility = View.GONE

            // A value of "1" marks the item sold out: it shows the sold-out label and greys the
            // title and description; any other value restores their normal colors.
            if (item.smDisplay == "1") {
                binding.recommendRow.tvRecommandStoreviewSoldout.visibility = View.VISIBLE
                binding.recommendRow.tvStoreviewTitle.setTextColor(Color.parseColor("#C6C8CF"))
                binding.recommendRow.tvStoreviewSmContents.setTextColor(Color.parseColor("#C6C8CF"))
            } else {
                binding.recommendRow.tvRecommandStoreviewSoldout.visibility = View.GONE
                binding.recommendRow.tvStoreviewTitle.setTextColor(Color.parseColor("#000000"))
                binding.recommendRow.tvStoreviewSmContents.setTextColor(Color.parseColor("#666666"))
            }

            binding.recommendRow.tvStoreviewTitle.text = item.smName

            // The listener captures this bind's `item`, so each new bind replaces it and taps
            // report the current item.
            binding.llRecommand.setOnClickListener {
                storeViewBestMenuClickEvent.clickBestMenu(item)
            }
            try {
                // Hides and clears both price views first, because the loop below only sets them
                // when a matching submenu entry exists; otherwise text from an earlier bind of
                // this binding would stay visible.
                binding.recommendRow.llBestMenuPrice.visibility = View.GONE
                binding.recommendRow.tvOptionName.visibility = View.GONE
                binding.recommendRow.tvOptionName.text = ""
                binding.recommendRow.layoutBestOptions.visibility = View.GONE
                binding.recommendRow.tvBestOptions.text = ""
                val submenulist = item.submenu
                val builder = StringBuilder()
                val pricebuilder = StringBuilder()
                // A null submenu list gives a count of 0, so the loop is skipped and both price
                // views stay hidden.
                val submenuCount = submenulist?.size ?: 0
                for (i in 0 until submenuCount) {
                    val submenuBean = submenulist!![i] ?: continue
                    val used = submenuBean.ssbNum
                    val name = submenuBean.ssbName
                    val defaultValue = submenuBean.ssbSale
                    val beforePrice = submenuBean.ssbPrice
                    val afterPrice = submenuBean.ssbPriceSale
                    val price = Utils.getNumberOnly(beforePrice)
                    val salePrice = Utils.getNumberOnly(afterPrice)
                    // A name equal to the literal below gets no label, so only its price is shown;
                    // every other name becomes "name : ". A null name becomes "null : " because
                    // the nullable result is concatenated.
                    var opName = name?.trim { it <= ' ' }
                    if (opName == "가격") {
                        opName = ""
                    } else {
                        opName = name?.trim { it <= ' ' } + " : "
                    }
                    // Only entries whose `ssbNum` is "1" are shown; `ssbSale` then picks the sale
                    // layout or the plain price list.
                    if (used == "1") {
                        if (defaultValue == "1") {
                            val beforePricestr = Utils.makePriceComma(price!!.trim { it <= ' ' }) + "원"
                            val opnameAndDefault = "$opName $beforePricestr"
                            val afterpricestr = opnameAndDefault + " " + Utils.makePriceComma(
                                salePrice!!.trim { it <= ' ' }) + "원"
                            // `afterpricestr` is opName, a space, beforePricestr, a space, then
                            // the sale price, so beforePricestr starts at opName.length + 1. With
                            // opName "Large : " (8 chars) and a 7-char beforePricestr, start = 9
                            // and end = 16, which covers just the old price.
                            val start = opName.length + 1
                            val end = opName.length + beforePricestr.length + 1
                            val spannableStringBuilder: Spannable = SpannableString(afterpricestr)
                            spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#BDBDBD")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The old price is struck through and lightened, while the sale price
                            // after it keeps the default text color.
                            spannableStringBuilder.setSpan(StrikethroughSpan(), start, end, 0)

                            // When sold out, both the sale price (end to the string's length) and
                            // the old price are colored light grey.
                            if (item.smDisplay == "1") {
                                spannableStringBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#c9c9c9")),
                                    end,
                                    afterpricestr.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#c9c9c9")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            }

                            binding.recommendRow.llBestMenuPrice.visibility =View.VISIBLE
                            binding.recommendRow.tvOptionName.visibility =View.VISIBLE
                            binding.recommendRow.tvOptionName.text = spannableStringBuilder
                            binding.recommendRow.tvOptionName.setLineSpacing(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    7F,
                                    binding.recommendRow.tvOptionName.resources.displayMetrics
                                ), 1F
                            )
                            // The first sale entry ends the loop, so later submenu entries are not
                            // shown; plain entries met before it have already filled the option
                            // list.
                            break
                        } else {
                            // Only lines after the first shown one get a leading newline.
                            if (builder.isNotEmpty()) {
                                builder.append("\n")
                            } // builder가 비어 있을 때는 맨 처음임. 이때는 줄바꿈 append를 해줄필요가 없음.
                            // Each shown plain entry adds one line "opName + price + 원" to the
                            // option list.
                            builder.append(opName).append(Utils.makePriceComma(price!!.trim { it <= ' ' }))
                                .append("원")

                            binding.recommendRow.tvBestOptions.setTextColor(Color.parseColor("#000000"))
                            // Font resources through `ResourcesCompat` are used from API 26 (O)
                            // on; older devices get the system medium sans-serif.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                binding.recommendRow.tvBestOptions.typeface = ResourcesCompat.getFont(binding.recommendRow.tvBestOptions.context, R.font.roboto_medium)
                            } else {
                                binding.recommendRow.tvBestOptions.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            }

                            pricebuilder.append(opName).append(Utils.makePriceComma(salePrice!!.trim { it <= ' ' }))
                                .append("원")

                            binding.recommendRow.layoutBestOptions.visibility =View.VISIBLE

                            // Overrides the black set just above, so a sold-out item's plain price
                            // list is greyed.
                            if (item.smDisplay == "1") {
                                binding.recommendRow.tvBestOptions.setTextColor(Color.parseColor("#C6C8CF"))
                            } else {
                                binding.recommendRow.tvBestOptions.setTextColor(Color.parseColor("#000000"))
                            }
                            binding.recommendRow.tvBestOptions.text = builder.toString()

                            binding.recommendRow.tvBestOptions.setLineSpacing(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    7F,
                                    binding.recommendRow.tvOptionName.resources.displayMetrics
                                ), 1F
                            )

                        }
                    }
                }
            } catch (e: JSONException) {
                // Only `JSONException` is caught here; other errors in the price block reach the
                // outer catch, which skips the rest of the bind.
                e.printStackTrace()
            }



        } catch (e: Exception) {
            // Logs only the message, under a fixed tag, and the views keep whatever state was set
            // before the failure.
            Log.e("StoreViewFragmentNewV3", " ${e.message}")
        }
    }

    companion object {
        /**
         * Inflates without attaching to `parent` (`false`), so the list can attach the row itself.
         */
        fun create(parent: ViewGroup,storeViewBestMenuClickEvent: StoreViewBestMenuClickEvent): StoreViewBestMenuHolder {
            val binding = LayoutStoreviewBestMenuRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StoreViewBestMenuHolder(binding,storeViewBestMenuClickEvent)
        }
    }
}
