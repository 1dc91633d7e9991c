/*
 * Shows one PR post fetched from the server and its replies, and lets a logged-in user add replies
 * and edit or delete their own. onCreateView reads the post JSON from the arguments, keeps its
 * bd_idx in m_strIdx and calls doView, which requests the post and fills the header, up to two
 * images and the reply list. addReply, modifyReply and deleteReply each send a request keyed by
 * m_strIdx and call doView again on success, so the screen is redrawn from server data rather than
 * patched in place. isMarket picks which activity hosts the full-size image view.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBossPRAdd;
import velrovex.user.app.android.http.request.RequestBossPRDelete;
import velrovex.user.app.android.http.request.RequestBossPRModify;
import velrovex.user.app.android.http.request.RequestPRView;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PRFragment extends BaseFragment implements View.OnClickListener {

    private View m_rootView = null;
    /**
     * bd_idx of the post on screen, set in onCreateView and sent with every view, add, modify and
     * delete request; null until onCreateView has parsed the arguments.
     */
    private String m_strIdx = null;
    /**
     * Read from the "isMarket" argument (false when absent). When true, image taps open the viewer
     * through MarketMainActivity instead of MainActivity.
     */
    private Boolean isMarket = false;
    /**
     * Container of the reply rows, kept as a field so a later doView can remove the rows an
     * earlier call added before inflating new ones.
     */
    private LinearLayout p25_root = null;
    public static PRFragment newInstance() {
        return  new PRFragment();
    }

    /**
     * Puts the given values into the fragment arguments under the key "params".
     */
    public static PRFragment newInstance(ContentValues params) {
        PRFragment fragFifty = new PRFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragFifty.setArguments(args);

        return fragFifty;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode is set on the host activity's window, so it covers the whole activity: the
        // keyboard starts hidden and the window pans instead of resizing when it opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_rootView = inflater.inflate(R.layout.fragment_pr, container, false);
        m_rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_prreply_add).setOnClickListener(this);

        // The "PR" argument is the post as a JSON string; only its bd_idx is used here, and
        // everything shown comes from the doView response. If the string does not parse, the trace
        // is printed, no request is sent and the layout stays unfilled.
        String strPr = getArguments().getString("PR");
        isMarket = getArguments().getBoolean("isMarket");
        try {

            JSONObject jsonObject = new JSONObject(strPr);
            m_strIdx = jsonObject.optString("bd_idx");


            doView(m_strIdx);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return m_rootView;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onClick(View v) {
        // Every click first hides the keyboard, then is dispatched by view id: back goes through
        // the activity's back dispatcher, the add button submits the reply box.
        Utils.hiddenKeyboard(getActivity(), v.getWindowToken());

        if(v.getId() == R.id.iv_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }else if(v.getId() == R.id.btn_prreply_add){
            addReply();
        }

    }

    /**
     * Requests the post with the given bd_idx and fills the screen from the response: header
     * fields from "data", images from "data_file" and one row per reply from "data_command". It
     * runs on first display and again after each successful add, modify or delete, so each run
     * must leave the reply list as if built fresh.
     */
    private void doView(String strIdx){

        RequestPRView requestView = new RequestPRView(getActivity());
        requestView.setBd_idx(strIdx);

        requestView.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String strResCode = response.optString("result");
                String strResMsg = response.optString("result_text");

                // Success is tested with contains, so any result string holding "ok" counts; any
                // other result shows result_text as a toast and leaves the screen unchanged.
                if(strResCode.contains("ok")) {

                    try {
                        JSONObject data = response.getJSONObject("data");

                        String bd_title = data.optString("bd_title"); // 제목
                        String bd_contents = data.optString("bd_contents"); // 내용
                        String mb_id = data.optString("mb_id"); // 사장님
                        String bd_regdate = data.optString("bd_regdate"); // 등록일
                        String bd_view_cnt = data.optString("bd_view_cnt"); // 조회수
                        String main_img = data.optString("main_img"); //메인 이미지
                        String main_img_thumb = data.optString("main_img_thumb"); // 메인 썸네일 이미지
                        // The author label below gets fixed text rather than mb_id, and the view
                        // count gets a fixed prefix before bd_view_cnt.
                        Glide.getInstance().loadRound(getCurActivity(), main_img, (ImageView)m_rootView.findViewById(R.id.iv_profile), R.drawable.img_list_no_image);
                        ((TextView) m_rootView.findViewById(R.id.tv_pr_title)).setText(bd_title);
                        ((TextView) m_rootView.findViewById(R.id.tv_pr_name)).setText("사장님");
                        ((TextView) m_rootView.findViewById(R.id.tv_pr_date)).setText(bd_regdate);
                        ((TextView) m_rootView.findViewById(R.id.tv_pr_count)).setText("조회수 : " + bd_view_cnt);

                        ((TextView) m_rootView.findViewById(R.id.tv_pr_contents)).setText(bd_contents);

                        // getJSONArray throws JSONException when "data_file" is absent; the catch
                        // at the end of this block then stops the fill, so the reply list below is
                        // not built either.
                        JSONArray fileArr = response.getJSONArray("data_file");
                        int imgArr[] = {  R.id.iv_pr_image1
                                        , R.id.iv_pr_image2};

                        // The number of images shown comes from bd_file_cnt, not from the length
                        // of data_file, up to the number of slots. File i goes into slot imgArr[i].
                        int file_cnt = Integer.parseInt(data.optString("bd_file_cnt"));
                        for (int i = 0; i < file_cnt && i < imgArr.length; i++) {

                            // Slot i takes file i, so with bd_file_cnt 1 only the first slot is
                            // filled and made visible.
                            JSONObject jdata = (JSONObject) fileArr.get(i);
                            String fi_name = jdata.optString("fi_name"); //이미지
                            String fi_name_thumb = jdata.optString("fi_name_thumb"); // 썸네일 이미지

                            ImageView iv_pr_image = (ImageView) m_rootView.findViewById(imgArr[i]);
                            iv_pr_image.setVisibility(View.VISIBLE);

                            Glide.getInstance().load(getCurActivity(), fi_name, iv_pr_image, R.drawable.img_no_image_pr);


                            // The tap opens ImgViewFragment with the full image, its thumbnail and
                            // type 1. In market mode it goes through
                            // MarketMainActivity.setFragment; otherwise it is pushed with
                            // animation onto MainActivity's back stack, and nothing happens if the
                            // context is another activity.
                            iv_pr_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utils.hiddenKeyboard(getActivity(), view.getWindowToken());
                                    ContentValues params = new ContentValues();
                                    params.put("img", fi_name);
                                    params.put("thumb", fi_name_thumb);
                                    params.put("type", 1);

                                    if(isMarket){
                                        MarketMainActivity.setFragment(ImgViewFragment.newInstance(params));
                                    }else{
                                        if(m_context instanceof MainActivity)
                                            ((MainActivity)m_context).addBackstackWithAnimation(ImgViewFragment.newInstance(params));
                                    }

                                }
                            });
                        }


                        // Logged in means ACCESS_ID and ACCESS_TOKEN are both non-null and
                        // non-empty. Without that, the reply input is hidden and no row gets edit
                        // or delete controls.
                        String ID = ShareData.getInstance().getPfData("ACCESS_ID");
                        String TOKEN = ShareData.getInstance().getPfData("ACCESS_TOKEN");
                        boolean isLogin = !(ID == null || ID.isEmpty() || TOKEN == null || TOKEN.isEmpty());

                        if(!isLogin){
                            m_rootView.findViewById(R.id.layout_replay_write).setVisibility(View.GONE);
                        }
                        // Removing the old rows keeps a refresh after add, modify or delete from
                        // listing replies twice; on the first call p25_root is still null and
                        // nothing is removed.
                        if(p25_root != null)
                            p25_root.removeAllViews();
                        p25_root = m_rootView.findViewById(R.id.p25_root);
                        JSONArray jArr = response.getJSONArray("data_command");


                        for (int i = 0, size = jArr.length(); i < size; i++) {
                            // Each reply is inflated from p25_view_2 with no parent: p25_sub_1
                            // holds the displayed reply and its buttons, p25_sub_2 the edit form.
                            View inflate = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.p25_view_2, null);
                            LinearLayout p25_sub_1 = inflate.findViewById(R.id.p25_sub_1);
                            final LinearLayout p25_sub_2 = inflate.findViewById(R.id.p25_sub_2);
                            final JSONObject jdata = (JSONObject) jArr.get(i);

                            // The name shown is mb_name when it is non-empty, otherwise mb_id
                            // passed through Utils.setHiddenId.
                            String strReplyName = TextUtils.isEmpty(jdata.optString("mb_name")) ? Utils.setHiddenId(jdata.optString("mb_id")) : jdata.optString("mb_name"); //댓글 사용자 이름

                            String strReplayIdx = jdata.optString("mb_idx");
                            ((TextView) p25_sub_1.findViewById(R.id.tv_prreply_name)).setText(strReplyName);
                            ((TextView) p25_sub_1.findViewById(R.id.tv_prreply_date)).setText(jdata.optString("cm_regdate")); //댓글 등록일
                            ((TextView) p25_sub_1.findViewById(R.id.iv_prreply_contents)).setText(jdata.optString("cm_contents")); //댓글 내용



                            // mb_img1 may be a full image address, a number, or empty, and each
                            // case below draws the avatar differently.
                            String iv_user = jdata.optString("mb_img1"); //(경우1)댓글 사용자 이미지(중에 image 파일이 경로가 있을있음,  없을수있음)
                            ImageView iv_user_imgView = p25_sub_1.findViewById(R.id.iv_prreply_user);
                            try {


                            // Avatar choice: empty mb_img1 gives the default icon; a value
                            // starting with "http" is loaded as an address; otherwise, if
                            // mb_img_src equals one fixed image address, that image is loaded and
                            // the name label is replaced by the same fixed text as the header. In
                            // any other case mb_img1 is read as a number n and Utils.setProfile
                            // gets n - 1 as a string, e.g. "3" gives "2".
                            if(iv_user != null && !iv_user.isEmpty()){
                                if(iv_user.startsWith("http")){
                                    Glide.getInstance().loadRound(getCurActivity(),iv_user, iv_user_imgView);
                                }else{
                                    if(jdata.getString("mb_img_src").equals("http://boss.example/image/web/description02-bg.png")){

                                        String urlbossImage = jdata.getString("mb_img_src");
                                        Glide.getInstance().loadRound(getCurActivity(),urlbossImage, iv_user_imgView);
                                        ((TextView) p25_sub_1.findViewById(R.id.tv_prreply_name)).setText("사장님");
                                    }else{
                                        // A non-numeric mb_img1 throws NumberFormatException here
                                        // and falls through to the default icon in the catch
                                        // below.
                                        int img = Integer.parseInt(iv_user);

                                        iv_user_imgView.setImageDrawable(getCurActivity().getResources().getDrawable(Utils.setProfile(String.valueOf(img - 1))));
                                    }
                                }


                            }else{

                                iv_user_imgView.setImageDrawable(getCurActivity().getResources().getDrawable(R.drawable.ic_account_circle));
                            }

                            }catch (NumberFormatException e){
                                e.printStackTrace();
                                iv_user_imgView.setImageDrawable(getCurActivity().getResources().getDrawable(R.drawable.ic_account_circle));
                            }catch (ArrayIndexOutOfBoundsException e){
                                // An ArrayIndexOutOfBoundsException raised anywhere in the avatar
                                // block also falls back to the default icon, here drawn through
                                // m_context.
                                iv_user_imgView.setImageDrawable(m_context.getResources().getDrawable(R.drawable.ic_account_circle));
                            }


                            // Modify and delete controls are added only when the logged-in user's
                            // mb_idx equals the reply's mb_idx; other rows stay read-only.
                            if(isLogin){

                                String user_idx = MemberManager.getInstance().getUserinfo().getMb_idx();

                                if(user_idx.equals(strReplayIdx)){
                                    p25_sub_1.findViewById(R.id.btn_prreply_modify).setVisibility(View.VISIBLE);
                                    final int[] tempI = {i};
                                    p25_sub_1.findViewById(R.id.btn_prreply_modify).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // The modify button toggles the edit form: a second
                                            // tap hides it again without sending anything.
                                            if(p25_sub_2.getVisibility() == View.VISIBLE){
                                                p25_sub_2.setVisibility(View.GONE);
                                            }else{
                                                p25_sub_2.setVisibility(View.VISIBLE);

                                                tempI[0]++;

                                            }


                                        }
                                    });
                                    p25_sub_1.findViewById(R.id.btn_prreply_delete).setVisibility(View.VISIBLE);
                                    p25_sub_1.findViewById(R.id.btn_prreply_delete).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // cm_idx is read from this row's JSON at tap time;
                                            // deleteReply asks for confirmation before any request
                                            // is sent.
                                            deleteReply(jdata.optString("cm_idx"));
                                        }
                                    });

                                    p25_sub_2.findViewById(R.id.btn_bosspr_cancle).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            p25_sub_2.setVisibility(View.GONE);
                                        }
                                    });

                                    p25_sub_2.findViewById(R.id.btn_bosspr_modify).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // Empty text is ignored and the form stays open;
                                            // otherwise modifyReply asks for confirmation and the
                                            // keyboard is hidden.
                                            String content = ((TextView) p25_sub_2.findViewById(R.id.tv_bosspr_modify)).getText().toString();

                                            if(!TextUtils.isEmpty(content)){
                                                modifyReply(jdata.optString("cm_idx"), content);

                                                Utils.hiddenKeyboard(getActivity(), view.getWindowToken());
                                            }
                                        }
                                    });

                                }
                            }

                            // Each row starts with the reply shown and the edit form hidden, so a
                            // refresh after a modify closes any open form.
                            p25_sub_1.setVisibility(View.VISIBLE);
                            p25_sub_2.setVisibility(View.GONE);
                            // Rows are appended in the order of "data_command".
                            p25_root.addView(inflate);
                        }

                        // A JSONException or NullPointerException anywhere above only prints a
                        // trace: rows added before the failure stay, and no message is shown.
                        p25_root.setVisibility(View.VISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }




                }else{
                    Utils.showToast(strResMsg);
                }

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Transport failures show the same fixed network message in all four requests of
                // this class, not the server's text.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    /**
     * Sends the reply box text as a new reply on the current post. Empty text sends nothing. The
     * box is cleared and the keyboard hidden right after the request is queued, before any
     * response, so the typed text is gone even if the request later fails.
     */
    private void addReply(){

        EditText et = (EditText) m_rootView.findViewById(R.id.tv_prreply_add);
        String content = et.getText().toString();
        if(!TextUtils.isEmpty(content)) {
            RequestBossPRAdd requestAdd = new RequestBossPRAdd(getActivity());

            requestAdd.setBd_idx(m_strIdx);
            requestAdd.setCm_contents(content);

            requestAdd.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject response) {
                    String strResCode = response.optString("result");
                    String strResMsg = response.optString("result_text");

                    if (strResCode.contains("ok")) {

                        // The new reply appears only through this reload of the whole post;
                        // nothing is added to the list directly.
                        doView(m_strIdx);

                        Utils.showToast("등록되었습니다.");

                    } else {
                        Utils.showToast(strResMsg);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getActivity());
        }
        et.setText("");
        Utils.hiddenKeyboard(getActivity(), et.getWindowToken());
    }

    /**
     * Shows a confirmation dialog and sends the delete for the given reply on the current post
     * only on the positive button; the negative button or a cancel by back or outside touch sends
     * nothing.
     */
    private void deleteReply(String strReplyIdx){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("알림");
        builder.setMessage("삭제 하시겠습니까?");
        builder.setCancelable(true);
        builder.setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    RequestBossPRDelete requestDel = new RequestBossPRDelete(getActivity());
                        requestDel.setBd_idx(m_strIdx);
                        requestDel.setCm_idx(strReplyIdx);

                        requestDel.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                            @Override
                            public void onHttpResponse(Request<?> request, JSONObject response) {
                                String strResCode = response.optString("result");
                                String strResMsg = response.optString("result_text");

                                if (strResCode.contains("ok")) {

                                    // Reloading rebuilds the reply list, so the deleted row
                                    // disappears with the refresh.
                                    doView(m_strIdx);

                                    Utils.showToast("삭제되었습니다.");

                                } else {
                                    Utils.showToast(strResMsg);
                                }
                            }
                        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                            @Override
                            public void onHttpResponseError(Request<?> request, HttpError error) {
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            }
                        }).send(getActivity());

                    }
                });
        builder.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.show();
    }

    /**
     * Same confirm-then-send pattern as deleteReply, sending the new contents for the reply.
     * strContents is captured when the form's button was tapped, so typing while the dialog is
     * open does not change what is sent.
     */
    private void modifyReply(String strReplyIdx, String strContents){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("알림");
        builder.setMessage("수정 하시겠습니까?");
        builder.setCancelable(true);
        builder.setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        RequestBossPRModify requestModify = new RequestBossPRModify(getActivity());
                        requestModify.setBd_idx(m_strIdx);
                        requestModify.setCm_idx(strReplyIdx);
                        requestModify.setCm_contents(strContents);

                        requestModify.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                            @Override
                            public void onHttpResponse(Request<?> request, JSONObject response) {
                                String strResCode = response.optString("result");
                                String strResMsg = response.optString("result_text");

                                if (strResCode.contains("ok")) {


                                    // The reload rebuilds every row, which also closes the edit
                                    // form that started this change.
                                    doView(m_strIdx);


                                    Utils.showToast("수정되었습니다.");

                                } else {
                                    Utils.showToast(strResMsg);
                                }
                            }
                        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                            @Override
                            public void onHttpResponseError(Request<?> request, HttpError error) {
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            }
                        }).send(getActivity());

                    }
                });
        builder.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.show();
    }
}
