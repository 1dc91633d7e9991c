/*
 * Flattens a banner response into a list of banner items, skipping null entries and stamping the
 * response-wide line banner value onto every item it builds.
 */
package velrovex.user.app.android.mapper

import velrovex.user.app.android.Item.BannerItem
import velrovex.user.app.android.data.remote.GetBanner

object BannerItemMapper : EntityMapper<GetBanner, List<BannerItem>> {
    override fun mapFromRemote(res: GetBanner): List<BannerItem> {
        val list = mutableListOf<BannerItem>()

        // A null banner list yields an empty list rather than null.
        res.bannerList?.forEach { banner ->
            banner?.let {
                val item = BannerItem(
                    banner.bnTitle,
                    banner.bnIdx,
                    banner.bnLoc,
                    banner.bnAgent,
                    banner.bnLink,
                    banner.bnFile,
                    banner.linkB,
                    banner.bnSDate,
                    banner.bnEDate,
                    banner.bcCode,
                    banner.bdIdx
                ).apply {
                    // Every item gets the same lineBanner taken from the whole response, not from
                    // the individual banner.
                    linebanner = res.lineBanner
                }

                list.add(item)
            }
        }

        return list
    }
}
