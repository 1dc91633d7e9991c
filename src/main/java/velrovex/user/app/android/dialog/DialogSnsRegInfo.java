/*
 * Collects a nickname, a phone number and terms consents in a modal dialog, then hands them to a
 * listener to finish a social-login signup. The constructor binds the views, prefills the phone
 * field and routes every tap to onClick. onClick toggles consents, opens agreement screens, starts
 * identity verification in a web view, confirms an SMS code or attempts the join. State shared
 * across these methods is all_checked[0], newsAgencyData[0], resultHp[0] and the "0"/"1" tag on
 * etHpVerify. A repeated check reads that state to restyle the join button, and joinSns reads it
 * again before calling listener.onComplete and dismissing.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velrovex.user.app.android.R;
import velrovex.user.app.android.center.AgreementActivity;
import velrovex.user.app.android.constant.AgreementType;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestHPVerify;
import velrovex.user.app.android.member.Join1Fragment;
import velrovex.user.app.android.member.LoginFragment;
import velrovex.user.app.android.member.OnSmsReceivedListener;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONObject;

/**
 * The hosting fragment must be a LoginFragment or a Join1Fragment for SMS codes and verification
 * results to reach this dialog; any other fragment still shows the dialog, but neither hook is
 * registered.
 */
public class DialogSnsRegInfo extends Dialog implements View.OnClickListener {
    /**
     * Kept for Utils.hiddenKeyboard, which onClick calls before handling any tap.
     */
    private Context m_context = null;
    /**
     * Receives the nickname, the phone number, an empty third argument, the identity JSON and a
     * marketing flag of "1" or "0".
     */
    Join1Fragment.OnInputNameListener listener;
    EditText etName, etHp, etHpVerify;
    Button btnVerify, btnVerifyConfirm;
    TextView btnJoin;

    /**
     * Six consent boxes, of which setCkbClickListener requires the first five; marketing stays
     * optional.
     */
    CheckBox m_ckbUser, m_ckbBank, m_ckbPrivacy, m_ckbLocation, m_ckbPhone, m_ckb_marketing;

    // 전체 해제 코드
    LinearLayout ll_member_all;
    /**
     * Holds whether all required consents are on; it is read as all_checked[0] by the join-button
     * check and by joinSns, and it is replaced with a fresh false in the constructor.
     */
    Boolean[] all_checked = new Boolean[]{false};
    ImageView m_iv_check_icon;
    LinearLayout m_ll_member_user, m_ll_member_bank, m_ll_member_privacy, m_ll_loaction_service, m_ll_phone, m_ll_marketing;
    TextView tv_check_all, btn_member_user, btn_member_bank, btn_member_privacy, btn_location_service, btn_phone, btn_marketing;

    /**
     * Device number read once at construction, used only to prefill etHp; joinSns declares its own
     * local with the same name.
     */
    String strHp = "";

    /**
     * Stays null until the fragment returns an identity-verification result; afterwards it holds
     * that JSON, whose "adult2", "phone_no" and "data" entries are read.
     */
    JSONObject newsAgencyData[] = new JSONObject[1];
    Fragment fragment;
    /**
     * Phone number returned by identity verification. It starts as "", so an empty etHp would
     * match it, but the join rules also require a non-empty phone.
     */
    String resultHp[] = new String[]{""};

    public DialogSnsRegInfo(Context context, Fragment fragment, Join1Fragment.OnInputNameListener listener) {
        super(context);

        // Blocks only outside touches; joinSns calls dismiss() after a successful join.
        setCanceledOnTouchOutside(false);
        m_context = context;
        this.fragment = fragment;
        this.listener = listener;

        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sns_input_info);

        etName = (EditText) findViewById(R.id.et_name);
        etHp = (EditText) findViewById(R.id.et_hp);
        etHpVerify = (EditText) findViewById(R.id.et_hp_verify);
        btnVerify = (Button) findViewById(R.id.btn_hp_verify);
        btnVerifyConfirm = (Button) findViewById(R.id.btn_hp_verify_confirm);
        btnJoin = (TextView) findViewById(R.id.btn_join);

        ll_member_all = findViewById(R.id.ll_member_all);
        m_ckbUser = (CheckBox) findViewById(R.id.ckb_member_user);
        m_ckbBank = (CheckBox) findViewById(R.id.ckb_member_bank);
        m_ckbPrivacy = (CheckBox) findViewById(R.id.ckb_member_privacy);
        m_ckbLocation = (CheckBox) findViewById(R.id.ckb_loaction_service);
        m_ckbPhone = (CheckBox) findViewById(R.id.ckb_phone);
        m_ckb_marketing = (CheckBox) findViewById(R.id.ckb_marketing);
        all_checked = new Boolean[]{false};

        m_iv_check_icon = findViewById(R.id.iv_check_icon);
        m_ll_member_user = findViewById(R.id.ll_member_user);
        m_ll_member_bank = findViewById(R.id.ll_member_bank);
        m_ll_member_privacy = findViewById(R.id.ll_member_privacy);
        m_ll_loaction_service = findViewById(R.id.ll_loaction_service);
        m_ll_phone = findViewById(R.id.ll_phone);
        m_ll_marketing = findViewById(R.id.ll_marketing);

        tv_check_all = findViewById(R.id.tv_check_all);
        btn_member_user = findViewById(R.id.btn_member_user);
        btn_member_bank = findViewById(R.id.btn_member_bank);
        btn_member_privacy = findViewById(R.id.btn_member_privacy);
        btn_location_service = findViewById(R.id.btn_location_service);
        btn_phone = findViewById(R.id.btn_phone);
        btn_marketing = findViewById(R.id.btn_marketing);
        strHp = Utils.getPhoneNumber(getContext());

        // The tag records verification state: "0" means unverified, and "1" is set by a successful
        // code confirmation or by an identity result.
        etHpVerify.setTag("0");
        etHp.setText(strHp);

        m_ckbUser.setOnClickListener(this);
        m_ckbBank.setOnClickListener(this);
        m_ckbPrivacy.setOnClickListener(this);
        m_ckbLocation.setOnClickListener(this);
        m_ckbPhone.setOnClickListener(this);
        m_ckb_marketing.setOnClickListener(this);

        btn_member_user.setOnClickListener(this);
        btn_member_bank.setOnClickListener(this);
        btn_member_privacy.setOnClickListener(this);
        btn_location_service.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        btn_marketing.setOnClickListener(this);

        m_ll_member_user.setOnClickListener(this);
        m_ll_member_bank.setOnClickListener(this);
        m_ll_member_privacy.setOnClickListener(this);
        m_ll_loaction_service.setOnClickListener(this);
        m_ll_phone.setOnClickListener(this);
        m_ll_marketing.setOnClickListener(this);
        ll_member_all.setOnClickListener(this);

        btnVerify.setOnClickListener(this);
        btnVerifyConfirm.setOnClickListener(this);
        btnJoin.setOnClickListener(this);

        // Matches on the simple class name, and the cast that follows requires the fragment really
        // be that class. Either branch makes SMS codes the fragment receives appear in the code
        // field, through a setter on LoginFragment and a public field on Join1Fragment.
        if (this.fragment.getClass().getSimpleName().contains("LoginFragment")) {
            LoginFragment loginMenuFragment = (LoginFragment) this.fragment;
            loginMenuFragment.setOnSmsReceivedListener(new OnSmsReceivedListener() {
                @Override
                public void onReceived(String code) {
                    etHpVerify.setText(code);
                }
            });
        } else if (this.fragment.getClass().getSimpleName().contains("Join1Fragment")) {
            Join1Fragment newLoginFragment = (Join1Fragment) this.fragment;
            newLoginFragment.mOnSmsReceivedListener = new OnSmsReceivedListener() {
                @Override
                public void onReceived(String code) {
                    etHpVerify.setText(code);
                }
            };
        }


        // Every keystroke in the name or phone field restyles the join button, so editing the
        // phone after verification immediately greys it out.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedCheck();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etHp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedCheck();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Styles the join button yellow only if all of these hold: identity data exists, adult2 is "y"
     * or "Y", the tag is "1", etHp equals resultHp[0], name and phone are non-empty, and
     * all_checked[0] is true. For example, verified "01012345678" edited to "0101234567" gives bHp
     * false and a grey button. This only changes the look; joinSns re-checks on tap. The same rule
     * is copied into setAllClick, setCkbClickListener and both verification callbacks, so any
     * change to it must be made in every copy.
     */
    private void textChangedCheck() {
        if (newsAgencyData[0] != null) {
            String strName = etName.getText().toString();
            Boolean bAdult = false;
            if (newsAgencyData[0].optString("adult2").equals("y") || newsAgencyData[0].optString("adult2").equals("Y")) {
                bAdult = true;
            }
            // The tag is set in the constructor, so getTag() is non-null here.
            Boolean bTag = TextUtils.equals(etHpVerify.getTag().toString(), "1");
            Boolean bHp = resultHp[0].equals(etHp.getText().toString());
            if (all_checked[0] && !TextUtils.isEmpty(strName) && bAdult && bTag && bHp && !TextUtils.isEmpty(etHp.getText().toString())) {
                btnJoin.setTextColor(Color.parseColor("#000000"));
                btnJoin.setBackgroundResource(R.drawable.box_round_10_yellow);
            } else {
                btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
            }
        } else {
            btnJoin.setTextColor(Color.parseColor("#8c93a8"));
            btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
        }
    }

    @Override
    public void onClick(View view) {
        Utils.hiddenKeyboard(m_context, view.getWindowToken());
        // On a direct checkbox tap the box has already toggled itself, so only the derived state
        // is recomputed. The marketing box matches no branch because it is not part of the
        // required set.
        if (view.getId() == R.id.ckb_member_user || view.getId() == R.id.ckb_member_bank || view.getId() == R.id.ckb_member_privacy || view.getId() == R.id.ckb_loaction_service || view.getId() == R.id.ckb_phone)
            setCkbClickListener();
        else if (view.getId() == R.id.btn_member_user) {
            // The agreement screen is started without extras, so the chosen type travels only
            // through this shared static, which must be set before startAgreeAc runs.
            Constant.AGREEMENT_TYPE = AgreementType.USER;
            startAgreeAc();
        } else if (view.getId() == R.id.btn_member_bank) {
            Constant.AGREEMENT_TYPE = AgreementType.BANK;
            startAgreeAc();
        } else if (view.getId() == R.id.btn_member_privacy) {
            Constant.AGREEMENT_TYPE = AgreementType.PRIVACY_PERSONAL_INFO;
            startAgreeAc();
        } else if (view.getId() == R.id.btn_location_service) {
            Constant.AGREEMENT_TYPE = AgreementType.LOCATION;
            startAgreeAc();
        } else if (view.getId() == R.id.btn_phone) {
            Constant.AGREEMENT_TYPE = AgreementType.PHONE;
            startAgreeAc();
        } else if (view.getId() == R.id.btn_marketing) {
            Constant.AGREEMENT_TYPE = AgreementType.MARKETING;
            startAgreeAc();
        } else if (view.getId() == R.id.ll_member_user) {
            // A row tap does not reach the checkbox, so the box is flipped by hand before the
            // derived state is recomputed.
            m_ckbUser.setChecked(!m_ckbUser.isChecked());
            setCkbClickListener();
        } else if (view.getId() == R.id.ll_member_bank) {
            m_ckbBank.setChecked(!m_ckbBank.isChecked());
            setCkbClickListener();
        } else if (view.getId() == R.id.ll_member_privacy) {
            m_ckbPrivacy.setChecked(!m_ckbPrivacy.isChecked());
            setCkbClickListener();
        } else if (view.getId() == R.id.ll_loaction_service) {
            m_ckbLocation.setChecked(!m_ckbLocation.isChecked());
            setCkbClickListener();
        } else if (view.getId() == R.id.ll_phone) {
            m_ckbPhone.setChecked(!m_ckbPhone.isChecked());
            setCkbClickListener();
        } else if (view.getId() == R.id.ll_marketing) {
            // Marketing is excluded from setCkbClickListener's required set, so flipping it needs
            // no recompute.
            m_ckb_marketing.setChecked(!m_ckb_marketing.isChecked());
        } else if (view.getId() == R.id.ll_member_all) {
            setAllClick();
        } else if (view.getId() == R.id.btn_hp_verify) {
            verifyPhone();
        } else if (view.getId() == R.id.btn_hp_verify_confirm) {
            confirmVerify();
        } else if (view.getId() == R.id.btn_join) {
            joinSns();
        }
    }

    /**
     * Started from the fragment rather than the dialog's context, so the launch is tied to the
     * fragment's activity.
     */
    private void startAgreeAc() {
        Intent intent = new Intent(getContext(), AgreementActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Checks run in this order: required consents, identity data present, nickname, verification
     * tag, phone equal to resultHp[0], then adult2. The first failing check shows its toast and
     * stops, so only a request that passes every check reaches onComplete.
     */
    private void joinSns() {
        if (all_checked[0]) {
            String nickName = "";

            if (newsAgencyData[0] != null) {
                nickName = etName.getText().toString();
            } else {
                Utils.showToast("전화번호 인증을 완료해 주세요.");
                return;
            }

            try {
                // Replaces the phone field with data.phone_no. If "data" is missing, getJSONObject
                // throws, the exception is caught and etHp keeps its text. If only "phone_no" is
                // missing, optString yields "" and the field is cleared. Either outcome then feeds
                // the resultHp comparison.
                String h = newsAgencyData[0].getJSONObject("data").optString("phone_no");
                etHp.setText(h);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String strHp = etHp.getText().toString();
            if (TextUtils.isEmpty(nickName)) {
                Utils.showToast("닉네임을 입력해 주세요.");
            } else if (TextUtils.equals(etHpVerify.getTag().toString(), "0") || newsAgencyData[0] == null) {
                Utils.showToast("전화번호 인증을 완료해 주세요.");
            } else if (!resultHp[0].equals(strHp)) {
                Utils.showToast("전화번호를 확인해 주세요.");
            } else if (newsAgencyData[0].optString("adult2").equals("n") || newsAgencyData[0].optString("adult2").equals("N")) {
                Utils.showToast("푸디는 만 14세 이상부터 이용 가능합니다.");
            } else {
                Log.d("DialogSnsRegInfo", "mbMarketing" + (m_ckb_marketing.isChecked() ? "1" : "0"));
                // The marketing consent travels as "1" when checked and "0" otherwise.
                listener.onComplete(nickName, strHp, "", newsAgencyData[0], m_ckb_marketing.isChecked() ? "1" : "0");
                dismiss();
            }
        } else {
            Utils.showToast("필수 항목에 동의하셔야 합니다.");
        }
    }

    /**
     * Sends the trimmed phone and code to the server. The "ok" path locks the phone and code
     * inputs and sets the tag to "1", but it does not fill newsAgencyData, so joinSns still
     * refuses until identity verification has returned.
     */
    private void confirmVerify() {
        String strVerify = etHpVerify.getText().toString().trim();
        if (TextUtils.isEmpty(strVerify)) {
            Utils.showToast("인증번호를 입력해 주세요.");
            return;
        }

        RequestHPVerify requestHPVerify = new RequestHPVerify(getContext());
        requestHPVerify.setMb_hp(etHp.getText().toString().trim());
        requestHPVerify.setMb_auth_no(strVerify);
        // A failed request shows a toast so the user can try again.
        requestHPVerify.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject data) {
                // Only an exact "ok" counts as success; anything else shows the server's
                // result_text.
                if (data.optString("result").equals("ok")) {
                    etHpVerify.setEnabled(false);
                    etHpVerify.setTag("1");
                    etHp.setEnabled(false);
                    btnVerify.setEnabled(false);
                    btnVerifyConfirm.setEnabled(false);
                    Utils.showToast("휴대폰 인증이 완료되었습니다.");

                } else {
                    Utils.showToast(data.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("인증 확인에 실패했습니다. 잠시 후 다시 시도해 주세요.");
            }
        }).send(getContext());
    }

    /**
     * Flips all six boxes, marketing included, along with the "all" row styling, based on
     * all_checked[0] before the tap. For example, if four boxes are on and all_checked[0] is
     * false, the tap turns all six on.
     */
    private void setAllClick() {
        if (!all_checked[0]) {
            all_checked[0] = true;
            ll_member_all.setBackgroundResource(R.drawable.box_white_yellow);
            m_iv_check_icon.setColorFilter(Color.parseColor("#ffe200"));
            tv_check_all.setTextColor(Color.parseColor("#000000"));
            m_ckbUser.setChecked(true);
            m_ckbBank.setChecked(true);
            m_ckbPrivacy.setChecked(true);
            m_ckbLocation.setChecked(true);
            m_ckbPhone.setChecked(true);
            m_ckb_marketing.setChecked(true);
        } else {
            all_checked[0] = false;
            ll_member_all.setBackgroundResource(R.drawable.box_white_f7f8fe);
            m_iv_check_icon.setColorFilter(Color.parseColor("#EAEAEC"));
            tv_check_all.setTextColor(Color.parseColor("#50000000"));
            m_ckbUser.setChecked(false);
            m_ckbBank.setChecked(false);
            m_ckbPrivacy.setChecked(false);
            m_ckbLocation.setChecked(false);
            m_ckbPhone.setChecked(false);
            m_ckb_marketing.setChecked(false);
        }

        // Same join-button rule as textChangedCheck, re-evaluated because all_checked[0] just
        // changed.
        if (newsAgencyData[0] != null) {
            String strName = etName.getText().toString();
            Boolean bAdult = false;
            if (newsAgencyData[0].optString("adult2").equals("y") || newsAgencyData[0].optString("adult2").equals("Y")) {
                bAdult = true;
            }
            Boolean bTag = TextUtils.equals(etHpVerify.getTag().toString(), "1");
            Boolean bHp = resultHp[0].equals(etHp.getText().toString());
            if (all_checked[0] && !TextUtils.isEmpty(strName) && bAdult && bTag && bHp && !TextUtils.isEmpty(etHp.getText().toString())) {
                btnJoin.setTextColor(Color.parseColor("#000000"));
                btnJoin.setBackgroundResource(R.drawable.box_round_10_yellow);
            } else {
                btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
            }
        } else {
            btnJoin.setTextColor(Color.parseColor("#8c93a8"));
            btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
        }
    }

    /**
     * Opens the identification page in WebViewActivity with type 8 and request code 8; the
     * fragment handles the activity result. The callback is registered right after the launch,
     * which works because the result arrives asynchronously later. Each call replaces the previous
     * callback.
     */
    private void verifyPhone() {
        String strUrl = "https://www.service.example/app/";
        if (strUrl.contains("http://203.0.113.10")) {
            strUrl = "http://203.0.113.20/member/non_identification.php";
        } else {
            strUrl = "https://boss.service.example/member/non_identification.php";
        }

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing WebViewActivity is reused through
        // onNewIntent instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", strUrl);
        intent.putExtra("type", 8);
        fragment.startActivityForResult(intent, 8);
        // The hosting fragment reports the identification result back through this listener
        if (fragment instanceof LoginFragment) {
            LoginFragment loginMenuFragment = (LoginFragment) this.fragment;
            loginMenuFragment.setOnSmsVerifyListener(jsonObject -> {
                // setText on the next line fires the phone watcher while resultHp[0] and the tag
                // still hold their old values, which can leave the button grey. The explicit check
                // at the end of this callback re-styles it once all state has been updated.
                newsAgencyData[0] = jsonObject;
                etHp.setText(newsAgencyData[0].optString("phone_no"));
                etHpVerify.setTag("1");
                resultHp[0] = newsAgencyData[0].optString("phone_no");
                if (newsAgencyData[0] != null) {
                    String strName = etName.getText().toString();
                    Boolean bAdult = false;
                    if (newsAgencyData[0].optString("adult2").equals("y") || newsAgencyData[0].optString("adult2").equals("Y")) {
                        bAdult = true;
                    }
                    Boolean bTag = TextUtils.equals(etHpVerify.getTag().toString(), "1");
                    Boolean bHp = resultHp[0].equals(etHp.getText().toString());
                    if (all_checked[0] && !TextUtils.isEmpty(strName) && bAdult && bTag && bHp && !TextUtils.isEmpty(etHp.getText().toString())) {
                        btnJoin.setTextColor(Color.parseColor("#000000"));
                        btnJoin.setBackgroundResource(R.drawable.box_round_10_yellow);
                    } else {
                        btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                        btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
                    }
                } else {
                    btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                    btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
                }
            });
        } else if (fragment instanceof Join1Fragment) {
            Join1Fragment newLoginFragment = (Join1Fragment) this.fragment;
            // Same handling as the LoginFragment branch, assigned through Join1Fragment's public
            // field instead of a setter.
            newLoginFragment.onSmsVertifyListener = jsonObject -> {
                newsAgencyData[0] = jsonObject;
                etHp.setText(newsAgencyData[0].optString("phone_no"));
                etHpVerify.setTag("1");
                resultHp[0] = newsAgencyData[0].optString("phone_no");
                if (newsAgencyData[0] != null) {
                    String strName = etName.getText().toString();
                    Boolean bAdult = false;
                    if (newsAgencyData[0].optString("adult2").equals("y") || newsAgencyData[0].optString("adult2").equals("Y")) {
                        bAdult = true;
                    }
                    Boolean bTag = TextUtils.equals(etHpVerify.getTag().toString(), "1");
                    Boolean bHp = resultHp[0].equals(etHp.getText().toString());
                    if (all_checked[0] && !TextUtils.isEmpty(strName) && bAdult && bTag && bHp && !TextUtils.isEmpty(etHp.getText().toString())) {
                        btnJoin.setTextColor(Color.parseColor("#000000"));
                        btnJoin.setBackgroundResource(R.drawable.box_round_10_yellow);
                    } else {
                        btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                        btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
                    }
                } else {
                    btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                    btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
                }
            };
        }
    }

    /**
     * Derives all_checked[0] from the five required boxes and ignores marketing; for example, five
     * on with marketing off gives true. It then re-applies the join-button rule.
     */
    private void setCkbClickListener() {
        if (m_ckbUser.isChecked() && m_ckbBank.isChecked() && m_ckbPrivacy.isChecked()
                && m_ckbLocation.isChecked() && m_ckbPhone.isChecked()) {
            all_checked[0] = true;
            ll_member_all.setBackgroundResource(R.drawable.box_white_yellow);
            m_iv_check_icon.setColorFilter(Color.parseColor("#ffe200"));
            tv_check_all.setTextColor(Color.parseColor("#000000"));
        } else {
            all_checked[0] = false;
            ll_member_all.setBackgroundResource(R.drawable.box_white_f7f8fe);
            m_iv_check_icon.setColorFilter(Color.parseColor("#EAEAEC"));
            tv_check_all.setTextColor(Color.parseColor("#50000000"));
        }

        if (newsAgencyData[0] != null) {
            String strName = etName.getText().toString();
            Boolean bAdult = false;
            if (newsAgencyData[0].optString("adult2").equals("y") || newsAgencyData[0].optString("adult2").equals("Y")) {
                bAdult = true;
            }
            Boolean bTag = TextUtils.equals(etHpVerify.getTag().toString(), "1");
            Boolean bHp = resultHp[0].equals(etHp.getText().toString());
            if (all_checked[0] && !TextUtils.isEmpty(strName) && bAdult && bTag && bHp && !TextUtils.isEmpty(etHp.getText().toString())) {
                btnJoin.setTextColor(Color.parseColor("#000000"));
                btnJoin.setBackgroundResource(R.drawable.box_round_10_yellow);
            } else {
                btnJoin.setTextColor(Color.parseColor("#8c93a8"));
                btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
            }
        } else {
            btnJoin.setTextColor(Color.parseColor("#8c93a8"));
            btnJoin.setBackgroundResource(R.drawable.box_round_10_gray);
        }

    }
}
