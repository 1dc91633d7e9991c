/*
 * Last consent step of the MILO link flow: the user ticks a required privacy agreement, then picks
 * one of the recent email entries in MiloEmailDialog. The chosen uuid then goes through up to
 * three chained requests. saveUUID stores the uuid for the member index, and checkMiloConnect runs
 * only on an "ok" result. The check's response type decides whether connectMiloAdd runs before
 * MiloCompleteFragment is pushed with the uuid as an argument. Each request shows the server's
 * result_text on a non-ok result and a fixed message on a network error.
 */
package velrovex.user.app.android.milo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import velrovex.user.app.android.milo.request.RequestConnectUuidSave;
import velrovex.user.app.android.milo.request.RequestMiloConnectAdd;
import velrovex.user.app.android.milo.request.RequestMiloConnectCheck;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiloFinalAgreementFragment extends BaseFragment {
    /**
     * Static, so newInstance writes a list and message shared by every instance of this fragment,
     * and the last call wins.
     */
    private static JSONArray emailList = new JSONArray();
    private String mb_idx;
    private LinearLayout ll_member_privacy;
    private ImageView btn_member_privacy;
    private CheckBox ckb_member_privacy;
    private TextView tv_complete;
    private static String result_text;
    /**
     * Set by the dialog's ok callback and read by all three requests, so it is assigned before
     * saveUUID runs.
     */
    private String resultUUID = "";
    public static MiloFinalAgreementFragment newInstance(JSONArray recent_email, String result_text) {
        MiloFinalAgreementFragment fragment = new MiloFinalAgreementFragment();
        emailList = recent_email;
        MiloFinalAgreementFragment.result_text = result_text;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When m_rootView already exists it is returned as is, so lookups and listeners are set
        // only on first creation. The existing views are reused, including the checkbox state.
        if(m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_milo_final_agreement, container, false);

            // The member index is read once here and reused by every request.
            mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();

            ll_member_privacy = m_rootView.findViewById(R.id.ll_member_privacy);
            btn_member_privacy = m_rootView.findViewById(R.id.btn_member_privacy);

            ckb_member_privacy = m_rootView.findViewById(R.id.ckb_member_privacy);

            tv_complete = m_rootView.findViewById(R.id.tv_complete);
            ll_member_privacy.setOnClickListener(this);
            btn_member_privacy.setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            m_rootView.findViewById(R.id.tv_complete).setOnClickListener(this);


        }

        return m_rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if (id == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.tv_complete) {
            // An empty list means no email entry is available, so the message passed to
            // newInstance is shown instead of the dialog.
            if(emailList.length() > 0 ) {
                if(ckb_member_privacy.isChecked()) {
                    // The dialog is only offered after the agreement is ticked; its ok callback
                    // starts the save, check and add chain.
                    MiloEmailDialog mailDialog = new MiloEmailDialog(getContext(), emailList, new MiloEmailDialog.OkBtnListener() {
                        @Override
                        public void setOk(String str) {
                            resultUUID = str;
                            saveUUID();
                        }
                    });
                    mailDialog.show();

                } else {
                    Utils.showToast("필수항목에 동의해 주세요.");
                }
            } else {
                Utils.showToast(result_text);
            }

        } else if (id == R.id.ll_member_privacy) {
            // Tapping the row toggles the checkbox and switches the complete button between its
            // two round backgrounds to match.
            ckb_member_privacy.setChecked(!ckb_member_privacy.isChecked());
            tv_complete.setBackgroundResource(ckb_member_privacy.isChecked() ? R.drawable.box_round_10_blue : R.drawable.box_round_10_e0e0e0);
        } else if (id == R.id.btn_member_privacy) {
            // The shared agreement type is set to third-party content before AgreementFragment is
            // pushed.
            Constant.AGREEMENT_TYPE = AgreementType.THIRD_PARTY_CONTENT;
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            }
        }
    }

    private void saveUUID() {
        RequestConnectUuidSave request = new RequestConnectUuidSave(getContext());
        request.setMb_idx(mb_idx);
        request.setUuid(resultUUID);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // optString yields an empty string for a missing key, so the equals check cannot
                // throw on a response without "result".
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                // The check runs only after the server accepted the saved uuid; any other result
                // stops the chain with its message.
                if (result.equals("ok")) {
                    checkMiloConnect();
                } else {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }

    private void checkMiloConnect () {
        RequestMiloConnectCheck request = new RequestMiloConnectCheck(getContext());
        request.setMb_idx(mb_idx);
        request.setUuid(resultUUID);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                // This local result_text hides the static field of the same name.
                String result_text = response.optString("result_text");

                if (result.equals("ok")) {
                    try {
                        String type = response.optString("type");
                        // Type "2" sends connectMiloAdd first, which pushes the completion screen
                        // on success; any other type pushes MiloCompleteFragment here.
                        if(type.equals("2")){
                            connectMiloAdd();
                        } else {
                            // The uuid travels as the "uuid" argument of the completion fragment.
                            Bundle args = new Bundle();
                            args.putString("uuid", resultUUID);
                            MiloCompleteFragment fragment = new MiloCompleteFragment();
                            fragment.setArguments(args);
                            if (requireActivity() instanceof MainActivity) {
                                ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
                            }
                        }

                    } catch (Exception e) {
                        // requireActivity throws if the fragment is no longer attached; that
                        // exception is printed here and no screen is pushed.
                        e.printStackTrace();
                    }

                } else {

                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }
    private void connectMiloAdd () {
        RequestMiloConnectAdd request = new RequestMiloConnectAdd(getContext());
        request.setMb_idx(mb_idx);
        request.setUuid(resultUUID);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if (result.equals("ok")) {
                    Bundle args = new Bundle();
                    args.putString("uuid", resultUUID);
                    MiloCompleteFragment fragment = new MiloCompleteFragment();
                    fragment.setArguments(args);
                    // Unlike checkMiloConnect this uses getActivity, so a detached fragment gets
                    // null, fails the instanceof test and skips navigation without throwing.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).addBackstackWithAnimation(fragment);
                    }
                } else {

                    // A non-ok add result leaves the user on this screen with the server's
                    // message.
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }


}
