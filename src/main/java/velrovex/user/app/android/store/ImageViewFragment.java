/*
 * Shows one board post's detail screen. onCreateView inflates the layout once, parses the JSON
 * string passed under "item" in mParams and sends a RequestBoardView built from its bc_code and
 * bd_idx. The success callback fills in the date, title, body, store name, post image and round
 * profile image, and sets the visibility of the store button and time rows. onClick then handles
 * the back button, the store button and the image tap. The last two read m_item, so they depend on
 * onCreateView having parsed it, and the isMarket flag chooses between market and main-activity
 * navigation.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardView;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewFragment extends BaseFragment {

    TextView m_tvStyleDate;
    TextView m_tvStyleTitle;
    TextView m_tvStyleContents;
    ImageView m_ivStyleImage;
    LinearLayout m_btn_store;
    TextView m_tv_style_name;
    ImageView m_iv_profile;
    LinearLayout m_li_Bstime;


    public static ImageViewFragment newInstance() {
        final ImageViewFragment fragment = new ImageViewFragment();
        return fragment;
    }

    /**
     * Stores params under "params" in the arguments. The keys read back in this class are item,
     * main_img_thumb, isStore and isMarket.
     */
    public static ImageViewFragment newInstance(ContentValues params) {
        final ImageViewFragment fragment = new ImageViewFragment();

        final Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Post JSON parsed from the "item" parameter. The response callback reads fi_name and
     * fi_name_thumb from it, and onClick reads sp_idx, fi_name and fi_name_thumb, so it stays null
     * when parsing fails.
     */
    JSONObject m_item;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflation, view lookup and the network request happen only the first time. A fragment
        // that is recreated reuses m_rootView and does not request again.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.image_view, container, false);
            ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("라이브뷰");
            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

            m_tvStyleDate = (TextView) m_rootView.findViewById(R.id.tv_style_date);
            m_tvStyleTitle = (TextView) m_rootView.findViewById(R.id.tv_style_title);
            m_tvStyleContents = (TextView) m_rootView.findViewById(R.id.tv_style_contents);
            m_ivStyleImage = (ImageView) m_rootView.findViewById(R.id.iv_style_image1);
            m_btn_store = (LinearLayout) m_rootView.findViewById(R.id.btn_store);
            m_tv_style_name = (TextView) m_rootView.findViewById(R.id.tv_style_name);
            m_iv_profile = (ImageView)m_rootView.findViewById(R.id.iv_profile);
            m_li_Bstime = (LinearLayout)m_rootView.findViewById(R.id.li_bs_time);

            m_ivStyleImage.setOnClickListener(this);
            m_btn_store.setOnClickListener(this);

            try{
                final String item = mParams.getAsString("item");

                // A malformed item string throws JSONException here, which skips the request
                // entirely and leaves every text and image unfilled.
                m_item = new JSONObject(item);

                final RequestBoardView boardView = new RequestBoardView(getCurActivity());
                boardView.setBc_code(m_item.optString("bc_code"));
                boardView.setBd_idx(m_item.optString("bd_idx"));
                boardView
                        .setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                            @Override
                            public void onHttpResponse(final Request<?> request, final JSONObject json) {
                                // Only an exact "ok" result updates the screen. Any other result
                                // leaves the layout as it was inflated.
                                if (json.optString("result").equals("ok")) {
                                    final JSONObject data = json.optJSONObject("data");
                                    final String sp_name = data.optString("sp_name");
                                    final String fi_name = m_item.optString("fi_name");
                                    // The profile image comes from the caller's main_img_thumb
                                    // parameter, not from the response data.
                                    final String main_thumb = mParams.getAsString("main_img_thumb");
                                    final String thumb = m_item.optString("fi_name_thumb");

                                    // This row is only ever made visible. Nothing in this class
                                    // hides it again.
                                    if(data.optString("bis_time").equals("n")){
                                        m_li_Bstime.setVisibility(View.VISIBLE);
                                    }

                                    m_tvStyleDate.setText(data.optString("bd_regdate"));
                                    m_tvStyleTitle.setText(data.optString("bd_title"));
                                    m_tvStyleContents.setText(data.optString("bd_contents"));
                                    m_tv_style_name.setText(sp_name);
                                    // The thumbnail and full image names come from m_item, the
                                    // list item passed in, not from the response data.
                                    Glide.getInstance().loadFirstThumb(getCurActivity(), thumb, fi_name, m_ivStyleImage);
                                    Glide.getInstance().loadRound(getCurActivity(), main_thumb, m_iv_profile, R.drawable.img_list_no_image);

                                    // The isStore parameter alone decides whether the store button
                                    // appears.
                                    if(mParams.getAsBoolean("isStore")){
                                        m_btn_store.setVisibility(View.VISIBLE);
                                    }else{
                                        m_btn_store.setVisibility(View.GONE);
                                    }
                                }
                            }
                        })
                        .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                            // Errors are ignored, so a failed request leaves every field empty
                            // with no message.
                            @Override
                            public void onHttpResponseError(final Request<?> request, final HttpError error) {

                            }
                        }).send(getCurActivity());

            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        return m_rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_title05_back){
            getCurActivity().onBackPressed();
        } else if (v.getId() == R.id.btn_store){
            // In the market context the store page replaces the current fragment through
            // MarketMainActivity, and the return skips the main-activity path below.
            if (mParams.getAsBoolean("isMarket")) {
                MarketViewFragment fragment = new MarketViewFragment();

                Bundle bundle = new Bundle();
                bundle.putString("STOREIDX", m_item.optString("sp_idx"));
                fragment.setArguments(bundle);
                MarketMainActivity.setFragment(fragment);

                return;
            }
            final String storeIdx = m_item.optString("sp_idx");

            final StoreViewFragment fragment = new StoreViewFragment();
            final Bundle bundle = new Bundle();

            bundle.putString("STOREIDX", storeIdx);

            fragment.setArguments(bundle);

            // Outside the market, navigation happens only when the host is MainActivity. Under any
            // other host the tap does nothing.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimationTransaction(fragment);
            }
        }else if(v.getId() == R.id.iv_style_image1){
            // The full-screen viewer receives the image and thumbnail names under img and thumb,
            // the keys ImgViewFragment reads. No type is set, so that viewer falls back to type 0.
            ContentValues values = new ContentValues();
            values.put("img", m_item.optString("fi_name"));
            values.put("thumb", m_item.optString("fi_name_thumb"));

            if (mParams.getAsBoolean("isMarket")) {
                MarketMainActivity.setFragment(ImgViewFragment.newInstance(values));

                return;
            }

            if (requireActivity() instanceof MainActivity)
                ((MainActivity) requireActivity()).addBackstackWithAnimation(ImgViewFragment.newInstance(values));

        }
    }
}
