/*
 * Bottom dialog that lists the given email entries through MiloEmailAdapter and reports one
 * entry's "uuid" to an OkBtnListener when the ok button is tapped. Its CheckListener callback
 * stores the tapped entry's uuid in resultUUID and turns the ok button blue with white text. It
 * then moves the adapter's check position and rebinds all rows. If no row was tapped, ok falls
 * back to the uuid of entry 0, the row the adapter shows as checked at first.
 */
package velrovex.user.app.android.milo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import velrovex.user.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiloEmailDialog extends Dialog implements View.OnClickListener {
    Context m_context;
    JSONArray m_list;
    OkBtnListener m_listener;
    boolean isCheck = false;
    String resultUUID = "";
    RecyclerView rv_email;
    MiloEmailAdapter adapter;

    public MiloEmailDialog(@NonNull Context context, JSONArray list, OkBtnListener listener) {
        super(context);
        m_context = context;
        m_listener = listener;
        m_list = list;
        this.setContentView(R.layout.dialog_milo_mail);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        }
        rv_email = findViewById(R.id.rv_email);

        // Vertical scrolling is turned off, so the list cannot be scrolled by touch.
        LinearLayoutManager manager = new LinearLayoutManager(m_context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_email.setLayoutManager(manager);
        adapter = new MiloEmailAdapter(getContext(), new CheckListener() {
            @Override
            public void setCheck(JSONObject obj, int pos) {
                findViewById(R.id.tv_ok).setBackgroundResource(R.drawable.box_round_10_blue);
                ((TextView)findViewById(R.id.tv_ok)).setTextColor(Color.parseColor("#FFFFFF"));
                isCheck = true;
                resultUUID = obj.optString("uuid");
                adapter.setArray(m_list);
                adapter.setCheckPosition(pos);
                adapter.notifyDataSetChanged();
            }
        });

        // The array is set before setAdapter so getItemCount has data on the first layout.
        adapter.setArray(m_list);
        rv_email.setAdapter(adapter);

        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public interface OkBtnListener {
        void setOk(String str);
    }
    public interface CheckListener {
        void setCheck(JSONObject obj, int pos);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_ok){
            // An empty resultUUID means no row was tapped, or the tapped entry had no "uuid" key,
            // since optString returns an empty string for a missing key.
            if(!TextUtils.isEmpty(resultUUID)) {
                m_listener.setOk(resultUUID);
                dismiss();
            } else {
                // With an empty list optJSONObject(0) is null, so the call throws; the exception
                // is printed and the dialog stays open without calling the listener.
                try {
                    m_listener.setOk(m_list.optJSONObject(0).optString("uuid"));
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
