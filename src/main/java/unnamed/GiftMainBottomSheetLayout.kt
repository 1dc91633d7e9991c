/*
 * Renders a modal bottom sheet that shows gift cards three per row, filtered by the currently
 * selected filter chip. A horizontal chip row above the grid reports chip taps back through
 * clickFilterChip and scrolls the tapped chip to the centre. It shares one LazyListState between
 * the tap handler and a one-time launch effect. Tapping a card marks it, lets the caller close the
 * sheet, and pushes GiftChooseFragment onto MainActivity's back stack.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetGiftCardList
import velrovex.user.app.android.gift.GiftChooseFragment
import velrovex.user.app.android.gift.GiftMainFilterChipItem
import velrovex.user.app.android.gift.GiftViewModel
import velrovex.user.app.android.gift.animateScrollAndCentralizeItem
import velrovex.user.app.android.theme.color_262630
import velrovex.user.app.android.util.dpToSp
import velrovex.user.app.android.util.findActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftMainBottomSheet(
    viewModel: GiftViewModel,
    sheetState: SheetState,
    scope: CoroutineScope,
    giftCard: List<GetGiftCardList.GiftCard>,
    filterChips: List<GiftMainFilterChipItem>,
    showBottomSheet: (Boolean) -> Unit,
    clickFilterChip: (String) -> Unit
){

    // Dismissing by swipe or by tapping outside only reports false through showBottomSheet, so the
    // caller owns whether the sheet stays in composition.
    ModalBottomSheet(
        onDismissRequest = { showBottomSheet(false) },
        sheetState = sheetState,
        containerColor = Color.White,
        contentColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // The negative y offset pulls the title up toward the drag handle without changing the
        // space it takes in the column.
        Text(
            "냠냠 카드 전체 보기",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .offset(y = (-10).dp),
            color = color_262630,
            fontSize = 18.dp.dpToSp(),
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(20.dp))

        // The same state drives both the tap-to-centre scroll below and the initial centring in
        // the LaunchedEffect, so both move one LazyRow.
        val listState = rememberLazyListState()
        FilterChipRow(state = listState, items = filterChips) { type ->
            clickFilterChip(type)
            // The index is looked up by type in the same filterChips list passed to the row, so it
            // matches the LazyRow item position. An unknown type gives -1 and skips the scroll.
            val index = filterChips.indexOfFirst { it.type == type }
            if(index != -1){
                listState.animateScrollAndCentralizeItem(
                    index, scope
                )
            }
        }

        // Keyed on Unit, this runs once when the sheet content first composes, not again when the
        // selection changes.
        LaunchedEffect(Unit) {
            // If no chip is selected, firstOrNull yields null and indexOf(null) returns -1, which
            // is mapped to 0 so the row starts at the first chip.
            val index = filterChips.firstOrNull { it.isSelected }.let {
                filterChips.indexOf(it).let {
                    if(it == -1) 0
                    else it
                }
            }
            listState.animateScrollAndCentralizeItem(
                index, scope
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Cards are matched on gcsType against the selected chip's type and split into rows of
            // three. For example, seven matching cards give rows of 3, 3 and 1. With no chip
            // selected, selectedType is null, so only cards whose gcsType is null are shown.
            val rows = filterChips.firstOrNull { it.isSelected }?.type.let { selectedType ->
                giftCard.filter { it.gcsType == selectedType }.chunked(3)
            }
            items(rows) { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    rowItems.forEach { item ->
                        Box(modifier = Modifier.weight(1f)){
                            // This callback runs inside GiftCardList's click, before the fragment
                            // is pushed.
                            GiftCardList(item){
                                // If the view model holds any bottom-sheet filters, the first
                                // one's type is passed to selectBottomSheetGiftCardFilterChips.
                                // Then the sheet is asked to close.
                                if(viewModel.bottomSheetGiftCardFilter.value.isNotEmpty())
                                    viewModel.selectBottomSheetGiftCardFilterChips(viewModel.bottomSheetGiftCardFilter.value[0].type)
                                showBottomSheet(false)
                            }
                        }
                    }
                    // A short last row is filled with weighted spacers so each card keeps a third
                    // of the width. A row of one card gets two spacers.
                    repeat(3 - rowItems.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // This spacer is emitted inside each row item, so it also follows the last row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

    }
}

/**
 * Draws one card image in a rounded, clickable box.
 */
@Composable
fun GiftCardList(item: GetGiftCardList.GiftCard, onClick: () -> Unit = {}){
    val context = LocalContext.current
    // The activity is resolved from the composition's context so the click can push a fragment
    // when it is a MainActivity. Otherwise the cast yields null and nothing is pushed.
    var activity = context.findActivity()

    Box(
        modifier = Modifier
            .aspectRatio(0.6666667f)
            .fillMaxWidth()
            .height(110.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable {
                // The flag is set on the shared card object before onClick and before navigation,
                // so it is already set when the next fragment is added.
                item.tmpIsSelect = true
                onClick()
                (activity as? MainActivity)?.addBackstackWithAnimation(GiftChooseFragment())
            },
    ) {
        // With no gcsImage, the box still takes its space and stays clickable but draws nothing.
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
 * Draws one pill-shaped chip. Selected chips get a dark fill, white text and a trailing icon;
 * unselected chips get a white fill and a grey outline.
 */
@Composable
fun FilterChip(item: GiftMainFilterChipItem, modifier: Modifier = Modifier, click: (String) -> Unit = {}){
    Row(
        modifier = modifier
            .fillMaxSize()
            .height(42.dp)
            .border(
                if(item.isSelected) 1.dp else 0.dp,
                if(item.isSelected) Color.Transparent else Color(0xFFEAEAEA),   //선택되면 투명, 아니면 그레이
                RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .background(if(item.isSelected) Color(0xFF2C2C2C) else Color.White)
            .clickable { click(item.type) }
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Text(
            item.text,
            modifier = Modifier
                .padding(
                    start = if(item.isSelected) 6.dp else 16.dp,
                    end = if(item.isSelected) 3.dp else 16.dp
                ),
            color = if(item.isSelected) Color.White else Color(0xFF424242),
            fontSize = 14.dp.dpToSp(),
            fontWeight = FontWeight.SemiBold,
            lineHeight = 14.dp.dpToSp()
        )
        if(item.isSelected){
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(38.dp)
                    .padding(
                        top = 3.dp
                    )
            ) {
                Image(
                    painterResource(R.drawable.ic_filterchip), null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.BottomCenter)
                        .offset(y = 4.dp)
                )
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilterChipRow(state: LazyListState, modifier: Modifier = Modifier, items: List<GiftMainFilterChipItem>, click: (String) -> Unit){
    // One remembered request object is both handed to pointerInteropFilter, which binds it, and
    // invoked from the handler to toggle parent interception.
    val event = remember { mutableStateOf(RequestDisallowInterceptTouchEvent()) }
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .pointerInteropFilter(event.value) {
                // DOWN and UP fall through to return false. Every other action, including MOVE and
                // CANCEL, returns true from the lambda.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 부모가 드래그를 가로채지 않도록 설정
                        event.value.invoke(true)
                    }
                    // The UP branch only clears the request. A gesture ending in CANCEL goes to
                    // the else branch and does not invoke false.
                    MotionEvent.ACTION_UP -> {
                        // 드래그가 끝났을 때 다시 가로채기를 허용
                        event.value.invoke(false)
                    }
                    else -> return@pointerInteropFilter true
                }
                false
            },
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip forwards its type string through click, which is the tap handler
        // GiftMainBottomSheet passes in.
        items(items){ item ->
            FilterChip(item, click = click)
        }
    }

}
