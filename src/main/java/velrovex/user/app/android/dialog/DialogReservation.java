/*
 * Collects a reservation date, time and party size in a dialog and, on confirm, hands formatted
 * values back to GetOrderFragment. Touching the date or time rows opens platform pickers that
 * write the chosen numbers into text views. The confirm button reads those text views back,
 * zero-pads them, and rejects any time not later than the current minute. The minus and plus
 * buttons keep the party size between 1 and the maximum given at construction. modify_check
 * decides whether cancelling notifies the fragment. dismiss resets it to true.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

public class DialogReservation extends Dialog implements android.view.View.OnClickListener {
	private Context m_context;
	private LinearLayout re_date;
	private LinearLayout re_time;
	DatePickerDialog datePickerDialog;
	TimePickerDialog timePickerDialog;
	private GetOrderFragment fragment;
	private TextView re_people;
	public static Toast mToast;
	private String Reservation_type = null;
	private TextView re_date_y;
	private TextView re_date_m;
	private TextView re_date_d;
	private TextView re_time_name;
	private TextView re_time_h;
	private TextView re_time_m;
	/**
	 * The default "0" is kept when no maximum is supplied. In that case the plus button always
	 * refuses to increase the count.
	 */
	private String max_re_cnt = "0";
	private TextView people_cnt;
	private LinearLayout ll_people;
	/**
	 * When true, cancelling calls fragment.change_beforeState2(true). It can be set through
	 * modify_enable and is reset to true on every dismiss.
	 */
	private boolean modify_check = true;

	public DialogReservation(final Context context, GetOrderFragment fragment, String max_P, String Reservation_type) {
		super(context);
		m_context = context;
		this.fragment = fragment;
		setSetting(max_P, Reservation_type);
	}

	/**
	 * This inflates the layout, wires the date and time rows, the buttons and the party-size
	 * views, and fills in the maximum-count text.
	 */
	private void setSetting(String max_P, String Reservation_type) {
		setCanceledOnTouchOutside(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_reservation);

		findViewById(R.id.btn_reservation_cancel1).setOnClickListener(this);
		findViewById(R.id.btn_reservation_cancel2).setOnClickListener(this);
		findViewById(R.id.btn_reservation_ok).setOnClickListener(this);

		re_date = (LinearLayout) findViewById(R.id.re_date);
		// The date row reacts on ACTION_UP only and returns true, so it consumes the whole touch
		// sequence.
		re_date.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Calendar c = Calendar.getInstance();
					long now = System.currentTimeMillis();
					Date date = new Date(now);
					// The current date is formatted and split on "-" to seed the picker. The month
					// is reduced by 1 because DatePickerDialog uses 0-based months. A parse
					// failure falls back to the Calendar fields.
					SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
					String strCurDate = sdf3.format(date);
					String[] str = strCurDate.split("-");
					int y, m, d;

					try {
						y = Integer.parseInt(str[0]);
						m = Integer.parseInt(str[1]) - 1;
						d = Integer.parseInt(str[2]);
					} catch (Exception e) {
						e.printStackTrace();
						y = c.get(Calendar.YEAR);
						m = c.get(Calendar.MONTH);
						d = c.get(Calendar.DAY_OF_MONTH);
					}
					datePickerDialog = new DatePickerDialog(m_context, R.style.Reservation_DialogTheme,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							re_date_y.setText(String.valueOf(year));
							// The picker's month is 0-based, so 1 is added back before display.
							// For example, 2 becomes "3".
							re_date_m.setText(String.valueOf(monthOfYear+1));
							re_date_d.setText(String.valueOf(dayOfMonth));
						}
					}, y, m, d);
					datePickerDialog.show();
				}
				return true;
			}
		});
		re_date_y = (TextView) findViewById(R.id.re_date_y);
		re_date_m = (TextView) findViewById(R.id.re_date_m);
		re_date_d = (TextView) findViewById(R.id.re_date_d);

		re_time = (LinearLayout) findViewById(R.id.re_time);
		re_time.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Calendar c = Calendar.getInstance();
					long now = System.currentTimeMillis();
					Date date = new Date(now);
					// The pattern "H:mm" gives an unpadded hour, for example "9:05". Splitting on
					// ":" yields the hour and the minute that seed the picker.
					SimpleDateFormat sdf3 = new SimpleDateFormat("H:mm", Locale.KOREA);
					String strCurDate = sdf3.format(date);
					String[] str = strCurDate.split(":");
					int h, m;
					
					try {
						h = Integer.valueOf(str[0]);
						m = Integer.valueOf(str[1]);
					} catch (Exception e) {
						e.printStackTrace();
						h = c.get(Calendar.HOUR);
						m = c.get(Calendar.MINUTE);
					}
			
					
					timePickerDialog = new TimePickerDialog(m_context, R.style.Reservation_DialogTheme,
							new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							re_time_h.setText(String.valueOf(hourOfDay));
							re_time_m.setText(String.valueOf(minute));
							// The picker runs in 24-hour mode, so the hour stays 0 to 23. Hours 12
							// and up get the first label, lower hours the second. For example, 14
							// shows the first label next to "14".
							if(hourOfDay >= 12) {
								re_time_name.setText("오후");
							} else {
								re_time_name.setText("오전");
							}
						}
					}, h, m, true);
					timePickerDialog.show();
				}
				return true;
			}
		});
		re_time_name = (TextView) findViewById(R.id.re_time_name);
		re_time_h = (TextView) findViewById(R.id.re_time_h);
		re_time_m = (TextView) findViewById(R.id.re_time_m);
		// Reservation_type must not be null, because equals is called on it directly below.
		this.Reservation_type = Reservation_type;

		ll_people = findViewById(R.id.ll_people);

		// 배달의 경우 '인원 수 선택' 안보이게 함
		if (this.Reservation_type.equals("deliveryorder")) {
			ll_people.setVisibility(View.GONE);
		}

		re_people = findViewById(R.id.tv_re_row_count);
		people_cnt = findViewById(R.id.people_cnt);

		// The maximum is replaced only when max_P is not null or empty according to Utils.isNull.
		if(!Utils.isNull(max_P)){
			max_re_cnt = max_P;
		}

		people_cnt.setText("최대 "+max_re_cnt+"명까지 예약 가능");

		findViewById(R.id.btn_re_row_minus).setOnClickListener(this);
		findViewById(R.id.btn_re_row_plus).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// The keyboard is hidden on every click before the view id is checked.
		Utils.hiddenKeyboard(m_context, v.getWindowToken());

		int id = v.getId();
		// Both cancel buttons behave the same. The fragment is told to restore its previous state
		// only when modify_check is true and the fragment exists.
		if (id == R.id.btn_reservation_cancel1 || id == R.id.btn_reservation_cancel2) {
			if(modify_check) {
				if (fragment != null) {
					fragment.change_beforeState2(true);
				}
			}
			shortMessage("예약선택을 취소했습니다.");
			dismiss();

		} else if (id == R.id.btn_reservation_ok) {
			// The date fields are checked first and the time fields second. The toast shown names
			// the first group that is still empty.
			if(!Utils.isNull((String)re_date_y.getText()) && !Utils.isNull((String)re_date_m.getText()) && !Utils.isNull((String)re_date_d.getText())) {
				if(!Utils.isNull((String)re_time_h.getText()) && !Utils.isNull((String)re_time_m.getText())) {
					// Single-digit parts get a leading zero. For example, year, month 3 and day 7
					// become "yyyy-03-07". The zero-padding keeps the comparison below valid.
					String re_date = re_date_y.getText() + "-"
					+ (re_date_m.getText().length() == 1 ? ("0" + re_date_m.getText()) : (re_date_m.getText())) + "-"
					+ (re_date_d.getText().length() == 1 ? ("0" + re_date_d.getText()) : (re_date_d.getText()));
					String reservation_date = re_date_y.getText() + "년 "
					+ (re_date_m.getText().length() == 1 ? ("0" + re_date_m.getText()) : (re_date_m.getText())) + "월 "
					+ (re_date_d.getText().length() == 1 ? ("0" + re_date_d.getText()) : (re_date_d.getText())) + "일";
					String re_time = (re_time_h.getText().length() == 1 ? ("0" + re_time_h.getText()) : (re_time_h.getText()))
					+ ":"
					+ (re_time_m.getText().length() == 1 ? ("0" + re_time_m.getText()) : (re_time_m.getText()));
					// This is the display form of the time, with the chosen label before the
					// padded hour and minute. For example, the label, 9 and 5 give "label 09시
					// 05분".
					String reservation_time = re_time_name.getText() + " "
					+ (re_time_h.getText().length() == 1 ? ("0" + re_time_h.getText()) : (re_time_h.getText()))
					+ "시 "
					+ (re_time_m.getText().length() == 1 ? ("0" + re_time_m.getText()) : (re_time_m.getText()))
					+ "분";

					String re_people = (String)this.re_people.getText();

					/************************************************* 현재시간보다 작은 시간 체크 *******************************************/
					long now = System.currentTimeMillis();
					Date date = new Date(now);
					SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
					String strCurDate = sdf3.format(date);

					// The string comparison works as a time comparison only because both sides use
					// the same fixed-width, zero-padded "yyyy-MM-dd HH:mm" layout. A result of 0
					// means the same minute, and that is rejected as well.
					int ck = (re_date + " " + re_time).compareTo(strCurDate);

					if (ck <= 0) {
						shortMessage("예약시간이 현재시간보다 빨라야합니다.");
					} else {
						// 문제 없음
						if (fragment != null) {
							// The fragment receives both the machine form (re_date, re_time) and
							// the display form (reservation_date, reservation_time). The dialog
							// closes even when fragment is null.
							fragment.setReservation(re_date, re_time, re_people, reservation_date, reservation_time);
						}
						dismiss();
					}
				} else {
					shortMessage("예약 시간을 선택해주세요.");
				}
			} else {
				shortMessage("예약 날짜를 선택해주세요.");
			}

		} else if (id == R.id.btn_re_row_minus) {
			/************************** 예약인원 설정 ***************************/
			try {
				// The count cannot drop below 1. For example, at 1 the minus button leaves 1 and
				// shows a toast. Text that does not parse as a number is handled by the catch.
				int re_people = Integer.parseInt((String)this.re_people.getText()) - 1;
				if(re_people >= 1) {
					this.re_people.setText(String.valueOf(re_people));
				} else {
					shortMessage("인원은 최소1명 이상이야 합니다.");
				}
			}catch(Exception e) {
				e.printStackTrace();
				shortMessage("인원설정에 실패했습니다.\"");
			}

		} else if (id == R.id.btn_re_row_plus) {
			/************************** 예약인원 설정 ***************************/
			try {
				int re_people2 = Integer.parseInt((String)this.re_people.getText()) + 1;
				// max_re_cnt is parsed on every press. For example, with a count of 3 and a
				// maximum of "4", one press gives 4 and the next is refused.
				if(re_people2 <= Integer.parseInt(max_re_cnt)) {
					this.re_people.setText(String.valueOf(re_people2));
				} else {
					shortMessage("최대 인원 수를 초과할 수 없습니다.");
				}
			}catch(Exception e) {
				e.printStackTrace();
				shortMessage("인원설정에 실패했습니다.");
			}
		}
	}

	@Override
	public void show() {
		// The context is cast to Activity here, so it must be an Activity. The dialog is shown
		// only while that Activity is not finishing.
		if (m_context == null) return;
		if(!((Activity)m_context).isFinishing()) {
			//뒤에 배경 검게되는 않되게 하는 코드
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			super.show();
		}
	}

	@Override
	public void dismiss() {
		// modify_check goes back to its default on every dismiss, so a false from modify_enable
		// lasts only for one showing.
		modify_check = true; // 초기설정
		super.dismiss();
	}
	
	@Override
	public void cancel() {
		super.cancel();
	}



	/**
	 * mToast is static, so it is shared by all instances. Any earlier toast is cancelled first,
	 * which means rapid taps replace the message instead of queueing it.
	 */
	public void shortMessage(String msg) {
		if(mToast != null)
			mToast.cancel();
		mToast = Toast.makeText(m_context, msg, Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * Passing false stops the cancel buttons from calling change_beforeState2 until the next
	 * dismiss.
	 */
	public void modify_enable(boolean enable) {
		modify_check = enable;
	}
}
