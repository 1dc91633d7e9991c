/*
 * A bottom-sheet fragment for entering a code. It opens expanded and, on confirm, hands the
 * entered text to an OkBtnListener and dismisses. A global layout listener on the dialog window's
 * decor view detects keyboard open and close transitions from the visible display height, and
 * clears the field's focus when the keyboard closes. That listener is added at the end of
 * onViewCreated and removed in onDestroyView. Tapping the sheet background and dismissing both
 * hide the keyboard.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class CouponInputDialog extends BottomSheetDialogFragment implements View.OnClickListener {

	View mRootView;
	EditText m_etCoupon;
	private InputMethodManager imm;
	/**
	 * This is null when the no-argument constructor is used, for example when the framework
	 * re-creates the fragment from saved state. The confirm button then only dismisses.
	 */
	private OkBtnListener m_okBtnListener;

	@Override
	public int getTheme() {
		return R.style.NoBackgroundDialogTheme; // 여기서 직접 지정
	}

	public CouponInputDialog() {
	}

	public CouponInputDialog(OkBtnListener m_okBtnListener) {
		this.m_okBtnListener = m_okBtnListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.sheet_bottom_gift_number_insert, container, false);
		mRootView.setBackgroundResource(R.drawable.rounded_background);
		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// imm is set before m_etCoupon, so whenever hideKeyboardAndClearFocus finds m_etCoupon
		// non-null, imm is already available.
		imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		setCancelable(true);
		// getWindow 메서드를 사용할 수 있는지 확인 후 사용
		Window window = requireDialog().getWindow();
		if (window != null) {
			// 애니메이션 설정
			window.getAttributes().windowAnimations = R.style.BottomSheetDialogAnimation;
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 배경 투명하게 설정
			// 원하는 크기 설정
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 화면 너비와 동일하게 설정
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 높이를 내용에 맞게 설정
			window.setGravity(Gravity.BOTTOM); // 하단에 배치
			// ADJUST_RESIZE resizes the window to make room for the soft keyboard, which changes
			// the visible frame that the layout listener measures.
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}

		// A tap anywhere on the sheet outside the input hides the keyboard.
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboardAndClearFocus();
			}
		});

		m_etCoupon = mRootView.findViewById(R.id.et_gift_number);

		mRootView.findViewById(R.id.btn_start_transaction).setOnClickListener(v -> {
			// TextUtils.isEmpty checks only the length, so text made only of spaces passes and is
			// sent as is. Empty input shows a toast and keeps the sheet open.
			if (TextUtils.isEmpty(m_etCoupon.getText().toString())) {
				Utils.showToast("코드를 입력해주세요");
				return;
			}
			hideKeyboardAndClearFocus(); // 키보드 숨기기
			if (m_okBtnListener != null) {
				// The first argument is always "ok" here, and the second is the raw field text.
				m_okBtnListener.msg("ok", m_etCoupon.getText().toString());
			}
			dismiss();
		});

		mRootView.findViewById(R.id.iv_gift_number_remove).setOnClickListener(v -> {
			m_etCoupon.setText(""); // EditText 지우기
		});

		// 바텀 시트를 펼친 상태로 표시
		if (getDialog() != null) {
			// The show listener runs after the Material container exists. It looks up
			// design_bottom_sheet, opens it fully, and skips the collapsed state, so dragging down
			// goes straight to hidden.
			getDialog().setOnShowListener(dialogInterface -> {
				FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface)
							.findViewById(com.google.android.material.R.id.design_bottom_sheet);
				if (bottomSheet != null) {
					BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 확장 상태로 초기화
					behavior.setSkipCollapsed(true); // 드래그 시 축소 상태 건너뛰고 완전히 사라짐
					behavior.setDraggable(true); // 드래그 가능하도록 설정
				}
			});
		}

		// KeyboardObserver 설정
		setupKeyboardListener();
	}

	private void hideKeyboardAndClearFocus() {
		// dismiss can run before onViewCreated, when the field is still null, so the guard keeps
		// hiding from touching imm.
		if (m_etCoupon != null) {
			// Flag 0 requests no special hide behaviour.
			imm.hideSoftInputFromWindow(m_etCoupon.getWindowToken(), 0);

			// EditText의 포커스를 해제
			m_etCoupon.clearFocus();
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * The hidden height is the root view's height minus the bottom of the activity window's
	 * visible frame. For example, a root of 2400 and a visible bottom of 1500 give 900, which
	 * counts as a keyboard if it exceeds Utils.convertDpToPixel(100, ...).
	 */
	private boolean isKeyboardVisible() {
		if (getActivity() == null || getActivity().getWindow() == null) {
			return false;
		}

		Rect r = new Rect();
		View decorView = getActivity().getWindow().getDecorView();
		decorView.getWindowVisibleDisplayFrame(r);
		int screenHeight = decorView.getRootView().getHeight();
		int keypadHeight = screenHeight - r.bottom;

		return keypadHeight > Utils.convertDpToPixel(100, requireContext()); // 기기에 따라 100 값을 조정
	}

	public interface OkBtnListener {
		void msg(String driver_msg, String envelope);
	}

	@Override
	public void dismiss() {
		// 키보드 숨기기
		hideKeyboardAndClearFocus();
		// The keyboard is hidden first, while the field's window token still belongs to the shown
		// sheet.
		super.dismiss();
	}

	/**
	 * One Rect is reused on every layout pass instead of allocating a new one each time.
	 */
	private Rect mVisibleDisplayFrame = new Rect();
	/**
	 * Zero means no baseline height has been recorded yet.
	 */
	private int mLastVisibleDecorViewHeight;
	private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

	private boolean mIsKeyboardOpen = false; // 키보드가 열린 상태인지 추적하는 변수

	private void setupKeyboardListener() {
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				View decorView = window.getDecorView();
				mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						decorView.getWindowVisibleDisplayFrame(mVisibleDisplayFrame);

						int visibleDecorViewHeight = mVisibleDisplayFrame.height();

						// The baseline is taken on the first pass. Later it rises to a taller
						// visible height only while the keyboard is considered closed.
						if (mLastVisibleDecorViewHeight == 0 || (mLastVisibleDecorViewHeight < visibleDecorViewHeight && !mIsKeyboardOpen)) {
							mLastVisibleDecorViewHeight = visibleDecorViewHeight;
						}

						int screenHeight = decorView.getRootView().getHeight();
						// This uses the visible frame's height, not its bottom, so any area
						// outside the frame counts too. For example, a 2400 root gives 100 with a
						// visible height of 2300, and 1000 with a visible height of 1400.
						int keypadHeight = screenHeight - visibleDecorViewHeight;
						boolean isKeyboardShowing = keypadHeight > Utils.convertDpToPixel(100, requireContext());

						// Only transitions act. Opening sets the flag. Closing clears it and
						// removes focus from the field, so it does not stay focused after the
						// keyboard goes away.
						if (isKeyboardShowing && !mIsKeyboardOpen) {
							mIsKeyboardOpen = true; // 키보드가 처음으로 열린 상태로 감지
						} else if (!isKeyboardShowing && mIsKeyboardOpen) {
							mIsKeyboardOpen = false; // 키보드가 처음으로 닫힌 상태로 감지
							if (m_etCoupon != null) {
								if (m_etCoupon.hasFocus()) {
									clearFocusFromCouponEditText();
								}
							}
						}

						// The baseline follows the current height while the keyboard is open, or
						// whenever the visible area did not shrink.
						if (mIsKeyboardOpen || visibleDecorViewHeight >= mLastVisibleDecorViewHeight) {
							mLastVisibleDecorViewHeight = visibleDecorViewHeight;
						}
					}
				};
				decorView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
			}
		}
	}

	private void clearFocusFromCouponEditText() {
		if (m_etCoupon != null && m_etCoupon.hasFocus()) {
			m_etCoupon.clearFocus();
			Log.d("KeyboardObserver", "Focus cleared from m_etCoupon");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// OnGlobalLayoutListener 해제
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				View decorView = window.getDecorView();
				if (mGlobalLayoutListener != null) {
					decorView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
				}
			}
		}
	}

}
