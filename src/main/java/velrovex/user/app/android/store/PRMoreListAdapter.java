/*
 * Adapts the list of PR post JSON objects to rows of the given layout. Each row shows a thumbnail,
 * title, body and date, and falls back to a placeholder image when there is no thumbnail. It reads
 * the caller's list directly, so changes to that list show after notifyDataSetChanged.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;

import org.json.JSONObject;

public class PRMoreListAdapter extends BaseAdapter {

    private Context     m_context;
    private int         m_resourceId;
    private LayoutInflater  m_liInflater           = null;
    private ArrayList<JSONObject> m_items;

    public PRMoreListAdapter(Context context, int resourceId, ArrayList<JSONObject> items) {
        super();

        m_context       = context;
        m_resourceId    = resourceId;
        m_items         = items;

        m_liInflater    = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return m_items.size();
    }

    /**
     * The row position doubles as its id; rows carry no stable key.
     */
    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return m_items.get(position);
    }

    /**
     * Caches the four child views of a row so recycled rows skip findViewById.
     */
    class Holder {
        ImageView       img                 = null;
        TextView        title               = null;
        TextView        contents            = null;
        TextView        date                = null;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder  holder;

        // A new row is inflated only when there is no recycled view; otherwise its holder is read
        // back from the tag.
        if (convertView == null) {
            convertView			= m_liInflater.inflate(this.m_resourceId, parent, false);

            holder				= new Holder();
            holder.img			= (ImageView) convertView.findViewById(R.id.iv_storeview_pr);
            holder.title		= (TextView) convertView.findViewById(R.id.tv_storeview_pr);
            holder.contents     = (TextView) convertView.findViewById(R.id.tv_storeview_pr_contents);
            holder.date         = (TextView) convertView.findViewById(R.id.tv_storeview_pr_date);

            convertView.setTag(holder);
        } else {
            holder				= (Holder) convertView.getTag();
        }

        JSONObject  item    = m_items.get(position);
        String          img     = item.optString("fi_name_thumb");
        String          title   = item.optString("bd_title");
        String          date    = item.optString("bd_regdate");
        String          contents= item.optString("bd_contents");

        // Rows without a thumbnail path get the placeholder; setting it explicitly also clears any
        // image left on a recycled row.
        if(!TextUtils.isEmpty(img)){
            Glide.getInstance().load(m_context, img, holder.img, 0);
        } else {
            holder.img.setImageDrawable(m_context.getResources().getDrawable(R.drawable.img_no_image_100));
        }

        holder.title.setText(title);
        holder.contents.setText(contents);
        // Keeps only the text before the first space, so a date-time value shows just its date; a
        // value without a space is shown whole.
        holder.date.setText(date.split(" ")[0]);

        return convertView;
    }
}
