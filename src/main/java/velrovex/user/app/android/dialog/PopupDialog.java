/*
 * Shows a dialog over a transparent window that pages through PopupItem entries, with an indicator
 * tied to the pager. setMainItems must run before showMainPopup, which does nothing while the list
 * is null or empty. Both the close text and the hide checkbox dismiss the dialog. The checkbox
 * also saves today's yyyyMMdd string under MAINPOPUP_TIME, and showMainPopup compares that value
 * with today's string.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import velrovex.user.app.android.Item.PopupItem;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.databinding.PopupDialogBinding;

/**
 * Home pop-up notices (mk041): the items page through MainPopupViewPagerAdapter. "오늘 하루 보지 않기"
 * keeps the pop-up closed until the date changes.
 */
public class PopupDialog extends Dialog implements View.OnClickListener {
	Context m_context;
	private PopupDialogBinding binding;
	private List<PopupItem> m_items;

	public PopupDialog(Context context) {
		super(context);
		// The adapter pushes screens only when given the activity itself, not the dialog's context.
		m_context = context;
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		binding = PopupDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.tvPopupClose.setOnClickListener(this);
		binding.ckbPopupHide.setOnClickListener(this);
	}

	public void setMainItems(List<PopupItem> items) {
		m_items = items;
		binding.ivMainBanner.setAdapter(new MainPopupViewPagerAdapter(this, m_context, items));
		binding.viewpagerIndicator.setViewPager(binding.ivMainBanner);
	}

	public void showMainPopup() {
		if (m_items == null || m_items.isEmpty()) return;
		// TextUtils.equals accepts a null stored value, so when nothing has been saved yet the
		// dialog still shows.
		if (TextUtils.equals(ShareData.getInstance().getPfData("MAINPOPUP_TIME"), today())) return;
		show();
	}

	private String today() {
		// The date is formatted in the device's default time zone, so "today" turns over at local
		// midnight.
		return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
	}

	@Override
	public void onClick(View v) {
		if (v == binding.ckbPopupHide) {
			ShareData.getInstance().savePfData("MAINPOPUP_TIME", today());
		}
		// Either registered view ends here, so a tap on either one closes the dialog.
		dismiss();
	}
}
