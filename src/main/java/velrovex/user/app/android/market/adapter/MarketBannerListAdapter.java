/*
 * Shows banners as rows with an image, a title and a period label, and routes a tap to an external
 * browser or to a board screen in MarketMainActivity. A non-empty bn_link is opened with
 * startChrome. Otherwise the item's link data decides between a single post view and the event
 * list. Before opening a board screen, the click sets the global Constant.BOARD_TYPE. The single
 * view also receives the whole notice or event list from MainInfo, with the tapped post's
 * position. Clicks cast the context to Activity and to MarketMainActivity, so it must be that
 * activity.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.MainInfo;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.board.MarketBannerListFragment;
import velrovex.user.app.android.market.board.MarketBoardListFragment;
import velrovex.user.app.android.market.board.MarketBoardViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketBannerListAdapter extends RecyclerView.Adapter<MarketBannerListAdapter.ViewHolder> {
    private Context m_context;
    private MarketBannerListFragment m_fragment;

    private ArrayList<BannerItem> m_bannerItems;

    private int type = 0;

    /**
     * Leaves the banner list and fragment null; only the four-argument constructor sets them.
     */
    public MarketBannerListAdapter(Context context) {
        this.m_context = context;
    }

    public MarketBannerListAdapter(Context context, ArrayList<BannerItem> mItems, MarketBannerListFragment fragment, int inputType) {
        this.m_context = context;
        this.m_bannerItems = mItems;
        this.m_fragment = fragment;
        type = inputType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_market_bannerlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final BannerItem item = m_bannerItems.get(position);

        // 기본 배너 이미지
        String rName = item.getBn_file().replace("http://app.example/data/files/", "");
        // rName is the file path with a fixed prefix removed. If it is empty, a default banner
        // image is shown and the item's link is replaced with a fixed link, which a later tap then
        // opens in the browser.
        if (!TextUtils.isEmpty(rName)) {
            int defEmpty = R.drawable.bn_empty;
            Glide.getInstance().load(m_context, item.getBn_file(), holder.m_iv_banner_img, defEmpty);
        } else {
            holder.m_iv_banner_img.setImageResource(R.drawable.img_banner);
            item.setBn_link("http://home.example/");
        }

        holder.m_banner_title.setText(item.getBn_title());


        String s_date = item.getBn_s_date();
        String e_date = item.getBn_e_date();
        String regDate = item.getBn_regdate();

        // A range is shown only when both the start and end dates are present and not zero-filled.
        // Otherwise the registration date starts an open-ended period, and with no date only the
        // open-ended label remains. substring(0, 10) keeps the "YYYY-MM-DD" part of a longer value
        // and needs at least ten characters.
        if (!Utils.isNull(s_date) && !Utils.isNull(e_date) && !s_date.startsWith("0000") && !e_date.startsWith("0000")) {
            String start_date = s_date.substring(0, 10);
            String end_date = e_date.substring(0, 10);

            holder.m_banner_day.setText(String.format("%s ~ %s", start_date, end_date));
        } else if (!Utils.isNull(regDate)) {
            String s_data = regDate.substring(0, 10);
            holder.m_banner_day.setText(String.format("%s ~ 상시", s_data));
        } else {
            holder.m_banner_day.setText(String.format("상시"));
        }

        // The divider line is hidden on every row.
        holder.m_iv_banner_line.setVisibility(View.GONE);


        holder.m_cl_bannerlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bn_link = item.getBn_link();

                // A null or empty link leads to in-app navigation; any other link goes to the
                // browser.
                if (Utils.isNull(bn_link) || bn_link.equals("")) {
                    // 메인 화면 링크
                    String link_b = item.getLink_b(); // 이벤트 링크 데이터가 있는가 유무
                    BannerItem.BoardListItem mainItem = item.getLink_data();   // 메인 정보

                    if (mainItem != null) {
                        // Only "y" opens the single post; any other value opens the event list.
                        if (link_b.equals("y")) {
                            // Gson turns the link data into JSON, which is passed in the bundle
                            // and also read back to get bc_code and bd_title.
                            String jsonItem = new GsonBuilder().create().toJson(mainItem);
                            Bundle bundle = new Bundle();
                            bundle.putString("BOARDITEM", jsonItem);        // 선택한 게시물의 정보

                            try {
                                JSONObject jsonObject = new JSONObject(jsonItem);
                                // bc_code "event_user" selects the event type and anything else
                                // the notice type. The matching MainInfo list is then passed as
                                // BOARDLIST.
                                if (jsonObject.getString("bc_code").equals("event_user")) {
                                    Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
                                } else {
                                    Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
                                }

                                String title = jsonObject.getString("bd_title");
                                if (Constant.BOARD_TYPE.equals(Constant.BOARD.eNOTICE)) {
                                    bundle.putSerializable("BOARDLIST", MainInfo.getInstance((Activity) m_context).getBoardArray());   // 공지사항 리스트
                                    // The loop has no break, so when several posts share the title
                                    // the last matching index is stored. With no match,
                                    // BOARDPOSITION is not put at all.
                                    for (int i = 0; i < MainInfo.getInstance((Activity) m_context).getBoardArray().size(); i++) {
                                        if (title.equals(MainInfo.getInstance((Activity) m_context).getBoardArray().get(i).getBd_title())) {  // main의 응답 리스트 중에서 선택한 게시물 번호
                                            bundle.putInt("BOARDPOSITION", i);
                                        }
                                    }
                                } else {
                                    bundle.putSerializable("BOARDLIST", MainInfo.getInstance((Activity) m_context).getEventArray());    // 이벤트 리스트
                                    for (int i = 0; i < MainInfo.getInstance((Activity) m_context).getEventArray().size(); i++) {
                                        if (title.equals(MainInfo.getInstance((Activity) m_context).getEventArray().get(i).getBd_title())) {    // main의 응답 리스트 중에서 선택한 게시물 번호
                                            bundle.putInt("BOARDPOSITION", i);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // If a key is missing, the bundle may lack BOARDLIST and
                                // BOARDPOSITION. When bc_code is the missing key,
                                // Constant.BOARD_TYPE keeps its previous value. The view fragment
                                // is still opened below.
                                e.printStackTrace();
                            }

                            MarketBoardViewFragment fragment = new MarketBoardViewFragment();
                            fragment.setArguments(bundle);
                            MarketMainActivity.setFragment(fragment);
                        } else {
                            Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
                            MarketMainActivity.setFragment(MarketBoardListFragment.newInstance()); //Event
                        }

                    } else {
                        // Without link data, the event list is opened.
                        Constant.BOARD_TYPE = Constant.BOARD.eEVENT;  // event
                        MarketMainActivity.setFragment(MarketBoardListFragment.newInstance());
                    }
                } else {
                    ((MarketMainActivity) m_context).startChrome(item.getBn_link());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return m_bannerItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout m_cl_bannerlist;
        private FrameLayout m_banner_img;
        private ImageView m_iv_banner_img;
        private TextView m_banner_title, m_banner_day;
        private ImageView m_iv_banner_line;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            m_cl_bannerlist = itemView.findViewById(R.id.cl_bannerlist);
            m_banner_img = itemView.findViewById(R.id.fl_banner_img);
            m_iv_banner_img = itemView.findViewById(R.id.iv_banner_img);
            m_banner_title = itemView.findViewById(R.id.tv_banner_title);
            m_banner_day = itemView.findViewById(R.id.tv_banner_day);
            m_iv_banner_line = itemView.findViewById(R.id.iv_banner_line);
        }
    }
}
