/*
 * Draws the review list in Compose from three StateFlows of StoreReviewViewModel and a paging
 * stream of reviews. The stream feeds a remembered PagingDataPresenter inside a LaunchedEffect
 * keyed on spIdx; the presenter bumps an int state, version, on every paging event, and reading
 * version in the list and in each StoreReviewRow makes Compose redraw them. Filter and sort taps
 * only call the view model's setters. Blocking edits the loaded reviews in place, informs the view
 * model and bumps version again.
 */
package velrovex.user.app.android.store

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import coil3.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import velrovex.user.app.android.data.ImageZoom
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetStoreReview
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.dialog.DialogReportBan2
import velrovex.user.app.android.dialog.DialogReportCallback
import velrovex.user.app.android.theme.color_262630
import velrovex.user.app.android.theme.color_EB1701
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.ImageZoomActivity
import velrovex.user.app.android.util.findActivity
import velrovex.user.app.android.util.isYyIgnoreCase

/**
 * The review page of a store (StoreReviewFragmentNew): the store's score, the owner's comment,
 * the photo-only and sort filters, and the reviews page by page from StoreReviewViewModel.
 * A review's menu opens report / block (DialogReportBan2); blocking hides the writer's reviews.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreReviewLayout(spIdx: String, viewData: GetStoreView) {
    val context = LocalContext.current
    // viewModel() gives the instance owned by the nearest ViewModelStoreOwner, so filter and sort
    // survive recomposition.
    val viewModel: StoreReviewViewModel = viewModel()
    val photoOnly by viewModel.photoOnly.collectAsState()
    val sortOption by viewModel.sortOption.collectAsState()
    // Can be null; then the score list is skipped and the owner's comment comes from viewData.
    val reviewInfo by viewModel.reviewList.collectAsState()

    // The loaded reviews; version is bumped on each change so the list is read again.
    var version by remember { mutableIntStateOf(0) }
    // remember keeps one presenter for the composable's life, so pages already loaded are not lost
    // on recomposition; it presents on Dispatchers.Main.
    val reviews = remember {
        object : PagingDataPresenter<GetStoreReview.ReviewItem>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<GetStoreReview.ReviewItem>) {
                // The event itself is not read; only the counter changes, and the rows then read
                // items from the presenter again.
                version++
            }
        }
    }

    // A new spIdx cancels this block and starts it again. The id goes to the view model before its
    // stream is collected; collectLatest drops the previous collectFrom when new PagingData
    // arrives.
    LaunchedEffect(spIdx) {
        viewModel.setSpIdx(spIdx)
        viewModel.reviewsStream.collectLatest { reviews.collectFrom(it) }
    }

    // Back goes to the hosting ComponentActivity's dispatcher; if no such activity is found, the
    // tap does nothing.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = viewData.spName ?: "", fontSize = 16.sp, fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = { (context.findActivity() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }) {
                        StoreReviewBackIcon()
                    }
                }
            )
        }
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Text(text = "★ ${viewData.spScore ?: "0"}", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = color_262630)
                    Text(text = "리뷰 ${viewData.spReview ?: "0"}개", fontSize = 13.sp, color = Color.Gray)
                    // Null entries are dropped; each remaining one becomes a line of score and
                    // count.
                    reviewInfo?.reviewScoreList?.filterNotNull()?.forEach { score ->
                        Text(text = "${score.scmScore}점  ${score.cnt}", fontSize = 12.sp, color = Color.Gray)
                    }
                    // The loaded summary's owner comment wins; viewData's is used only when the
                    // summary or its comment is null; nothing shows when both are null or empty.
                    val bossComment = reviewInfo?.reviewBossComment?.sbcContents ?: viewData.reviewBossComment?.sbcContents
                    if (!bossComment.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.size(12.dp))
                        Text(text = "사장님 한마디", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        Text(text = bossComment, fontSize = 13.sp)
                    }
                }
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The row and the checkbox both go through setPhotoOnly, so the view model's
                    // flow stays the only source of the checked state.
                    Row(modifier = Modifier.clickable { viewModel.setPhotoOnly(!photoOnly) }) {
                        Checkbox(checked = photoOnly, onCheckedChange = { viewModel.setPhotoOnly(it) })
                        Text(text = "사진리뷰만", fontSize = 13.sp, modifier = Modifier.padding(top = 14.dp))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Every SortOption is drawn in declaration order; the one equal to sortOption
                    // is dark and semibold.
                    SortOption.entries.forEach { option ->
                        Text(
                            text = option.displayName,
                            fontSize = 13.sp,
                            color = if (option == sortOption) color_262630 else Color.Gray,
                            fontWeight = if (option == sortOption) FontWeight.SemiBold else FontWeight.Normal,
                            modifier = Modifier.padding(top = 14.dp).clickable { viewModel.setSortOption(option) }
                        )
                    }
                }
                HorizontalDivider()
            }
            // version starts at 0 and only grows, so the test passes; it makes this block read
            // version and rebuild with the new reviews.size after each bump.
            val count = if (version >= 0) reviews.size else 0
            // Also shown before the first page arrives, while the presenter is still empty.
            if (count == 0) {
                item {
                    Text(text = "등록된 리뷰가 없습니다.", fontSize = 14.sp, color = Color.Gray, modifier = Modifier.padding(20.dp))
                }
            }
            // A null entry at an index leaves no row and no divider for it.
            items(count) { index ->
                // get() also tells the pager which row is shown, so the next page loads near the end.
                val review = reviews[index] ?: return@items
                // version is passed so the row recomposes after a block changes reviewBlock on an
                // item whose reference is unchanged.
                StoreReviewRow(review, version) {
                    if (!ShareData.getInstance().isUserLoggedIn()) {
                        DialogUtil.getInstance().showLoginDialog(context)
                        return@StoreReviewRow
                    }
                    val callback = object : DialogReportCallback {
                        override fun reviewBlock(id: String, blocked: String) {
                            // Every loaded review whose mbId equals id takes the new block value,
                            // so all rows by that writer change together.
                            reviews.snapshot().items.filter { it.mbId == id }.forEach { it.reviewBlock = blocked }
                            viewModel.setBlock(index, blocked.isYyIgnoreCase())
                            // Without this bump no row would redraw, as the edits above are not
                            // Compose state.
                            version++
                        }
                    }
                    val dialog = DialogReportBan2(context, callback, index)
                    // The dialog gets the store, review and writer ids, the current block value,
                    // and a name that falls back to mbId.
                    dialog.setInfo(spIdx, review.scmIdx, review.mbId, review.reviewBlock, review.mbName ?: review.mbId)
                    dialog.show()
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * version is read only in the block check below, which ties this row's redraw to the counter.
 */
@Composable
private fun StoreReviewRow(review: GetStoreReview.ReviewItem, version: Int, onReportBan: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = review.mbName ?: review.mbId ?: "", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // scmScore is parsed to a star count, e.g. "4" gives ★★★★; a null or non-numeric
                // score gives none.
                Text(text = "${"★".repeat(review.scmScore?.toIntOrNull() ?: 0)}  ${review.scmRegdate ?: ""}", fontSize = 12.sp, color = color_EB1701)
            }
            Text(text = "⋮", fontSize = 18.sp, modifier = Modifier.clickable(onClick = onReportBan).padding(horizontal = 8.dp))
        }
        // A blocked review shows only this notice; the early return skips photos, menus, text and
        // the owner's reply.
        if (version >= 0 && review.reviewBlock.isYyIgnoreCase()) {
            Text(text = "차단한 사용자의 리뷰입니다.", fontSize = 13.sp, color = Color.Gray, modifier = Modifier.padding(top = 8.dp))
            return@Column
        }
        // A touched photo opens in ImageZoomActivity, as StoreReviewRecyclerAdapter's photos do.
        val context = LocalContext.current
        // A photo slot is dropped only when both URLs are null or empty, and idx counts the kept
        // slots, e.g. slots 1 and 3 filled give idx 0 and 1.
        val images = ArrayList(listOf(
            review.scmImg1Thumb to review.scmImg1,
            review.scmImg2Thumb to review.scmImg2,
            review.scmImg3Thumb to review.scmImg3
        ).filterNot { (thumb, url) -> thumb.isNullOrEmpty() && url.isNullOrEmpty() }.mapIndexed { i, (thumb, url) ->
            ImageZoom().also { it.thumbUrl = thumb; it.url = url; it.idx = i }
        })
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 8.dp)) {
            images.forEach { image ->
                AsyncImage(model = image.thumbUrl.takeUnless { it.isNullOrEmpty() } ?: image.url, contentDescription = null, modifier = Modifier.size(96.dp).clickable {
                    // The whole list and the tapped idx travel as extras; CLEAR_TOP with
                    // SINGLE_TOP reuses an ImageZoomActivity already on top instead of stacking
                    // another.
                    context.startActivity(Intent(context, ImageZoomActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("image_list", images).putExtra("idx", image.idx))
                })
            }
        }
        // Null menu entries and null names are dropped; no line shows when none remain.
        val menus = review.menuList?.filterNotNull()?.mapNotNull { it.sbName }.orEmpty()
        if (menus.isNotEmpty()) {
            Text(text = menus.joinToString(", "), fontSize = 12.sp, color = Color.Gray, modifier = Modifier.padding(top = 8.dp))
        }
        Text(text = review.scmContents ?: "", fontSize = 14.sp, color = color_262630, modifier = Modifier.padding(top = 8.dp))
        if (!review.scmAnswer.isNullOrEmpty()) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(text = "사장님 댓글  ${review.scmAnswerRegdate ?: ""}", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Text(text = review.scmAnswer, fontSize = 13.sp)
            }
        }
    }
}
