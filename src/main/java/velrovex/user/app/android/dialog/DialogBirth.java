/*
 * Collects a name and a birth date, typed into separate year, month and day fields, for a
 * GetOrderFragment. Text watchers switch the background of the name box and of the date row
 * between two drawables, depending on whether their fields are empty. Pressing OK validates the
 * input and stores the name and a year-month-day string in m_name and m_birth. It then opens a
 * Dialog_check_NameBirth showing the formatted date, and setBirth later passes the stored pair to
 * the fragment. Either cancel button calls the fragment's cancelBirth before closing.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

public class DialogBirth extends Dialog implements View.OnClickListener{
	/**
	 * Must be an Activity, because show casts it without checking.
	 */
	private Context m_context = null;	
	private String m_birth, m_name;
	private GetOrderFragment fragment;

	public DialogBirth(Context context, GetOrderFragment fragment) {
		super(context);
		m_context = context;
		this.fragment = fragment;
		// Field initializers such as birthWatcher have already run at this point, so setSetting
		// can register the watcher.
		setSetting();
	}

	private void setSetting() {
		setCanceledOnTouchOutside(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_birth);
		findViewById(R.id.d_birth_cancel2).setOnClickListener(this);
		findViewById(R.id.d_birth_cancel).setOnClickListener(this);
		findViewById(R.id.d_birth_ok).setOnClickListener(this);

		((EditText) findViewById(R.id.d_et_name)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				if( ((EditText) findViewById(R.id.d_et_name)).getText().toString().equals("") ) {
					((EditText) findViewById(R.id.d_et_name)).setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);
				} else {
					((EditText) findViewById(R.id.d_et_name)).setBackgroundResource(R.drawable.box_round_5_white_yellow);
				}
			}
			@Override public void beforeTextChanged(CharSequence s, int arg1,int arg2, int arg3) { }
			@Override public void afterTextChanged(Editable s) { }
		});

		((EditText) findViewById(R.id.d_et_y)).addTextChangedListener(birthWatcher);
		((EditText) findViewById(R.id.d_et_m)).addTextChangedListener(birthWatcher);
		((EditText) findViewById(R.id.d_et_d)).addTextChangedListener(birthWatcher);
	}

	private TextWatcher birthWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// The date row counts as filled only when all three fields are non-empty, so emptying
			// any one of them reverts it.
			if( ((EditText) findViewById(R.id.d_et_y)).getText().toString().equals("") ||
				((EditText) findViewById(R.id.d_et_m)).getText().toString().equals("") ||
				((EditText) findViewById(R.id.d_et_d)).getText().toString().equals("")
			) {
				((LinearLayout) findViewById(R.id.ll_birth)).setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);
			} else {
				((LinearLayout) findViewById(R.id.ll_birth)).setBackgroundResource(R.drawable.box_round_5_white_yellow);
			}
		}
		@Override public void beforeTextChanged(CharSequence s, int arg1,int arg2, int arg3) { }
		@Override public void afterTextChanged(Editable s) { }
	};

	@Override
	public void show() {
		if(m_context != null && !((Activity)m_context).isFinishing()) {
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			super.show();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void onClick(View v) {
		//hidden Keyboard
		Utils.hiddenKeyboard(m_context, v.getWindowToken());

		int id = v.getId();
		if (id == R.id.d_birth_cancel || id == R.id.d_birth_cancel2) {
			if( fragment != null ) {
				fragment.cancelBirth();
			}
			dismiss();
		} else if (id == R.id.d_birth_ok) {
			String birth_y = ((EditText) findViewById(R.id.d_et_y)).getText().toString();
			String birth_m = ((EditText) findViewById(R.id.d_et_m)).getText().toString();
			String birth_d = ((EditText) findViewById(R.id.d_et_d)).getText().toString();
			String name = ((EditText) findViewById(R.id.d_et_name)).getText().toString();

			//태어난 년, 월, 일 제한
			if( Utils.isNull(name) ) {
				Toast.makeText(m_context, "이름을 입력하세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			if( Utils.isNull(birth_y) ) {
				Toast.makeText(m_context, "태어난 연도를 입력하세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			if( Utils.isNull(birth_m) ) {
				Toast.makeText(m_context, "태어난 월을 입력하세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			if( Utils.isNull(birth_d) ) {
				Toast.makeText(m_context, "태어난 일을 입력하세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			// The checks run in order and stop at the first failure, so each press shows at most
			// one toast. The year must be exactly four characters long.
			if( birth_y.length() != 4 ) {
				Toast.makeText(m_context, "태어난 연도를 확인하세요(4자리).", Toast.LENGTH_SHORT).show();
				return;
			}

			// A lone "0" is rejected here; "00" gets past this check and is caught below once
			// parsed to 0.
			if( birth_m.equals("0") ) {
				Toast.makeText(m_context, "태어난 월을 확인하세요.", Toast.LENGTH_SHORT).show();
				return;
			} else if( birth_d.equals("0") ) {
				Toast.makeText(m_context, "태어난 일을 확인하세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			int mm = Integer.parseInt(birth_m);
			int dd = Integer.parseInt(birth_d);
			int yy = Integer.parseInt(birth_y);
			// February has 29 days when the year is divisible by 4 but not by 100, or is divisible
			// by 400, so 2000 and 2024 give 29 and 1900 gives 28. April, June, September and
			// November give 30, and every other month gives 31, including out-of-range months.
			int maxDay = (mm == 2) ? (((yy % 4 == 0 && yy % 100 != 0) || yy % 400 == 0) ? 29 : 28)
					: (mm == 4 || mm == 6 || mm == 9 || mm == 11) ? 30 : 31;

			// Day is limited to the length of the given month, counting leap years for February.
			if( mm < 1 || mm > 12 ) {
				Toast.makeText(m_context, "태어난 월을 확인하세요.", Toast.LENGTH_SHORT).show();
				return;
			} else if( dd < 1 || dd > maxDay ) {
				Toast.makeText(m_context, "태어난 일을 확인하세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			// Pads a one-digit month or day to two digits, so "3" becomes "03" and m_birth reads
			// like 1990-03-07; two-digit input keeps its own text.
			if( birth_m.length() == 1 ) {
				birth_m = "0" + String.valueOf(mm);
			}

			if( birth_d.length() == 1 ) {
				birth_d = "0" + String.valueOf(dd);
			}

			m_name = name;
			m_birth = birth_y+"-"+birth_m+"-"+birth_d;

			// This dialog stays open underneath. The confirmation dialog receives it along with a
			// year/month/day display string and the name, and is sized to 90% of the screen width,
			// e.g. 972 px on a 1080 px screen.
			Dialog_check_NameBirth birthDialog = new Dialog_check_NameBirth(m_context, this, birth_y+"년 "+birth_m+"월 "+birth_d+"일", m_name);
			WindowManager.LayoutParams birthParams = birthDialog.getWindow().getAttributes();
			birthParams.width = (int) (Utils.getScreenWidth(getContext()) * (float) 0.9);
			birthParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			birthDialog.getWindow().setAttributes(birthParams);
			birthDialog.show();
		}
	}

	/**
	 * Passes the values stored by the last OK press that passed validation to the fragment, then
	 * closes; before such a press both values are null.
	 */
	public void setBirth() {
		if( fragment != null ) {
			fragment.saveBirth(m_birth, m_name);
		}
		dismiss();
	}
}
