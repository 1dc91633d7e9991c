/*
 * Runs the sign-up terms screen and its Naver sign-up path. Five required agreement checkboxes, an
 * optional marketing checkbox, an "all" row and a next button share one state, all_checked.
 * checkAll recomputes it from the five required boxes, and setAllCheck stores it and restyles the
 * screen. Next opens the second join step only while all_checked is true, and each detail button
 * sets the global Constant.AGREEMENT_TYPE before it opens the agreement screen. A Naver result
 * reaches NAVER_HANDLER, which calls checkSnsId. checkSnsId asks the server about the id, then
 * either calls doJoinOrLogin at once or shows DialogSnsRegInfo, whose callback chooses doCheckJoin
 * or doJoinOrLogin.
 */
package velrovex.user.app.android.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.AgreementType;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.dialog.DialogSnsRegInfo;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestSNSJoin;
import velrovex.user.app.android.http.request.RequestSnsCheckId;
import velrovex.user.app.android.http.request.RequestSnsLoginCheck;
import velrovex.user.app.android.sns.naver.NaverAdapter;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

/**
 * Acts as the click listener for every button, row and checkbox wired in onCreateView, so onClick
 * tells them apart by view id.
 */
public class Join1Fragment extends Fragment implements View.OnClickListener {

    public OnSmsReceivedListener mOnSmsReceivedListener = null;

    /**
     * Holds the inflated layout, and onCreateView runs every findViewById on it.
     */
    private View m_rootView;
    /**
     * Assigned in onViewCreated, which runs after onCreateView has wired the listeners. onClick
     * uses it for every navigation except the back button.
     */
    private NavController navController;

    /**
     * The first five boxes are the required agreements that checkAll tests. The marketing box is
     * optional and only feeds the mb_marketing value.
     */
    private CheckBox m_ckbUser = null;
    private CheckBox m_ckbBank = null;
    private CheckBox m_ckbPrivacy = null;
    private CheckBox m_ckbLocation = null;
    private CheckBox m_ckbPhone = null;
    private CheckBox m_ckbMarketing = null;

    // 회원가입 레이아웃 적용
    private LinearLayout m_ckbAll = null;
    /**
     * Tinted by setAllCheck to show whether every required box is ticked.
     */
    private ImageView m_iv_check_icon;
    /**
     * The only gate read by the next button, doCheckJoin and doJoinOrLogin. Only setAllCheck
     * writes it. As a fragment field it outlives the view, so onResume can restyle a freshly
     * inflated layout from it.
     */
    private Boolean all_checked = false; //전체 선택 여부 true = 전체선택, false = 선택해제
    /**
     * Restyled by setAllCheck, and clicks on it arrive through the btn_member_next id.
     */
    private LinearLayout m_btn_member_next =null; //회원가입 완료
    private TextView m_tv_next = null; // 회원가입 완료텍스트
    /**
     * Rows around each checkbox. Tapping a row toggles its box by hand and then reruns checkAll.
     */
    private LinearLayout m_ll_member_user = null;
    private LinearLayout m_ll_member_bank = null;
    private LinearLayout m_ll_member_privacy = null;
    private LinearLayout m_ll_loaction_service = null;
    private LinearLayout m_ll_marketing = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        m_rootView = inflater.inflate(R.layout.fragment_join1, container, false);

        // On API levels below 30 no listener is set, and the toolbar keeps its layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 이상 대응
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                // toolbar(FrameLayout)에 패딩 적용
                FrameLayout toolbar = view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(),
                            systemBars.top,
                            toolbar.getPaddingRight(),
                            toolbar.getPaddingBottom());
                }
                // Returning CONSUMED stops the insets from reaching child views, so nothing else
                // in this layout pads itself for the system bars.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // Each of these ids has its own branch in onClick: back, next, or one of the six
        // agreement-detail screens.
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

        m_rootView.findViewById(R.id.btn_member_next).setOnClickListener(this);

        m_rootView.findViewById(R.id.btn_member_user).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_member_bank).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_member_privacy).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_location_service).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_phone).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_marketing).setOnClickListener(this);

        // Views are cached in fields because onClick, checkAll and setAllCheck read them on every
        // tap.
        m_ckbAll      = m_rootView.findViewById(R.id.ll_member_all);
        m_ckbUser     = m_rootView.findViewById(R.id.ckb_member_user);
        m_ckbBank     = m_rootView.findViewById(R.id.ckb_member_bank);
        m_ckbPrivacy  = m_rootView.findViewById(R.id.ckb_member_privacy);
        m_ckbLocation = m_rootView.findViewById(R.id.ckb_loaction_service);
        m_ckbPhone    = m_rootView.findViewById(R.id.ckb_phone);
        m_ckbMarketing = m_rootView.findViewById(R.id.ckb_marketing);
        m_iv_check_icon = m_rootView.findViewById(R.id.iv_check_icon);
        m_btn_member_next = m_rootView.findViewById(R.id.btn_member_next);
        m_tv_next = m_rootView.findViewById(R.id.tv_next);
        m_ll_member_user = m_rootView.findViewById(R.id.ll_member_user);
        m_ll_member_bank  = m_rootView.findViewById(R.id.ll_member_bank);
        m_ll_member_privacy = m_rootView.findViewById(R.id.ll_member_privacy);
        m_ll_loaction_service = m_rootView.findViewById(R.id.ll_loaction_service);
        m_ll_marketing = m_rootView.findViewById(R.id.ll_marketing);


        //체크박스 전체 보더 리스너

        m_ckbAll.setOnClickListener(this);
        m_ckbUser.setOnClickListener(this); //회원 약관
        m_ckbBank.setOnClickListener(this); //전자금융거래약관
        m_ckbPrivacy.setOnClickListener(this);  //개인정보 수집 이용내역 약관
        m_ckbLocation.setOnClickListener(this); //위치기반 서비스 약관
        m_ckbPhone.setOnClickListener(this);   //휴대폰 서비스 약관
        m_ckbMarketing.setOnClickListener(this);   //마케팅 서비스 약관

        // Together with the checkbox listeners above, a tap anywhere in a row or on its box
        // updates the all-state.
        m_ll_member_user.setOnClickListener(this); //회원 약관
        m_ll_member_bank.setOnClickListener(this); //전자금융거래약관
        m_ll_member_privacy.setOnClickListener(this);  //개인정보 수집 이용내역 약관
        m_ll_loaction_service.setOnClickListener(this); //위치기반 서비스 약관
        m_ll_marketing.setOnClickListener(this);  //마케팅 서비스 약관
        // The phone row is not stored as a field, because nothing besides its click listener needs
        // it.
        View ll_phone = m_rootView.findViewById(R.id.ll_phone);
        ll_phone.setOnClickListener(this); //휴대폰 박스


        // Hands this fragment's handler to the NaverAdapter singleton. Each new view replaces the
        // handler, so Naver results go to the most recently created instance.
        NaverAdapter.getInstance().setHandler(NAVER_HANDLER);

        return m_rootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);
    }

    /**
     * A view rebuilt after returning from the agreement screen starts with default styling.
     * Reapplying the stored all_checked state makes the all-row and next button match it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        setAllCheck(all_checked); //전체선택 동의 시 전체선택으로 셋팅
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



    /**
     * Every branch ends with return except the last, so at most one branch runs per click.
     * Branches match on view id alone.
     */
    @Override
    public void onClick(View v) {

       // Routes through the activity's back dispatcher, so any registered back callbacks run as
       // they would for the system back key.
       if (v.getId() == R.id.btn_title05_back) {
            // 시스템의 백 동작을 호출하여 이전 화면으로 돌아간다.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        else if (v.getId() == R.id.btn_member_next) {
            // all_checked reflects only the five required boxes. The bundle sends the optional
            // marketing choice to the next step as "1" or "0".
            if (all_checked) {


                Bundle bundle = new Bundle();
                if (m_ckbMarketing.isChecked()) {
                    bundle.putString("mb_marketing", "1");
                } else {
                    bundle.putString("mb_marketing", "0");
                }

                navController.navigate(R.id.action_join1Fragment_to_join2Fragment, bundle);
            } else {
                Utils.showToast("필수 항목에 동의하셔야 합니다.");
            }

            return;

        }else if(v.getId() == R.id.btn_member_user) {
            // The agreement type is written to a static global before navigating, because the
            // navigation action passes no arguments. The agreement screen opened next therefore
            // depends on this assignment running first.
            Constant.AGREEMENT_TYPE = AgreementType.USER;
            navController.navigate(R.id.action_join1Fragment_to_agreementFragment);
            return;

        }else if(v.getId() == R.id.btn_member_bank) {
            Constant.AGREEMENT_TYPE = AgreementType.BANK;
            navController.navigate(R.id.action_join1Fragment_to_agreementFragment);
            return;

        }else if(v.getId() == R.id.btn_member_privacy) {
            Constant.AGREEMENT_TYPE = AgreementType.PRIVACY_PERSONAL_INFO;
            navController.navigate(R.id.action_join1Fragment_to_agreementFragment);
            return;

        }else if(v.getId() == R.id.btn_location_service) {
            Constant.AGREEMENT_TYPE = AgreementType.LOCATION;
            navController.navigate(R.id.action_join1Fragment_to_agreementFragment);
            return;

        }else if(v.getId() == R.id.btn_phone) {
            Constant.AGREEMENT_TYPE = AgreementType.PHONE;
            navController.navigate(R.id.action_join1Fragment_to_agreementFragment);
            return;

        }else if(v.getId() == R.id.btn_marketing) {
            Constant.AGREEMENT_TYPE = AgreementType.MARKETING;
            navController.navigate(R.id.action_join1Fragment_to_agreementFragment);
            return;

        }
        else if(v.getId() == R.id.ll_member_all) {
            //전체 선택
            if(!all_checked) {
                // setChecked does not fire an OnClickListener, so checkAll is not rerun here. The
                // all-state is set directly, and the optional marketing box is ticked or cleared
                // along with the required ones.
                setAllCheck(true);
                m_ckbUser.setChecked(true);
                m_ckbBank.setChecked(true);
                m_ckbPrivacy.setChecked(true);
                m_ckbLocation.setChecked(true);
                m_ckbPhone.setChecked(true);
                m_ckbMarketing.setChecked(true);

            }else {
                // Clearing mirrors the branch above: all_checked becomes false, and all six boxes,
                // marketing included, are unchecked.
                setAllCheck(false);
                m_ckbUser.setChecked(false);
                m_ckbBank.setChecked(false);
                m_ckbPrivacy.setChecked(false);
                m_ckbLocation.setChecked(false);
                m_ckbPhone.setChecked(false);
                m_ckbMarketing.setChecked(false);
            }

            return;
        } else if (v.getId() == R.id.ckb_member_user || v.getId() == R.id.ckb_member_bank ||
                v.getId() == R.id.ckb_member_privacy || v.getId() == R.id.ckb_loaction_service ||
                v.getId() == R.id.ckb_phone) {
            checkAll();
            return;

        }else if (v.getId() == R.id.ll_member_user) {
            //회원이용약관
            if(!m_ckbUser.isChecked()) {
                m_ckbUser.setChecked(true);
            }else {
                m_ckbUser.setChecked(false);
            }
            checkAll();
            return;

        }else if (v.getId() == R.id.ll_member_bank) {
            //전자금융거래기본 약관
            if(!m_ckbBank.isChecked()) {
                m_ckbBank.setChecked(true);
            }else {
                m_ckbBank.setChecked(false);
            }
            checkAll();
            return;

        }else if (v.getId() == R.id.ll_member_privacy) {
            //개인정보 수집 이용 약관
            if(!m_ckbPrivacy.isChecked()) {
                m_ckbPrivacy.setChecked(true);
            }else {
                m_ckbPrivacy.setChecked(false);
            }
            checkAll();
            return;

        }else if (v.getId() == R.id.ll_loaction_service) {
            //위치기반 서비스 약관
            if(!m_ckbLocation.isChecked()) {
                m_ckbLocation.setChecked(true);
            }else {
                m_ckbLocation.setChecked(false);
            }
            checkAll();
            return;

        }else if (v.getId() == R.id.ll_phone) {
            //휴대폰 표시
            if(!m_ckbPhone.isChecked()) {
                m_ckbPhone.setChecked(true);
            }else {
                m_ckbPhone.setChecked(false);
            }
            checkAll();
            return;

        }else if (v.getId() == R.id.ll_marketing){
            //마케팅 수신 동의 (선택 항목이라 전체 선택 상태에 영향 없음)
            if(!m_ckbMarketing.isChecked()) {
                m_ckbMarketing.setChecked(true);
            }else {
                m_ckbMarketing.setChecked(false);
            }

        }

    }

    /**
     * Example: if user, bank, privacy and location are ticked but phone is not, the && chain fails
     * and setAllCheck(false) runs. Marketing is never consulted.
     */
    public void checkAll(){
        if(m_ckbUser.isChecked() && m_ckbBank.isChecked() &&
                m_ckbPrivacy.isChecked() && m_ckbLocation.isChecked() && m_ckbPhone.isChecked()){
            setAllCheck(true); //회원가입 셋팅
        } else {
            setAllCheck(false); //회원가입 선택해제
        }
    }



    /**
     * The true branch returns early and the false branch is last, so each call applies exactly one
     * of the two styles: the next-button background and text color, plus the all-row background
     * and icon tint.
     */
    public void setAllCheck(Boolean allchecked){
        if(allchecked){//체크상태 true
            all_checked = true;
            m_ckbAll.setBackgroundResource(R.drawable.box_round_10_yellow); //아래칸 체크셋팅
            m_iv_check_icon.setColorFilter(Color.parseColor("#262630")); //체크표시 검정색
            m_btn_member_next.setBackgroundResource(R.drawable.box_round_10_yellow); //버튼 체크상태
            m_tv_next.setTextColor(Color.parseColor("#262630")); //폰트 색 검정색
            return;
        } else {//체크상태 false
            all_checked = false;
            m_ckbAll.setBackgroundResource(R.drawable.box_round_10_white_yellow); //칸 체크상태
            m_iv_check_icon.setColorFilter(Color.parseColor("#ffe200")); //체크표시 노란색
            m_btn_member_next.setBackgroundResource(R.drawable.box_round_10_gray);
            m_tv_next.setTextColor(Color.parseColor("#8c93a8"));
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    private void checkSnsId(final String ss_from, final String ss_id, final String ss_email, final String ss_photo) {
        // Sends the provider name and SNS id to the server and reacts to the JSON reply. The email
        // and photo are only carried forward to the join calls.
        final RequestSnsCheckId snsCheckRequest = new RequestSnsCheckId(Join1Fragment.this.getActivity());

        snsCheckRequest.setSs_from(ss_from);
        snsCheckRequest.setSs_id(ss_id);
        snsCheckRequest.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject object) {
                        // optString returns an empty string for a missing key, so a reply without
                        // "result" fails the contains check and falls to the toast with
                        // result_text.
                        String result = object.optString("result");
                        String result_text = object.optString("result_text");
                        String joined = object.optString("joined");

                        // contains, not equals, decides success: any result value that includes
                        // "ok" counts.
                        if (result.contains("ok")) {

                            // When joined is "y" the name dialog is skipped. doJoinOrLogin then
                            // gets empty name, phone and referral values, null agency data, and
                            // marketing read from this screen's checkbox.
                            if (TextUtils.equals(joined, "y")) {
                                doJoinOrLogin(ss_from, "", ss_id, ss_email, ss_photo, "", "", "",null ,m_ckbMarketing.isChecked()? "1":"0");
                                return;
                            }

                            // The dialog gathers name, phone, referral id, agency data and a
                            // marketing value, then returns them through
                            // OnInputNameListener.onComplete.
                            final DialogSnsRegInfo info = new DialogSnsRegInfo(Join1Fragment.this.getActivity(), Join1Fragment.this, new OnInputNameListener() {
                                @Override
                                public void onComplete(String name , String hp , String mb_reco_id , JSONObject news_agency_data, String mb_marketing) {

                                    // An adult3 value of "y" or "Y" routes to doCheckJoin, and any
                                    // other value to doJoinOrLogin. optString is called on
                                    // news_agency_data, so the dialog must pass a non-null object.
                                    if(news_agency_data.optString("adult3").equals("y") ||news_agency_data.optString("adult3").equals("Y")){
                                        doCheckJoin(ss_from, "", ss_id, ss_email, ss_photo, name, hp, mb_reco_id,news_agency_data,mb_marketing);
                                    } else{
                                        doJoinOrLogin(ss_from, "", ss_id, ss_email, ss_photo, name, hp, mb_reco_id,news_agency_data,mb_marketing);
                                    }
                                }
                            });


                            // The window size is set before show. Example: on a 1080-pixel-wide
                            // screen the width becomes (int)(1080 × 0.9) = 972, and the height
                            // wraps its content.
                            WindowManager.LayoutParams params = info.getWindow().getAttributes();
                            params.width = (int) (Utils.getScreenWidth(Join1Fragment.this.getActivity()) * 0.9f);
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            info.getWindow().setAttributes(params);
                            info.show();
                        } else {
                            Utils.showToast(result_text);
                        }
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        // Any transport failure shows the same network toast, and no join call
                        // follows.
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(Join1Fragment.this.getActivity());
    }


    /**
     * Sends the SNS identity and dialog inputs as an SNS login check. On success it opens the
     * second join step with all of them in the bundle instead of joining directly.
     */
    private void doCheckJoin(final String from, final String token, final String ss_id, final String email, final String photo, final String name, final String hp, final String mb_reco_id, JSONObject news_agency_data ,String mb_marketing) {
        // The check join is blocked unless every required box is checked, whatever the provider.
        if (!all_checked) {
            Utils.showToast("약관에 동의하셔야합니다");
            return;
        }
        final RequestSnsLoginCheck joinRequest = new RequestSnsLoginCheck(Join1Fragment.this.getActivity());

        joinRequest.setSs_from(from);
        joinRequest.setAccess_token(token);
        joinRequest.setSs_id(ss_id);
        joinRequest.setSs_email(email);
        joinRequest.setSs_photo(photo);
        joinRequest.setMb_name(name);
        joinRequest.setMb_hp(hp);
        joinRequest.setMb_reco_id(mb_reco_id);

       // The agency data is attached only when present. Callers in this class pass the dialog's
       // object here.
       if(news_agency_data!= null){
           joinRequest.setNewsAgencyData(news_agency_data);
       }
        joinRequest.setMb_marketing(mb_marketing);

        joinRequest.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject object) {
                        String result = object.optString("result");
                        String result_text = object.optString("result_text");
                        // Same contains("ok") test as checkSnsId; any other result shows
                        // result_text and stays on this screen.
                        if (result.contains("ok")) {

                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ISADULT",false);
                            bundle.putString("m_strName",name);
                            bundle.putString("m_strHP",hp);
                            // String.valueOf turns the JSONObject into its JSON text, because a
                            // Bundle can't hold a JSONObject. A null value would become the text
                            // "null".
                            bundle.putString("newsAgencyData",String.valueOf(news_agency_data));
                            bundle.putBoolean("iSSNS",true);
                            bundle.putString("ss_from", from);
                            bundle.putString("ss_token", token);
                            bundle.putString("ss_id", ss_id);
                            bundle.putString("ss_email", email);
                            bundle.putString("ss_photo", photo);
                            bundle.putString("mb_reco_id", mb_reco_id);
                            // The bundle's marketing flag is read from this screen's checkbox when
                            // the reply arrives. The request above carried the mb_marketing
                            // parameter instead.
                            if (m_ckbMarketing.isChecked()) {
                                bundle.putString("mb_marketing", "1");
                            } else {
                                bundle.putString("mb_marketing", "0");
                            }
                            NavHostFragment.findNavController(Join1Fragment.this).navigate(R.id.action_join1Fragment_to_join2Fragment, bundle);
                            return;
                        } else {
                            Utils.showToast(result_text);
                        }
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(Join1Fragment.this.getActivity());
    }


    /**
     * Joins or logs in through the SNS join request. The server's ss_status decides the next step:
     * "1" restarts the Naver login and "2" logs in with returned credentials.
     */
    private void doJoinOrLogin(final String from, final String token, final String ss_id, final String email, final String photo, final String name, final String hp, final String mb_reco_id, JSONObject news_agency_data , String mb_marketing) {
        // Returns early only when all_checked is false and from is empty, so a non-empty provider
        // such as "naver" skips the gate. from must not be null, since isEmpty is called on it.
        if (!all_checked && from.isEmpty()) {
            Utils.showToast("약관에 동의하셔야합니다");
            return;
        }
        final RequestSNSJoin joinRequest = new RequestSNSJoin(Join1Fragment.this.getActivity());

        joinRequest.setSs_from(from);
        joinRequest.setAccess_token(token);
        joinRequest.setSs_id(ss_id);
        joinRequest.setSs_email(email);
        joinRequest.setSs_photo(photo);
        joinRequest.setMb_name(name);
        joinRequest.setMb_hp(hp);
        joinRequest.setMb_reco_id(mb_reco_id);
        if(news_agency_data!= null){
            joinRequest.setNewsAgencyData(news_agency_data);
        }

        joinRequest.setMb_marketing(mb_marketing);
        joinRequest.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject object) {
                        String result = object.optString("result");
                        String result_text = object.optString("result_text");
                        if (result.contains("ok")) {
                            String ss_status = object.optString("ss_status");

                            // Only "1" and "2" are handled, and any other ss_status falls through
                            // to the return with no action or message.
                            if (ss_status.equals("1")) {
                                String ss_idx = object.optString("ss_idx");
                                String ss_photo = object.optString("ss_photo");
                                Bundle bundle = new Bundle();
                                bundle.putString("ss_id", ss_id);
                                bundle.putString("ss_idx", ss_idx);
                                bundle.putString("ss_photo", ss_photo);

                                if (from.equals("naver")) {
                                    // The reply arrives asynchronously, so the activity is checked
                                    // first; requireActivity would throw if the fragment had
                                    // already been detached.
                                    if (Join1Fragment.this.getActivity() != null)
                                        NaverAdapter.getInstance().onClickLogin(Join1Fragment.this.requireActivity());
                                } else if (from.equals("kakao")) {

                                }
                            } else if (ss_status.equals("2")) {
                                String mb_id = object.optString("mb_id");
                                String mb_pass = object.optString("mb_pass");
                                // The returned id and password are saved for auto-login under
                                // "SNS" together with the SNS id. Then a server login runs, and
                                // its result callback does nothing here.
                                MemberManager.getInstance().setAutoLogin("SNS", mb_id, mb_pass);
                                MemberManager.getInstance().setAutoLoginSNSId(ss_id);
                                MemberManager.getInstance().doServerLogin(Join1Fragment.this.getContext(), "1", mb_id, mb_pass, loginResult -> {});
                            }
                            return;
                        } else {
                            Utils.showToast(result_text);
                        }
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(Join1Fragment.this.getActivity());
    }

    /**
     * Implemented inline in checkSnsId. DialogSnsRegInfo calls onComplete with the values the user
     * entered.
     */
    public interface OnInputNameListener {
        public void onComplete(String name , String hp , String mb_reco_id, JSONObject news_agency_data , String mb_marketing);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can show toasts and
     * dialogs. It switches on the global Constant.NAVER_STATUS rather than msg.what, so that
     * status must already be set when the message is handled.
     */
    Handler NAVER_HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (Constant.NAVER_STATUS) {
                case eNAOK: {
                    // ss_id and ss_photo come from the message's data bundle. No email is read, so
                    // checkSnsId gets an empty one.
                    String ss_id = msg.getData().getString("ss_id");
                    String ss_photo = msg.getData().getString("ss_photo");
                    checkSnsId("naver", ss_id, "", ss_photo);
                    break;
                }
                case eNACANCLE:
                    Utils.showToast("네이버 회원가입 취소");
                    break;
                case eNAERROR:
                    Utils.showToast("네이버 회원가입 실패");
                    break;
            }
        }
    };

    /**
     * Null unless assigned from outside. Both result paths below call it only when it is set.
     */
    public OnSmsVertifyListener onSmsVertifyListener = null;

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. The result's "data" extra is parsed as
     * JSON and passed on.
     */
    public ActivityResultLauncher<Intent> googleSmsUtilResultListener = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent intent = result.getData();
                    // A result with no Intent, for example when the started activity sets none, is
                    // ignored.
                    if (intent == null)
                        return;

                    String data = intent.getStringExtra("data");
                    JSONObject object;
                    // Text that isn't valid JSON throws inside the try. The exception is printed,
                    // and the listener isn't called.
                    try {
                        object = new JSONObject(data);
                        if (onSmsVertifyListener != null)
                            onSmsVertifyListener.onReceived(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * Older path for results delivered through startActivityForResult. requestCode and resultCode
     * are ignored, and any Intent with a "data" extra is parsed the same way as in the launcher
     * above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;

        String strExtra = data.getStringExtra("data");
        JSONObject object;
        try {
            object = new JSONObject(strExtra);
            if (onSmsVertifyListener != null)
                onSmsVertifyListener.onReceived(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
