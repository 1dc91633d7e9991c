/*
 * Shows a bottom-anchored consent dialog with four required agreement checkboxes and an all-agree
 * row, then sends a sign-up request once all four are ticked. The caller passes the sign-up data
 * through setBundle. Pressing Next reads the ISSNS flag from that Bundle to choose between the
 * social sign-up (doSNSJoin) and the regular one (doJoin). Every checkbox or row click goes
 * through checkAll, which calls setAllCheck to keep the all_checked flag and the Next button's
 * look in step. Agreement links store their type in Constant.AGREEMENT_TYPE, open
 * AgreementFragment through whichever host activity owns the dialog, and close the dialog.
 */
package velrovex.user.app.android.member;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.center.AgreementFragment;
import velrovex.user.app.android.constant.AgreementType;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestJoinMember;
import velrovex.user.app.android.http.request.RequestSNSJoin;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class DialogParentsNotice extends Dialog implements View.OnClickListener {

    /**
     * Host context. Its runtime class, MainActivity or LoginActivity, decides how the agreement
     * and next-step screens are opened, and it is passed to every request.
     */
    private Context m_context;

    private LinearLayout m_ckbAll;
    private CheckBox m_ckbUser = null;
    private CheckBox m_chkChild = null;
    private CheckBox m_ckbPrivacy = null;
    private CheckBox m_ckbPayment = null;
    private ImageView m_iv_check_icon;
    private TextView m_btn_next;
    private LinearLayout m_ll_member_user, m_ll_member_child, m_ll_member_privacy, m_ll_payment;

    /**
     * True only while all four required boxes are ticked. It is written only by setAllCheck and
     * checked by Next before any request is sent.
     */
    private Boolean all_checked = false;
    /**
     * Sign-up data read by doJoin and doSNSJoin. It starts empty, so without setBundle ISSNS reads
     * false and fields fall back to empty strings, except newsAgencyData in doSNSJoin, which reads
     * null.
     */
    private Bundle bundle = new Bundle();

    public DialogParentsNotice(Context context) {
        super(context);
        m_context = context;
        setContentView(R.layout.dialog_parents_notice);
        // A transparent window background, so the layout's own drawable shape shows through.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the dialog do not close it; iv_close dismisses it explicitly.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            // Edits the window's attribute object in place so the dialog spans the full width,
            // wraps its height and sits at the bottom of the screen.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.gravity = Gravity.BOTTOM;
        }
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_member_user).setOnClickListener(this);
        findViewById(R.id.btn_member_child).setOnClickListener(this);
        findViewById(R.id.btn_member_privacy).setOnClickListener(this);
        findViewById(R.id.btn_payment).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        m_ckbAll = findViewById(R.id.ll_member_all);
        m_ckbUser = findViewById(R.id.ckb_member_user);
        m_chkChild = findViewById(R.id.ckb_member_child);
        m_ckbPrivacy = findViewById(R.id.ckb_member_privacy);
        m_ckbPayment = findViewById(R.id.ckb_payment);

        m_iv_check_icon = findViewById(R.id.iv_check_icon);
        m_btn_next = findViewById(R.id.btn_next);
        m_ll_member_user = findViewById(R.id.ll_member_user);
        m_ll_member_child = findViewById(R.id.ll_member_child);
        m_ll_member_privacy = findViewById(R.id.ll_member_privacy);
        m_ll_payment = findViewById(R.id.ll_payment);

        // The checkboxes and their surrounding rows share this listener, and onClick tells them
        // apart by view id.
        m_ckbAll.setOnClickListener(this);
        m_ckbUser.setOnClickListener(this);
        m_chkChild.setOnClickListener(this);
        m_ckbPrivacy.setOnClickListener(this);
        m_ckbPayment.setOnClickListener(this);
        m_ll_member_user.setOnClickListener(this);
        m_ll_member_child.setOnClickListener(this);
        m_ll_member_privacy.setOnClickListener(this);
        m_ll_payment.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Close only dismisses and resets no state, so showing the same instance again keeps the
        // earlier ticks.
        if (v.getId() == R.id.iv_close) {
            dismiss();

        } else if (v.getId() == R.id.btn_next) {
            // Gate for Next. For example, with three of the four boxes ticked, checkAll has left
            // all_checked false, so a toast shows and no request is sent.
            if (all_checked) {
                // ISSNS set to true in the caller's Bundle picks the social sign-up; if it is
                // absent or false, the regular one runs.
                if (bundle.getBoolean("ISSNS", false)) {
                    doSNSJoin();
                } else {
                    doJoin();
                }
            } else {
                Utils.showToast("필수 항목에 동의하셔야 합니다.");
            }
        } else if (v.getId() == R.id.btn_member_user) {
            // The agreement type goes into the shared Constant field before the fragment is
            // pushed (MainActivity) or opened by LoginActivity's nav graph. The dialog closes in
            // either case.
            Constant.AGREEMENT_TYPE = AgreementType.USER;
            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimation(new AgreementFragment());
            } else if (m_context instanceof LoginActivity) {
                ((LoginActivity) m_context).getNavController().navigate(R.id.action_parentsListFragment_to_agreementFragment);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_member_privacy) {
            // Same flow as the user agreement, with the privacy type stored instead.
            Constant.AGREEMENT_TYPE = AgreementType.PRIVACY_PERSONAL_INFO;
            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimation(new AgreementFragment());
            } else if (m_context instanceof LoginActivity) {
                ((LoginActivity) m_context).getNavController().navigate(R.id.action_parentsListFragment_to_agreementFragment);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_member_child) {
            Constant.AGREEMENT_TYPE = AgreementType.CHILD;
            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimation(new AgreementFragment());
            } else if (m_context instanceof LoginActivity) {
                ((LoginActivity) m_context).getNavController().navigate(R.id.action_parentsListFragment_to_agreementFragment);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_payment) {
            Constant.AGREEMENT_TYPE = AgreementType.PAYMENT;
            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimation(new AgreementFragment());
            } else if (m_context instanceof LoginActivity) {
                ((LoginActivity) m_context).getNavController().navigate(R.id.action_parentsListFragment_to_agreementFragment);
            }
            dismiss();

        } else if (v.getId() == R.id.ll_member_all) {
            // The all-agree row toggles from the current flag. setAllCheck updates the flag and
            // styling, then the four boxes are set to match. setChecked does not fire an
            // OnClickListener, so checkAll is not re-entered here.
            if (!all_checked) {
                setAllCheck(true);
                m_ckbUser.setChecked(true);

                m_chkChild.setChecked(true);
                m_ckbPrivacy.setChecked(true);
                m_ckbPayment.setChecked(true);
            } else {
                setAllCheck(false);
                m_ckbUser.setChecked(false);

                m_chkChild.setChecked(false);
                m_ckbPrivacy.setChecked(false);
                m_ckbPayment.setChecked(false);
            }
        } else if (v.getId() == R.id.ckb_member_user || v.getId() == R.id.ckb_member_child || v.getId() == R.id.ckb_member_privacy || v.getId() == R.id.ckb_payment) {
            // A CheckBox has already toggled itself before its click listener runs, so only the
            // aggregate needs recomputing.
            checkAll();
        } else if (v.getId() == R.id.ll_member_user) {
            // A row tap flips its matching box by hand, then recomputes the aggregate.
            m_ckbUser.setChecked(!m_ckbUser.isChecked());
            checkAll();
        } else if (v.getId() == R.id.ll_member_child) {
            m_chkChild.setChecked(!m_chkChild.isChecked());
            checkAll();
        } else if (v.getId() == R.id.ll_member_privacy) {
            m_ckbPrivacy.setChecked(!m_ckbPrivacy.isChecked());
            checkAll();
        } else if (v.getId() == R.id.ll_payment) {
            m_ckbPayment.setChecked(!m_ckbPayment.isChecked());
            checkAll();
        }

    }

    /**
     * Recomputes the all-agree state from the four boxes: all ticked gives true, and any single
     * unticked box gives false.
     */
    public void checkAll() {
        if (m_ckbUser.isChecked() && m_chkChild.isChecked() && m_ckbPrivacy.isChecked() && m_ckbPayment.isChecked()) {
            setAllCheck(true);
        } else {
            setAllCheck(false);
        }
    }

    /**
     * The only place that writes all_checked. It also switches the all-agree row background, the
     * icon tint, and the Next button background and text color between the active and inactive
     * looks.
     */
    public void setAllCheck(Boolean check) {
        if (check) {
            all_checked = true;
            m_ckbAll.setBackgroundResource(R.drawable.box_round_10_yellow);
            m_iv_check_icon.setColorFilter(Color.parseColor("#262630"));
            m_btn_next.setBackgroundResource(R.drawable.box_round_10_yellow);
            m_btn_next.setTextColor(Color.parseColor("#262630"));
        } else {
            all_checked = false;
            m_ckbAll.setBackgroundResource(R.drawable.box_round_10_white_yellow);
            m_iv_check_icon.setColorFilter(Color.parseColor("#EAEAEC"));
            m_btn_next.setBackgroundResource(R.drawable.box_round_10_gray);
            m_btn_next.setTextColor(Color.parseColor("#8c93a8"));
        }

    }

    private void doSNSJoin() {
        // Read without a default, so a missing key gives null. new JSONObject(null) then throws,
        // the catch swallows it, and the agency data is left off the request.
        String newsAgencyData = bundle.getString("newsAgencyData");
        String ss_from = bundle.getString("ss_from", "");
        String m_strName = bundle.getString("m_strName", "");
        String m_strHP = bundle.getString("m_strHP", "");
        String ss_token = bundle.getString("ss_token", "");
        String ss_id = bundle.getString("ss_id", "");
        String ss_email = bundle.getString("ss_email", "");
        String ss_photo = bundle.getString("ss_photo", "");
        String mb_reco_id = bundle.getString("mb_reco_id", "");
        String ss_agerange = bundle.getString("ss_agerange", "");
        String ss_gender = bundle.getString("ss_gender", "");
        String ss_birthday = bundle.getString("ss_birthday", "");


        JSONObject newsAgencyData_object = null;
        try {
            newsAgencyData_object = new JSONObject(newsAgencyData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copies the Bundle fields onto the social sign-up request; missing fields are sent as
        // empty strings.
        RequestSNSJoin request = new RequestSNSJoin(m_context);
        request.setSs_from(ss_from);
        request.setAccess_token(ss_token);
        request.setSs_id(ss_id);
        request.setSs_email(ss_email);
        request.setSs_photo(ss_photo);
        request.setMb_name(m_strName);
        request.setMb_hp(m_strHP);
        request.setMb_reco_id(mb_reco_id);
        request.setSs_agerange(ss_agerange);
        request.setSs_gender(ss_gender);
        request.setSs_birthday(ss_birthday);
        if (newsAgencyData_object != null) request.setNewsAgencyData(newsAgencyData_object);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");
                // Success is tested by substring, so any result text containing ok counts, unlike
                // the exact equals in doJoin.
                if (result.contains("ok")) {
                    // Dismisses the dialog, then shows Join3Fragment with ISADULT true. It is
                    // pushed onto MainActivity's back stack, or reached through LoginActivity's
                    // nav graph with the same Bundle as its arguments.
                    dismiss();
                    Bundle b = new Bundle();
                    b.putBoolean("ISADULT", true);
                    Join3Fragment join3Fragment = new Join3Fragment();
                    join3Fragment.setArguments(b);
                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(join3Fragment);
                    } else if (m_context instanceof LoginActivity) {
                        ((LoginActivity) m_context).getNavController().navigate(R.id.action_parentsListFragment_to_join3Fragment, b);
                    }
                } else {
                    // The server's failure text is shown as is, and the dialog stays open so Next
                    // can be pressed again.
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Transport errors show a fixed network toast and leave the dialog open.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");

            }
        }).send(m_context);
    }


    //회원가입
    private void doJoin() {
        String m_strID = bundle.getString("m_strID", "");
        String m_strName = bundle.getString("m_strName", "");
        String m_strPW1 = bundle.getString("m_strPW1", "");
        String m_strEmail = bundle.getString("m_strEmail", "");
        String m_strHP = bundle.getString("m_strHP", "");
        String m_strSex = bundle.getString("m_strSex", "");
        String m_strRecoId = bundle.getString("m_strRecoId", "");
        String m_strMbImg1 = bundle.getString("m_strMbImg1", "");
        String m_strSS_Idx = bundle.getString("m_strSS_Idx", "");
        // Defaults to an empty string, which JSONObject rejects. The caught exception leaves the
        // object null, and that null is still passed to the request.
        String newsAgencyData = bundle.getString("newsAgencyData", "");
        String m_strMbIdx = bundle.getString("m_strMbIdx", "");
        String m_marketing = bundle.getString("m_marketing", "");

        JSONObject newsAgencyData_object = null;
        try {
            newsAgencyData_object = new JSONObject(newsAgencyData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestJoinMember request = new RequestJoinMember(m_context);
        request.setMb_id(m_strID);
        request.setMb_name(m_strName);
        request.setMb_pass(m_strPW1);
        request.setMb_email(m_strEmail);
        request.setMb_hp(m_strHP);
        request.setMb_sex(m_strSex);
        request.setMb_reco_id(m_strRecoId);
        request.setMb_img1(m_strMbImg1);
        // The social index and marketing consent are added only when non-empty; every other field
        // is sent even when empty.
        if (!TextUtils.isEmpty(m_strSS_Idx)) request.setSs_idx(m_strSS_Idx);
        if (!TextUtils.isEmpty(m_marketing)) request.setMb_marketing(m_marketing);
        request.setNewsAgencyData(newsAgencyData_object);
        // A fixed agent type AGENT, paired with the member index taken from m_strMbIdx.
        request.setAgent_type("AGENT");
        request.setAgent_mb_idx(m_strMbIdx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");
                // Only an exact ok counts as success; the navigation that follows matches
                // doSNSJoin.
                if (result.equals("ok")) {
                    dismiss();
                    Bundle b = new Bundle();
                    b.putBoolean("ISADULT", true);
                    Join3Fragment join3Fragment = new Join3Fragment();
                    join3Fragment.setArguments(b);
                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(join3Fragment);
                    } else if (m_context instanceof LoginActivity) {
                        ((LoginActivity) m_context).getNavController().navigate(R.id.action_parentsListFragment_to_join3Fragment, b);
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
        }).send(m_context);
    }


    /**
     * Must run before Next is pressed. The dialog keeps this Bundle reference rather than a copy,
     * and both join methods read it at click time.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }


}
