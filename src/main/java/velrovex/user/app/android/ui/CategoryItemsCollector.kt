/*
 * Pushes each emitted category list into the fragment's adapter, then sizes the category list to
 * fit its content and shows the info section.
 */
package velrovex.user.app.android.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import velrovex.user.app.android.Item.CategoryItem

internal class CategoryItemsCollector(
    private val fragment: IntroFranchiseFragment
) : FlowCollector<ArrayList<CategoryItem>> {
    override suspend fun emit(value: ArrayList<CategoryItem>) {
        // With a null adapter the whole block is skipped, so nothing changes.
        fragment.categoryAdapter?.apply {
            setList(value)

            // Eleven or more categories show the plus menu, while exactly ten hide it.
            fragment.binding.newFranchise.layoutPlusMenu.visibility =
                if (value.size > 10) View.VISIBLE else View.GONE

            // Measuring at the current exact width with an unspecified height makes the view
            // report its full content height.
            fragment.binding.newFranchise.rvCategory.measure(
                View.MeasureSpec.makeMeasureSpec(
                    fragment.binding.newFranchise.rvCategory.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredHeight = fragment.binding.newFranchise.rvCategory.measuredHeight
            fragment.binding.newFranchise.rvCategory.layoutParams.height = measuredHeight
            fragment.binding.newFranchise.rvCategory.requestLayout()

            fragment.binding.llMukInfo.visibility = View.VISIBLE
        }
    }
}
