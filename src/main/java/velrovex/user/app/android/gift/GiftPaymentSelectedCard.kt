/*
 * Shows the selected gift card's title, price and image, or leaves the screen through the back
 * dispatcher when any of these or the free flag is missing.
 */
package velrovex.user.app.android.gift

import com.bumptech.glide.Glide
import velrovex.user.app.android.data.model.SelectGiftCard

internal suspend fun GiftPaymentFragment.showSelectedGiftCard(it: SelectGiftCard?) {
    if (it?.title != null && it.price != null && it.free != null && it.image != null)
    {
        binding.textGiftName.text = it.title
        binding.textGiftPrice.text = it.price

        Glide.with(requireContext())
            .load(it.image) // 불러오기
            .into(binding.ivGiftThumb) // 집어넣기 (id 주의)
    }
    else requireActivity().onBackPressedDispatcher.onBackPressed() // 잘못된 접근 방지
}
