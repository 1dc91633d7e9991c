// Stand-in for demono's InfinitePagerAdapter: a ViewPager adapter over getItemCount() items that
// wraps around. With two or more items it offers LOOPS rounds of pages; page p shows item
// (p - 1) mod n, so the page number mod n, with 0 read as n, is the item's 1-based number.
// AutoScrollViewPager starts on getStartPosition(), the first item in the middle round. Pages
// removed by the pager are handed back to getItemView for reuse.
package com.github.demono.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class InfinitePagerAdapter extends PagerAdapter {
    private static final int LOOPS = 1000;

    private final Deque<View> recycledViews = new ArrayDeque<>();

    public abstract int getItemCount();

    public abstract View getItemView(int position, View recyclableView, ViewGroup container);

    /** The page count the pager was last told of (ViewPager checks that it changes only on notify). */
    private int count = -1;

    @Override
    public int getCount() {
        if (count < 0) {
            int items = getItemCount();
            count = items > 1 ? items * LOOPS : items;
        }
        return count;
    }

    @Override
    public void notifyDataSetChanged() {
        count = -1;
        super.notifyDataSetChanged();
    }

    /** The page the pager opens on: the first item. */
    public int getStartPosition() {
        int items = getItemCount();
        return items > 1 ? items * (LOOPS / 2) + 1 : 0;
    }

    /** The item shown on page {@code position}. */
    private int itemAt(int position) {
        int items = getItemCount();
        return items > 1 ? Math.floorMod(position - 1, items) : position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getItemView(itemAt(position), recycledViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.push(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The items may have changed: every page is built again.
        return POSITION_NONE;
    }
}
