/*
 * Converts the main popup response into a list of popup items, copying ten popup fields into each
 * item with no conversion.
 */
package velrovex.user.app.android.mapper

import velrovex.user.app.android.Item.PopupItem
import velrovex.user.app.android.data.remote.GetMainPopup

object MainPopupItemMapper : EntityMapper<GetMainPopup, List<PopupItem>> {
    override fun mapFromRemote(res: GetMainPopup): List<PopupItem> {
        val list = mutableListOf<PopupItem>()

        // Null data gives an empty list, and null entries are dropped, so the returned list is
        // never null and holds no nulls.
        res.data?.forEach { popup ->
            popup?.let {
                // Arguments are passed by position, so their order must match the PopupItem
                // constructor exactly.
                list.add(
                    PopupItem(
                        popup.popIdx,
                        popup.popLoc,
                        popup.popAgent,
                        popup.popTitle,
                        popup.popLink,
                        popup.popSort,
                        popup.popFile,
                        popup.popUse,
                        popup.popLogin,
                        popup.popType
                    )
                )
            }
        }

        return list
    }
}
