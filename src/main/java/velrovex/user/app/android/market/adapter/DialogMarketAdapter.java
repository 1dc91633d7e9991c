/*
 * Lists markets in a dialog so the user can switch the current one. Each row shows a logo, taken
 * from mk_logo, then mk_logo_org, then a placeholder, along with the market name. The row whose
 * mk_idx equals now_market_idx is drawn in blue with a check mark. Tapping that row only dismisses
 * the dialog; tapping another clears the fragments to a MarketIntroFragment, opens a
 * MarketMainFragment for the chosen market with the whole list, and then dismisses.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketIntroFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.MarketMainFragment;
import velrovex.user.app.android.market.item.MarketItem;

public class DialogMarketAdapter extends RecyclerView.Adapter<DialogMarketAdapter.ViewHolder>
{
    // adapter에 들어갈 list 입니다.
    private ArrayList<MarketItem> m_items;
    private Activity activity = null;
    /**
     * This may be null; both click paths check it before dismissing.
     */
    private Dialog dialog;
    /**
     * Holds the id of the market shown now, compared with each item's mk_idx for highlighting and
     * for the click choice. It must not be null, since equals is called on it.
     */
    private String now_market_idx = "";


    private RequestOptions options;

    public DialogMarketAdapter(Activity activity,ArrayList<MarketItem> list, Dialog dialog, String now_market_idx) {
        this.activity = activity;
        this.m_items = list;
        this.dialog = dialog;
        this.now_market_idx = now_market_idx;

        this.options = new RequestOptions().error(R.drawable.market_empty_img);
    }

    // 아이템 뷰를 위한 뷰홀더 객체
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_market = null;
        ImageView iv_market = null;
        LinearLayout ll_market = null;
        ImageView iv_market_check = null;

        public ViewHolder(View itemView) {

            super(itemView);

            tv_market = (TextView)itemView.findViewById(R.id.tv_market) ;
            iv_market = (ImageView)itemView.findViewById(R.id.iv_market) ;
            ll_market = (LinearLayout)itemView.findViewById(R.id.ll_market) ;
            iv_market_check = (ImageView)itemView.findViewById(R.id.tv_market_check);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // 전개자를 통해 해당 아이템을 위한 뷰를 inflate 합니다.
        View view = inflater.inflate(R.layout.market_row, parent, false);
        DialogMarketAdapter.ViewHolder vh = new DialogMarketAdapter.ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final DialogMarketAdapter.ViewHolder holder, final int position) {
        // Exceptions during binding are caught and printed, so one bad item does not stop the list
        // from showing.
        try {

            final MarketItem item = m_items.get(position);

            if (item != null) {
                // Clips the logo to the view's outline so that the background shape masks the
                // image.
                holder.iv_market.setClipToOutline(true);
                String strMarketImg = "";

                // strMarketImg records the URL that was actually chosen, so the click passes the
                // same logo the row shows; it stays "" for the placeholder. A failed load also
                // falls back to market_empty_img through the error option.
                if (!TextUtils.isEmpty(item.getMk_logo())) {
                    strMarketImg = item.getMk_logo();
                    RequestOptions requestOption = new RequestOptions().error(R.drawable.market_empty_img);
                    Glide.with(activity).load(item.getMk_logo()).apply(requestOption).into(holder.iv_market);
                } else if(!TextUtils.isEmpty(item.getMk_logo_org())){
                    strMarketImg = item.getMk_logo_org();
                    RequestOptions requestOption = new RequestOptions().error(R.drawable.market_empty_img);
                    Glide.with(activity).load(item.getMk_logo_org()).apply(requestOption).into(holder.iv_market);
                }else {
                    Glide.with(activity).load(R.drawable.market_empty_img).into(holder.iv_market);
                }

                if (!TextUtils.isEmpty(item.getMk_name())) {
                    holder.tv_market.setText(item.getMk_name());
                } else {
                    holder.tv_market.setText("");
                }

                // The current market gets blue text and a visible check; every other row is reset
                // to black with the check gone, since rows are recycled.
                if(now_market_idx.equals(item.getMk_idx())){
                    holder.tv_market.setTextColor(Color.parseColor("#0537c8"));
                    holder.iv_market_check.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_market.setTextColor(Color.parseColor("#000000"));
                    holder.iv_market_check.setVisibility(View.GONE);
                }

                final String finalMk_logo = strMarketImg;
                holder.ll_market.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the switch path the order matters: the fragments are cleared to the
                        // intro first, then the new market fragment is set, and the dialog closes
                        // last.
                        if(now_market_idx.equals(item.getMk_idx())){
                            if (dialog != null) dialog.dismiss();
                        }else{
                            // 1. 기존 마켓 정보, 상품목록 모두 제거
                            MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());

                            // 2.새로 변경된 마켓 데이터에 맞춰 마켓 정보, 상품목록 바인딩
                            MarketMainActivity.setFragment(MarketMainFragment.newInstance(item.getMk_idx(), finalMk_logo, item.getMk_name(), item.getMk_content(), m_items,null,null,null));
                            if (dialog != null) dialog.dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

}
