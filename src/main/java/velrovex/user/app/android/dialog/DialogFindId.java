/*
 * Displays a found account's id and email and offers links to password recovery or to login
 * through a DialogFindIdListener. Views are bound and filled in the constructor.
 * setDialogFindIdListener must be called before either link is tapped, because onClick calls the
 * listener directly. dismiss clears the listener, so one registration covers one showing.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;

public class DialogFindId extends Dialog implements View.OnClickListener {

    private DialogFindIdListener dialogFindIdListener;

    private TextView tv_email;
    private TextView tv_id;
    private TextView tv_find_password;
    private TextView tv_login;
    private ImageView iv_close;

    public DialogFindId(@NonNull Context context, String user_id, String user_email) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_find_id);

        tv_email=findViewById(R.id.tv_email);
        tv_id=findViewById(R.id.tv_id);
        tv_find_password=findViewById(R.id.tv_find_password);
        tv_login=findViewById(R.id.tv_login);
        iv_close=findViewById(R.id.iv_close);

        tv_id.setText(user_id);
        tv_email.setText(user_email);

        tv_find_password.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss because dismiss sets it to null.
        if(v.getId() == R.id.tv_find_password){
            dialogFindIdListener.goToPw();
            dismiss();
        }else if(v.getId() == R.id.tv_login) {
            dialogFindIdListener.goToLogin();
            dismiss();
        }else if(v.getId() == R.id.iv_close){
            dismiss();
        }
    }

    public void setDialogFindIdListener(DialogFindIdListener dialogFindIdListener){
        this.dialogFindIdListener=dialogFindIdListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss releases the listener reference once the dialog is closed.
        dialogFindIdListener=null;
    }
}
