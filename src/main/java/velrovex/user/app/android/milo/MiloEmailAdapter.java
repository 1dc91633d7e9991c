/*
 * Binds a JSON array of email entries into selectable rows. Each row shows the entry's "email"
 * string with a checkbox, and only the row at checkPos is checked and drawn in the highlight
 * colour. Tapping a row styles it at once and hands its object and position to the CheckListener.
 * The owning dialog then stores that position through setCheckPosition and rebinds every row,
 * which clears the earlier selection. setArray must be called before the adapter is attached,
 * because getItemCount reads the array.
 */
package velrovex.user.app.android.milo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiloEmailAdapter extends RecyclerView.Adapter<MiloEmailAdapter.ViewHolder> {
    private  JSONArray array;
    private Context context;
    MiloEmailDialog.CheckListener listener;
    /**
     * Starts at 0, so the first entry shows as selected before any tap.
     */
    int checkPos = 0;

    public MiloEmailAdapter(Context context, MiloEmailDialog.CheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MiloEmailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.milo_email_row, parent, false);

        return new MiloEmailAdapter.ViewHolder(view);
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        JSONObject object = array.optJSONObject(pos);

        // Entries that are not JSON objects are left unbound.
        if(object == null) return;

        if(pos == checkPos) {
            holder.tv_email.setTextColor(Color.parseColor("#0537c8"));
            holder.ck_email.setChecked(true);
        } else {
            holder.tv_email.setTextColor(Color.parseColor("#262630"));
            holder.ck_email.setChecked(false);
        }

        holder.tv_email.setText(object.optString("email"));


        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the position captured at bind time; the other rows only change when the
                // listener triggers a full rebind.
                holder.tv_email.setTextColor(Color.parseColor("#0537c8"));
                holder.ck_email.setChecked(true);
                listener.setCheck(object, pos);
            }
        });

    }

    public void setCheckPosition(int position) {
        checkPos = position;
    }

    @Override
    public int getItemCount() {
        return array.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        CheckBox ck_email;
        TextView tv_email;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            ck_email = itemView.findViewById(R.id.ck_email);
            tv_email = itemView.findViewById(R.id.tv_email);
        }
    }

}
