/*
 * Collects a legal guardian's name, birth date and phone number, verifies the phone, and then
 * looks up matching guardian accounts. Typing in the birth field is reformatted as yyyy/MM/dd and
 * restyles the submit button. The verify button opens a web page for a result. onActivityResult
 * reads the returned JSON, fills and locks the fields, keeps the CI value and sets hpOk.
 * Submitting with all fields present and hpOk set sends RequestAgentList. An ok reply builds
 * ParentsListFragment from the returned list and shows it with the received arguments bundle.
 */
package velrovex.user.app.android.member;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAgentList;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class JoinParentsFragment extends BaseFragment implements View.OnClickListener {
    private EditText et_name;
    private EditText et_birth;
    private EditText et_hp;
    private TextView btn_member;
    private TextView tv_hp_ok;
    private TextView btn_hp;
    
    /**
     * Last JSON object returned by phone verification. It is replaced on each successful result.
     */
    private JSONObject data = new JSONObject();
    private String adult2 = "";
    private String adult3 = "";
    private String phone = "";
    /**
     * CI value from verification, sent with the lookup request.
     */
    private String mb_ci = "";
    
    /**
     * checkInputInfo recomputes the three input flags from the fields. hpOk is set to true only in
     * onActivityResult and is never cleared here.
     */
    private Boolean inputName = false;
    private Boolean inputBirth = false;
    private Boolean inputPhone = false;
    private Boolean hpOk = false;
    /**
     * Birth field length seen on the previous change, so the watcher can tell typing from
     * deleting.
     */
    int et_birth_len = 0;
    
    private Bundle bundle = new Bundle();
    
    public JoinParentsFragment() {
        // Required empty public constructor
    }
    
    public static JoinParentsFragment newInstance() {
        return new JoinParentsFragment();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_join_parents, container, false);
            bundle = getArguments();
            et_name = m_rootView.findViewById(R.id.et_name);
            et_birth = m_rootView.findViewById(R.id.et_birth);
            et_hp = m_rootView.findViewById(R.id.et_hp);
            btn_member = m_rootView.findViewById(R.id.btn_member);
            tv_hp_ok = m_rootView.findViewById(R.id.tv_hp_ok);
            btn_hp = m_rootView.findViewById(R.id.btn_hp);
            
            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_member).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_hp).setOnClickListener(this);
            
            // Starts from the current length so the first keystroke is compared against it.
            et_birth_len = et_birth.getText().toString().length();
            et_birth.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
                }
            
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every edit of the birth field re-checks all inputs and restyles the submit
                    // button.
                    setInputBackground();
                    try {
                        int len = charSequence.length();
                        // Slashes are only added while the text grows, so deleting a slash does
                        // not put it straight back.
                        if (et_birth_len < len) {
                            // Insert "/" separators while typing yyyy/MM/dd
                            if (len == 4 || len == 7) {
                                et_birth.setText(charSequence + "/");
                                et_birth.setSelection(len + 1);
                            } else if (len == 5 || len == 8) {
                                String birth = et_birth.getText().toString();
                                if (!String.valueOf(birth.charAt(len - 1)).equals("/")) {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(charSequence.toString());
                                    sb.insert(len - 1, "/");
                                    et_birth.setText(sb.toString());
                                    et_birth.setSelection(len + 1);
                                }
                            }
                        }
                        // The outer call records its own length after any nested call from
                        // setText, so the next keystroke compares against that length.
                        et_birth_len = len;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            
                @Override
                public void afterTextChanged(Editable editable) {
                
                }
            });
        }
        
        return m_rootView;
    }
    
    /**
     * Only the look changes. Yellow needs all three inputs plus hpOk, and onClick still checks the
     * flags itself.
     */
    private void setInputBackground() {
        checkInputInfo();
        if (inputName && inputPhone && inputBirth && hpOk) {
            btn_member.setBackgroundResource(R.drawable.box_round_10_yellow);
            btn_member.setTextColor(Color.parseColor("#262630"));
        } else {
            btn_member.setBackgroundResource(R.drawable.box_round_10_gray);
            btn_member.setTextColor(Color.parseColor("#8c93a8"));
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title05_back) { //뒤로가기
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            
        } else if (v.getId() == R.id.btn_member) {
            Utils.hiddenKeyboard(m_context, v.getWindowToken());
            checkInputInfo();
            // Messages follow field order: name, then birth date, then verification. A lookup is
            // sent only when every check passes.
            if (inputName && inputBirth && inputPhone && hpOk) {
                getAgentList();
            } else if (!inputName) {
                Utils.showToast("이름을 입력하세요.");
            } else if (!inputBirth) {
                Utils.showToast("생년월일을 입력하세요.");
            } else if (!hpOk) {
                Utils.showToast("전화번호 인증을 완료해 주세요.");
            }
        } else if (v.getId() == R.id.btn_hp) {
            // Once verified, the phone button does nothing, so the locked number cannot be
            // changed.
            if (!hpOk) {
                String url = "";
                // Chooses which verification page to load by whether the fixed base address
                // contains the IP-based prefix.
                if ("https://www.shop.example/app/".contains("http://203.0.113.10")) {
                    url = "http://203.0.113.20/member/non_identification.php";
                } else {
                    url = "https://boss.shop.example/member/non_identification.php";
                }
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a WebViewActivity already on top instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", url);
                intent.putExtra("type", 8);
                // The request code is not checked in onActivityResult, so any OK result carrying a
                // "data" extra counts as a verification.
                startActivityForResult(intent, 8);
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled verification leaves every field and hpOk as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
            try {
                this.data = new JSONObject(data.getStringExtra("data"));
                adult2 = this.data.optString("adult2");
                adult3 = this.data.optString("adult3");
                phone = this.data.optString("phone_no");
                mb_ci = this.data.optString("mb_ci");
                // Verified values overwrite what was typed, but only when they differ.
                if (!et_name.getText().toString().equals(this.data.optString("user_name"))) {
                    et_name.setText(this.data.optString("user_name"));
                }
                // Compared without slashes. A birth_day of "20100315" becomes "2010/0315" and then
                // "2010/03/15". With fewer than six characters an insert throws, the catch skips
                // the rest, and hpOk stays false.
                if (!et_birth.getText().toString().replaceAll("/", "").equals(this.data.optString("birth_day"))) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(this.data.optString("birth_day"));
                    sb.insert(4, "/");
                    sb.insert(7, "/");
                    et_birth.setText(sb.toString());
                }
                et_hp.setText(phone);
                et_hp.setTextColor(Color.parseColor("#8c93a8"));
                tv_hp_ok.setVisibility(View.VISIBLE);
                // The verified number is locked so the submitted phone matches the verified one.
                et_hp.setEnabled(false);
                btn_hp.setText("인증완료");
                btn_hp.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e0e0e0")));
                btn_hp.setTextColor(Color.parseColor("#8c93a8"));
                hpOk = true;
                setInputBackground();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Only checks for non-empty text, with no format check. hpOk is left untouched.
     */
    private void checkInputInfo() {
        inputName = false;
        inputBirth = false;
        inputPhone = false;
        
        if (!TextUtils.isEmpty(et_name.getText().toString())) {
            inputName = true;
        }
        if (!TextUtils.isEmpty(et_birth.getText().toString())) {
            inputBirth = true;
        }
        if (!TextUtils.isEmpty(et_hp.getText().toString())) {
            inputPhone = true;
        }
    }
    
    private void getAgentList() {
        // Slashes are removed, so "2010/03/15" is sent as "20100315".
        String birth = et_birth.getText().toString().replaceAll("/", "");
        
        RequestAgentList requestAgentList = new RequestAgentList(getContext());
        requestAgentList.setName(et_name.getText().toString());
        requestAgentList.setBirthday(birth);
        requestAgentList.setPhonenumber(et_hp.getText().toString());
        requestAgentList.setCi(mb_ci);
        
        requestAgentList.setOnHttpResponseListener((request, response) -> {
            if (response.optString("result").equals("ok")) {
                JSONArray list = new JSONArray();
                // A missing or null "list" key leaves an empty array, so the next screen still
                // opens with no entries.
                if (!response.isNull("list")) {
                    list = response.optJSONArray("list");
                }
                ParentsListFragment parentsListFragment = new ParentsListFragment(list);
                // The arguments this fragment received are passed on to the list screen.
                parentsListFragment.setArguments(bundle);
                // Under MainActivity the list screen is pushed; inside LoginActivity the nav graph
                // opens it (the constructor above has already handed it the list).
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).addBackstackWithAnimation(parentsListFragment);
                } else if (requireActivity() instanceof LoginActivity) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_joinParentsFragment_to_parentsListFragment, bundle);
                }
            } else {
                // Any result other than ok shows the server's result_text.
                Utils.showToast(response.optString("result_text"));
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Transport or HTTP failures show the error message, and the user stays on this
                // screen.
                Utils.showToast(error.getMessage());
            }
        }).send(getContext());
    }
}
