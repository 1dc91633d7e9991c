/*
 * Shows a consent screen with three required agreements, which must all be checked before identity
 * verification in a web page can start. checkLayout derives isAllChecked from the three checkboxes
 * and restyles the controls after every toggle. When all are checked, the phone button opens
 * WebViewActivity for a result. onActivityResult checks the returned identity data against the
 * stored member and the adult flag. getEmailList then asks the server for the member's email list
 * and, if the list is not empty, opens MiloFinalAgreementFragment with it.
 */
package velrovex.user.app.android.milo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.center.AgreementFragment;
import velrovex.user.app.android.constant.AgreementType;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.milo.request.RequestMiloConnectUuid;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiloAgreementFragment extends BaseFragment{

    private LinearLayout ll_all_check, ll_member_user, ll_member_privacy, ll_member_adult;
    private ImageView iv_all_check, btn_member_user, btn_member_privacy;
    private TextView tv_all_check, tv_phone;

    private CheckBox ckb_member_user, ckb_member_privacy, ckb_member_adult;

    /**
     * Assigned only in checkLayout, so it reflects the checkboxes as of the last row or select-all
     * click.
     */
    private boolean isAllChecked = false;

    public static MiloAgreementFragment newInstance(){
        return new MiloAgreementFragment();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is created once and reused, so listeners are attached once and check
        // states persist.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_milo_agreement, container, false);

            ll_all_check = (LinearLayout) m_rootView.findViewById(R.id.ll_all_check);
            iv_all_check = (ImageView) m_rootView.findViewById(R.id.iv_all_check);
            tv_all_check = (TextView) m_rootView.findViewById(R.id.tv_all_check);
            ll_member_user = (LinearLayout) m_rootView.findViewById(R.id.ll_member_user);
            ckb_member_user = (CheckBox) m_rootView.findViewById(R.id.ckb_member_user);
            btn_member_user = (ImageView) m_rootView.findViewById(R.id.btn_member_user);
            ll_member_privacy = (LinearLayout) m_rootView.findViewById(R.id.ll_member_privacy);
            ckb_member_privacy = (CheckBox) m_rootView.findViewById(R.id.ckb_member_privacy);
            btn_member_privacy = (ImageView) m_rootView.findViewById(R.id.btn_member_privacy);
            ll_member_adult = (LinearLayout) m_rootView.findViewById(R.id.ll_member_adult);
            ckb_member_adult = (CheckBox) m_rootView.findViewById(R.id.ckb_member_adult);
            tv_phone = (TextView) m_rootView.findViewById(R.id.tv_phone);

            // The checkboxes get no listeners of their own; the rows toggle them and then call
            // checkLayout.
            ll_all_check.setOnClickListener(this);
            ll_member_user.setOnClickListener(this);
            btn_member_user.setOnClickListener(this);
            ll_member_privacy.setOnClickListener(this);
            btn_member_privacy.setOnClickListener(this);
            ll_member_adult.setOnClickListener(this);

            // header
            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            m_rootView.findViewById(R.id.tv_phone).setOnClickListener(this);
        }

        return m_rootView;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_title05_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }else if (view.getId() == R.id.tv_phone){
            // Verification starts only when all three agreements are checked; otherwise a toast
            // asks for the required items.
            if (isAllChecked){
                String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();

                String url = "";
                // Picks one of two identification page addresses; both pass the member's mb_idx as
                // a query parameter.
                if ("https://www.app-service.example/app/".contains("http://203.0.113.10")){
                    url = "http://203.0.113.20/member/identification.php?mb_idx=" + mb_idx;
                }else{
                    url = "https://boss.app-service.example/member/identification.php?mb_idx=" + mb_idx;
                }

                // The extra type and the request code both use 8. The result comes back through
                // onActivityResult, which does not check the request code.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", url);
                intent.putExtra("type", 8);
                startActivityForResult(intent, 8);
            }else{
                Utils.showToast("필수항목에 동의해 주세요.");
            }
        }else if (view.getId() == R.id.ll_all_check){
            // Each box is set to the opposite of the combined state. With only two of three
            // checked, isAllChecked is false, so all three become checked. When all three are
            // already checked, all three are cleared.
            ckb_member_user.setChecked(!isAllChecked);
            ckb_member_privacy.setChecked(!isAllChecked);
            ckb_member_adult.setChecked(!isAllChecked);

            checkLayout();
        }else if (view.getId() == R.id.ll_member_user){
            // Flips a single agreement, then recomputes the combined state and the styling.
            ckb_member_user.setChecked(!ckb_member_user.isChecked());

            checkLayout();
        }else if (view.getId() == R.id.ll_member_privacy){
            ckb_member_privacy.setChecked(!ckb_member_privacy.isChecked());

            checkLayout();
        }else if (view.getId() == R.id.ll_member_adult){
            ckb_member_adult.setChecked(!ckb_member_adult.isChecked());

            checkLayout();
        }else if (view.getId() == R.id.btn_member_user){
            // The agreement screen reads its type from this shared static field rather than from
            // arguments. Navigation only happens under MainActivity.
            Constant.AGREEMENT_TYPE = AgreementType.PRIVACY_COLLECTION;
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            }
        }else if (view.getId() == R.id.btn_member_privacy){
            Constant.AGREEMENT_TYPE = AgreementType.THIRD_PARTY_REQUIRED;
            if (requireActivity() instanceof  MainActivity){
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            }
        }
    }

    /**
     * All three boxes must be checked for isAllChecked to be true; the styling branch then follows
     * that value.
     */
    private void checkLayout(){
        if (ckb_member_adult.isChecked() && ckb_member_privacy.isChecked() && ckb_member_user.isChecked()){
            isAllChecked =true;
        }else{
            isAllChecked = false;
        }

        if (isAllChecked){
            ll_all_check.setBackgroundResource(R.drawable.box_round_10_blue);
            iv_all_check.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            tv_all_check.setTextColor(Color.parseColor("#FFFFFF"));
            tv_phone.setBackgroundResource(R.drawable.box_round_10_blue);
        }else{
            ll_all_check.setBackgroundResource(R.drawable.box_round_10_white_gray);
            iv_all_check.setImageTintList(ColorStateList.valueOf(Color.parseColor("#8c93a8")));
            tv_all_check.setTextColor(Color.parseColor("#8c93a8"));
            tv_phone.setBackgroundResource(R.drawable.box_round_10_e0e0e0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on an OK result whose "data" extra is a non-empty string, which is expected to
        // be a JSON object.
        if (resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("data"))){
            try {
                JSONObject jsonObject = new JSONObject(data.getStringExtra("data"));
                String adult = jsonObject.optString("adult");
                String mb_ci = jsonObject.optString("mb_ci");

                // The returned mb_ci must equal the stored member's value. optString yields an
                // empty string for a missing key, so a missing mb_ci never matches a stored
                // non-empty value.
                if (!TextUtils.equals(MemberManager.getInstance().getUserinfo().getMb_ci(), mb_ci)){
                    Utils.showToast("샘플앱 회원 정보와 일치하지 않습니다.");
                    return;
                }

                // The adult flag is accepted as upper- or lower-case Y. Any other value, including
                // a missing one, shows the under-19 refusal toast.
                if ("Y".equals(adult) || "y".equals(adult)){
                    getEmailList();
                }else{
                    Utils.showToast("19세 미만은 이용할 수 없습니다.");
                }
            }catch (Exception e){
                // A malformed JSON result is only logged, and no message is shown to the user.
                e.printStackTrace();
            }
        }
    }

    private void getEmailList(){
        // The request carries the logged-in member's phone number and mb_idx from MemberManager.
        RequestMiloConnectUuid requestMiloConnectUuid = new RequestMiloConnectUuid(getContext());
        requestMiloConnectUuid.setHp(MemberManager.getInstance().getUserinfo().getMb_hp());
        requestMiloConnectUuid.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
        requestMiloConnectUuid.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, @Nullable JSONObject response) {
                // A result other than "ok" shows the server's own result_text as the toast.
                if (response.optString("result").equals("ok")){
                    try {
                        JSONArray jsonArray = response.optJSONArray("list");

                        if (jsonArray == null) {
                            Utils.showToast("이메일 정보가 없습니다");
                            return;
                        }

                        // A missing list and an empty list both show the no-email-information
                        // toast and stop here.
                        if (jsonArray.length() <= 0) {
                            Utils.showToast("이메일 정보가 없습니다");
                            return;
                        }

                        // Both the email array and the server's result_text are handed on to the
                        // final agreement screen, but only when the host is MainActivity.
                        if (requireActivity() instanceof MainActivity) {
                            ((MainActivity) requireActivity()).addBackstackWithAnimation(MiloFinalAgreementFragment.newInstance(jsonArray, response.optString("result_text")));
                        }
                    }catch (Exception e){
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        e.printStackTrace();
                    }
                }else{
                    Utils.showToast(response.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Any transport-level error shows the same generic network toast as an exception
                // while handling the list.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }
}
