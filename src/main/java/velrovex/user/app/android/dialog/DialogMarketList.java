/*
 * Shows a titleless dialog whose RecyclerView lists MarketItem entries through
 * DialogMarketAdapter. The adapter is given the host Activity, the item list, this dialog and the
 * current market index. Every button in this class only dismisses the dialog, so this class itself
 * does nothing with a selection. show refuses to open when the context is gone or its Activity is
 * finishing.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.market.adapter.DialogMarketAdapter;
import velrovex.user.app.android.market.item.MarketItem;

public class DialogMarketList extends Dialog implements View.OnClickListener {

    private DialogMarketList dialogMarketList;
    private RecyclerView rv_market;
    private DialogMarketAdapter marketAdapter;
    private Context m_context;
    private Activity act;
    private ArrayList<MarketItem> items;
    private String now_market_idx;

    public DialogMarketList(Context context, Activity act, ArrayList<MarketItem> items, String sp_idx) {
        super(context);
        this.m_context = context;
        this.act = act;
        // Kept so setSetting can pass this dialog instance to the adapter.
        this.dialogMarketList = this;
        this.items = items;
        this.now_market_idx = sp_idx;

        setSetting();
    }

    private void setSetting(){
        setCanceledOnTouchOutside(false);
        // requestWindowFeature must run before setContentView, so the window setup comes ahead of
        // the layout here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_market_list);

        ImageView imageView = (ImageView)findViewById(R.id.d_cancel);
        imageView.setOnClickListener(this);

        ImageButton tv_cancel = (ImageButton)findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        ImageButton tv_ok = (ImageButton)findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);

        rv_market = findViewById(R.id.rv_market_list);
        // Both scroll directions are switched off, so the list never scrolls by itself and shows
        // its rows inside the dialog's own layout.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        };
        rv_market.setLayoutManager(mLinearLayoutManager);

        marketAdapter = new DialogMarketAdapter(act, items, dialogMarketList, now_market_idx);
        rv_market.setAdapter(marketAdapter);
    }

    @Override
    public void onClick(View v) {

        // The two close controls and the ok button all end in dismiss, so confirming has no
        // separate effect here.
        if(v.getId() == R.id.tv_cancel || v.getId() == R.id.d_cancel){
            dismiss();
        }

        else if (v.getId() == R.id.tv_ok) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The context is cast to Activity, so it must be one; showing is skipped when it is null
        // or finishing, so no window is added to a closing Activity.
        if(m_context == null || ((Activity)m_context).isFinishing()){
            return;
        }
        // A transparent window background makes the layout's own shape the visible edge of the
        // dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
