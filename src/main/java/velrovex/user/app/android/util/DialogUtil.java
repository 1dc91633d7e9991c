/*
 * Lazily created singleton that builds and shows AlertDialogs with a fixed or given title, a
 * message, and one or two buttons. The overloads differ only in title, cancelability and which
 * listeners they take. The most recently shown dialog is kept in m_dialog so dismiss can close it.
 * Showing another dialog replaces that reference without closing the earlier one. showLoginDialog
 * instead opens a DialogCheckPopup and starts LoginActivity when the popup reports "ok".
 */
package velrovex.user.app.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.member.LoginActivity;

/**
 * 설    명 : 다이얼로그를 띄워주기 위한 유틸클래스 (싱글톤)
 * 소 스 명 : DialogUtil.java
 */

public class DialogUtil {
    // singleton
    private static DialogUtil uniqueInstance = null;
    private DialogUtil() {}
    public static DialogUtil getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (uniqueInstance == null) {
            synchronized (DialogUtil.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new DialogUtil();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Holds only the dialog from the last show call, which may belong to a different Activity than
     * the caller's.
     */
    private AlertDialog m_dialog;

    private Activity m_activity;

    /**
     * Acts on whichever dialog was shown last; earlier dialogs that are still open are not
     * reached.
     */
    public void dismiss() {
        m_dialog.dismiss();
    }

    /** 일반적인 다이얼로그 */
    public void showAlertDialog(Activity _activity, final String _message) {
        // Cancelable alert under the default confirm title whose only button just closes it.
        Builder alert = new Builder(_activity);
        m_dialog = alert
                .setTitle("확인")
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();

        m_dialog.show();
    }

    /**
     * The caller's listener runs on the positive button, and AlertDialog closes itself after any
     * button click.
     */
    public void showAlertDialog(Activity _activity, final String _message, String _positiveBtnText, OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog = alert
                .setTitle("확인")
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton(_positiveBtnText,
                        positiveBtnListener).create();

        m_dialog.show();
    }

    /**
     * Passing false for _cancelable blocks both the back key and outside taps, so the button is
     * the only way to close the dialog.
     */
    public void showAlertDialog(Activity _activity, boolean _cancelable, final String _message, String _positiveBtnText, OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog = alert
                .setTitle("확인")
                .setMessage(_message)
                .setCancelable(_cancelable)
                .setPositiveButton(_positiveBtnText,
                        positiveBtnListener).create();

        m_dialog.show();
    }

    /**
     * Same as the two-argument-button variant, but the caller supplies the title and the dialog
     * stays cancelable.
     */
    public void showAlertDialog(Activity _activity, String _title, final String _message, String _positiveBtnText, OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog = alert
                .setTitle(_title)
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton(_positiveBtnText,
                        positiveBtnListener).create();

        m_dialog.show();
    }

    /**
     * Caller-titled alert whose single confirm button only closes it.
     */
    public void showAlertDialog(Activity _activity, String _title, final String _message) {
        Builder alert = new Builder(_activity);
        m_dialog = alert
                .setTitle(_title)
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton("확인",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();

        m_dialog.show();
    }

    /**
     * Two-button confirm under the default title. Only the positive button runs caller code; the
     * negative button just closes.
     */
    public void showConfirmDialog(Activity _activity, final String _message, final String _okMessage, final String _noMessage, final OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog =alert
                .setTitle("확인")
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton(_okMessage,
                        positiveBtnListener)
                .setNegativeButton(_noMessage,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();
        m_dialog.show();
    }

    /**
     * Both buttons run caller-supplied listeners, so the caller decides what each choice does
     * beyond closing.
     */
    public void showConfirmDialog(Activity _activity, String _title, final String _message, final String _okMessage, final String _noMessage, final OnClickListener positiveBtnListener, final OnClickListener negativeBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog =alert
                .setTitle(_title)
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton(_okMessage,
                        positiveBtnListener)
                .setNegativeButton(_noMessage,
                        negativeBtnListener).create();
        m_dialog.show();
    }

    /**
     * Caller-titled confirm where the negative button only closes the dialog.
     */
    public void showConfirmDialog(Activity _activity, String _title, final String _message, final String _okMessage, final String _noMessage, final OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog =alert
                .setTitle(_title)
                .setMessage(_message)
                .setCancelable(true)
                .setPositiveButton(_okMessage,
                        positiveBtnListener)
                .setNegativeButton(_noMessage,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();
        m_dialog.show();
    }

    /**
     * Like the caller-titled confirm above, but _cancelable controls whether back or an outside
     * tap can close it.
     */
    public void showConfirmDialog(Activity _activity, boolean _cancelable, String _title, final String _message, final String _okMessage, final String _noMessage, final OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog =alert
                .setTitle(_title)
                .setMessage(_message)
                .setCancelable(_cancelable)
                .setPositiveButton(_okMessage,
                        positiveBtnListener)
                .setNegativeButton(_noMessage,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();
        m_dialog.show();
    }

    /**
     * Fully configurable confirm: caller sets title, cancelability and both button listeners.
     */
    public void showConfirmDialog(Activity _activity, boolean _cancelable, String _title, final String _message, final String _okMessage, final String _noMessage, final OnClickListener positiveBtnListener, final OnClickListener negativeBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog =alert
                .setTitle(_title)
                .setMessage(_message)
                .setCancelable(_cancelable)
                .setPositiveButton(_okMessage,
                        positiveBtnListener)
                .setNegativeButton(_noMessage,
                        negativeBtnListener).create();
        m_dialog.show();
    }

    /**
     * Non-cancelable notice with a fixed exit button, so the listener attached to that button is
     * the only way out.
     */
    public void showSorryDialog(Activity _activity, final String _message, OnClickListener positiveBtnListener) {
        Builder alert = new Builder(_activity);
        m_dialog =alert
                .setTitle("알림")
                .setMessage(_message)
                .setCancelable(false)
                .setPositiveButton("종료",
                        positiveBtnListener).create();

        m_dialog.show();
    }

    /** 로그인 다이얼로그 */
    public void showLoginDialog(Context context) {
        DialogCheckPopup dialog = new DialogCheckPopup(context,
                "로그인",
                "로그인 중인 사용자만\n이용가능 합니다.\n로그인 하시겠습니까?",
                "취소",
                "확인",
                new DialogCheckPopup.OkBtnListener() {

                    @Override
                    public void msg(String str) {
                        // Only the exact string "ok" from the popup acts; any other value leaves
                        // the user on the current screen.
                        if (str.equals("ok")) {
                            // LoginActivity is started only from an Activity context, so with any
                            // other Context confirming does nothing further.
                            if (context instanceof Activity) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        }
                    }
                });
        dialog.show();
    }
}
