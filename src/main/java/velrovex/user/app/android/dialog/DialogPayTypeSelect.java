/*
 * Presents a full-screen list of payment-type items that slides up from the bottom, backed by a
 * GetOrderAdapter tied to a GetOrderFragment. setSetting builds the window and the list inside the
 * constructor, and the adapter exists only when a non-null fragment was passed. Callers can later
 * replace the list with setPayTypeList, which also fires the refresh listener, or forward price
 * and point figures with setPointAndPrice. Both calls need the adapter, and setPayTypeList also
 * needs setOnRefrshListener to have been called first. The back icon cancels the dialog.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderAdapter;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.GetOrderItem;

public class DialogPayTypeSelect extends Dialog implements View.OnClickListener {
    private Context m_context;
    private GetOrderFragment m_fragment;
    private ArrayList<GetOrderItem> m_pay_items;
    private GetOrderAdapter m_order_adapter;
    private RecyclerView m_rv_pay_type;

    onRefreshListener onRefreshListener;

    private int price = 0, point = 0;

    public interface onRefreshListener {
        void onRefresh();
    }

    public DialogPayTypeSelect(@NonNull Context context, ArrayList<GetOrderItem> pay_item, GetOrderFragment fragment) {
        super(context);
        m_pay_items = new ArrayList<>();
        m_context = context;
        m_fragment = fragment;
        m_pay_items = pay_item;
        setSetting();
    }

    private void setSetting() {
        Window dialogWindow = getWindow();
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.pay_type_select);
        //화면 위아래에 딱 붙도록 설정
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //가로 길이 설정, WRAP_CONTENT : 내용에 따라 다이얼로그 창 가로 길이가 같이 설정됨
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //화면 세로 길이 좌우 다차게 설정함
            lp.windowAnimations = R.style.AnimationPopupBottomUP; //창이 나타나는 애니메이션

            dialogWindow.setAttributes(lp); //다이얼로그 윈도우 사이즈 설정 반영
        }

        m_rv_pay_type = (RecyclerView)findViewById(R.id.rv_pay_type);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(m_context) {
            //스크롤 막기위해 재정의
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        m_rv_pay_type.setLayoutManager(mLayoutManager);


        if (m_fragment != null) {
            // The adapter is created with an empty list and a reference to this dialog, then given
            // m_pay_items through setList. With a null fragment no adapter is attached and the
            // list stays empty.
            m_order_adapter = new GetOrderAdapter(m_context, new ArrayList<GetOrderItem>(), m_fragment, this);

            m_order_adapter.setList(m_pay_items);
            m_rv_pay_type.setAdapter(m_order_adapter);
            m_order_adapter.notifyDataSetChanged();
        }

        ((ImageView) findViewById(R.id.btn_pay_type_select_back)).setOnClickListener(this);

    }

    /**
     * Replaces the adapter's list, redraws it, then notifies the refresh listener. If no fragment
     * was given at construction the adapter is null, and if no listener was set the last call
     * throws.
     */
    public void setPayTypeList(ArrayList<GetOrderItem> pay_item) {
        m_pay_items = pay_item;
        m_order_adapter.setList(m_pay_items);
        m_order_adapter.notifyDataSetChanged();
        onRefreshListener.onRefresh();
    }

    public GetOrderAdapter getPayTypeAdapter() {
        return m_order_adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_type_select_back:
                this.cancel();
                break;
        }
    }

    public void setOnRefrshListener(onRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /**
     * Stores both values in fields and passes them on to the adapter, which must already exist.
     */
    public void setPointAndPrice(int price,int point){
        this.price = price;
        this.point = point;
        m_order_adapter.setPointAndPrice(price,point);
    }
}
