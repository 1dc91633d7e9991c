/*
 * Runs a screen for writing a new review or editing an existing one: a star score from five
 * checkboxes, a text body, up to three photos and a list of the ordered menu items. The mode comes
 * from the global Constant.REVIEW_TYPE. onCreateView parses the "REVIEWDATA" argument into m_item,
 * then fills the form straight from it (update mode) or first requests the order's menu details
 * from the server (write mode). Photos move through three shared lists: originImageList holds the
 * images the review had when opened, getImageList every image ever added with a "del" flag, and
 * setImageList the up to three undeleted images on screen. Save confirms, then doUpdate or
 * doInsert posts the form as a multipart Http request, and on success notifies the registered
 * listeners and pops the back stack.
 */
package velrovex.user.app.android.quick;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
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
import velrovex.user.app.android.dialog.DialogReviewCancelPopup;
import velrovex.user.app.android.dialog.DialogReviewPhotoType;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestReviewWriteBefore;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.ImageUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewWriteFragment extends BaseFragment implements OnClickListener {

    private View m_loadingLayout;
    private ImageView m_loadingImageView;

    private TextView m_etTitle = null;
    private EditText m_etContents = null;
    /**
     * Star checkboxes in score order. The score sent to the server is how many are checked, and
     * the click handlers keep the checked ones contiguous from index 0.
     */
    private CheckBox [] m_ckbStar = new CheckBox[5];
    /**
     * Parsed review or order JSON from the arguments. It supplies sp_idx, od_idx and scm_idx to
     * every request and stays null when the argument is not valid JSON.
     */
    private JSONObject m_item = null;
    private int m_nSelectedIndex = 0;
    /**
     * The three image arrays and constraintLayouts are parallel by slot: index i is the cell, its
     * preview and its delete button for the i-th visible photo.
     */
    private ImageView[] m_ivImageView = new ImageView[3];
    private ImageView[] m_ivImageDelView = new ImageView[3];
    private ConstraintLayout[] constraintLayouts = new ConstraintLayout[3];
    private RecyclerView m_rv_sublist;
    private ReviewWriteSubListAdapter subListAdapter;
    private TextView m_writeDeliType;
    /**
     * Filled from the member's user info in onCreate. Only adult affects this screen, through
     * isAdult in onCreateView.
     */
    private String photoPhone;
    private String normalPhone;
    private String adult;
    public static ReviewWriteFragment newInstance(){
        return new ReviewWriteFragment();
    }


    /**
     * Stores the given ContentValues in the arguments under "params". onCreateView reads its data
     * from the "REVIEWDATA" key instead.
     */
    public static ReviewWriteFragment newInstance(ContentValues params) {
        ReviewWriteFragment f = new ReviewWriteFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so adult is already set when isAdult is derived from it.
        photoPhone = MemberManager.getInstance().getUserinfo().getMilo_photo_review_point();
        normalPhone = MemberManager.getInstance().getUserinfo().getMilo_nomarl_review_point();
        adult = MemberManager.getInstance().getUserinfo().getMb_adult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_rootView = inflater.inflate(R.layout.fragment_reviewwrite, container, false);
        // From API 30 on, pushes the toolbar below the system bars by setting its top padding to
        // the bar inset and keeping the other three paddings. Returning CONSUMED stops the insets
        // from reaching child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, insets) -> {
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                FrameLayout toolbar = v.findViewById(R.id.toolbar);

                if (toolbar != null) {
                    toolbar.setPadding(
                            toolbar.getPaddingLeft(),
                            statusBarInsets.top,
                            toolbar.getPaddingRight(),
                            toolbar.getPaddingBottom()
                    );
                }

                return WindowInsetsCompat.CONSUMED;
            });
        }
        // The header text depends only on the global review mode, not on the arguments.
        if(Constant.REVIEW_TYPE == Constant.REVIEW.eUPDATE) {
            TextView sTitle = m_rootView.findViewById(R.id.tv_title05_title);
            sTitle.setText("리뷰수정");

        }else{
            TextView sTitle = m_rootView.findViewById(R.id.tv_title05_title);
            sTitle.setText("리뷰작성");

        }
        // isAdult starts as true from its field initializer. Only a non-empty value other than "y"
        // or "Y" makes it false, so a missing adult value behaves like an adult member.
        if(!TextUtils.isEmpty(adult)){
            if(adult.equals("y")|| adult.equals("Y")){
                isAdult = true;
            }else{
                isAdult = false;
            }
        }
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_reviewwrite_save).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_reviewwrite_cancle).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_msg1).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_msg2).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_msg3).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_add_photo).setOnClickListener(this);

        // 별점 체크박스 id
        int [] nSeletedStarID = new int[]{
                R.id.ckb_reviewwrite_star1,
                R.id.ckb_reviewwrite_star2,
                R.id.ckb_reviewwrite_star3,
                R.id.ckb_reviewwrite_star4,
                R.id.ckb_reviewwrite_star5,
        };

        //별의 개수 초기화
        for(int i =0;i<nSeletedStarID.length;i++){
            m_ckbStar[i] =  m_rootView.findViewById(nSeletedStarID[i]);
            final int finalStarIndex = i;

            // The checkbox has already toggled itself when this listener runs, so the listener
            // overrides that toggle. Clicking star index 2 always leaves exactly stars 0 to 2
            // checked (score 3), even if star 2 was checked before the click.
            m_ckbStar[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 모든 별의 체크 상태를 해제
                    for (int j = 0; j < m_ckbStar.length; j++) {
                        m_ckbStar[j].setChecked(false);
                    }

                    // 0번째 별부터 클릭한 별까지 체크 상태로 변경
                    for (int j = 0; j <= finalStarIndex; j++) {
                        m_ckbStar[j].setChecked(true);
                    }
                }
            });
        }

        m_etTitle = m_rootView.findViewById(R.id.et_review_write_title);
        m_etContents = m_rootView.findViewById(R.id.et_reviewwrite_contents);
        m_writeDeliType = m_rootView.findViewById(R.id.tv_review_write_delivery_type);

        constraintLayouts[0] = m_rootView.findViewById(R.id.cell_reviewwrite_image1);
        constraintLayouts[1] = m_rootView.findViewById(R.id.cell_reviewwrite_image2);
        constraintLayouts[2] = m_rootView.findViewById(R.id.cell_reviewwrite_image3);


        // Every cell layout reuses the same child ids, so the lookup is scoped to each cell and
        // not to m_rootView.
        for(int i = 0;i<3;i++){
            m_ivImageView[i] = constraintLayouts[i].findViewById(R.id.iv_review_write_imageview);
            m_ivImageView[i].setClipToOutline(true);
            m_ivImageDelView[i] = constraintLayouts[i].findViewById(R.id.iv_review_delete_imageview);

            // The listener needs an effectively final copy of the loop index. It captures the slot
            // number, not the image, so deleting acts on whatever image is in that slot at click
            // time.
            int finalI = i;
            m_ivImageDelView[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteImage(finalI);
                }
            });
        }

        //로딩화면
        m_loadingLayout = m_rootView.findViewById(R.id.layout_loading);
        // The loading overlay is optional in the layout. Every later show or hide checks for null
        // first.
        if(m_loadingLayout != null) {
            m_loadingImageView = m_loadingLayout.findViewById(R.id.progress_circle);
            m_loadingLayout.setVisibility(View.GONE);
        }

        m_rv_sublist = m_rootView.findViewById(R.id.rv_sublist);
        subListAdapter = new ReviewWriteSubListAdapter(m_context,new ArrayList<>(),this);
        // Turning off scrolling in both directions leaves the menu list to the enclosing layout
        // instead of letting it scroll by itself.
        m_rv_sublist.setLayoutManager(new LinearLayoutManagerWrapper(m_context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter starts empty. doUpdateView or the order-details response fills it later
        // through insertSubList.
        m_rv_sublist.setAdapter(subListAdapter);
        // 아이템 애니메이션 비활성화
        m_rv_sublist.setItemAnimator(null);

        // 전달받은 리뷰 데이터
        String data = getArguments().getString("REVIEWDATA");

        // A malformed payload throws JSONException, which is printed and ignored. m_item then
        // stays null and neither view-filling method runs.
        m_item = null;
        try{
            m_item = new JSONObject(data);
            // Update mode fills everything from the payload. Write mode starts the order-details
            // request first, which fills the menu list and delivery label asynchronously, and
            // meanwhile sets title and contents from the payload.
            if(Constant.REVIEW_TYPE == Constant.REVIEW.eUPDATE){
                doUpdateView(m_item);
            }else{
                //리뷰 작성 전 주문내역 조회
                RequestReviewWriteBefore();

                doInsertView(m_item);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return m_rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onButtonPressed(Uri uri) {
    }

    /**
     * Chooses which cancel or back confirmation is shown. It is set in onCreateView from the
     * member's adult flag.
     */
    boolean isAdult = true;
    /**
     * Shared by the save and add-photo buttons. A press on either within 1000 ms of the last
     * accepted press of either button is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Dispatches every button registered with this fragment as listener. Stars and image
        // delete buttons have their own listeners.
        int id = v.getId();
        if (id == R.id.btn_title05_back) { // 뒤로가기
            // Adult members in write mode get a confirmation that only navigates back on the
            // "cancel" result. In update mode, and for non-adult members, back navigates
            // immediately.
            if(isAdult){
                if(Constant.REVIEW_TYPE != Constant.REVIEW.eUPDATE){
                    DialogReviewCancelPopup dlg = new DialogReviewCancelPopup(getCurActivity(), "리뷰 작성을 취소하시겠습니까?", "작성 중인 리뷰 내용은 저장되지 않습니다","작성 취소하기", "계속 작성하기",new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String msg) {
                            if(msg.equals("cancel")){
                                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            }
                        }
                    });
                    dlg.show();
                }else{
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }else{
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (id == R.id.btn_reviewwrite_save) { // 리뷰 저장
            // Debounce example: with the last accepted press at 5000 ms, a press at 5600 returns
            // here and one at 6100 goes on and becomes the new reference time.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            boolean starChecked = false;
            // Stops at the first checked star, so exactly one confirmation dialog is shown. Its
            // "ok" result calls doUpdate or doInsert depending on the global mode.
            for(int i =0;i<m_ckbStar.length;i++) {
                if (m_ckbStar[i].isChecked()) {
                    starChecked = true;
                    DialogCheckPopup dlg = new DialogCheckPopup(getCurActivity(), "저장 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener(){

                        @Override
                        public void msg(String msg) {
                            if(msg.equals("ok")){
                                if(Constant.REVIEW_TYPE == Constant.REVIEW.eUPDATE){
                                    doUpdate();
                                }else{
                                    doInsert();

                                }
                            }
                        }
                    });
                    dlg.show();
                    break;
                }
            }
            // Reached only when every star is unchecked. Then the user gets a prompt to choose a
            // score and nothing is sent.
            if (!starChecked) {
                DialogCheckPopup dlg = new DialogCheckPopup(getContext(), "별점을 선택해 주세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String message) {
                    }
                });
                dlg.show();
            }
            // Hides the keyboard in both outcomes. Only the debounce return skips this line.
            Utils.hiddenKeyboard(getActivity(), m_etContents.getWindowToken());
        } else if (id == R.id.btn_reviewwrite_cancle) { // 리뷰 작성 취소
            // For adult members only write mode shows the cancel confirmation. In update mode this
            // branch does nothing.
            if(isAdult){
                if(Constant.REVIEW_TYPE != Constant.REVIEW.eUPDATE){
                    DialogReviewCancelPopup dlg = new DialogReviewCancelPopup(getCurActivity(), "리뷰 작성을 취소하시겠습니까?", "작성 중인 리뷰 내용은 저장되지 않습니다","작성 취소하기", "계속 작성하기",new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String msg) {
                            if(msg.equals("cancel")){
                                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            }
                        }
                    });
                    dlg.show();
                }
            }else{
                // For non-adult members a plain confirmation navigates back when it returns "ok".
                DialogCheckPopup dlg = new DialogCheckPopup(getCurActivity(), "취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener(){

                    @Override
                    public void msg(String msg) {
                        if(msg.equals("ok")){
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
                dlg.show();
            }
        } else if (id == R.id.btn_msg1) { // 자주쓰는 메세지 1
            ((Button) m_rootView.findViewById(R.id.btn_msg1)).setSelected(true);
            ((Button) m_rootView.findViewById(R.id.btn_msg2)).setSelected(false);
            ((Button) m_rootView.findViewById(R.id.btn_msg3)).setSelected(false);
            // Each quick-message button selects itself, deselects the other two and replaces the
            // whole body text with its own label, discarding anything already typed.
            String contents = ((Button) m_rootView.findViewById(R.id.btn_msg1)).getText().toString();
            m_etContents.setText(contents);
        } else if (id == R.id.btn_msg2) { // 자주쓰는 메세지 2
            ((Button) m_rootView.findViewById(R.id.btn_msg1)).setSelected(false);
            ((Button) m_rootView.findViewById(R.id.btn_msg2)).setSelected(true);
            ((Button) m_rootView.findViewById(R.id.btn_msg3)).setSelected(false);
            String contents = ((Button) m_rootView.findViewById(R.id.btn_msg2)).getText().toString();
            m_etContents.setText(contents);
        } else if (id == R.id.btn_msg3) { // 자주쓰는 메세지 3
            ((Button) m_rootView.findViewById(R.id.btn_msg1)).setSelected(false);
            ((Button) m_rootView.findViewById(R.id.btn_msg2)).setSelected(false);
            ((Button) m_rootView.findViewById(R.id.btn_msg3)).setSelected(true);
            String contents = ((Button) m_rootView.findViewById(R.id.btn_msg3)).getText().toString();
            m_etContents.setText(contents);
        }else if (id == R.id.ll_add_photo) { // 사진 추가
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Opens the photo source chooser with a full-screen size request on its window
            // attributes. The debounce above keeps a double tap from opening two choosers.
            DialogReviewPhotoType dlg = new DialogReviewPhotoType(m_context, getActivity());
            Window window = dlg.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dlg.show();
        }
    }

    /**
     * Fills the form for editing: delivery label and menu list inside the try block, then title,
     * body, stars and images. A failure in the first block is printed and the rest still runs.
     */
    private void doUpdateView(JSONObject data){

            try {
                String sRegDate = data.optString("od_regdate");
                if (!Utils.isNull(sRegDate)) {
                }
                // The variable is reused for the delivery type code. The label is set only when
                // that code is present.
                sRegDate = data.optString("od_delivery_type");
                if (!Utils.isNull(sRegDate)) {


                    String deliveryStr = "";
                    deliveryStr = deliveryTypeStr(data.optString("od_delivery_type"));


                    m_writeDeliType.setText(deliveryStr);
                }

                ArrayList<JSONObject> list = new ArrayList<JSONObject>();

                // A missing menulist leaves the menu list empty. Each element is added as its
                // JSONObject in array order.
                JSONArray menulist = data.optJSONArray("menulist");
                if(menulist != null){
                    for (int i = 0; i < menulist.length(); i++) {
                        list.add(menulist.getJSONObject(i));

                    }
                    subListAdapter.insertSubList(list);
                    // Setting the adapter again and notifying makes the list redraw with the
                    // inserted rows.
                    m_rv_sublist.setAdapter(subListAdapter);
                    subListAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



        m_etTitle.setText(data.optString("sp_name"));
        m_etContents.setText(data.optString("scm_contents"));
        String score = data.optString("scm_score");

        int[] checkBoxIds = new int[]{
                R.id.ckb_reviewwrite_star1,
                R.id.ckb_reviewwrite_star2,
                R.id.ckb_reviewwrite_star3,
                R.id.ckb_reviewwrite_star4,
                R.id.ckb_reviewwrite_star5,
        };
        try{
            // The score is parsed as a double and star i is checked when i < score. "3" checks
            // stars 0 to 2, and "3.5" also checks star 3. An empty or non-numeric score throws,
            // which is caught, leaving the stars unchanged.
            double scmScore = Double.parseDouble(score);
            for(int i =0;i<5;i++){
                CheckBox checkbox =  m_rootView.findViewById(checkBoxIds[i]);
                if (i < scmScore) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        // Reads scm_img1 to scm_img3 in order and skips empty ones. Each image is one
        // ContentValues object placed in all three lists, so a later title or "del" change through
        // one list shows in the others too.
        for (int i = 0; i < 3; i++) {
            try {
                // For i = 0 the key is "scm_img1", which is also the initial title, matching the
                // slot names doUpdate sends.
                String scmImg = data.optString(String.format("scm_img%d", i + 1));
                ContentValues contentValues;
                if (!TextUtils.isEmpty(scmImg)) {
                    contentValues = new ContentValues();
                    contentValues.put("path",scmImg);
                    contentValues.put("title", String.format("scm_img%d", i + 1));
                    contentValues.put("del", false);
                    originImageList.add(contentValues);
                    getImageList.add(contentValues);
                    setImageList.add(contentValues);
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Shows a cell for each loaded image and hides the rest. With two images, cells 0 and 1
        // load through Glide and cell 2 is hidden.
        for(int j =0; j<3 ;j++){
            try {
                if(j< originImageList.size()){
                    constraintLayouts[j].setVisibility(View.VISIBLE);
                    Glide.getInstance().load(m_context,originImageList.get(j).getAsString("path"), m_ivImageView[j], 0);
                }else{
                    constraintLayouts[j].setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        // Update mode shows the delivery label in place of the sub title, the reverse of
        // doInsertView.
        m_rootView.findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
        m_rootView.findViewById(R.id.tv_review_write_delivery_type).setVisibility(View.VISIBLE);
        TextView tvReivewWriteLabel = m_rootView.findViewById(R.id.tv_reviewwrite_save_label);
        tvReivewWriteLabel.setText("리뷰 수정하기");

    }



    /**
     * Finds the getImageList entry whose path matches the image shown in the clicked slot. The
     * last match wins, and when nothing matches index stays 0. That entry is marked deleted, and
     * then setImagesFile is called with an empty list, which only rebuilds the visible slots.
     * Example: getImageList [A, B, C] with slot 1 showing B leaves A and C visible in slots 0 and
     * 1.
     */
    private void deleteImage(int selectedIndex) {
        int index = 0;
        for(int i = 0;i<getImageList.size();i++){
            if(setImageList.get(selectedIndex).getAsString("path").equals(getImageList.get(i).getAsString("path")))index = i;
        }
        getImageList.get(index).put("del",true);
        ArrayList<ContentValues> arrayList = new ArrayList<>();
        setImagesFile(arrayList); // 해당 함수에서 사용자에게 보여지는 image리스트를 리로드 해줌.
    }


    /**
     * Write mode takes the title from the product name and makes it non-editable. The sub title is
     * shown and the delivery label hidden.
     */
    private void doInsertView(JSONObject data){
        m_etTitle.setText(data.optString("sp_name"));
        m_etTitle.setFocusable(false); // 수정 불가로 바꾸기
        m_etTitle.setClickable(false); // 수정 불가로 바꾸기
        m_etContents.setText(data.optString("scm_contents"));

        m_rootView.findViewById(R.id.tv_sub_title).setVisibility(View.VISIBLE);
        m_rootView.findViewById(R.id.tv_review_write_delivery_type).setVisibility(View.GONE);

        TextView tvReivewWriteLabel = m_rootView.findViewById(R.id.tv_reviewwrite_save_label);
        tvReivewWriteLabel.setText("리뷰 작성하기");


    }
    /**
     * Returns the text after the last '/', or "" for null or empty input. Names longer than 12
     * characters keep their first 11 plus "...": "review_image_01.jpg" becomes "review_imag...". A
     * string with no '/' is used whole.
     */
    public String getFiName(String forder) {
        String output = "";
        if (!TextUtils.isEmpty(forder)) {
            String[] names  = forder.split("/");
            output = names[names.length - 1];
        }
        if (output.length() > 12) {
            output = output.substring(0, 11) + "...";
        }
        return output;
    }

    /**
     * Appends one image with del=false, then rebuilds the visible list the same way setImagesFile
     * does. The overlay is shown and hidden within this one synchronous call.
     */
    public void setImageFile(String image, String title) {
        if (m_loadingLayout != null) {
            m_loadingLayout.setVisibility(View.VISIBLE);
            if(m_loadingImageView != null) {
                Glide.getInstance().loadGifProgressAnimation(m_context, m_loadingImageView);
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("path", image);
        contentValues.put("title",title);
        contentValues.put("del",false);
        // getImageList only grows, because deletions set a flag and never remove entries. Slots
        // are always rebuilt from it.
        getImageList.add(contentValues);

        setImageList = new ArrayList<>();

        for(int i = 0;i<getImageList.size();i++){
            //del 여부가 아닌 것만 추출
            if(!getImageList.get(i).getAsBoolean("del")){
                setImageList.add(getImageList.get(i));
            }

        }
        //3개까지만 나올 수 있게 3개이후 값 제거
        int maxSize = Math.min(setImageList.size(), 3);
        // Keeps the first three undeleted images in the order they were added. A fourth image
        // stays in getImageList without being shown or sent, and appears once an earlier one is
        // deleted.
        setImageList = new ArrayList<>(setImageList.subList(0, maxSize));

        // 순서대로 제목 재지정
        for (int i = 0; i < setImageList.size(); i++) {
            // Titles follow the slot position. This also renames the shared objects held in
            // originImageList.
            setImageList.get(i).put("title", "scm_img" + (i + 1));
        }

        for (int i = 0; i < maxSize; i++) {
            ContentValues firstImage = setImageList.get(i);
            String path = firstImage.getAsString("path");
            String fileTitle = firstImage.getAsString("title");
            constraintLayouts[i].setVisibility(View.VISIBLE);
            File imgFile = new File(path);
            // Local files are decoded through ImageUtil, with Glide as a fallback when decoding
            // returns null. A path that is not an existing file, such as a server URL, always goes
            // to Glide.
            if (imgFile.exists()) {
                ImageUtil imageUtil    = ImageUtil.getInstance();
                if (imageUtil != null) {
                    Bitmap myBitmap = imageUtil.safeDecodeBitmapFile(imgFile.getAbsolutePath());
                    if (m_ivImageView[i] != null) {
                        if (myBitmap != null) {
                            // 로딩된 이미지 비트맵을 표시
                            m_ivImageView[i].setImageBitmap(myBitmap);
                        } else {
                            Glide.getInstance().load(m_context, path, m_ivImageView[i], 0);
                        }
                    }
                }
            } else {
                Glide.getInstance().load(m_context, path, m_ivImageView[i], 0);
            }
        }

        // Hides the cells past the visible count. With two images only cell 2 is hidden.
        for(int i = setImageList.size(); i<3 ;i++){
            constraintLayouts[i].setVisibility(View.GONE);
        }

        if(m_loadingLayout != null) {
            m_loadingLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Appends a batch of images and rebuilds slots as in setImageFile. An empty batch just redraws
     * after a deletion.
     */
    public void setImagesFile(ArrayList<ContentValues> images) {
        if (m_loadingLayout != null) {
            m_loadingLayout.setVisibility(View.VISIBLE);
            if(m_loadingImageView != null) {
                Glide.getInstance().loadGifProgressAnimation(m_context, m_loadingImageView);
            }
        }
        //기존이미지 + add된 이미지 getImageList에 추가
        getImageList.addAll(images);
        setImageList = new ArrayList<>();

        // Undeleted entries are collected in insertion order before trimming to three.
        for(int i = 0;i<getImageList.size();i++){
            //del 여부가 아닌 것만 추출
            if(!getImageList.get(i).getAsBoolean("del")){
                ContentValues test = getImageList.get(i);
                setImageList.add(getImageList.get(i));
            }

        }

        int maxSize = Math.min(setImageList.size(), 3);
        setImageList = new ArrayList<>(setImageList.subList(0, maxSize));

        // 순서대로 제목 재지정
        for (int i = 0; i < setImageList.size(); i++) {
            setImageList.get(i).put("title", "scm_img" + (i + 1));
        }

        for (int i = 0; i < maxSize; i++) {
            ContentValues firstImage = setImageList.get(i);

            String path = firstImage.getAsString("path");
            String fileTitle = firstImage.getAsString("title");
            constraintLayouts[i].setVisibility(View.VISIBLE);
            File imgFile = new File(path);

            // Same display choice as in setImageFile. The log lines only mark which branch was
            // taken.
            if (imgFile.exists()) {
                Log.d("ReviewWriteFragment", "exists ");

                if (m_ivImageView[i] != null) {
                    ImageUtil imageUtil = ImageUtil.getInstance();

                    if (imageUtil != null) {
                        Bitmap myBitmap = imageUtil.safeDecodeBitmapFile(imgFile.getAbsolutePath());

                        if (myBitmap != null) {
                            m_ivImageView[i].setImageBitmap(myBitmap);
                        } else {
                            Glide.getInstance().load(m_context, path, m_ivImageView[i], 0);
                        }
                    }
                }
            } else {
                Log.d("ReviewWriteFragment", "else else ");
                Glide.getInstance().load(m_context, path, m_ivImageView[i], 0);
            }
        }

        for(int i = setImageList.size(); i<3 ;i++){
            constraintLayouts[i].setVisibility(View.GONE);
        }

        if(m_loadingLayout != null) {
            m_loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * listener runs after a successful insert or update. listener2 runs only after a successful
     * update, and when it is set, that path returns before hiding the overlay and navigating back.
     */
    OnReviewListener listener;
    OnReviewListener2 listener2;

    public interface OnReviewListener {
        void insertListener();
    }
    public interface OnReviewListener2 {
        void insertListener2();
    }

    /**
     * Images the review had when opened in update mode. It stays empty in write mode, and doUpdate
     * compares against it to build delete and move fields.
     */
    private ArrayList<ContentValues> originImageList = new ArrayList<>();
    /**
     * Every image added or loaded, never shrinking; the "del" flag marks removed ones.
     */
    private ArrayList<ContentValues> getImageList = new ArrayList<>();
    /**
     * Rebuilt after each change: the up to three undeleted images in display order, titled
     * scm_img1 to scm_img3.
     */
    private ArrayList<ContentValues> setImageList = new ArrayList<>();
    private static final int MAX_COUNT = 3;
    /**
     * Shows the overlay and rejects an empty trimmed title with a toast. Otherwise it posts the
     * edited review with the star count, text, image changes and menu comments, and handles the
     * reply on the UI thread.
     */
    public void doUpdate() {
        if (m_loadingLayout != null) {
            m_loadingLayout.setVisibility(View.VISIBLE);
            if(m_loadingImageView != null) {
                Glide.getInstance().loadGifProgressAnimation(m_context, m_loadingImageView);
            }
        }
        String title = m_etTitle.getText().toString().trim();
        String contents = m_etContents.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            Utils.showToast("제목을 입력하세요.");
            if (m_loadingLayout != null) {
                m_loadingLayout.setVisibility(View.GONE);
            }
            return;
        }
        // The score is the number of checked stars, 0 to 5. The click handlers keep them
        // contiguous, so this equals the index of the highest checked star plus one.
        int nSelectRideCnt =0 ;
        //별의 개수 계산
        for(int i =0;i<m_ckbStar.length;i++){
            if(m_ckbStar[i].isChecked()) {
                nSelectRideCnt+=1;
            }
        }




        Http http = new Http("https://www.review-app.example/app/mk038_review_update.php",Http.Method.POST,true);
        http.add("return_type", "json");
        // Credentials come from ShareData preferences, and the review and order ids from m_item.
        http.add("AccessID", ShareData.getInstance().getPfData("ACCESS_ID"));
        http.add("AccessToken", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        http.add("new_version","34");
        http.add("sp_idx", m_item.optString("sp_idx"));
        // The trimmed body is sent twice, as scm_contents and bd_contents, and the title as
        // bd_title.
        http.add("scm_contents", contents);
        http.add("scm_score",String.valueOf(nSelectRideCnt));
        http.add("scm_idx",m_item.optString("scm_idx"));
        http.add("bd_title",title);
        http.add("bd_contents",contents);

        // 기존 이미지와 비교해 삭제(_del), 이동(_move), 신규 이미지를 전송
        if(!originImageList.equals(setImageList)){
            for (int i = 0; i < originImageList.size(); i++) {
                // An original missing from the visible list gets a delete flag named after its
                // original slot.
                boolean contains = setImageList.contains(originImageList.get(i));
                if (contains == false) {
                    http.add("scm_img" + (i + 1) + "_del", "1");
                }
            }

            for (int i = 0; i < setImageList.size(); i++) {
                boolean contains = originImageList.contains(setImageList.get(i));

                if (contains == false) {
                    try {
                        // A new image with an empty path is sent as a null part. A path containing
                        // "http" starts urlToBitmap, which saves the download asynchronously, and
                        // the part is added with a null file. Any other path is sent as a local
                        // file.
                        if (TextUtils.isEmpty(setImageList.get(i).getAsString("path"))) {
                            http.add("scm_img" + (i + 1), null, "scm_img" + (i + 1) + ".jpg");
                        } else {
                            File file;
                            if (setImageList.get(i).getAsString("path").contains("http")) {
                                urlToBitmap(setImageList.get(i).getAsString("path"));
                                file = null;
                            } else {
                                file = new File(setImageList.get(i).getAsString("path"));
                            }
                            http.add("scm_img" + (i + 1), file, "scm_img" + (i + 1) + ".jpg");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A kept original gets a move field only when its slot changed. The value
                    // names its old slot, for example scm_img2 when it was at index 1.
                    int index = -1;
                    for (int j = 0; j < originImageList.size(); j++) {
                        if (originImageList.get(j).equals(setImageList.get(i))) {
                            index = j;
                            break;
                        }
                    }
                    if (i != index) {
                        http.add("scm_img" + (i + 1) + "_move", "scm_img" + (index + 1));
                    }

                }
            }
        }

        // The menu comments from the sub-list adapter are sent as the JSON text of getCommentList.
        http.add("od_idx",m_item.optString("od_idx"));
        //submenu list api 연동
        http.add("getmenulist",subListAdapter.getCommentList().toString());

        try {
            http.run(new  Http.HttpCallback() {
                public void callback(final JSONObject obj) {
                    // Switches to the UI thread before touching views. Nothing is done once the
                    // fragment is no longer attached.
                    if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a result of "ok" counts as success. On failure the server's
                            // result_text is shown when present, and the code below still hides
                            // the overlay and navigates back.
                            String sResultCode = obj.optString("result");
                            if (sResultCode.equals("ok")) {
                                String message = "수정이 완료되었습니다.";
                                Utils.showToast(message);
                                if (listener != null) {
                                    listener.insertListener();
                                }
                                if (listener2 != null) {
                                    listener2.insertListener2();
                                    return;
                                }
                            } else {
                                String sMessage = obj.optString("result_text");
                                if (!Utils.isNull(sMessage)) {
                                    Utils.showToast(sMessage);
                                }
                            }
                            if (m_loadingLayout != null) {
                                m_loadingLayout.setVisibility(View.GONE);
                            }
                            // Runs after success without listener2, and after every failure.
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();

                        }

                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (m_loadingLayout != null) {
                m_loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    // 비트맵을 바이트 배열로 변환하는 메소드
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        // Encodes the bitmap as JPEG at quality 100 into memory and returns the bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Same title check and overlay handling as doUpdate. It posts a new review with every visible
     * image in display order, without comparing against originals.
     */
    public void doInsert() {
        if (m_loadingLayout != null) {
            m_loadingLayout.setVisibility(View.VISIBLE);
            if(m_loadingImageView != null) {
                Glide.getInstance().loadGifProgressAnimation(m_context, m_loadingImageView);
            }
        }
        String title = m_etTitle.getText().toString().trim();
        String contents = m_etContents.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            Utils.showToast("제목을 입력하세요.");
            if (m_loadingLayout != null) {
                m_loadingLayout.setVisibility(View.GONE);
            }
            return;
        }
        int nSelectRideCnt =0 ;

        // 별점 체크박스 id
        int[] checkBoxIds = new int[]{
                R.id.ckb_reviewwrite_star1,
                R.id.ckb_reviewwrite_star2,
                R.id.ckb_reviewwrite_star3,
                R.id.ckb_reviewwrite_star4,
                R.id.ckb_reviewwrite_star5,
        };
        //별의 개수 계산
        for(int i =0;i<5;i++){
            // Finds the star checkboxes again by id. These are the same views as m_ckbStar, so the
            // count matches doUpdate's.
            CheckBox checkbox = m_rootView.findViewById(checkBoxIds[i]);
            if(checkbox.isChecked()) {
                nSelectRideCnt+=1;
            }
        }


        Http http = new Http("https://www.review-app.example/app/mk037_review_write.php",Http.Method.POST,true);
            http.add("return_type", "json");
        http.add("AccessID", ShareData.getInstance().getPfData("ACCESS_ID"));
        http.add("AccessToken", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        http.add("sp_idx", m_item.optString("sp_idx"));
        http.add("scm_contents", contents);
        http.add("scm_score",String.valueOf(nSelectRideCnt));

        // Each visible slot i is sent as scm_img(i+1). Empty paths and http paths send a null
        // file, as in doUpdate.
        for(int i = 0; i < setImageList.size() ;i++) {
            try {
                if(TextUtils.isEmpty(setImageList.get(i).getAsString("path"))) {
                    http.add("scm_img"+(i + 1), null, "scm_img" + (i + 1) + ".jpg");
                }else {
                    File file;
                    if(setImageList.get(i).getAsString("path").contains("http")) {
                        urlToBitmap(setImageList.get(i).getAsString("path"));
                        file = null;
                    }else{
                        file = new File(setImageList.get(i).getAsString("path"));
                    }
                    http.add("scm_img"+(i + 1), file, "scm_img" + (i + 1) + ".jpg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        http.add("od_idx",m_item.optString("od_idx"));
        //submenu list api 연동
        http.add("getmenulist",subListAdapter.getCommentList().toString());

        try {
            http.run(new  Http.HttpCallback() {
                public void callback(final JSONObject obj) {
                    // The reply is dropped once no activity is available, leaving the overlay
                    // visible.
                    if (getCurActivity() != null) {
                        getCurActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String sResultCode = obj.optString("result");
                                String sResultText = obj.optString("result_text");
                                // On success the listener runs and the screen closes. On failure
                                // the server text is shown and the form stays open. The overlay is
                                // hidden in both cases.
                                if (sResultCode.equals("ok")) {
                                    String message = "등록이 완료되었습니다.";
                                    Utils.showToast(message);
                                    Log.d("TEST","여기 nul???");
                                    if (listener != null) {
                                        Log.d("TEST","여기");
                                        listener.insertListener();
                                    }
                                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                } else {
                                    Utils.showToast(sResultText);
                                }
                                if (m_loadingLayout != null) {
                                    m_loadingLayout.setVisibility(View.GONE);
                                }
                            }

                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (m_loadingLayout != null) {
                m_loadingLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Registers the callback that runs after a successful insert or update. onDestroyView clears
     * it.
     */
    public void setReviewCallback(OnReviewListener listener) {
        this.listener = listener;
    }
    /**
     * Registers the update-only callback. When it is set, a successful update neither closes this
     * screen nor hides the overlay.
     */
    public void setReviewCallback2(OnReviewListener2 listener2) {
        this.listener2 = listener2;
    }

    /**
     * Maps delivery codes "2" to "5" to their labels, and any other value, including "1" or "", to
     * the default label. data must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String deliveryTypeStr(String data){
        String deliveryStr = "";
        switch (data) {
            case "2":
                deliveryStr = "포장완료";
                break;

            case "3":
                deliveryStr = "방문예약완료";
                break;
            case "4":
                deliveryStr = "배달예약완료";
                break;
            case "5":
                deliveryStr = "테이블오더완료";
                break;
            default:
                deliveryStr = "배달완료";
                break;
        }
        return deliveryStr;
    }
    // 리뷰 작성 전 필요한 주문내역 api

    public void RequestReviewWriteBefore(){
        // Asks the server for the order's menu items using the member index and the sp_idx and
        // od_idx from m_item, so m_item must be parsed first.
        RequestReviewWriteBefore req = new RequestReviewWriteBefore(m_context);
        req.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
        req.setSp_idx(m_item.optString("sp_idx"));
        req.setOd_idx(m_item.optString("od_idx"));

        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject m_resultObject) {
                // On "ok", only the first menu item supplies the delivery label, and every item is
                // added to the sub-list in order.
                if(m_resultObject.optString("result").equals("ok")) {
                    ArrayList<JSONObject> list = new ArrayList<JSONObject>();

                    JSONArray menu_list = m_resultObject.optJSONArray("menu_list");
                    try {
                        JSONObject temp;
                        for (int i = 0; i < menu_list.length(); i++) {
                            temp = menu_list.getJSONObject(i);
                            if(menu_list.length() > 0 && i == 0) {
                                String sRegDate = temp.optString("od_regdate");
                                if (!Utils.isNull(sRegDate)) {
                                }
                                sRegDate = temp.optString("od_delivery_type");
                                if (!Utils.isNull(sRegDate)) {

                                    String deliveryStr = deliveryTypeStr(temp.optString("od_delivery_type"));
                                    m_writeDeliType.setText(deliveryStr);
                                }
                            }
                            list.add(temp);
                        }
                        subListAdapter.insertSubList(list);
                        m_rv_sublist.setAdapter(subListAdapter);
                        subListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // Any non-ok result or transport error shows the message and leaves the screen
                    // if the fragment is still attached.
                    Utils.showToast(m_resultObject.optString("result_text"));
                    if (getActivity() != null) requireActivity().getOnBackPressedDispatcher().onBackPressed();

                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(error.getMessage());
                if (getActivity() != null) requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }).send(m_context);

    }

    private void urlToBitmap(String url) {
        // Downloads the URL as a bitmap through Glide and saves it to the gallery when ready. This
        // happens after the caller has already continued.
        com.bumptech.glide.Glide.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                String fileName = saveBitmapGallery(resource);
            }
        });
    }

    /**
     * Inserts a MediaStore image row marked pending, writes the bitmap bytes through its file
     * descriptor, then clears the pending flag so the image becomes visible. IS_PENDING and
     * VOLUME_EXTERNAL_PRIMARY exist from API 29.
     */
    public String saveBitmapGallery(Bitmap bitmap) {
        //파일 이름
        ContentValues imageValues = new ContentValues();
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, Utils.getDatetimeString() + ".jpg"); // 파일 이름
        imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*"); // 파일 타입 (이미지 파일이므로 image/*)
        imageValues.put(MediaStore.Images.Media.IS_PENDING, 1); // 현재 저장 중이므로 대기 상태

        ContentResolver contentResolver = getActivity().getContentResolver();
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY); // 이미지가 저장될 위치
        Uri item = contentResolver.insert(collection, imageValues);
        try {
            ParcelFileDescriptor pdf = contentResolver.openFileDescriptor(item, "w", null);

            if (pdf == null) {
            } else {
                // The written bytes come from getImageInputStram's PNG encoding, read fully into
                // memory by getBytes.
                InputStream inputStream = getImageInputStram(bitmap);
                byte[] strToByte = getBytes(inputStream);
                FileOutputStream fos = new FileOutputStream(pdf.getFileDescriptor());
                fos.write(strToByte);
                fos.close();
                inputStream.close();
                pdf.close();
                contentResolver.update(item, imageValues, null, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even after an I/O error: the values are cleared so that only IS_PENDING=0 is
        // written back. The return value is the DATA column of the first row a query over the
        // collection URI returns.
        imageValues.clear();
        imageValues.put(MediaStore.Images.Media.IS_PENDING, 0); // 저장이 완료되었으므로 대기 상태 해제
        contentResolver.update(item, imageValues, null, null);
        return getPathFromUri(collection);
    }

    /**
     * Encodes to PNG in memory. The quality argument is ignored for lossless PNG, and the bytes
     * are wrapped in a fresh input stream.
     */
    private InputStream getImageInputStram(Bitmap resource) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bitmapData = stream.toByteArray();
        return new ByteArrayInputStream(bitmapData);

    }

    /**
     * Reads in 1024-byte chunks until read returns -1 and concatenates them. A 2500-byte stream is
     * read as 1024, 1024 and 452 bytes.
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
     * Queries all columns of the URI, moves to the first row and reads its DATA column, then
     * closes the cursor.
     */
    public String getPathFromUri(Uri uri) {
        String path = null;
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        cursor.moveToNext();
        path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        cursor.close();

        return path;
    }
    @Override
    public void onDestroyView() {
        // listener2 is kept, but listener is cleared, so a reply that arrives after the view is
        // gone no longer reaches the insert callback.
        super.onDestroyView();
        // 중복 호출을 막기 위해 리스너 해제
        if(listener != null) listener = null;
    }
}
