/*
 * Asks the user to confirm an action on item sp_idx. OK passes that id to the BasketListener and
 * then dismisses, while cancel only dismisses. The window background is made transparent when the
 * dialog is shown rather than when it is built.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogBasket extends Dialog implements View.OnClickListener {

  private Context m_context = null;
  private BasketListener listener;

  private String sp_idx;

  public DialogBasket(Context context, String sp_idx, BasketListener listener) {
    super(context);

    this.setCanceledOnTouchOutside(false);

    m_context = context;
    // The title feature has to be requested before setContentView, because Android rejects window
    // feature requests after content is set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_basket);

    ((TextView) this.findViewById(R.id.d_cancel)).setOnClickListener(this);
    ((TextView) this.findViewById(R.id.d_ok)).setOnClickListener(this);

    this.listener = listener;
    this.sp_idx = sp_idx;
  }

  /**
   * Any exception thrown while setting the background or showing is printed instead of passed to
   * the caller.
   */
  @Override
  public void show() {
    try {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      super.show();
    } catch (Exception e) {
      e.printStackTrace();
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
    // The keyboard is hidden before either button acts.
    Utils.hiddenKeyboard(m_context, v.getWindowToken());

    int id = v.getId();
    if (id == R.id.d_cancel) {
      this.dismiss();
    } else if (id == R.id.d_ok) {
      // The listener runs before dismiss, and a null listener would throw at this point.
      listener.requestBasket(sp_idx);
      this.dismiss();
    }

  }

  /**
   * The implementer decides what requesting the item by sp_idx means.
   */
  public interface BasketListener {
    void requestBasket(String sp_idx);
  }
}
