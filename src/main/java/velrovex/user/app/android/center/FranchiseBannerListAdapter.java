/*
 * Binds banner items to RecyclerView rows and turns a tap on a row into navigation.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its views once. onBindViewHolder
 * fills in the image, title and date range, then attaches a click listener that chooses a
 * destination from the item's fields: a store screen for shop items, a board screen when the
 * banner has no link, or the browser when it has one. Before each board screen is added to
 * MainActivity's back stack, the listener writes the static Constant.BOARD_TYPE, which the rest of
 * the app shares.
 */
package velrovex.user.app.android.center;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.MainInfo;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class FranchiseBannerListAdapter extends RecyclerView.Adapter<FranchiseBannerListAdapter.ViewHolder> {
    private Context m_context;
    /**
     * Held by reference from the constructor, so the caller's list is the one read by getItemCount
     * and onBindViewHolder.
     */
    private ArrayList<BannerItem> m_bannerItems;
    private FranchiseBannerListFragment m_fragment;
    private int type;

    /**
     * Leaves the item list unset; the fragment in this package always uses the four-argument form.
     */
    public FranchiseBannerListAdapter(Context context) {
        this.m_context = context;
    }

    public FranchiseBannerListAdapter(Context context, ArrayList<BannerItem> data, FranchiseBannerListFragment fragment, int listType) {
        m_context = context;
        m_bannerItems = data;
        m_fragment = fragment;
        type = listType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.fragment_bannerlist_row_bak, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BannerItem item =  m_bannerItems.get(position);

        // 이미지 없을 경우 tmp_banner
        if(!TextUtils.isEmpty(item.getBn_file().replace("http://files.example/data/files/", ""))){
            // Removing the files base URL and testing for empty catches both a blank bn_file and
            // one that is only the base URL; for example, a bn_file equal to the base alone takes
            // the else branch.
            Glide.getInstance().load(m_context,  item.getBn_file(), holder.m_iv_banner_img,  R.drawable.bn_empty);
        }else{
            Glide.getInstance().load(m_context, m_context.getResources().getDrawable(R.drawable.tmp_banner), holder.m_iv_banner_img);
            // Writing a link into the item sends a later tap to the browser branch instead of the
            // board branch, unless bc_code is "shop", which is checked first. The item itself is
            // changed, so the link persists across rebinds.
            item.setBn_link("http://www.example/");
        }

        holder.m_banner_title.setText(item.getBn_title());

        String sDate = item.getBn_s_date();
        String eDate = item.getBn_e_date();
        String regDate = item.getBn_regdate();

        // A missing date, or one starting with "0000", makes the banner open-ended. Otherwise the
        // leading ten characters of each date string are shown as "start ~ end".
        if(Utils.isNull(sDate) || Utils.isNull(eDate) || sDate.startsWith("0000") || eDate.startsWith("0000")){
            if(!Utils.isNull(regDate)){
                // For an open-ended banner the registration date, if present, stands in as the
                // start.
                holder.m_banner_day.setText(String.format("%s ~ 상시", regDate.substring(0,10) ));
            }else{
                holder.m_banner_day.setText(String.format("상시"));
            }
        }else{
            holder.m_banner_day.setText(String.format("%s ~ %s", item.getBn_s_date().substring(0,10) , item.getBn_e_date().substring(0,10)));

        }


        // The divider image is hidden on every row.
        holder.m_iv_banner_line.setVisibility(View.GONE);

        // The listener is set again on every bind because holders are reused, so it must capture
        // the item at this position.
        holder.m_cl_bannerlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("FranchiseBannerListAdapter", "onClick");
                Log.d("FranchiseBannerListAdapter", "item " + item);

                try{
                    // A null bc_code throws here; the catch below swallows it and control falls
                    // through to the link checks.
                    String scCode =  item.getBc_code();
                    if(scCode.equals("shop")){
                        String scIdx = item.getBd_idx();

                        Bundle bundle = new Bundle();
                        bundle.putString("STOREIDX", scIdx);

                        StoreViewFragment storeViewFragment = new StoreViewFragment();
                        storeViewFragment.setArguments(bundle);
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimationTransaction(storeViewFragment);
                        }

                        // Returning keeps shop banners out of the link and board handling below.
                        return;

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                String bn_link = item.getBn_link();
                // An empty link means the banner opens an in-app board screen instead of the
                // browser.
                if(Utils.isNull(bn_link) || bn_link.equals("")){

                    String link_b = item.getLink_b();

                    // With link_data present, the board item is built from it as JSON; without it,
                    // the bundle is built only from the item's bd_idx and bc_code.
                    BannerItem.BoardListItem  link_data = item.getLink_data();
                    if(link_data != null){
                        if(link_b.equals("y")){ // board link
                            Gson gson = new GsonBuilder().create();


                            // link_data is serialized with Gson and read back as a JSONObject to
                            // get bc_code and bd_title. A missing key throws JSONException.
                            String json = gson.toJson(link_data);
                            Bundle bundle = new Bundle();
                            bundle.putString("BOARDITEM", json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String detailBc_code = jsonObject.getString("bc_code");
                                // The board type is global state and is set before the board
                                // fragment is created.
                                Constant.BOARD_TYPE = (detailBc_code.equals("event_user")) ? Constant.BOARD.eEVENT :  Constant.BOARD.eNOTICE;

                                if(detailBc_code.equals("event_user")){
                                    bundle.putString("bd_idx", item.getBd_idx());  // idx
                                    bundle.putString("bc_code", item.getBc_code()); // bc_code
                                }else{ // 공지
                                    String bdTitle = jsonObject.getString("bd_title"); // Title
                                    if(Constant.BOARD_TYPE.equals(Constant.BOARD.eNOTICE)){ // 공지
                                        // For notices the whole board list is passed along with
                                        // the index of the entry whose title matches. The loop
                                        // does not break, so the last match wins, and with no
                                        // match BOARDPOSITION is never put.
                                        bundle.putSerializable("BOARDLIST", MainInfo.getInstance(((Activity)m_context)).getBoardArray());
                                        for(int i=0; i<MainInfo.getInstance(((Activity)m_context)).getBoardArray().size(); i++) {
                                            if (bdTitle.equals(MainInfo.getInstance(((Activity) m_context)).getBoardArray().get(i).getBd_title())) {
                                                bundle.putInt("BOARDPOSITION", i);
                                            }
                                        }
                                    }else{ // 이벤트
                                        bundle.putSerializable("BOARDLIST", MainInfo.getInstance(((Activity)m_context)).getEventArray());
                                        for(int i=0; i<MainInfo.getInstance(((Activity)m_context)).getEventArray().size(); i++) {
                                            if (bdTitle.equals(MainInfo.getInstance(((Activity) m_context)).getEventArray().get(i).getBd_title())) {
                                                bundle.putInt("BOARDPOSITION", i);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // After a JSON failure the bundle still holds BOARDITEM, and the
                                // fragment below still opens.
                                e.printStackTrace();
                            }



                            BoardViewFragment boardViewFragment = new BoardViewFragment();
                            boardViewFragment.setArguments(bundle);
                            if (m_context instanceof MainActivity) {
                                ((MainActivity)m_context).addBackstackWithAnimation(boardViewFragment);
                            }
                        }
                        else{
                            // For any link_b other than "y", the same JSON is passed along with
                            // the item's own bd_idx and bc_code.
                            Gson gson = new GsonBuilder().create();

                            String json = gson.toJson(link_data);
                            Bundle bundle = new Bundle();
                            bundle.putString("BOARDITEM", json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String detailBc_code = jsonObject.getString("bc_code");
                                Constant.BOARD_TYPE = (detailBc_code.equals("event_user")) ? Constant.BOARD.eEVENT :  Constant.BOARD.eNOTICE;



                                // The fragment is created inside the try, so a JSONException in
                                // this branch means no screen opens, unlike the "y" branch.
                                BoardViewFragment boardViewFragment = new BoardViewFragment();

                                bundle.putString("bd_idx", item.getBd_idx());  // idx
                                bundle.putString("bc_code", item.getBc_code()); // bc_code

                                boardViewFragment.setArguments(bundle);
                                if (m_context instanceof MainActivity) {
                                    ((MainActivity) m_context).addBackstackWithAnimation(boardViewFragment);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }else{
                        // "event_user".equals tolerates a null bc_code, which then falls to the
                        // notice type.
                        Constant.BOARD_TYPE = ("event_user".equals(item.getBc_code())) ? Constant.BOARD.eEVENT :  Constant.BOARD.eNOTICE;
                        BoardViewFragment boardViewFragment = new BoardViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("bd_idx", item.getBd_idx());  // idx
                        bundle.putString("bc_code", item.getBc_code()); // bc_code
                        boardViewFragment.setArguments(bundle);
                        if (m_context instanceof MainActivity) {
                            ((MainActivity)m_context).addBackstackWithAnimation(boardViewFragment);
                        }
                    }
                }
                else {
                    ((MainActivity)m_context).startChrome(item.getBn_link());
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        // Requires the list from the four-argument constructor.
        return m_bannerItems.size();
    }

    /**
     * Caches the row's views once per inflated row, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout m_cl_bannerlist;
        private FrameLayout m_banner_img;
        private ImageView m_iv_banner_img;
        private TextView m_banner_title;
        private TextView m_banner_day;
        private ImageView m_iv_banner_line;

        public ViewHolder(View itemView) {
            super(itemView);
            m_cl_bannerlist = itemView.findViewById(R.id.cl_bannerlist);
            m_banner_img = itemView.findViewById(R.id.fl_banner_img);
            m_iv_banner_img = itemView.findViewById(R.id.iv_banner_img);
            m_banner_title = itemView.findViewById(R.id.tv_banner_title);
            m_banner_day = itemView.findViewById(R.id.tv_banner_day);
            m_iv_banner_line =  itemView.findViewById(R.id.iv_banner_line);
        }
    }
}
