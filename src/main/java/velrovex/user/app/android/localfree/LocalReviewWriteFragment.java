/*
 * Shows a form for writing or editing a star-rated review, with up to three photos, for one menu
 * item of a store order. onCreateView parses the REVIEWDATA argument into m_item and calls
 * RequestReviewWriteBefore. That request loads the order's menu list, chooses selectItem, sets the
 * static Constant.REVIEW_TYPE and calls insertOriginView to fill the form from any saved review.
 * Photos pass through three lists: originImageList (loaded from the server), getImageList (every
 * image added, with a del flag) and setImageList (the ones shown, at most three). On save, a
 * confirm dialog leads to doInsert or doUpdate, which post a multipart request, notify the
 * listener and leave via the back dispatcher.
 */
package velrovex.user.app.android.localfree;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogReviewPhotoType;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLocalReviewView;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.ImageUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state for one store order; selectItem and the three image lists are replaced whenever a
 * different menu entry is chosen.
 */
public class LocalReviewWriteFragment extends BaseFragment {

    /**
     * setImageFile and setImagesFile trim setImageList to this many, which matches the three image
     * cells and the three scm_img server slots.
     */
    private static final int MAX_COUNT = 3; // 최대 이미지 선택 개수

    /**
     * Optional; called after a successful insert or update, just before the fragment pops itself
     * through the back dispatcher.
     */
    OnReviewListener listener;

    private TextView tv_menu_name;
    private RecyclerView rv_menu_list;

    private LocalReviewMenuAdapter menuAdapter;

    /**
     * Parsed REVIEWDATA argument; supplies sp_idx, od_idx and sp_name, plus the sb_idx of the menu
     * to preselect.
     */
    private JSONObject m_item = null;

    /**
     * Star checkboxes; the click handlers keep them as a checked prefix, so the number of checked
     * boxes is the score.
     */
    private CheckBox[] m_ckbStar = new CheckBox[5];

    /**
     * Currently chosen menu_list entry. Its review field is the string false when the entry has no
     * review, otherwise an object holding the saved review. It stays an empty object until the
     * menu request returns.
     */
    private JSONObject selectItem = new JSONObject();

    private EditText m_etContent ;

    /**
     * Number of entries in menu_list; sent with both insert and update.
     */
    int review_total_count = 0;

    public LocalReviewWriteFragment() {
    }

    /**
     * Host callback fired after a successful save.
     */
    public interface OnReviewListener {
        void insertListener();
    }

    /**
     * Cell j shows setImageList entry j, and its delete button removes that entry.
     */
    private ImageView[] m_ivImageView = new ImageView[3]; // 리뷰 첨부 이미지뷰
    private ImageView[] m_ivImageDelView = new ImageView[3];
    private ConstraintLayout[] constraintLayouts = new ConstraintLayout[3];

    /**
     * Images loaded from the existing review, each with its 0-based server slot; doUpdate compares
     * this list with setImageList to build delete and move parameters.
     */
    private ArrayList<ContentValues> originImageList = new ArrayList<>();
    /**
     * Every image added since the form was filled, in insertion order, flagged with del when
     * removed; setImageList is always rebuilt from it.
     */
    private ArrayList<ContentValues> getImageList = new ArrayList<>();
    /**
     * Ordered, non-deleted images that are shown and uploaded, at most MAX_COUNT; index i maps to
     * cell i and to parameter scm_img(i+1).
     */
    private ArrayList<ContentValues> setImageList = new ArrayList<>();

    /**
     * sb_idx of the menu to preselect; the menu response clears it once matched, so it selects an
     * entry at most once.
     */
    private String firstItemIdx = "";


    /**
     * Creates the fragment without arguments; a Bundle holding REVIEWDATA must be set before the
     * view is created, because onCreateView reads it.
     */
    public static LocalReviewWriteFragment newInstance() {
        LocalReviewWriteFragment fragment = new LocalReviewWriteFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds the view only once; when m_rootView already exists it is returned as is, so the
     * listeners and the server request are set up only on first inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_local_review_write, container, false);

            TextView tv_title = m_rootView.findViewById(R.id.tv_title05_title);
            tv_title.setText("리뷰작성");

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            });

            // Both taps are handled by this fragment's onClick override.
            m_rootView.findViewById(R.id.ll_add_photo).setOnClickListener(this);
            m_rootView.findViewById(R.id.tv_reviewwrite_save_label).setOnClickListener(this);

            m_etContent = (EditText) m_rootView.findViewById(R.id.et_reviewwrite_contents);

            tv_menu_name = m_rootView.findViewById(R.id.tv_menu_name);
            rv_menu_list = m_rootView.findViewById(R.id.rv_menu_list);
            rv_menu_list.setLayoutManager(new LinearLayoutManager(m_context, RecyclerView.HORIZONTAL, false));

            int arr[] = {R.id.ckb_reviewwrite_star1, R.id.ckb_reviewwrite_star2, R.id.ckb_reviewwrite_star3, R.id.ckb_reviewwrite_star4, R.id.ckb_reviewwrite_star5};
            for(int i = 0; i < 5; i++) {
                final int idx = i;
                m_ckbStar[i] = m_rootView.findViewById(arr[i]);
                // Every star click clears all five boxes and then checks boxes 0 through idx.
                // Example: clicking the third star checks stars 1 to 3, and clicking it again
                // still leaves 3, so a rating can't drop to 0 by tapping.
                m_ckbStar[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for(int i = 0; i < 5; i++) {
                            m_ckbStar[i].setChecked(false);
                        }
                        for(int i = 0; i <= idx; i++) {
                            m_ckbStar[i].setChecked(true);
                        }
                    }
                });
            }

            constraintLayouts[0] = m_rootView.findViewById(R.id.cell_reviewwrite_image1);
            constraintLayouts[1] = m_rootView.findViewById(R.id.cell_reviewwrite_image2);
            constraintLayouts[2] = m_rootView.findViewById(R.id.cell_reviewwrite_image3);

            for (int j=0; j<3; j++) {
                m_ivImageView[j] = (ImageView) constraintLayouts[j].findViewById(R.id.iv_review_write_imageview);
                // Clips the image to the view's outline.
                m_ivImageView[j].setClipToOutline(true);
                m_ivImageDelView[j] = (ImageView) constraintLayouts[j].findViewById(R.id.iv_review_delete_imageview);
                // Copied into a final so each delete button removes its own cell position.
                final int index = j;
                m_ivImageDelView[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteImage(index);
                    }
                });
            }

            // Requires a REVIEWDATA string argument holding a JSON object.
            String review_data = this.getArguments().getString("REVIEWDATA");


            m_item = null;

            // 첫번째 메뉴 정보 가져옴
            try {
                m_item = new JSONObject(review_data);
                // The header shows only the store name until the menu list arrives and adds the
                // menu name.
                tv_menu_name.setText("[" + m_item.optString("sp_name") + "]");

                firstItemIdx = m_item.optString("sb_idx");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 해당 매장 리뷰 대상 메뉴 리스트 가져옴
            RequestReviewWriteBefore();




        }

        return m_rootView;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Opens a full-screen photo-source dialog; width and height are set on its window
        // attributes before show.
        if(view.getId() == R.id.ll_add_photo){
            DialogReviewPhotoType dialog = new DialogReviewPhotoType(m_context, getActivity());
            WindowManager.LayoutParams wm = dialog.getWindow().getAttributes();
            wm.width = WindowManager.LayoutParams.MATCH_PARENT;     //  Dialog의 넓이를 Match_parent로 설정
            wm.height = WindowManager.LayoutParams.MATCH_PARENT;    //  Dialog의 높이를 Match_parent로 설정
            dialog.show();
        }
        else if(view.getId() == R.id.tv_reviewwrite_save_label){
            // Because stars form a checked prefix, the first box decides. If it is checked, the
            // confirm dialog opens and the loop breaks; otherwise each box is checked in turn, and
            // when the last one is reached unchecked, the rating-required notice is shown.
            for(int i = 0; i < m_ckbStar.length; i++) {
                if(m_ckbStar[i].isChecked()) {


                    DialogCheckPopup dialog = new DialogCheckPopup(getCurActivity(), "저장 하시겠습니까?", "",
                            "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String strMsg) {
                            if(strMsg.equals("ok"))
                            {

                                // 수정
                                if(Constant.REVIEW_TYPE == Constant.REVIEW.eUPDATE ){

                                    doUpdate();

                                }
                                // 등록
                                else{
                                    doInsert();
                                }
                            }
                        }
                    });
                    dialog.show();
                    break;
                }
                if(i == m_ckbStar.length-1) {

                    DialogCheckPopup dialog = new DialogCheckPopup(getContext(), "별점을 선택해 주세요.", "",
                            "", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String strMsg) {
                        }
                    });
                    dialog.show();

                }
            }
            // Hides the keyboard whichever branch ran.
            Utils.hiddenKeyboard(getActivity(), m_etContent.getWindowToken());
        }
    }


    /**
     * Posts changes to selectItem's existing review. Images are sent only when setImageList
     * differs from originImageList: removed originals become delete flags, kept originals in a new
     * position become move instructions, and new images are uploaded as files under their new
     * position.
     */
    public void doUpdate(){

        // The title is the header text, for example [store] menu, and not user input.
        String title = tv_menu_name.getText().toString().trim();
        String contents = m_etContent.getText().toString().trim();

        if(TextUtils.isEmpty(title)) {
            Utils.showToast("제목을 입력하세요.");
            return;
        }

        // Counts checked stars; with stars 1 to 4 checked the score is 4.
        int score = 0;
        for(int i = 0; i < 5; i++) {
            if(m_ckbStar[i].isChecked()) {
                score++;
            }
        }

        /*
        scm_idx: 리뷰번호
        sp_idx : 매장번호
        bd_title : 리뷰제목
        bd_contents : 리뷰내용
        scm_contents : 리뷰가 가지고 있는 평가내용입니다
        scm_score : 별점
        scm_img1 : 이미지 등록 시 파라미터값(파일)입니다.
        scm_img1_del : 이미지 삭제
        scm_img1_move : 이동

         */

        JSONObject obj = null;
        String scm_idx = "";
        try {
            // For a reviewed entry, review is an object carrying scm_idx; if it is not an object,
            // the exception is caught and scm_idx stays empty.
            obj = selectItem.optJSONObject("review");
            scm_idx = obj.optString("scm_idx");

        } catch (Exception e) {
            e.printStackTrace();
        }


        Http http = new Http("https://api.reviewapp.example/app/mk104_local_review_write.php", Http.Method.POST, true);

        http.add("return_type", "json");
        http.add("AccessID", ShareData.getInstance().getPfData("ACCESS_ID"));
        http.add("AccessToken", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        http.add("new_version", "34");
        // sp_idx and od_idx come from the argument, and sb_idx comes from the selected menu entry.
        http.add("sp_idx", m_item.optString("sp_idx"));
        http.add("scm_contents", contents);
        http.add("scm_score", String.valueOf(score));
        http.add("scm_idx", scm_idx);
        http.add("bd_title", title);
        http.add("bd_contents", contents);
        http.add("review_total_count", String.valueOf(this.review_total_count));
        http.add("sb_idx", selectItem.optString("sb_idx"));


        // 앨범에서 이미지를 추가했거나 이미지가 변경된 경우에만 파라미터 전송
        if(!originImageList.equals(setImageList)) {

            // 원본 이미지 파라미터와 설정한 이미지와 다른경우 삭제 파라미터 전송
            for(int i=0; i<originImageList.size(); i++){

                // Each original entry names the server slot it was loaded from ("slot", 0-based).
                // If it is no longer in setImageList, only scm_img(slot+1)_del=1 is sent. Example:
                // origin [A,B,C] and set [C,A] sends scm_img2_del=1; origin [A,C] from slots 1
                // and 3 and set [A] sends scm_img3_del=1.
                if(!setImageList.contains(originImageList.get(i))){
                    http.add("scm_img" + (originImageList.get(i).getAsInteger("slot")+1) + "_del", "1"); // 삭제 파라미터 값만 넘겨준다
                }
            }

            // 설정한 이미지 파라미터  전송
            for(int i=0; i<setImageList.size(); i++){

                if(originImageList.contains(setImageList.get(i))){ // 원본 이미지와 동일한경우 -> 타입: 기존이미지 파라미터 이동만 전송
                    // Stays -1 only if no equal origin entry is found, which the contains check
                    // has already ruled out.
                    int index = -1;

                    for(int j=0; j<originImageList.size();j++){
                        if( originImageList.get(j).equals(setImageList.get(i)) ){
                            index = originImageList.get(j).getAsInteger("slot");
                            break;
                        }
                    }

                    // index is the server slot the kept image was loaded from. A kept image that
                    // changed slot sends only scm_img(i+1)_move=scm_img(index+1). Continuing the
                    // first example, C at 0 sends scm_img1_move=scm_img3 and A at 1 sends
                    // scm_img2_move=scm_img1. An image that stays in its slot sends nothing.
                    if(i != index)
                    {
                        http.add("scm_img" + (i+1) + "_move", "scm_img"+(index+1));
                    }
                }

                else{ // 타입: 새롭게 이미지 채움 -> 이미지 파라미터 전송
                    try {
                        File file = null;
                        // An entry with an empty path still adds parameter scm_img(i+1), with a
                        // null file.
                        if(TextUtils.isEmpty(setImageList.get(i).getAsString("path"))){
                            file = null;
                            http.add("scm_img" + (i+1), file,"scm_img" + (i+1) + ".jpg");

                        }else {
                            // A path containing http is remote: urlToBitmap starts an asynchronous
                            // Glide load and returns at once, so file is still null when the
                            // parameter is added here.
                            if(setImageList.get(i).getAsString("path").contains("http")){
                                urlToBitmap(setImageList.get(i).getAsString("path"));
                            }else{
                                file = new File(setImageList.get(i).getAsString("path"));
                            }


                            http.add("scm_img" + (i + 1), file, "scm_img" + (i + 1) + ".jpg");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        http.add("od_idx", m_item.optString("od_idx"));

        http.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject obj) {
               // The callback is handed to the UI thread before touching views. Nothing is done
               // once the fragment is no longer attached.
               if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       String result = obj.optString("result");
                       if(result.equals("ok")) {
                           Utils.showToast("수정이 완료되었습니다.");
                           if(listener != null) {
                               listener.insertListener();
                           }
                           // Leaves the form only after the listener has run, so the host sees the
                           // update before this screen closes.
                           requireActivity().getOnBackPressedDispatcher().onBackPressed();
                       } else {
                           String msg = obj.optString("result_text");
                           // The server's message is shown only when Utils.isNull returns false
                           // for it.
                           if(!Utils.isNull(msg)) {
                               Utils.showToast(msg);
                           }
                       }
                   }
               });
            }
        });
    }

    /**
     * Posts a new review for selectItem. Unlike doUpdate it sends no scm_idx or bd_ fields, and
     * every image in setImageList is uploaded in order as scm_img1 to scm_img3.
     */
    public void doInsert() {

        String title = tv_menu_name.getText().toString().trim();
        String contents = m_etContent.getText().toString().trim();

        if(TextUtils.isEmpty(title)) {
            Utils.showToast("제목을 입력하세요.");
            return;
        }

        // Looks the stars up again by id; they resolve to the same views as m_ckbStar, so the
        // score matches.
        int[] arr = {R.id.ckb_reviewwrite_star1, R.id.ckb_reviewwrite_star2, R.id.ckb_reviewwrite_star3, R.id.ckb_reviewwrite_star4, R.id.ckb_reviewwrite_star5};

        int score = 0;
        for(int i = 0; i < 5; i++) {
            CheckBox chk = m_rootView.findViewById(arr[i]);
            if(chk.isChecked()) {
                score++;
            }
        }

        Http http = new Http("https://api.reviewapp.example/app/mk104_local_review_write.php", Http.Method.POST, true);

        http.add("return_type", "json");
        http.add("AccessID", ShareData.getInstance().getPfData("ACCESS_ID"));
        http.add("AccessToken", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        http.add("sp_idx", m_item.optString("sp_idx"));
        http.add("scm_contents", contents);
        http.add("scm_score", String.valueOf(score));
        http.add("review_total_count", String.valueOf(this.review_total_count));
        http.add("sb_idx", selectItem.optString("sb_idx"));

        // Index i maps to parameter scm_img(i+1); with two images the server receives scm_img1 and
        // scm_img2.
        for (int i = 0; i < setImageList.size(); i++) {
            try {
                File file = null;
                String reviewCode = "scm_img";
                // 이미지 파라미터 전송
                if(TextUtils.isEmpty(setImageList.get(i).getAsString("path"))){
                    file = null;
                    http.add(reviewCode + (i+1), file,  reviewCode + (i+1) +".jpg");
                }else {
                    if(setImageList.get(i).getAsString("path").contains("http")){
                        // Same remote-path handling as in doUpdate: the download is only started,
                        // and file stays null here.
                        urlToBitmap(setImageList.get(i).getAsString("path"));
                    }else{
                        file = new File(setImageList.get(i).getAsString("path"));
                    }

                    http.add(reviewCode + (i+1), file, reviewCode + (i+1) +".jpg");
                }


            }catch (Exception e){
                e.printStackTrace();
            }

        }
        http.add("od_idx", m_item.optString("od_idx"));

        http.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject obj) {
                // Runs only while attached; unlike doUpdate, the failure toast shows result_text
                // even when it is empty.
                if (getActivity() != null) getActivity().runOnUiThread(() -> {
                    String result = obj.optString("result");

                    String msg = obj.optString("result_text");

                    if(result.equals("ok")) {
                        Utils.showToast("등록이 완료되었습니다.");

                        if(listener != null) {
                            listener.insertListener();
                        }

                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        Utils.showToast(msg);
                    }
                });
            }
        });
    }



    /**
     * Fetches the order's menu list for the member, sp_idx and od_idx. On ok it counts reviewed
     * entries, picks selectItem, sets REVIEW_TYPE, fills the form and builds the menu strip. On a
     * non-ok result or a transport error it shows the message and leaves through back.
     */
    public void RequestReviewWriteBefore(){

        RequestLocalReviewView request = new RequestLocalReviewView(m_context);
        request.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
        request.setSp_idx(m_item.optString("sp_idx"));
        request.setOd_idx(m_item.optString("od_idx"));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject obj) {
                if(obj.optString("result").equals("ok")){

                    try {

                        JSONArray menu_list =  obj.optJSONArray("menu_list");
                        int menuCount = menu_list.length();

                        // Stored for both save requests as the total number of menus in the order.
                        review_total_count = menuCount;

                        int menuIndex = 0;
                        int reviewCount = 0;

                        for(int i =0; i<menuCount; i++){

                            try {
                                JSONObject item = menu_list.optJSONObject(i);
                                // An entry whose review is the literal string false is unreviewed;
                                // any other value counts as written. Example: three entries with
                                // one review object shows 리뷰 3건 중 1건 작성.
                                if(!item.optString("review").equals("false")) {
                                    reviewCount += 1;
                                }

                                // With no preselected sb_idx, entry 0 becomes selectItem and
                                // menuIndex stays 0.
                                if(TextUtils.isEmpty(firstItemIdx)){
                                    if(i == 0){
                                        selectItem = item;
                                    }
                                }
                                else {

                                    // On a match the entry is selected, its position is kept for
                                    // the strip, and firstItemIdx is cleared. If nothing matches,
                                    // selectItem stays the empty initial object.
                                    if(firstItemIdx.equals(item.optString("sb_idx"))){
                                        selectItem = item;
                                        firstItemIdx = "";
                                        menuIndex = i;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        String menuName = m_item.optString("sp_name");
                        String content = selectItem.optString("sb_name");
                        tv_menu_name.setText("["+menuName+"] " + content);

                        // 리뷰 있는 것인지 체크
                        if(selectItem.optString("review").equals("false")){
                            Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
                        }else{
                            Constant.REVIEW_TYPE = Constant.REVIEW.eUPDATE;
                        }

                        // Must run after selectItem is chosen, because it reads selectItem's
                        // review.
                        insertOriginView();

                        // 리뷰 개수 표기
                        TextView tv_review_num = m_rootView.findViewById(R.id.tv_local_review_num);
                        tv_review_num.setText("리뷰 " + menuCount + "건 중 " + reviewCount + "건 작성");

                        // 메뉴 리스트 보여주는 Adapter
                        menuAdapter = new LocalReviewMenuAdapter(getContext(), menu_list, menuName , 0, new LocalReviewMenuAdapter.MenuClickListener() {
                            @Override
                            public void menuClick(JSONObject itemData) {
                                selectItem = itemData;

                                if(selectItem.optString("review").equals("false")){
                                    Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
                                }else{
                                    Constant.REVIEW_TYPE = Constant.REVIEW.eUPDATE;
                                }

                                insertOriginView();

                            }
                        });

                        // Passes the preselected entry's index to the adapter before it is
                        // attached.
                        menuAdapter.setPosition(menuIndex);
                        rv_menu_list.setAdapter(menuAdapter);
                        rv_menu_list.notify();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    String msg = obj.optString("result_text");
                    Utils.showToast(msg);
                    // The getActivity check keeps requireActivity from throwing when the fragment
                    // is already detached.
                    if (getActivity() != null) requireActivity().getOnBackPressedDispatcher().onBackPressed();

                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError t) {

                String msg = t.getMessage();
                Utils.showToast(msg);
                if (getActivity() != null) requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }).send(m_context);

    }


    /**
     * Resets the form to selectItem's saved state. For an unreviewed entry, stars, text and all
     * three image lists are cleared and every cell is hidden. For a reviewed one, the saved text,
     * score and up to three image URLs are loaded.
     */
    private void insertOriginView(){
        String menuName = m_item.optString("sp_name");
        String content = selectItem.optString("sb_name");
        tv_menu_name.setText("["+menuName+"] " + content);

        // 리뷰가 없을때
        if(selectItem.optString("review").equals("false")){
            // 별점 체크
            for(int i=0; i<5;i++)
            {
                m_ckbStar[i].setChecked(false);
            }

            // 이미지 리스트 초기화
            originImageList.clear();
            getImageList.clear();
            setImageList.clear();

            // 이미지 이니셜 표시
            try {

                // originImageList was just cleared, so this loop hides all three cells.
                for (int i = 0; i < 3; i++) {
                    if (i < originImageList.size()) {

                        constraintLayouts[i].setVisibility(View.VISIBLE);
                        Glide.getInstance().load(m_context,originImageList.get(i).getAsString("path"), m_ivImageView[i],  0);
                    } else {
                        constraintLayouts[i].setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 내용 초기화
            m_etContent.setText("");

        }else{
            // 리뷰가 있을때
            // 리뷰, 별점, 이미지 기초값 셋팅

            try {
                JSONObject reviewObj = selectItem.optJSONObject("review");

                String reviewContent = reviewObj.optString("scm_contents");
                String starCount = reviewObj.optString("scm_score");
                String imageArr1 = reviewObj.optString("scm_img1");
                String imageArr2 = reviewObj.optString("scm_img2");
                String imageArr3 = reviewObj.optString("scm_img3");

                // 사용자가 내용을 입력했던것 셋팅
                m_etContent.setText(reviewContent);

                // 별점 체크
                for(int i=0; i<5;i++)
                {
                    m_ckbStar[i].setChecked(false);
                }

                // 리뷰 별점 체크
                int count = Integer.parseInt(starCount);
                for(int i=0; i<count;i++)
                {
                    m_ckbStar[i].setChecked(true);
                }

                // 이미지 리스트 초기화
                originImageList.clear();
                getImageList.clear();
                setImageList.clear();

                // Holds the three server slots in order so that index i is slot i.
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(imageArr1);
                imageList.add(imageArr2);
                imageList.add(imageArr3);

                for(int i=0; i<3;i++)
                {
                    try {


                        String reviewCode = "scm_img";

                        reviewCode = String.format("scm_img%d", i + 1);

                        // Empty slots are skipped, so the lists are compacted. Example: with
                        // scm_img1 and scm_img3 set, two entries titled scm_img1 and scm_img3 fill
                        // cells 0 and 1. Each entry keeps its server slot in "slot" (0 and 2).
                        if (TextUtils.isEmpty(imageList.get(i))) {

                        } else {
                            ContentValues contentValue = new ContentValues();

                            // path
                            contentValue.put("path", imageList.get(i));
                            // title
                            contentValue.put("title", reviewCode);
                            // 서버 이미지 슬롯
                            contentValue.put("slot", i);

                            // 삭제 여부
                            contentValue.put("del", false);

                            // 원본 이미지 리스트 추가
                            originImageList.add(contentValue);
                            // The same ContentValues instance goes into all three lists, so later
                            // del flags and title renumbering are seen in originImageList too, and
                            // equals still matches kept images in doUpdate.
                            getImageList.add(contentValue);
                            setImageList.add(contentValue);


                        }
                    }catch ( Exception e){
                        e.printStackTrace();
                        // An error here returns before the image cells are redrawn.
                        return;
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // 이미지 이니셜 표시
            try {

                // Cell i shows origin entry i; with two saved images cells 0 and 1 show and cell 2
                // is hidden.
                for (int i = 0; i < 3; i++) {
                    if (i < originImageList.size()) {

                        constraintLayouts[i].setVisibility(View.VISIBLE);
                        Glide.getInstance().load(m_context,originImageList.get(i).getAsString("path"), m_ivImageView[i], 0);
                    } else {
                        constraintLayouts[i].setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }






    /**
     * Marks the image in cell index as deleted by finding the getImageList entry with the same
     * path (the last one if several match). It then rebuilds setImageList and the cells through
     * setImagesFile with no new items.
     */
    private void deleteImage(int index){
        int getListIndex = 0;
        for(int i=0; i<getImageList.size(); i++){
            if(setImageList.get(index).getAsString("path").equals(getImageList.get(i).getAsString("path")))
                getListIndex = i;

        }
        getImageList.get(getListIndex).put("del",true);
        setImagesFile(new ArrayList<>());
    }

    /**
     * Appends one image, then rebuilds setImageList from the non-deleted getImageList entries in
     * insertion order, keeps the first MAX_COUNT, renumbers the titles and redraws the cells.
     * Example: two kept images plus two added gives four candidates; three show and the fourth
     * stays only in getImageList.
     */
    public void setImageFile(String path, String title) {
        // 이미지 정보 추가
        ContentValues contentValue = new ContentValues();

        // path
        contentValue.put("path", path);
        // title
        contentValue.put("title", title);

        // 삭제 여부
        contentValue.put("del", false);

        getImageList.add(contentValue);
        // A fresh list each time, so a list kept from an earlier call is not changed.
        setImageList = new ArrayList<>();
        for (int i=0; i<getImageList.size(); i++){
            if(!getImageList.get(i).getAsBoolean("del"))
            {
                setImageList.add(getImageList.get(i));
            }
        }

        // 이미지 개수 제한
        int imageCount = setImageList.size();
        // Example: four candidates become 3, and two stay 2.
        if (MAX_COUNT < imageCount) {
            imageCount = MAX_COUNT;
        }

        // 전체 이미지 리스트에서 최대개수 설정
        setImageList = new ArrayList<>( setImageList.subList(0, imageCount));

         // 이니셜 넘버링 재설정
         for(int k = 0; k < setImageList.size(); k++) {
             // Titles follow display position: after the first image is deleted, the former second
             // image becomes scm_img1.
             ContentValues initalContentValue = setImageList.get(k);
             String initTitle = String.format("scm_img%d", k + 1);
             initalContentValue.put("title", initTitle);
         }

        // 이미지 이니셜 표시
        for (int j = 0; j < imageCount; j++) {
            ContentValues imageValue = setImageList.get(j);
            String item_path = imageValue.getAsString("path");
            String item_title = imageValue.getAsString("title");
            constraintLayouts[j].setVisibility(View.VISIBLE);

            File file = new File(item_path);


            // An existing local file is decoded and rotated by its EXIF orientation before
            // display; anything else, such as a server URL, goes through the app's Glide wrapper.
            if (file.exists()) {
                // 카메라를 이용해서 찍은 이미지는 파일 존재
                Bitmap loadedImageBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());  // 이미지 파일을 비트맵으로 가져옴
                ImageView imageView = m_ivImageView[j];
                if (imageView != null) {
                    ImageUtil imageUtil = ImageUtil.getInstance();
                    if (imageUtil != null) {
                        int orientation = imageUtil.getExifOrientation(item_path);
                        Bitmap rotatedBitmap = imageUtil.getRotatedBitmap(loadedImageBitmap, orientation);
                        imageView.setImageBitmap(rotatedBitmap); // 회전값을 픽셀 데이터에 반영, 이미지 회전(ROTATION) 처리
                    }
                }
            } else {
                Glide.getInstance().load(m_context, item_path, m_ivImageView[j], 0);
            }
        }

        // Hides cells past the last image; with one image, cells 1 and 2 are hidden.
        for (int j = imageCount; j < 3; j++) {
            constraintLayouts[j].setVisibility(View.GONE);
        }
    }

    /**
     * Batch form of setImageFile. New items are appended after existing entries, so earlier images
     * keep their positions; deleteImage calls it with an empty list just to rebuild.
     */
    public void setImagesFile(ArrayList<ContentValues> items) {

        getImageList.addAll(items);
        setImageList = new ArrayList<>();

        for (int i=0; i<getImageList.size(); i++){
            // 삭제되지 않은 이미지만 추가
            if(!getImageList.get(i).getAsBoolean("del")){
                ContentValues contentValue = getImageList.get(i);
                setImageList.add(getImageList.get(i));
            }
        }

        // 이미지 개수 제한
        int imageCount = setImageList.size();
        if (MAX_COUNT < imageCount) {
            imageCount = MAX_COUNT;
        }

        // 전체 이미지 리스트에서 최대개수 설정
        setImageList = new ArrayList<>( setImageList.subList(0, imageCount));

        // 이니셜 넘버링 재설정

        for(int k = 0; k < setImageList.size(); k++) {
            ContentValues contentValue = setImageList.get(k);
            String title = String.format("scm_img%d", k + 1);

            contentValue.put("title", title);

        }

        // 이미지 이니셜 표시
        for (int j = 0; j < imageCount; j++) {
            ContentValues imageValue = setImageList.get(j);
            String item_path = imageValue.getAsString("path");
            String item_title = imageValue.getAsString("title");
            constraintLayouts[j].setVisibility(View.VISIBLE);

            File file = new File(item_path);


            if (file.exists()) {
                // 카메라를 이용해서 찍은 이미지는 파일 존재
                Bitmap loadedImageBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());  // 이미지 파일을 비트맵으로 가져옴
                ImageView imageView = m_ivImageView[j];
                if (imageView != null) {
                    ImageUtil imageUtil = ImageUtil.getInstance();
                    if (imageUtil != null) {
                        int orientation = imageUtil.getExifOrientation(item_path);
                        Bitmap rotatedBitmap = imageUtil.getRotatedBitmap(loadedImageBitmap, orientation);
                        imageView.setImageBitmap(rotatedBitmap); // 회전값을 픽셀 데이터에 반영, 이미지 회전(ROTATION) 처리
                    }
                }
            } else {
                Glide.getInstance().load( m_context, item_path, m_ivImageView[j], 0);
            }
        }

        for (int j = imageCount; j < 3; j++) {
            constraintLayouts[j].setVisibility(View.GONE);
        }
    }


    /**
     * Loads url as a bitmap with Glide asynchronously and passes it to saveBitmapGallery when
     * ready; the saved path is not handed back to the caller.
     */
    private void urlToBitmap(String url){

        com.bumptech.glide.Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        saveBitmapGallery(resource);

                    }
                });

    }

    /**
     * Writes bitmap to a new MediaStore image on the primary external volume and returns its file
     * path from the _data column. The entry is created with IS_PENDING set to 1, which keeps it
     * hidden from other apps while the bytes are written; it is published by setting IS_PENDING
     * back to 0.
     */
    public String saveBitmapGallery(Bitmap bitmap) {
        String strFilePath = "";

        ContentValues values = new ContentValues();
        String fileName = Utils.getDatetimeString();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver contentResolver = getActivity().getContentResolver();
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

        Uri uri = contentResolver.insert(collection, values);
        try {
            ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "w", null);
            if (pfd == null) {
                // file not found (path set failed)
            }
            else {
                // Compresses the bitmap to PNG in memory (PNG ignores the quality value), then
                // copies the bytes into the file descriptor.
                InputStream is = getImageInputStram(bitmap);
                byte[] strToByte = getBytes(is);

                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                fos.write(strToByte);
                fos.close();
                is.close();
                pfd.close();

                // This update still sends IS_PENDING 1 along with the other values; the update
                // below publishes the entry.
                contentResolver.update(uri, values, null, null);
            }

        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs after the try, so the pending flag is cleared even when writing failed.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        contentResolver.update(uri, values, null, null);

        strFilePath = getPathFromUri(uri);

        return strFilePath;
    }

    /**
     * Returns the bitmap as in-memory PNG bytes.
     */
    private InputStream getImageInputStram(Bitmap resource){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bitmapData = stream.toByteArray();

        return new ByteArrayInputStream(bitmapData);
    }

    /**
     * Reads to end of stream in 1024-byte chunks. read returns -1 at the end, and only len bytes
     * of each chunk are copied, so a final partial chunk adds no padding.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * moveToNext moves to the first result row, whose _data column holds the file path.
     */
    public String getPathFromUri(Uri uri){
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null );
        cursor.moveToNext();
        String path = cursor.getString(cursor.getColumnIndex( "_data" ));
        cursor.close();
        return path;
    }








    /**
     * Replaces any earlier listener; only one host callback is kept.
     */
    public void setReviewCallback(OnReviewListener listener) {
        this.listener = listener;
    }






}
