/*
 * A full-screen sheet that lists payment items in a vertical RecyclerView through
 * GetOrderLocalAdapter, under a fixed title. The constructor passes the first list and a position
 * to setSetting. setSetting creates the adapter, giving it the fragment and this dialog, only when
 * a fragment is supplied. setPayTypeList swaps the list, refreshes the adapter and calls the
 * refresh listener. It therefore needs a fragment at construction and a listener set through
 * setOnRefrshListener beforehand. getPayTypeAdapter returns null when no fragment was given.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.GetOrderItem;
import velrovex.user.app.android.store.GetOrderLocalAdapter;

public class DialogLocalPayTypeSelect extends Dialog implements View.OnClickListener {

    private Context m_context;
    private GetOrderFragment m_fragment;

    /**
     * Replaced by the constructor with the caller's list object itself; it is assigned, not
     * copied.
     */
    private ArrayList<GetOrderItem> m_pay_items = new ArrayList<>();


    private RecyclerView m_rv_pay_type;

    private GetOrderLocalAdapter m_order_adapter;

    /**
     * Typed with DialogPayTypeSelect's refresh interface, which is the same type
     * setOnRefrshListener accepts.
     */
    DialogPayTypeSelect.onRefreshListener onRefreshListener;

    public DialogLocalPayTypeSelect(@NonNull Context context,
                               ArrayList<GetOrderItem> payItems,
                               GetOrderFragment fragment,
                               int position) {

        super(context);
        m_context = context;
        m_fragment = fragment;
        m_pay_items = payItems;

        setSetting(position);
    }
    private void setSetting(int position) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.market_pay_type_select);





        final Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.windowAnimations = R.style.AnimationPopupBottomUP;

            window.setAttributes(layoutParams);
        }


        TextView tv_title05_title = findViewById(R.id.tv_title05_title);
        tv_title05_title.setText("지역화폐");

        m_rv_pay_type = findViewById(R.id.rv_pay_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_context) {
            @Override
            public boolean canScrollHorizontally() {
                // 가로 스크롤 막기
                return false;
            }
        };
        m_rv_pay_type.setLayoutManager(linearLayoutManager);

        // The adapter exists only with a non-null fragment, and the list is filled and attached
        // only then.
        if (m_fragment != null) {
            // The adapter starts with an empty list and gets the real items through setList.
            // setPosition also runs before the adapter is attached, so the first layout already
            // uses both.
            m_order_adapter = new GetOrderLocalAdapter(m_context, new ArrayList<>(), m_fragment, this);


            m_order_adapter.setList(m_pay_items);
            m_order_adapter.setPosition(position);
            m_rv_pay_type.setAdapter(m_order_adapter);
            // Notifies the adapter after attaching so the RecyclerView draws the list that was
            // just set.
            m_order_adapter.notifyDataSetChanged();
        }

        ImageView btn_pay_type_select_back = findViewById(R.id.btn_pay_type_select_back);
        btn_pay_type_select_back.setOnClickListener(this);

    }

    /**
     * Replaces the stored list, redraws the adapter, then calls the refresh listener; the adapter
     * and the listener must both exist.
     */
    public void setPayTypeList(ArrayList<GetOrderItem> payItems) {
        m_pay_items = payItems;
        m_order_adapter.setList(payItems);
        m_order_adapter.notifyDataSetChanged();
        onRefreshListener.onRefresh();
    }

    /**
     * Gives callers the adapter the list is drawn with, or null when there was no fragment.
     */
    public GetOrderLocalAdapter getPayTypeAdapter() {
        return m_order_adapter;
    }

    @Override
    public void onClick(View view) {
        // Back only cancels the sheet; nothing is sent to the fragment.
        if (view.getId() == R.id.btn_pay_type_select_back) {
            cancel();
        }
    }


    public interface onRefreshListener{
        void onRefresh();
    }

    public void setOnRefrshListener(DialogPayTypeSelect.onRefreshListener listener){
        onRefreshListener = listener;
    }


}
