/*
 * Builds the gift main screen in Compose: a top app bar over one scrolling column that holds a
 * header, a banner, a horizontal gift row, a card-section heading, a filter row and a grid of gift
 * cards four per row. The composables read state collected from GiftViewModel, and chip taps call
 * back into the view model, whose new filter values drive recomposition of the grid. Whether the
 * bottom sheet is open is local state in the scaffold content; ChooseCard selects a sheet chip
 * before it opens the sheet. Tapping a gift or card marks it with tmpIsSelect and, when hosted by
 * MainActivity, pushes GiftChooseFragment. LazyListState.animateScrollAndCentralizeItem centres a
 * list item by its measured offsets.
 */
package velrovex.user.app.android.gift

import android.content.ContentValues
import android.util.Log
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.runtime.collectAsState
import coil3.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.center.BoardViewFragment
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.remote.GetGiftCardList
import velrovex.user.app.android.data.remote.GetGiftList
import velrovex.user.app.android.theme.color_262630
import velrovex.user.app.android.theme.color_EB1701
import velrovex.user.app.android.util.dpToSp
import velrovex.user.app.android.util.findActivity
import unnamed.GiftMainBottomSheet

/**
 * Root screen composable; every section below reads its data from the viewModel passed in, so a
 * new state value from any of its flows recomposes the affected items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftMainLayout(
    viewModel: GiftViewModel
) {
    // Nullable when no back-press dispatcher owner is provided by the composition; it is handed to
    // the navigation icon as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val context = LocalContext.current

    // Unlike the three below, gift is read through a delegate and holds the list itself, while the
    // others stay State objects read with .value at each use.
    val gift by viewModel.gift.collectAsState()
    val giftCard = viewModel.giftCard.collectAsState()
    val giftCardFilter = viewModel.giftCardFilter.collectAsState()
    val bottomSheetGiftCardFilter = viewModel.bottomSheetGiftCardFilter.collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    GiftMainTitle()
                },
                navigationIcon = {
                    GiftMainNavigationIcon(dispatcher)()
                },
                actions = {
                    GiftMainActions(context)(this)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = color_262630,
                ),
            )
        },
        content = { paddingValues ->
            var showBottomSheet by remember { mutableStateOf(false) }

            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { true }
            )

            val coroutineScope = rememberCoroutineScope()

            if (showBottomSheet) {
                // The sheet receives the current card list and sheet chips; its first callback
                // lets it set showBottomSheet, including back to false to close itself, and its
                // second forwards a chip type to the view model.
                GiftMainBottomSheet(
                    viewModel,
                    sheetState,
                    coroutineScope,
                    giftCard.value,
                    bottomSheetGiftCardFilter.value,
                    { showBottomSheet = it },
                    { viewModel.selectBottomSheetGiftCardFilterChips(it) }
                )
            }

            val connection = remember { GiftMainNestedScrollConnection() }

            Box(
                modifier = Modifier.nestedScroll(connection)
            ) {

                // One LazyColumn carries the whole page, so the horizontal rows inside it scroll
                // as single items and the card grid is appended as plain rows after the fixed
                // sections.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {

                    item {
                        GiftMainHeader()
                    }

                    item {
                        TopBanner(viewModel)
                    }

                    item {
                        PickGiftList(gift)
                    }

                    item {
                        // Only the open request is passed; ChooseCard itself syncs the sheet chip
                        // before calling it.
                        ChooseCard(viewModel) { showBottomSheet = true }
                    }

                    item {
                        // The factory result is invoked with this item scope, so the filter row is
                        // built inside the LazyItemScope.
                        GiftMainFilterRowItem(
                            giftCardFilter,
                            viewModel, coroutineScope
                        )(this)
                    }

                    // Cards of the selected filter type, four per row
                    val chunkedGiftCard = giftCard.value.filter {
                        // Compares each card's gcsType with the type of the first selected chip;
                        // if no chip is selected the comparison is against null.
                        it.gcsType == giftCardFilter.value.firstOrNull { it.isSelected }?.type
                    }.chunked(4)

                    // Example: 10 matching cards chunk into rows of 4, 4 and 2, giving 3 items
                    // here; the last row simply holds fewer cards.
                    items(chunkedGiftCard.size) { row ->
                        Row {
                            chunkedGiftCard[row].forEach {
                                GiftCardList(it)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Scrolls so the item at index sits in the middle of the viewport when it is already visible,
 * otherwise jumps to it with the standard animated scroll.
 */
fun LazyListState.animateScrollAndCentralizeItem(
    index: Int,
    scope: CoroutineScope
) {

    // Layout info is read before the coroutine starts, so the offsets used below are those of the
    // frame at call time.
    val itemInfo = this.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    scope.launch {
        if (itemInfo != null) {
            // Example: viewportEndOffset 400 gives center 200; an item at offset 300 with size 80
            // has childCenter 340, so the list scrolls by 140 pixels and the item's middle lands
            // at 200.
            val center = this@animateScrollAndCentralizeItem.layoutInfo.viewportEndOffset / 2
            val childCenter = itemInfo.offset + itemInfo.size / 2
            animateScrollBy((childCenter - center).toFloat())
        } else {
            // Reached when the item is not laid out yet, so its size is unknown and no centring
            // offset can be computed.
            animateScrollToItem(index)
        }
    }
}

/**
 * Heading row for the card section with a tappable link that opens the card bottom sheet.
 */
@Composable
fun ChooseCard(
    viewModel: GiftViewModel,
    showBottomSheet: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            modifier = Modifier
                .weight(1f),
            text = "보내실 카드도 확인해 보세요",
            fontSize = 18.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            color = color_262630
        )

        Row(
            modifier = Modifier.clickable {
                // Copies the main screen's selected chip type into the sheet's chips so the sheet
                // opens on the same type; with nothing selected it falls back to the first sheet
                // chip, which requires that list to be non-empty.
                viewModel.selectBottomSheetGiftCardFilterChips(
                    viewModel.giftCardFilter.value.firstOrNull { it.isSelected }?.type
                        ?: viewModel.bottomSheetGiftCardFilter.value[0].type
                )
                // Called after the chip selection so the sheet's first frame already shows the
                // synced filter.
                showBottomSheet()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = "전체보기",
                fontSize = 12.dp.dpToSp(),
                fontWeight = FontWeight.SemiBold,
                color = color_262630
            )

            Image(
                painter = painterResource(R.drawable.ic_arrow_right_black),
                contentDescription = null,
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp)
            )
        }
    }
}

/**
 * Title followed by a horizontal row of gift vouchers; the leading item always comes first, and
 * each gift keeps its list position for GiftList.
 */
@Composable
fun PickGiftList(
    gift: List<GetGiftList.Gift>
) {
    Text(
        modifier = Modifier
            .padding(16.dp, vertical = 8.dp),
        text = "먹깨비 상품권을 골라보세요",
        fontSize = 18.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        color = color_262630
    )

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {

        item {
            GiftListLeadingItem()
        }

        // Each gift is added as its own item with its original index, which GiftList uses to
        // decide the badge on the first entry.
        gift.forEachIndexed { index, gift ->
            item {
                GiftList(index, gift)
            }
        }
    }
}

/**
 * Shows the first banner only, cropped to a fixed aspect ratio; with an empty banner list nothing
 * is composed.
 */
@Composable
fun TopBanner(viewModel: GiftViewModel) {
    val giftBanner = viewModel.giftBanner.collectAsState()
    val context = LocalContext.current
    
    if (giftBanner.value.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6818181f)
        ) {
            val banner = giftBanner.value[0]
            AsyncImage(
                model = banner.bnFile,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        val activity = context.findActivity()
                        // Navigation happens only when the activity found from the context is
                        // MainActivity; otherwise the tap does nothing.
                        if (activity is MainActivity) {
                            // The banner's bd_idx and bc_code are packed as key-value pairs and
                            // passed to BoardViewFragment.newInstance.
                            val bundle = ContentValues().apply {
                                put("bd_idx", banner.bdIdx)
                                put(
                                    "bc_code", banner.bcCode
                                )
                                // Sets the shared Constant.BOARD_TYPE before navigation: eEVENT
                                // when bc_code equals "event_user", eNOTICE for any other code.
                                Constant.BOARD_TYPE = if (banner.bcCode.equals("event_user")) Constant.BOARD.eEVENT else Constant.BOARD.eNOTICE
                            }
                            activity.addBackstackWithAnimation(BoardViewFragment.newInstance(bundle))

                            Log.d("TopBannerClick", "Navigating to BoardViewFragment with bd_idx: ${banner.bdIdx}, bc_code: ${banner.bcCode}")
                        }
                    },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * One voucher tile in the horizontal gift row; index decides whether the red badge is drawn.
 */
@Composable
fun GiftList(
    index: Int,
    item: GetGiftList.Gift
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // The click lambda is remembered per item and activity, so a new lambda is built only when
    // either changes.
    val onClick = remember(item, activity) {
        {
            // The flag is set on the item object itself and is set even when the activity is not
            // MainActivity and no navigation follows.
            item.tmpIsSelect = true
            if (activity is MainActivity)
                activity.addBackstackWithAnimation(GiftChooseFragment())
        }
    }

    // Fixed width of 145dp with height from a 16:11 ratio, so every tile in the row is the same
    // size whatever the image.
    Box(
        modifier = Modifier
            .width(145.dp)
            .aspectRatio(16.0f / 11.0f)
            .clickable(onClick = onClick)
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 4.dp, top = 10.dp, end = 4.dp)
                .clip(RoundedCornerShape(9.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AsyncImage(
                model = item.gsImage,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }

        // Only the first gift in the list gets the badge overlay, drawn on top of the image
        // because it comes later in the Box.
        if (index == 0) {
            Box(
                modifier = Modifier
                    .offset(y = 3.dp)
                    .width(72.dp)
                    .height(16.dp)
                    .padding(start = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color_EB1701)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "무제한 무료",
                    fontSize = 10.dp.dpToSp(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    lineHeight = 10.dp.dpToSp()
                )
            }
        }
    }
}


/**
 * One cell of the card grid; tapping behaves like GiftList, marking the card with tmpIsSelect and
 * opening GiftChooseFragment from MainActivity.
 */
@Composable
fun GiftCardList(
    item: GetGiftCardList.GiftCard
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val onClick = remember(item, activity) {
        {
            item.tmpIsSelect = true
            if (activity is MainActivity)
                activity.addBackstackWithAnimation(GiftChooseFragment())
        }
    }

    Box(
        modifier = Modifier
            .aspectRatio(2.0f / 3.0f)
            .fillMaxWidth()
            .height(110.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                onClick = onClick
            )
    ) {
        // With a null gcsImage the cell is still clickable but draws no image.
        item.gcsImage?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * A pill-shaped chip whose selected look uses a dark fill, white text, tighter text padding and a
 * trailing icon; tapping reports the chip's type.
 */
@Composable
fun FilterChip(
    item: GiftMainFilterChipItem,
    modifier: Modifier = Modifier,
    function: (type: String) -> Unit = {}
) {

    // Order matters here: border and clip come before background and clickable, so the fill and
    // the touch ripple are cut to the rounded shape.
    Row(
        modifier = modifier
            .fillMaxSize()
            .height(42.dp)
            .border(
                width = if (item.isSelected) 1.dp else 0.dp,
                color = if (item.isSelected) Color(0x00000000) else Color(0xFFEAEAEA),
                shape = RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .background(
                if (item.isSelected) Color(0xFF2C2C2C) else Color.White
            )
            .clickable {
                // Passes the chip's type, not its position, so callers select by type.
                function(item.type)
            }
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // Unequal padding makes room for the trailing icon when selected: 6dp start and 3dp end
        // against 16dp on both sides otherwise.
        Text(
            modifier = Modifier.padding(
                start = if (item.isSelected) 6.dp else 16.dp,
                end = if (item.isSelected) 3.dp else 16.dp
            ),
            text = item.text,
            color = if (item.isSelected) Color.White else Color(0xFF424242),
            fontSize = 14.dp.dpToSp(),
            fontWeight = FontWeight.SemiBold,
            lineHeight = 14.dp.dpToSp()
        )

        // The icon box is added only for the selected chip, which makes that chip wider than the
        // others.
        if (item.isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(38.dp)
                    .padding(top = 3.dp)
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.BottomCenter)
                        .offset(y = 4.dp),
                    painter = painterResource(R.drawable.ic_filterchip),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Horizontal list of filter chips driven by a caller-owned LazyListState, so the caller can scroll
 * it, for example with animateScrollAndCentralizeItem.
 */
@Composable
fun FilterChipRow(
    state: LazyListState,
    modifier: Modifier = Modifier,
    items: List<GiftMainFilterChipItem>,
    click: (type: String) -> Unit
) {

    LazyRow(
        modifier = modifier
            .fillMaxSize()
            .height(42.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Chips are addressed by position in items, so the list order is the on-screen order.
        items(items.size) {
            FilterChip(items[it]) {
                // Forwards the tapped chip's type unchanged to the caller.
                click(it)
            }
        }
    }
}
