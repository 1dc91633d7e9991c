/*
 * Routes each nonglimbu event to the intro fragment. Events are dropped while the user is logged
 * out. Otherwise an isEvent of "Y" selects setNonglimbuNew, and any other value, null included,
 * selects setNonglimbuOld.
 */
package velrovex.user.app.android.ui

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.data.remote.GetNonglimbuEvent

class NonglimbuEventCollector(
    private val introFragment: IntroFranchiseFragment
) : FlowCollector<GetNonglimbuEvent> {

    override suspend fun emit(event: GetNonglimbuEvent) {
        Log.d("IntroFranchiseFragment", "nonglimbuResponse $event")
        if (!VelrovexApplication.getInstance().isLogin) {
            return
        }
        if ("Y" == event.isEvent) {
            introFragment.setNonglimbuNew(event)
        } else {
            introFragment.setNonglimbuOld(event)
        }
    }
}
