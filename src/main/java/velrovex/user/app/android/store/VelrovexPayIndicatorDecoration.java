package velrovex.user.app.android.store;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * 커스텀 디자인에 맞는 Indicator
 */
public class VelrovexPayIndicatorDecoration extends RecyclerView.ItemDecoration {
    //dots
    private final int mIndicatorHeight;
    /**
     * The 4dp stroke centred on a 2dp-radius circle covers the inside too, so each dot draws as a
     * solid disc of 4dp radius.
     */
    private final float mIndicatorStrokeWidth;
    private final float mIndicatorItemLength;
    //padding between indicators
    private final float mIndicatorItemPadding;

    //animation
    private final Interpolator mInterpolator;

    //each indicator paint
    private final Paint mPaint;

    // globally used variable from device config
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private int colorActive = Color.parseColor("#000000");
    private int colorInactive = Color.parseColor("#F0F0F0");


    /**
     * At density 2 the strip is 32px high, the dots are 8px long and the padding is 16px.
     */
    public VelrovexPayIndicatorDecoration() {
        mIndicatorHeight = (int) (DP * 16);
        mIndicatorStrokeWidth = DP * 4;
        mIndicatorItemLength = DP * 4;
        mIndicatorItemPadding = DP * 8;

        //for animation
        mInterpolator = new AccelerateDecelerateInterpolator();

        //paint of the indicators to draw
        mPaint = new Paint();
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }


    @Override
    public void onDrawOver(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        // Needs an adapter set on the RecyclerView before drawing.
        int itemCount = adapter.getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        // With 3 items at density 1, the row is 3*4 + 2*8 = 28px wide and starts at (width - 28) /
        // 2.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        // Inactive dots are always drawn from the left start, even in RTL.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);


        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition;
        if (isRtlLanguage()) {
            activePosition = layoutManager.findLastVisibleItemPosition();
        } else {
            activePosition = layoutManager.findFirstVisibleItemPosition();
        }

        // NO_POSITION when nothing is laid out, for example an empty list. Then only the grey dots
        // are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }


        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        activeChild.getRight();
        // While the user swipes to the next page, left runs from 0 to -width, giving 0..1. At left
        // = -width/2 the eased value is still 0.5.
        float offset = mInterpolator.getInterpolation(((float) -left) / (float) width);

        // in RTL the highlight starts from the right end of the indicators
        float highlightStartX = isRtlLanguage()
                ? (parent.getWidth() + indicatorTotalWidth) / 2F - (mIndicatorItemLength + DP * 4) / 2F
                : indicatorStartX;
        // In RTL the start is near the right end, and drawHighlights counts positions leftward
        // from it.
        drawHighlights(c, highlightStartX, indicatorPosY, activePosition, offset);

    }


    private void drawInactiveIndicators(Canvas c, float mIndicatorStartX, float indicatorPosY,
                                        int itemCount) {
        mPaint.setColor(colorInactive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = mIndicatorStartX;
        int i = 0;
        while (i < itemCount) {
            // draw the dot for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint);
            start += itemWidth;
            i++;
        }
    }


    private void drawHighlights(Canvas c, float mIndicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress) {
        mPaint.setColor(colorActive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        // Exactly 0 means the page has settled.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = isRtlLanguage() ? mIndicatorStartX - itemWidth * highlightPosition : mIndicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2, mPaint);
        } else {
            float highlightStart = isRtlLanguage() ? mIndicatorStartX - itemWidth * highlightPosition : mIndicatorStartX + itemWidth * highlightPosition;
            // calculate partial highlight
            float partialLength = mIndicatorItemLength * progress + mIndicatorItemPadding * progress;

            // draw the shifted highlight
            c.drawCircle(highlightStart + partialLength, indicatorPosY, mIndicatorItemLength / 2, mPaint);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves a strip below every item for the dots, which onDrawOver draws centred in it.
        outRect.bottom = mIndicatorHeight;
    }


    /**
     * Only language codes containing "iw" or "ar" count as RTL; every other language is drawn left
     * to right.
     */
    private boolean isRtlLanguage() {
        final String lang = Locale.getDefault().getLanguage();
        return lang.contains("iw") || lang.contains("ar");
    }
}
