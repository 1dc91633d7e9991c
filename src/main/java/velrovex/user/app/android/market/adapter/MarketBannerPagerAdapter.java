/*
 * Builds an endlessly looping banner carousel in which each BannerItem becomes a tappable image.
 * getItemView inflates a row or reuses one, loads the banner image through the Glide wrapper and
 * attaches a click handler that picks where to go. A non-empty bn_link wins and opens in the
 * market activity's browser. Otherwise board data flagged "y" opens that single post together with
 * its list and index, and every other case opens the event board list. The handler writes the
 * shared Constant.BOARD_TYPE before switching fragments and casts the context, so the adapter must
 * be built with a MarketMainActivity.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.demono.adapter.InfinitePagerAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.custom.OnclickPreventListener;
import velrovex.user.app.android.data.MainInfo;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.board.MarketBoardListFragment;
import velrovex.user.app.android.market.board.MarketBoardViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketBannerPagerAdapter extends InfinitePagerAdapter {
    /**
     * Used for inflating and image loading, and cast to MarketMainActivity and Activity inside the
     * click handler.
     */
    private Context m_context;
    /**
     * May be null, in which case getItemCount reports 0 and no page is built.
     */
    private ArrayList<BannerItem> m_items;

    /**
     * Kept as the row's tag, so a recycled view reuses the ImageView found the first time.
     */
    public class ViewHolder {
        ImageView   m_ivImage;
    }

    public MarketBannerPagerAdapter(Context context, ArrayList<BannerItem> items) {
        m_context = context;
        m_items = items;
    }

    /**
     * Only swaps the reference and does not notify the pager, so the caller must trigger a
     * refresh.
     */
    public void setData(ArrayList<BannerItem> items) {
        m_items = items;
    }

    @Override
    public int getItemCount() {
        if(m_items == null) return 0;
        return m_items.size();
    }

    @Override
    public View getItemView(final int _position, View convertView, ViewGroup parent)
    {
        // _position is always below getItemCount, so a null m_items is never read here.
        final BannerItem   item = m_items.get(_position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(m_context).inflate(R.layout.p01_banner, parent, false);
            holder = new ViewHolder();
            holder.m_ivImage = (ImageView) convertView.findViewById(R.id.iv_banner);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Strips the fixed banner host prefix to test whether any file path follows it; getBn_file
        // must be non-null. For example, a value equal to the prefix leaves "" and shows the local
        // tmp_banner, while the prefix plus "a.png" leaves "a.png" and loads the full URL with
        // tmp_banner as placeholder.
        String replaceStr = item.getBn_file().replace("https://banner-host.example/app/", "");
        if(!TextUtils.isEmpty(replaceStr)) {
            Glide.getInstance().load(m_context, item.getBn_file(), holder.m_ivImage,R.drawable.tmp_banner);
        } else{
            Glide.getInstance().load(m_context,m_context.getResources().getDrawable(R.drawable.tmp_banner), holder.m_ivImage);
            // Written onto the item itself, so a tap on the placeholder banner takes the first
            // branch of the click handler and opens this page.
            item.setBn_link("http://shop-home.example/");
        }

        convertView.setOnClickListener(new OnclickPreventListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                String link = item.getBn_link();
                String link_b = item.getLink_b();
                BannerItem.BoardListItem boardItem = item.getLink_data();
                // The link is checked first, so link_data is ignored whenever bn_link has text.
                if (!Utils.isNull(link) && !link.equals("")) {
                    ((MarketMainActivity) m_context).startChrome(item.getBn_link());
                } else if(boardItem != null ) {
                    // link_b must be non-null when link_data is present; any value other than "y"
                    // opens the event list instead of the single post.
                    if(link_b.equals("y")) {
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        // The board item is serialised once, both to pass it as the BOARDITEM
                        // string and to read bc_code and bd_title back out of it.
                        String imgStr = gson.toJson(boardItem);
                        Bundle bundle = new Bundle();
                        bundle.putString("BOARDITEM", imgStr);
                        try {
                            JSONObject json = new JSONObject(imgStr);
                            String cateStr = json.getString("bc_code");
                            // Only "event_user" selects the event board, and every other code is
                            // treated as a notice; the list and position below follow this choice.
                            Constant.BOARD_TYPE = cateStr.equals("event_user") ? Constant.BOARD.eEVENT : Constant.BOARD.eNOTICE;
                            String title = json.getString("bd_title");
                            if(Constant.BOARD_TYPE.equals(Constant.BOARD.eNOTICE)) {
                                bundle.putSerializable("BOARDLIST", MainInfo.getInstance((Activity) m_context).getBoardArray());
                                // Finds the post's index by title. There is no break, so with
                                // duplicate titles the last match wins, and with no match
                                // BOARDPOSITION is never put.
                                for(int i = 0; i < MainInfo.getInstance((Activity) m_context).getBoardArray().size(); i++) {
                                    String boardTitle = MainInfo.getInstance((Activity) m_context).getBoardArray().get(i).getBd_title();
                                    if(title.equals(boardTitle)) {
                                        bundle.putInt("BOARDPOSITION", i);
                                    }
                                }
                            } else {
                                bundle.putSerializable("BOARDLIST", MainInfo.getInstance((Activity) m_context).getEventArray());
                                for(int i = 0; i < MainInfo.getInstance((Activity) m_context).getEventArray().size(); i++) {
                                    String boardTitle = MainInfo.getInstance((Activity) m_context).getEventArray().get(i).getBd_title();
                                    if(title.equals(boardTitle)) {
                                        bundle.putInt("BOARDPOSITION", i);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MarketBoardViewFragment fragment = new MarketBoardViewFragment();
                        fragment.setArguments(bundle);
                        MarketMainActivity.setFragment(fragment);
                    } else {
                        // A board banner not flagged "y" shows the whole event list rather than
                        // one post.
                        Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
                        MarketMainActivity.setFragment(MarketBoardListFragment.newInstance());
                    }
                } else {
                    Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
                    MarketMainActivity.setFragment(MarketBoardListFragment.newInstance());
                }
            }
        });

        return convertView;
    }
}
