/*
 * Hands every nonglimbu event from the view model to a NonglimbuEventCollector bound to this
 * fragment.
 */
package velrovex.user.app.android.ui

internal suspend fun IntroFranchiseFragment.collectNonglimbuResponse() {
    viewModel.nonglimbuResponse.collect(NonglimbuEventCollector(this))
}
