/*
 * Fills a RecyclerView with market categories, each shown as a name and a rounded thumbnail. When
 * the thumbnail can't be loaded, the category's fixed drawable is used instead. Category indices
 * "200" to "209" map in order to market_cate_01 through market_cate_10, and any other or empty
 * index falls back to market_list_empty. Tapping a row clears the event-store flag, opens
 * MarketListFragment with this adapter's market name, index and dialog items, and then reports the
 * category number and row position to MarketConstant.menuCategory. setItems copies the given list
 * into the adapter's own list and does not notify the view.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.item.CategoryItem;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.store.MarketListFragment;
import velrovex.user.app.android.util.Glide;

public class MarketCategoryAdapter extends RecyclerView.Adapter<MarketCategoryAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_market = null;
        ImageView iv_market = null;
        ConstraintLayout ll_market = null;

        public ViewHolder(View itemView) {
            super(itemView);

            this.tv_market = (TextView) itemView.findViewById(R.id.category_title);
            this.iv_market = (ImageView) itemView.findViewById(R.id.category_image);
            this.ll_market = (ConstraintLayout) itemView.findViewById(R.id.ll_market);
        }
    }

    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list are not
     * seen here.
     */
    private ArrayList<CategoryItem> m_items = new ArrayList();

    /**
     * Together with market_idx and dialog_market_items, this is fixed for the adapter's lifetime
     * and passed unchanged to every MarketListFragment opened by a tap.
     */
    private String market_name;
    private String market_idx;
    private ArrayList<MarketItem> dialog_market_items;
    /**
     * Used as the Glide context for every thumbnail load.
     */
    private Activity activity;

    public MarketCategoryAdapter(Activity activity, String market_name, String market_idx,
                                 ArrayList<MarketItem> dialog_market_items){
        this.activity = activity;
        this.market_name = market_name;
        this.market_idx = market_idx;
        this.dialog_market_items = dialog_market_items;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do it after setting items.
     */
    public void setItems(ArrayList<CategoryItem> items) { m_items.clear(); m_items.addAll(items); }

    // Create new views (invoked by the layout manager)
    @Override
    public MarketCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_market_category_row, parent, false);
        return new MarketCategoryAdapter.ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CategoryItem item = m_items.get(position);
        String idx = item.getCate_idx();
        String name = item.getCate_name();
        String thumb = item.getCate_logo();
        // A row with an empty cate_idx shows its name, if any, and the market_list_empty image.
        if (!TextUtils.isEmpty(idx)) {
            // The explicit empty text clears any name left over from the row this holder showed
            // before recycling.
            if (!TextUtils.isEmpty(name)) {
                holder.tv_market.setText(name);
            } else {
                holder.tv_market.setText("");
            }
            // Matched as strings, so "203" selects market_cate_04, while "210" or "0203" falls to
            // the default market_list_empty.
            switch (idx) {
                case "200" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_01);
                    break;

                case "201" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_02);
                    break;

                case "202" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_03);
                    break;

                case "203" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_04);
                    break;

                case "204" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_05);
                    break;

                case "205" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_06);
                    break;

                case "206" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_07);
                    break;

                case "207" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_08);
                    break;

                case "208" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_09);
                    break;

                case "209" :
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_cate_10);
                    break;

                default:
                    setCategoryImage(holder.iv_market, thumb, R.drawable.market_list_empty);
                    break;
            }
        } else {
            holder.tv_market.setText(TextUtils.isEmpty(name) ? "" : name);
            setCategoryImage(holder.iv_market, thumb, R.drawable.market_list_empty);
        }

        holder.ll_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before the list fragment is created, so a tap from this grid never opens
                // the event-store variant.
                MarketConstant.is_event_store = false;
                MarketMainActivity.setFragment(MarketListFragment.newInstance(market_name, market_idx, dialog_market_items));
                // A non-empty cate_idx must be a numeric string, because parseInt throws
                // NumberFormatException otherwise; an empty one is taken as 0. The position is the
                // one captured at bind time.
                String cateIdx = m_items.get(position).getCate_idx();
                MarketConstant.menuCategory(TextUtils.isEmpty(cateIdx) ? 0 : Integer.parseInt(cateIdx), position);
            }
        });
    }

    /**
     * The thumb URL is loaded with rounded corners, and identifier is the per-category drawable
     * chosen in onBindViewHolder, passed to the wrapper alongside it.
     */
    private void setCategoryImage(ImageView view, String thumb, int identifier) {
        Glide.getInstance().loadRound(activity, thumb, view, identifier);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return m_items.size();
    }


}
