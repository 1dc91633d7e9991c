package velrovex.user.app.android.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts one collector per home section, in the order reloadAll loads them. Each runs in its own
 * coroutine, so one suspended collector does not hold back the others.
 */
internal fun CoroutineScope.onViewCreatedRepeat(fragment: IntroFranchiseFragment) {
    launch { IntroFranchiseGameEnabledCollector(fragment).collect() }
    launch { IntroFranchiseGiftEnabledCollector(fragment).collect() }
    launch { fragment.observeCategoryItems() }
    launch { fragment.collectNonglimbuResponse() }
    launch { IntroFranchiseBannerCollector(fragment).collect() }
    launch { fragment.observeNewOpenStore() }
    launch { fragment.observePopularRestaurant() }
    launch { fragment.observeNearbyDiscount() }
    launch { fragment.collectLatestOrderStore() }
    launch { fragment.collectGoodDelivery() }
    launch { IntroFranchisePopupCollector(fragment).collect() }
    launch { IntroFranchiseErrorCollector(fragment).collect() }
}
