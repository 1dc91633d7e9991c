/*
 * Feeds every category list from the view model to the collector.
 */
package velrovex.user.app.android.ui

internal suspend fun IntroFranchiseFragment.observeCategoryItems() {
    viewModel.categoryItems.collect(CategoryItemsCollector(this))
}
