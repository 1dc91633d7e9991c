/*
 * Lets the logged-in member edit their profile: nickname, email, phone, gender and one of twelve
 * preset avatar tiles. onCreateView fills the form from the cached UserInfo in MemberManager and
 * wires the click handlers. SNS logins get no password or gender rows. Tapping the phone row opens
 * a WebViewActivity for identity verification, and onActivityResult takes its JSON back into the
 * phone, name, birth and ci/di fields. Saving runs IsAvail, then doUpdate sends a
 * RequestUpdateMember and, when the result is "ok", copies the values into the cached UserInfo and
 * goes back.
 */
package velrovex.user.app.android.mypage;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentKt;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestUpdateMember;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.member.ModifyPwFragment;
import velrovex.user.app.android.receiver.SMSReceiver;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONObject;

/**
 * The fragment is its own click listener, so onClick picks a branch by view id for every button
 * and checkbox; only the avatar tiles get separate anonymous listeners.
 */
public class ModifyMemberFragment extends BaseFragment implements View.OnClickListener {
	private EditText		m_etName = null;
	private EditText		m_etEmail = null;
	private TextView		m_etHP = null;
	private EditText		m_etVerify = null;
	private CheckBox		m_ckMale = null;
	private CheckBox		m_ckFemale = null;
    private CheckBox 		m_ckNoSel = null;
	private String			m_strName = null;
	private String			m_strPW1 = null;
	private String			m_strPW2 = null;
	private String			m_strEmail = null;
	private String			m_strHP = null;
	private String			m_strVerify1 = null;
	private String			m_strVerify2 = null;
	private Boolean			m_isVerify = false;
	/**
	 * Gender code as sent to the server: "1" male, "2" female, "0" no selection, kept in step with
	 * the three checkboxes by onClick.
	 */
	private String			m_strSex = "0";
	private String			m_strHpCur = null;
	private BroadcastReceiver				mSMSReceiver;
	boolean					m_bSNS_LOGIN;
	/**
	 * ci and di stay empty unless a verification result arrives, and doUpdate only sends them when
	 * they are non-empty.
	 */
	private String mb_ci = ""; //본인인증 체크
	private String mb_di = ""; //본인인증 체크
	private String m_name = null;
	private String m_birth = null;
	private JSONObject newsAgencyData = null;
	private String adult2 = "n";
	private String phone = "";

	/**
	 * The two id arrays are parallel: index i is a tappable avatar tile and the frame that marks
	 * it as selected, for twelve avatars in all.
	 */
	private int[] profile = {R.id.profile_1,R.id.profile_2,R.id.profile_3,R.id.profile_4,R.id.profile_5,R.id.profile_6,R.id.profile_7,R.id.profile_8,R.id.profile_9,R.id.profile_10,R.id.profile_11,R.id.profile_12};
	private int[] select = {R.id.profile_select_1,R.id.profile_select_2,R.id.profile_select_3,R.id.profile_select_4,R.id.profile_select_5,R.id.profile_select_6,R.id.profile_select_7,R.id.profile_select_8,R.id.profile_select_9,R.id.profile_select_10,R.id.profile_select_11,R.id.profile_select_12};
	private LinearLayout[] profile_1 = new LinearLayout[profile.length];
	private FrameLayout[] select_1 = new FrameLayout[select.length];
	private boolean[] flag = {false,false,false,false,false,false,false,false,false,false,false,false};
	/**
	 * One-based number of the chosen avatar, from 1 to 12, sent as mb_img1; tile index i maps to
	 * i+1.
	 */
	private int s_count = 0;

	public ModifyMemberFragment(){}

	public static ModifyMemberFragment newInstance() {
		return new ModifyMemberFragment();
	}

	/**
	 * Stores the ContentValues under "params"; the code reads SNS_LOGIN and mb_pass from it
	 * through mParams.
	 */
	public static ModifyMemberFragment newInstance(ContentValues params) {
		ModifyMemberFragment fragment = new ModifyMemberFragment();
		Bundle args = new Bundle();
		args.putParcelable("params", params);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		m_rootView = inflater.inflate(R.layout.fragment_modifymember, container, false);

		// 콘텐츠 전체를 StatusBar 뒤로 확장
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// The listener is only installed on API 30 and above; it pads the toolbar's top by the
			// system bar inset so the title stays below the status bar.
			ViewCompat.setOnApplyWindowInsetsListener(m_rootView, ((view, windowInsets) -> {
				Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

				FrameLayout toolbar = view.findViewById(R.id.toolbar);
				if (toolbar != null) {
					toolbar.setPadding(toolbar.getPaddingLeft(), insets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
				}

				// Returning CONSUMED stops the insets from reaching child views, so only the
				// toolbar padding adjusts.
				return WindowInsetsCompat.CONSUMED;
			}));
		}

		((TextView)m_rootView.findViewById(R.id.tv_title05_title)).setText("회원정보수정");

		m_etName	 	 = (EditText)m_rootView.findViewById(R.id.et_modify_name);
		m_etEmail 		 = (EditText)m_rootView.findViewById(R.id.tv_modify_email);
		m_etHP			 = (TextView)m_rootView.findViewById(R.id.tv_hp);
		m_ckMale         = (CheckBox)m_rootView.findViewById(R.id.ck_join2_male);
		m_ckFemale       = (CheckBox)m_rootView.findViewById(R.id.ck_join2_female);
		m_ckNoSel        = (CheckBox)m_rootView.findViewById(R.id.ck_join2_nosel);
		m_ckMale.setChecked(false);
		m_ckFemale.setChecked(false);
		m_ckNoSel.setChecked(false);

		m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
		m_rootView.findViewById(R.id.btn_modify_member).setOnClickListener(this);
		m_rootView.findViewById(R.id.line_password_title).setOnClickListener(this);
		m_rootView.findViewById(R.id.tv_modify_hp).setOnClickListener(this);
		m_ckMale.setOnClickListener(this);
		m_ckFemale.setOnClickListener(this);
		m_ckNoSel.setOnClickListener(this);

		UserInfo userInfo = MemberManager.getInstance().getUserinfo();
		((TextView)m_rootView.findViewById(R.id.tv_modify_id)).setText((userInfo.getMb_id()!=null)?userInfo.getMb_id():"");
		m_etName.setText(MemberManager.getInstance().getUserinfo().getMb_name());
		m_etEmail.setText(MemberManager.getInstance().getUserinfo().getMb_email());
		String number = MemberManager.getInstance().getUserinfo().getMb_hp();
		// If formatting throws, number keeps the raw stored value set just above, so the field
		// still shows something.
		try {
			number = PhoneNumberUtils.formatNumber(MemberManager.getInstance().getUserinfo().getMb_hp());
		} catch (Exception e) {
			e.printStackTrace();
		}

		m_etHP.setText(number);
		m_strSex = MemberManager.getInstance().getUserinfo().getMb_sex();

		//본인인증 받아온 정보
		((TextView)m_rootView.findViewById(R.id.d_info_name)).setText(MemberManager.getInstance().getUserinfo().getMb_pay_name());
		// A stored birth of "0000-00-00" or a null one counts as no date; otherwise "YYYY-MM-DD"
		// is shown as "YYYY.MM.DD".
		if(!"0000-00-00".equals(MemberManager.getInstance().getUserinfo().getMb_birth()) && !Utils.isNull(MemberManager.getInstance().getUserinfo().getMb_birth())) {
			String [] birth = MemberManager.getInstance().getUserinfo().getMb_birth().trim().split("-");
			if(birth != null) {
				((TextView) m_rootView.findViewById(R.id.d_info_birthday)).setText(birth[0] + "." + birth[1] + "." + birth[2]);
			}
		}

		// mParams comes from the fragment arguments, so this fragment needs the "params" bundle
		// from newInstance(ContentValues) to start.
		m_bSNS_LOGIN = mParams.getAsBoolean("SNS_LOGIN");

		// SNS accounts have no password or gender rows, and the avatar and gender are not
		// preselected for them.
		if(m_bSNS_LOGIN) {
			m_rootView.findViewById(R.id.line_password_title).setVisibility(View.GONE);
			m_rootView.findViewById(R.id.line_sex).setVisibility(View.GONE);
		} else {
			String strThumnail = MemberManager.getInstance().getUserinfo().getMb_img1();
			try{
				if (strThumnail != null && !strThumnail.isEmpty()) {
					// A value starting with "http" is a remote image loaded round; any other value
					// is taken as an avatar number.
					if (strThumnail.startsWith("http")) {
						Glide.getInstance().loadRound(VelrovexApplication.getInstance().getApplicationContext(), strThumnail, (ImageView) m_rootView.findViewById(R.id.iv_menu_profile));
					} else {
						// The stored number is one-based, so "3" is passed to Utils.setProfile as
						// "2"; a value that is not a number falls to the catch and shows the
						// default icon.
						int profileNo = Integer.parseInt(strThumnail);
						((ImageView) m_rootView.findViewById(R.id.iv_menu_profile)).setImageDrawable(VelrovexApplication.getInstance().getApplicationContext().getResources().getDrawable(Utils.setProfile(String.valueOf(profileNo-1))));
					}
				} else {
					((ImageView) m_rootView.findViewById(R.id.iv_menu_profile)).setImageDrawable(VelrovexApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.ic_human_icon));
				}
			} catch (NumberFormatException e){
				e.printStackTrace();
				((ImageView) m_rootView.findViewById(R.id.iv_menu_profile)).setImageDrawable(VelrovexApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.ic_human_icon));
			}
			// The avatar is read again for the tile selection: empty becomes "1", and a URL fails
			// to parse, so s_count is also 1.
			strThumnail = MemberManager.getInstance().getUserinfo().getMb_img1();
			if (TextUtils.isEmpty(strThumnail)) strThumnail = "1";
			try{
				s_count = Integer.parseInt(strThumnail);
			}catch(NumberFormatException e){
				s_count = 1;
			}
			// Example: mb_img1 "5" gives s_count 5, so index 4 is flagged and its select frame
			// made visible.
			flag[s_count-1] = true;
			select_1[s_count-1] = (FrameLayout)m_rootView.findViewById(select[s_count-1]);
			select_1[s_count-1].setVisibility(View.VISIBLE);

			if(m_strSex.equals("1")){
				m_ckMale.setChecked(true);
			}else{
				if(m_strSex.equals("2")){
					m_ckFemale.setChecked(true);
				}else{
					m_ckNoSel.setChecked(true);
				}
			}
		}
		// Runs for SNS logins too, so avatar tiles can be chosen even when no tile starts
		// selected.
		for(int i = 0; i < 12; i++){
			// A final copy of i, because the anonymous listener below must capture an effectively
			// final value.
			final int count = i;
			select_1[i] = (FrameLayout)m_rootView.findViewById(select[i]);
			profile_1[i] = (LinearLayout)m_rootView.findViewById(profile[i]);
			profile_1[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Hides every select frame first, so at most one avatar shows as selected
					// after a tap.
					for(int x = 0; x < select_1.length; x++){
					  select_1[x].setVisibility(View.GONE);
					}
					select_1[count].setVisibility(View.VISIBLE);
					// Only the one-based number is stored; it is sent later by doUpdate or passed
					// on to the password screen.
					s_count = count+1;
				}
			});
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

	@Override
	public void onClick(View v) {
		// Both keyboards are hidden before popping back, so the soft keyboard does not stay open
		// over the previous screen.
		if(v.getId() == R.id.btn_title05_back) {
			Utils.hiddenKeyboard(getCurActivity(), m_etName.getWindowToken());
			Utils.hiddenKeyboard(getCurActivity(), m_etEmail.getWindowToken());
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		} else if (v.getId() == R.id.ck_join2_male) {
			m_ckFemale.setChecked(false);
			m_ckNoSel.setChecked(false);
			m_strSex = "1";
		} else if (v.getId() == R.id.ck_join2_female) {
			m_ckMale.setChecked(false);
			m_ckNoSel.setChecked(false);
			m_strSex = "2";
		} else if (v.getId() == R.id.ck_join2_nosel) {
			m_ckMale.setChecked(false);
			m_ckFemale.setChecked(false);
			m_strSex = "0";
		} else if(v.getId() == R.id.btn_modify_member) {
			if(IsAvail()) {
				Bundle fragmentResult = new Bundle();
				fragmentResult.putBoolean("isRefresh", true);
				// The "ThumbnailChange" result is posted before doUpdate sends the request, so the
				// listener gets it whether or not the server later accepts the change.
				FragmentKt.setFragmentResult(this, "ThumbnailChange", fragmentResult);
				doUpdate();
			}
		} else if(v.getId() == R.id.line_password_title) {
			// Hands the current unsaved form values, avatar number and verification name and birth
			// on to ModifyPwFragment, which only opens when the host is MainActivity.
			ContentValues params = new ContentValues();
			params.put("m_strName",m_etName.getText().toString().trim());
			params.put("m_strEmail",m_etEmail.getText().toString().trim());
			params.put("m_strHP",m_etHP.getText().toString().trim());
			params.put("m_strSex",m_strSex);
			params.put("m_strCount",String.valueOf(s_count));
			//본인인증 값들 전달
			params.put("m_name",m_name);
			params.put("m_birth",m_birth);
			if (requireActivity() instanceof MainActivity) {
				((MainActivity) requireActivity()).addBackstackWithAnimation(ModifyPwFragment.newInstance(params));
			}
		} else if (v.getId() == R.id.tv_modify_hp) {
			String strUrl;
			// The test compares two constant strings; the first does not contain the second, so
			// the first address is the one used.
			if (!"https://www.service.example/app/".contains("http://203.0.113.31")) {
				strUrl = "https://boss.service.example/member/identification.php?mb_idx=";
			} else {
				strUrl = "http://203.0.113.77/member/identification.php?mb_idx=";
			}
			strUrl += MemberManager.getInstance().getUserinfo().getMb_idx();
			Intent i = new Intent(getContext(), WebViewActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("url", strUrl);
			i.putExtra("type", 8);
			// onActivityResult does not check this request code and acts on any RESULT_OK that
			// carries a "data" string.
			startActivityForResult(i, 8);
		}
	}

	/**
	 * Fills m_strName, m_strHP and m_strEmail as it checks them, and doUpdate later reads these
	 * fields, so it must run first. Name and phone are required only for non-SNS logins, and an
	 * email is optional but must pass the format check when given.
	 */
	private boolean IsAvail()
	{
		// 닉네임
		m_strName = m_etName.getText().toString().trim();
		if(!m_bSNS_LOGIN) {
			if (TextUtils.isEmpty(m_strName)) {
				Utils.showToast("닉네임을 확인하여 주세요.");
				return false;
			}
		}

		// 휴대폰번호
		m_strHP = m_etHP.getText().toString().trim();
		if(!m_bSNS_LOGIN) {
			if (TextUtils.isEmpty(m_strHP)) {
				Utils.showToast("휴대폰번호를 확인하여 주세요.");
				return false;
			}
		}
		m_strHpCur = MemberManager.getInstance().getUserinfo().getMb_hp();

		// 이메일
		m_strEmail = m_etEmail.getText().toString().trim();
		if(m_bSNS_LOGIN) {
			if (!TextUtils.isEmpty(m_strEmail)) {
				if (!Utils.StringFormatEmailCheck(m_strEmail)) {
					Utils.showToast("이메일을 확인하여 주세요.");
					return false;
				}
			}
		} else {
			if (!TextUtils.isEmpty(m_strEmail)) {
				if (!Utils.StringFormatEmailCheck(m_strEmail)) {
					Utils.showToast("이메일을 확인하여 주세요.");
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * m_name and m_birth are only set in onActivityResult, so without a verification in this
	 * screen they are sent as null.
	 */
	private void doUpdate() {
		RequestUpdateMember request = new RequestUpdateMember(getCurActivity());
		request.setMb_name(m_strName);
		request.setMb_pass(m_strPW1);
		// The old password comes from the fragment arguments, not from this form.
		request.setMb_pass_old(mParams.getAsString("mb_pass"));
		request.setMb_email(m_strEmail);
		// A non-empty phone is also saved under "order_ph" in ShareData before the request is
		// sent.
		if (!TextUtils.isEmpty(m_strHP))
		{
			ShareData.getInstance().savePfData("order_ph", m_strHP);
		}
		request.setMb_hp(m_strHP);
		request.setMb_sex(m_strSex);
		request.setMb_img1(String.valueOf(s_count));
		//본인인증 값들 저장
		request.setMb_pay_name(m_name);
		request.setMb_birth(m_birth);
		if(!TextUtils.isEmpty(mb_ci)) {
			request.setMb_ci(mb_ci);
		}
		if(!TextUtils.isEmpty(mb_di)) {
			request.setMb_di(mb_di);
		}

		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response) {
				// Only a result of "ok" counts as success; any other value shows the server's
				// result_text.
				if(response.optString("result").equals("ok")) {
					UserInfo userinfo = MemberManager.getInstance().getUserinfo();
					// Writes the sent values into the cached UserInfo so other screens see them
					// without waiting for the reload below.
					if (userinfo != null) {
						userinfo.setMb_name(m_strName);
						userinfo.setMb_email(m_strEmail);
						userinfo.setMb_hp(m_strHP);
						userinfo.setMb_sex(m_strSex);
						userinfo.setMb_img1(String.valueOf(s_count));
						//본인인증 값들 저장
						userinfo.setMb_pay_name(m_name);
						userinfo.setMb_birth(m_birth);
						if(!TextUtils.isEmpty(mb_ci)) {
							userinfo.setMb_ci(mb_ci);
						}
						if(!TextUtils.isEmpty(mb_di)) {
							userinfo.setMb_di(mb_di);
						}
					}
					MemberManager.getInstance().getUserInfo(getActivity(), null, null);
					Utils.showToast("사용자정보 수정이 완료되었습니다");
					Utils.hiddenKeyboard(getCurActivity(), m_etName.getWindowToken());
					Utils.hiddenKeyboard(getCurActivity(), m_etEmail.getWindowToken());
					requireActivity().getOnBackPressedDispatcher().onBackPressed();
				} else {
					Utils.showToast(response.optString("result_text"));
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				// A transport error only shows a toast, and the screen stays open with the form as
				// it was.
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}
		}).send(getCurActivity());
	}

	private void registerReceiver() {
		if(mSMSReceiver != null) {
			return;
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		mSMSReceiver = new SMSReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				if("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
					Bundle bundle = intent.getExtras();
					if(bundle != null) {
						Object[] objpdu = (Object[])bundle.get("pdus");
						SmsMessage[] msg = new SmsMessage[objpdu.length];
						for (int i = 0; i < objpdu.length; ++i) {
							msg[i] = SmsMessage.createFromPdu((byte[])objpdu[i]);
						}

						String smsText = msg[0].getMessageBody();
						if(smsText.contains("[먹깨비]") && smsText.contains("회원가입 인증코드")) {
							String code = smsText.split("\\(")[1].split("\\)")[0];
							m_etVerify.setText(code);
							m_etVerify.setSelection(code.length());
						}
					}
				}
			}
		};
		m_context.registerReceiver(mSMSReceiver, filter);
	}

	private void unregisterReceiver() {
		try {
			if(mSMSReceiver != null) {
				m_context.unregisterReceiver(mSMSReceiver);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void setPermission() {
		String permissions[] = {
				Manifest.permission.RECEIVE_SMS
		};
		PermissionUtil.getInstance().checkPermissions(getCurActivity(), permissions, new PermissionUtil.OnPermissionGrantedListener() {
			@Override
			public void onPermissionGranted() {
				registerReceiver();
			}
		}, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Any other result code, such as a cancelled verification, leaves the form unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
				try {
					newsAgencyData = new JSONObject(data.getStringExtra("data"));
					adult2 = newsAgencyData.optString("adult2");
					String mb_hp = MemberManager.getInstance().getUserinfo().getMb_hp();
					if (mb_hp != null) mb_hp = mb_hp.replaceAll("-","");
					String phone_no = newsAgencyData.optString("phone_no").replaceAll("-","");
					phone = newsAgencyData.optString("phone_no");
					// The phone is shown unformatted here at first; checkAllInput formats it once
					// every field has parsed.
					m_etHP.setText(phone);

					mb_ci = newsAgencyData.optString("mb_ci");
					mb_di = newsAgencyData.optString("mb_di");
					m_name = newsAgencyData.optString("user_name");
					((TextView)m_rootView.findViewById(R.id.d_info_name)).setText(m_name);
					// birth_day is taken as eight digits split 4/2/2, so "YYYYMMDD" becomes
					// "YYYY.MM.DD"; a shorter value throws, which the catch below logs, and
					// checkAllInput is then skipped.
					String birth = newsAgencyData.optString("birth_day");
					String year = birth.substring(0,4);
					String month = birth.substring(4,6);
					String day = birth.substring(6,8);
					m_birth = year + "." + month + "." + day;
					((TextView)m_rootView.findViewById(R.id.d_info_birthday)).setText(m_birth);
					// Only runs after every field above was read without an exception, so the
					// success toast means the whole result was applied.
					checkAllInput();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	//본인인증 처리
	private void checkAllInput() {
		String number = phone;
		try {
			// If formatting throws, the raw phone_no from the verification result is shown
			// instead.
			number = PhoneNumberUtils.formatNumber(phone);
		} catch (Exception e) {
			e.printStackTrace();
		}
		m_etHP.setText(number);
		Utils.showToast("휴대폰 변경이 완료되었습니다.");
	}

	public void onButtonPressed(Uri uri) {
	}
}
