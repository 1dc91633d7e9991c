/*
 * Renders a Compose screen for picking a gift-card design and a price, then hands the pair to the
 * view model and moves on to GiftReceiverFragment. GiftChooseLayout reads the gift and card lists
 * from GiftViewModel state flows and backs out with a toast when either list cannot supply a
 * selection. It keeps the chosen card and price in remembered state. CardThumbnail and
 * GiftPriceFilterChip are stateless row items that report clicks back through lambdas, while the
 * screen decides which one is selected by comparing gcsIdx and gsIdx. A card click also animates
 * the thumbnail row so the chosen card sits near the screen centre, using sizes that must match
 * those laid out in that row.
 */
package velrovex.user.app.android.gift

import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.center.AgreementFragment
import velrovex.user.app.android.constant.AgreementType
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.model.SelectGiftCard
import velrovex.user.app.android.data.remote.GetGiftCardList
import velrovex.user.app.android.data.remote.GetGiftList
import velrovex.user.app.android.theme.color_262630
import velrovex.user.app.android.theme.color_EB1701
import velrovex.user.app.android.util.findActivity
import velrovex.user.app.android.util.dpToSp

/**
 * Each recomposition reads the latest gift and card lists, but the chosen price and card are
 * seeded once and afterwards change only through clicks, so later list updates do not reset them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftChooseLayout(viewModel: GiftViewModel) {
    val context = LocalContext.current
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // collectAsState turns each view model flow into Compose state, so every newly emitted list
    // recomposes this screen with the new values.
    val state = viewModel.gift.collectAsState()
    val giftCardState = viewModel.giftCard.collectAsState()

    val giftList = state.value
    val giftCardList = giftCardState.value
    // Returns before the remember calls below, so nothing below is composed while the list is
    // empty. The toast and back press run once from an effect, not on every composition.
    if (giftList.isEmpty()){
        LaunchedEffect(Unit) {
            Toast.makeText(context, "데이터를 불러올 수 없어요", Toast.LENGTH_SHORT).show()
            onBackPressedDispatcher?.onBackPressed()
        }
        return
    }

    // Seeds the price with the first gift whose tmpIsSelect is true and clears that flag on the
    // shared object, so a later fresh composition will not pick it again. With no flagged gift it
    // falls back to the first gift; apply returns its nullable receiver, so a null result drops
    // through to the elvis. Because remember has no keys, this runs only on first composition.
    val selectedPrice = remember {
        mutableStateOf<GetGiftList.Gift?>(
            giftList.firstOrNull { it.tmpIsSelect == true }.apply {
                if (this != null) {
                    this.tmpIsSelect = false
                }
            } ?: giftList.firstOrNull()
        )
    }

    // Same seeding for the card: a flagged card wins and is unflagged, otherwise the first card is
    // used, and an empty card list leaves null.
    val selectedCard = remember {
        mutableStateOf<GetGiftCardList.GiftCard?>(
            giftCardList.firstOrNull { it.tmpIsSelect == true }.apply {
                if (this != null) {
                    this.tmpIsSelect = false
                }
            } ?: giftCardList.firstOrNull()
        )
    }
    // Reached when the card list is empty. Returning here keeps the code below, which dereferences
    // selectedCard with !!, from running without a card.
    if (selectedCard.value == null){
        Toast.makeText(context, "카드 정보를 불러올 수 없습니다.", Toast.LENGTH_SHORT).show()
        onBackPressedDispatcher?.onBackPressed()
        return
    }

    val rowScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // These three sizes mirror the thumbnail size in CardThumbnail, plus the spacedBy gap and the
    // horizontal padding of the card row below. If either side changes without the other, centring
    // lands off target.
    val itemWidthDp = 60.dp
    val itemPaddingDp = 8.dp
    val rowHorizontalPaddingDp = 16.dp
    val density = LocalDensity.current

    // 카드 선택 시 중앙으로 스크롤하는 함수
    fun scrollToCentralCard(index: Int) {
        // Launched in the composition's scope, so the animation can start from a click handler and
        // is cancelled when the screen leaves composition.
        coroutineScope.launch {
            // Worked example: index 3 gives itemStart (60+8)*3+16 = 220dp. On a 360dp screen
            // centerOffset is 180-30 = 150dp, so the target is 70dp, which becomes 140px at
            // density 2 before clamping. An index of -1 gives a negative target that clamps to 0.
            with(density) {
                // 선택된 카드의 시작 위치 (패딩 포함)
                // 패딩과 카드 아이템 사이 간격(8.dp)이 포함
                val itemStart = (itemWidthDp + itemPaddingDp) * index + rowHorizontalPaddingDp

                // 화면 중앙 X 좌표에서 카드 너비의 절반을 뺀 위치
                val centerOffset = (screenWidthDp.dp / 2f) - (itemWidthDp / 2f)

                // 선택된 카드의 중앙이 화면 중앙에 오도록 하기 위한 스크롤 위치 (픽셀)
                val scrollTo = (itemStart.toPx() - centerOffset.toPx()).toInt()

                // 0과 rowScrollState.maxValue 사이로 제한합니다.
                rowScrollState.animateScrollTo(
                    scrollTo.coerceIn(0, rowScrollState.maxValue)
                )
            }
        }
    }

    // Scaffold passes paddingValues for both bars, and the scrolling content applies them so it is
    // not hidden under the fixed button at the bottom.
    Scaffold(
        topBar = {
            Column {
                // The back arrow goes through the same dispatcher as a system back press, so both
                // leave this screen the same way.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = "선물하기",
                            fontSize = 16.dp.dpToSp(),
                            fontWeight = FontWeight.SemiBold
                        )
                    },
                    navigationIcon = {
                        BackNavigationIcon(onClick = { onBackPressedDispatcher?.onBackPressed() })
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                        titleContentColor = color_262630
                    )
                )

                HorizontalDivider(
                    thickness = 1.dp, color = Color(0xFFF7F8FE)
                )
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalDivider(
                    thickness = 1.dp, color = Color(0xFFF7F8FE)
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "상품권 유효기간: 등록일로부터 1년",
                    fontSize = 12.dp.dpToSp(),
                    color = color_262630
                )
                Spacer(Modifier.height(6.dp))
                // Resolved during composition and captured by the click lambda. If the host is not
                // MainActivity, the click still stores the selection, but no screen is pushed.
                val activity = LocalContext.current.findActivity()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .padding(horizontal = 14.dp)
                        .background(Color(0xFFFFE200), RoundedCornerShape(8.dp))
                        .clickable {
                            // selectedCard needs no check here, because the early return
                            // guarantees it started non-null and clicks only ever assign real
                            // cards.
                            if (selectedPrice.value == null) {
                                Toast.makeText(context, "선물하실 상품권을 선택해주세요", Toast.LENGTH_SHORT).show()
                            } else {
                                // The selection is stored in the view model before the receiver
                                // screen is pushed. It combines the price fields of the chosen
                                // gift with the id, title and image of the chosen card.
                                viewModel.setSelectGiftCard(
                                    SelectGiftCard(
                                        gsIdx = selectedPrice.value!!.gsIdx,
                                        gcsIdx = selectedCard.value!!.gcsIdx,
                                        title = selectedCard.value!!.gcsTitle,
                                        image = selectedCard.value!!.gcsImage,
                                        free = selectedPrice.value!!.gsFree,
                                        price = selectedPrice.value!!.gsPrice
                                    )
                                )
                                (activity as? MainActivity)?.addBackstackWithAnimation(GiftReceiverFragment())
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = when {
                            else -> {
                                "받는 사람 선택"
                            }
                        },
                        fontSize = 18.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF454545),
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(10.dp))
            }
        }
    ) { paddingValues ->
        Spacer(modifier = Modifier.height(4.dp))
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState())
            ,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The horizontal padding comes after horizontalScroll, so it is part of the scrolled
            // content; that is why scrollToCentralCard adds it to each item's start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rowScrollState)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is matched by gcsIdx rather than by object identity, so a card with
                // the same id in a newly emitted list stays highlighted.
                giftCardList.forEachIndexed { index, card ->
                    CardThumbnail(
                        item = card,
                        isSelected = selectedCard.value?.gcsIdx == card.gcsIdx,
                        onClick = {
                            selectedCard.value = card
                            scrollToCentralCard(index)
                        }
                    )
                }
            }

            // Keyed on the selection and the list, this effect scrolls once on first composition
            // to centre the seeded card and again after each change. A click therefore starts two
            // animations towards the same target. indexOfFirst gives -1 when the selected card is
            // missing from the list, which ends in a scroll to 0.
            LaunchedEffect(selectedCard.value, giftCardList) {
                // 선택된 카드가 중앙에 오도록 스크롤
                val selectedIndex = giftCardList.indexOfFirst { it.gcsIdx == selectedCard.value?.gcsIdx }
                selectedIndex.let {
                    scrollToCentralCard(it)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Large preview of the chosen card, sized at 57% of the column width with its height
            // fixed by the aspect ratio. FillBounds stretches the image to fill that box.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.57f)
                    .aspectRatio(0.7096774f)
                    .clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = selectedCard.value?.gcsImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(Modifier.height(22.dp))
            // The price row has its own scroll state and is never scrolled by code.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each chip gets its list index so that only the first one draws the badge. The
                // chip reports the tapped gift, which then becomes the selection.
                giftList.forEachIndexed { index, item ->
                    GiftPriceFilterChip(
                        index = index,
                        item = item,
                        selectedItem = selectedPrice.value,
                        click = {
                            selectedPrice.value = it
                        }
                    )
                }
            }
            // gsFree is a string, and the note shows only when it parses to 1. So "1" shows the
            // note, while "0", a non-number or null hide it.
            if (selectedPrice.value?.gsFree != null && (selectedPrice.value?.gsFree?.toIntOrNull() ?: 0) == 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painterResource(R.drawable.ic_giftcard_warning),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = color_262630
                    )

                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = buildAnnotatedString {
                            append("무료로 주변 지인에게 상품권을 선물해 보세요. 누구에게나 선물하실 수 있습니다. ")
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFFA8ABAF),
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append("*본인에게 선물은 불가")
                            }
                        },
                        fontSize = 10.dp.dpToSp(),
                        color = color_262630,
                        lineHeight = 14.dp.dpToSp(),
                    )
                }
            }

            // Tapping the notice row does nothing unless the host is MainActivity.
            Row(
                modifier = Modifier
                    .clickable {
                        val activity = context.findActivity()
                        if (activity is MainActivity) {
                            // Writes the shared Constant.AGREEMENT_TYPE before pushing
                            // AgreementFragment, so the value is already set when the new fragment
                            // is added.
                            Constant.AGREEMENT_TYPE = AgreementType.GIFTCARD_NOTICE
                            activity.addBackstackWithAnimation(AgreementFragment())
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "상품정보제공고시",
                    fontSize = 12.dp.dpToSp(),
                    color = color_262630,
                    fontWeight = FontWeight.SemiBold
                )
                Image(
                    painterResource(R.drawable.ic_arrow_right_black),
                    contentDescription = null,
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                )
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Draws a square 60dp thumbnail that passes its own item to onClick. The selected thumbnail gets a
 * 2dp dark border and the others a transparent zero-width one. Without gcsImage only the light
 * gray background shows. The size must stay equal to itemWidthDp in GiftChooseLayout for centring
 * to work.
 */
@Composable
fun CardThumbnail(
    item: GetGiftCardList.GiftCard,
    isSelected: Boolean,
    onClick: (GetGiftCardList.GiftCard) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clickable{
                onClick(item)
            }
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = Color.LightGray)
                .border(
                    width = if (isSelected) 2.dp else 0.dp,
                    color = if (isSelected) color_262630 else Color.Transparent,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            item.gcsImage?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}


/**
 * Draws one price pill, filled black when its gsIdx equals that of the selected gift; a gift
 * without gsIdx draws nothing at all. The 54dp outer box is taller than the 39dp pill, so the
 * first chip's badge can sit at its top left, partly over the pill. Clicks show no ripple, because
 * both interactionSource and indication are null.
 */
@Composable
fun GiftPriceFilterChip(
    index: Int,
    item: GetGiftList.Gift,
    selectedItem: GetGiftList.Gift?,
    click: (GetGiftList.Gift) -> Unit
) {
    if (item.gsIdx == null)
        return

    val backgroundColor = if (item.gsIdx == selectedItem?.gsIdx) Color.Black else Color(0xFFF0F0F0)

    Box(
        modifier = Modifier
            .height(54.dp)
            .clickable(interactionSource = null, indication = null) {
                click(item)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // selected 상태일 때와 아닐 때 구분
        Box(
            modifier = Modifier
                .widthIn(min = 88.dp)
                .height(39.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(backgroundColor)
                .align(Alignment.Center)
        ) {
            item.gsPrice?.let {
                // The price is parsed and grouped in the default locale, so "15000" becomes 15,000
                // in an English or Korean locale and a non-numeric price shows as 0. When gsFree
                // parses to 1, a free-gift suffix is appended, and a missing gsPrice leaves the
                // pill empty.
                val price = "%,d".format(it.toIntOrNull() ?: 0)
                val priceString = if (item.gsFree?.toIntOrNull() == 1)
                    "$price" + "원(무료상품권)" else "$price" + "원"
                val isSelected = item.gsIdx == selectedItem?.gsIdx
                Text(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .align(Alignment.Center),
                    text = priceString,
                    fontSize = 13.dp.dpToSp(),
                    lineHeight = 13.dp.dpToSp(),
                    color = if (isSelected) Color.White else color_262630,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                )
            }
        }
        // Only the first chip in the list carries the badge, whatever its price.
        if (index == 0) {
            // 첫 번째 항목 뱃지
            Box(
                modifier = Modifier
                    .offset(y = 1.dp)
                    .width(72.dp)
                    .height(16.dp)
                    .padding(start = 10.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color_EB1701),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "무제한 무료",
                    fontSize = 10.dp.dpToSp(),
                    lineHeight = 10.dp.dpToSp(),
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
