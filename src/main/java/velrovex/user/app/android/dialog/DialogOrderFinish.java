/*
 * Shows a full-screen summary of one placed order: the store image and name, the order time, a
 * status label, the status message and the total amount. The constructor fills the views from a
 * PaymentListItem through setInfo(PaymentListItem), and refresh_status or the retry button
 * re-fetch the order by its od_idx and repaint only the status area through setInfo(JSONObject).
 * Buttons close the dialog and open the store page, the delivery map or the previous screen in
 * MainActivity. Cancelling is handed to the OrderFinishListener, and the caller then calls
 * od_cancel to grey out the cancel controls.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestPaymentView;
import velrovex.user.app.android.quick.PaymentDeliveryMapFragment;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every button click itself through onClick, so each clickable view is given this as its
 * listener in the constructor.
 */
public class DialogOrderFinish extends Dialog implements View.OnClickListener
{
    /**
     * Keeps the item given to the constructor and supplies the od_idx for the retry and refresh
     * requests.
     */
    private PaymentListItem m_item;
    private Context m_context = null;
    /**
     * Receives the cancel request; the dialog does not cancel the order itself.
     */
    private OrderFinishListener m_listener;
    private TextView                    m_cancel_txt, m_tv_predicting_time, m_tv_order_status;
    private LinearLayout                m_ll_predicting_time,m_tv_cancel_order;
    private ImageView m_stop_img;

    /**
     * Set by setInfo(PaymentListItem) and read by the navigation and cancel clicks;
     * setInfo(JSONObject) never replaces it, so those clicks keep using the constructor's item
     * after a refresh.
     */
    private PaymentListItem mItem;
    private ArrayList<PaymentListItem>  m_histories;
    public DialogOrderFinish(Context context, PaymentListItem item, OrderFinishListener listener)
    {
        super(context, R.style.AppTheme);
        setCanceledOnTouchOutside(false);
        m_context   = context;
        m_listener = listener;
        // The title feature has to be requested before setContentView installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.windowAnimations = R.style.AnimationPopupBottomUP;

        // All the findViewById calls below depend on this layout being set first.
        setContentView(R.layout.dialog_order_finish);



        findViewById( R.id.btn_close ).setOnClickListener( this );
        m_tv_predicting_time = findViewById(R.id.tv_predicting_time);
        m_ll_predicting_time = findViewById(R.id.ll_predicting_time);
        m_tv_order_status = findViewById(R.id.tv_order_status);
        m_tv_cancel_order = findViewById(R.id.tv_cancel_order);
        m_cancel_txt = findViewById(R.id.cancel_txt);
        m_stop_img = findViewById(R.id.stop_img);
        // setInfo reads the view fields assigned just above, so it must run after they are looked
        // up.
        m_item = item;
        setInfo(item);
        ((TextView)findViewById(R.id.tv_move_detail)).setOnClickListener(this);
        ((LinearLayout)findViewById(R.id.tv_cancel_order)).setOnClickListener(this);
        ((TextView)findViewById(R.id.btn_go_main)).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_historylist_title)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.iv_historylist_logo)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.btn_retry)).setOnClickListener(this);
    }

    @Override
    public void show()
    {
        if( m_context != null )
        {
            // Skips showing while the activity is finishing, so no window is attached to an
            // activity that is going away; the cast requires the context to be an Activity.
            if( ((Activity)m_context).isFinishing() == false )
            {
                // Closes the shared order progress dialog before this dialog appears, so the two
                // are never on screen together.
                ProgressOrderDialog.setInstance((Activity)m_context).closeProgress("DialogOrderFinish show 1");
                super.show();
            }
        }
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @Override
    public void cancel()
    {
        super.cancel();
    }

    @Override
    public void onClick( View view )
    {
        int id = view.getId();
        if( id == R.id.btn_close )
        {
            dismiss();
        }else if( id == R.id.iv_historylist_logo || id == R.id.tv_historylist_title )
        {
            // Dismisses before navigating, so the new fragment is not hidden behind this
            // full-screen dialog.
            dismiss();
            Bundle arg = new Bundle();
            arg.putString("STOREIDX", mItem.getSp_idx() );

            StoreViewFragment quick = new StoreViewFragment();
            quick.setArguments(arg);
            if(m_context instanceof MainActivity )
            {
                MainActivity main = (MainActivity) m_context;
                main.addBackstackWithAnimationTransaction(quick);
            }



        }else if( id == R.id.tv_move_detail )
        {

            dismiss();
            // The whole item is sent to the map fragment as JSON under HISTORYITEM, and the store
            // index is also sent on its own under SP_IDX.
            Gson gson = new GsonBuilder().create();
            String jsonItem = gson.toJson(mItem);

            Bundle arg = new Bundle();
            arg.putString("HISTORYITEM",jsonItem);
            arg.putString("SP_IDX", mItem.getSp_idx() );

            PaymentDeliveryMapFragment quick = new PaymentDeliveryMapFragment();
            quick.setArguments(arg);
            if(m_context instanceof MainActivity )
            {
                MainActivity main = (MainActivity) m_context;
                main.addBackstackWithAnimation(quick);
            }
        }else if( id == R.id.btn_go_main )
        {
            dismiss();
            if(m_context instanceof MainActivity )
            {
                MainActivity main = (MainActivity) m_context;
                // Going back to the main screen is done by calling the activity's own back
                // handling.
                main.onBackPressed();
            }
        }else if(id == R.id.tv_cancel_order){
            // Only forwards the order index; the listener is expected to call od_cancel once the
            // cancellation succeeds.
            m_listener.cancelOrder(mItem.getOd_idx());
        }else if(id == R.id.btn_retry){
            // Retry re-fetches the current state of the same order and repaints only the status
            // area.
            list_refresh(m_item.getOd_idx());
        }
    }
    /**
     * Puts the dialog into the cancelled state: the cancel control is disabled and greyed, the
     * status label and message change, and the predicted-time row is hidden.
     */
    public void od_cancel(){
        m_tv_cancel_order.setEnabled(false);
        ((TextView)findViewById(R.id.tv_historylist_status)).setText("주문취소");
        m_cancel_txt.setTextColor(Color.parseColor("#eaeaec"));
        m_stop_img.setColorFilter(Color.parseColor("#eaeaec"));
        m_tv_order_status.setText("주문이 취소되었습니다.");
        m_ll_predicting_time.setVisibility(View.GONE);
    }
    /**
     * Status codes are turned into display labels first, and the later branches compare those
     * labels, not the raw codes.
     */
    private void setInfo(PaymentListItem item){
        mItem = item;
        String                              main_img_thumb  = mItem.getMain_img_thumb();
        String                              sp_name_main    = mItem.getSp_name();
        String                              od_regdate = mItem.getOd_regdate();
        final String                        mPhone = mItem.getSp_safe_tel();
        String                              od_total_amount = mItem.getOd_total_amount();
        String                              od_delivery_time = mItem.getOd_delivery_time();;

        String                              od_status       = mItem.getOd_status();;
        // Codes 1 and 2 share a label, and any code other than 0 to 5 gives an empty label; an
        // empty label and code 3 both reach the final else branch below.
        switch( od_status )
        {
            case "0": od_status = "주문대기"; break;
            case "1": od_status = "주문신청"; break;
            case "2": od_status = "주문신청"; break;
            case "3": od_status = "조리시작"; break;
            case "4": od_status = "배달완료"; break;
            case "5": od_status = "주문취소"; break;
            default:  od_status = ""; break;
        }
        Glide.getInstance().loadRound(m_context, main_img_thumb, (ImageView)findViewById(R.id.iv_historylist_logo));

        ((TextView)findViewById(R.id.tv_historylist_title)).setText( sp_name_main );
        ((TextView)findViewById(R.id.tv_historylist_time)).setText( od_regdate );
        ((TextView)findViewById(R.id.tv_historylist_status)).setText( od_status );
        // For example, od_status "3" matches none of these labels, so the final branch shows the
        // received message, disables cancel and shows od_delivery_time.
        if(od_status.equals("주문대기")){
            m_ll_predicting_time.setVisibility(View.GONE);
            m_tv_order_status.setText("법정대리인 인증 요청 대기 중…");
        }else if(od_status.equals("주문신청")){
            m_ll_predicting_time.setVisibility(View.GONE);
            m_tv_order_status.setText("매장에서 주문을 접수 중입니다…");
        }else if(od_status.equals("주문취소")){
            od_cancel();
        }else if(od_status.equals("배달완료")) {
            m_tv_order_status.setText("배달이 완료되었습니다");
            m_tv_cancel_order.setEnabled(false);
            m_cancel_txt.setTextColor(Color.parseColor("#eaeaec"));
            m_stop_img.setColorFilter(Color.parseColor("#eaeaec"));
            m_ll_predicting_time.setVisibility(View.GONE);
        }else{
            m_tv_order_status.setText("주문 접수 완료");
            m_tv_cancel_order.setEnabled(false);
            m_tv_predicting_time.setText(od_delivery_time);
            m_cancel_txt.setTextColor(Color.parseColor("#eaeaec"));
            m_stop_img.setColorFilter(Color.parseColor("#eaeaec"));
            m_ll_predicting_time.setVisibility(View.VISIBLE);
        }

        ((LinearLayout)findViewById(R.id.iv_call)).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // An empty safe number shows a toast and places no call.
                if(mPhone.equals("")){
                    Utils.showToast("등록된 전화번호가 없습니다.");
                }else{
                    VelrovexApplication.getInstance().doPhoneCall( mPhone );
                }
            }
        });



        // od_total_amount must parse as an int, or parseInt throws and the constructor fails; a
        // zero or negative amount is shown as 0 won, and a positive one gets thousands separators,
        // for example 12000 shows as 12,000원.
        if( Integer.parseInt(od_total_amount) > 0 )
        {
            ((TextView)findViewById(R.id.tv_historylist_amount)).setText( String.format( "%s원",  Utils.makePriceComma(od_total_amount)) );
        }else{
            ((TextView)findViewById(R.id.tv_historylist_amount)).setText( "0원" );

        }
    }
    /**
     * Repeats the status logic of setInfo(PaymentListItem) using a server response, but touches
     * only the status label, status message, cancel controls and predicted time; the title, image,
     * date and amount stay as they were.
     */
    private void setInfo(JSONObject object) throws JSONException{
        // optString returns an empty string when the key is absent, which leads to the empty label
        // and the final else branch.
        String                              od_status       = object.optString("od_status");
        switch( od_status )
        {
            case "0": od_status = "주문대기"; break;
            case "1": od_status = "주문신청"; break;
            case "2": od_status = "주문신청"; break;
            case "3": od_status = "조리시작"; break;
            case "4": od_status = "배달완료"; break;
            case "5": od_status = "주문취소"; break;
            default:  od_status = ""; break;
        }
        ((TextView)findViewById(R.id.tv_historylist_status)).setText( od_status );
        if(od_status.equals("주문대기")){
            m_ll_predicting_time.setVisibility(View.GONE);
            m_tv_order_status.setText("법정대리인 인증 요청 대기 중…");
        }else if(od_status.equals("주문신청")){
            m_ll_predicting_time.setVisibility(View.GONE);
            m_tv_order_status.setText("매장에서 주문을 접수 중입니다…");
        }else if(od_status.equals("주문취소")){

            // Does the same thing as od_cancel, except that the status label has already been set
            // above.
            m_tv_cancel_order.setEnabled(false);
            m_cancel_txt.setTextColor(Color.parseColor("#eaeaec"));
            m_stop_img.setColorFilter(Color.parseColor("#eaeaec"));
            m_tv_order_status.setText("주문이 취소되었습니다.");
            m_ll_predicting_time.setVisibility(View.GONE);
        }else if(od_status.equals("배달완료")){
            m_tv_order_status.setText("배달이 완료되었습니다");
            m_tv_cancel_order.setEnabled(false);
            m_cancel_txt.setTextColor(Color.parseColor("#eaeaec"));
            m_stop_img.setColorFilter(Color.parseColor("#eaeaec"));
            m_ll_predicting_time.setVisibility(View.GONE);
        }else{
            m_tv_order_status.setText("주문 접수 완료");
            m_tv_cancel_order.setEnabled(false);
            m_tv_predicting_time.setText(object.optString("od_delivery_time"));
            m_cancel_txt.setTextColor(Color.parseColor("#eaeaec"));
            m_stop_img.setColorFilter(Color.parseColor("#eaeaec"));
            m_ll_predicting_time.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks the server for the current state of one order, sending the saved order coordinates
     * along with it, and hands the response's data object to setInfo(JSONObject).
     */
    private void list_refresh(String od_idx) {

        // The coordinates are read from shared preferences under od_latitude and od_longitude, not
        // taken from the item.
        final String od_latitude = ShareData.getInstance().getPfData("od_latitude");
        final String od_longitude = ShareData.getInstance().getPfData("od_longitude");

        RequestPaymentView view = new RequestPaymentView( (Activity)m_context );
        view.setOd_idx( od_idx );
        view.setLat(od_latitude);
        view.setLng(od_longitude);
        view
            .setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
            {
                @Override
                public void onHttpResponse( Request<?> request, JSONObject jsonObject )
                {
                    try
                    {
                        // A response without a data object throws here and is caught below, so the
                        // screen keeps its old values.
                        JSONObject json = jsonObject.getJSONObject("data");
                        setInfo(json);
                    }catch (JSONException e)
                    {
                        // Parse failures are only logged; the user sees no message.
                        e.printStackTrace();
                    }
                }
            })
            .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
            {
                @Override
                public void onHttpResponseError( Request<?> request, HttpError httpError )
                {
                    // A failed request only shows a network toast and leaves the displayed status
                    // unchanged.
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            })
            .send( (Activity)m_context );
    }


    /**
     * Lets the owner of the dialog re-fetch this order's status from outside.
     */
    public void refresh_status(){
        list_refresh(m_item.getOd_idx());
    }

    /**
     * Implemented by the code that opens the dialog, which performs the actual cancellation for
     * the given od_idx.
     */
    public interface OrderFinishListener {
        public void cancelOrder(String od_idx);
    }
}
