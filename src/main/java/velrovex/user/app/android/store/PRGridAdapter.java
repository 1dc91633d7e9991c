/*
 * Adapts a list of PR post JSON objects to grid cells, each showing the post's thumbnail and
 * title. getView reuses recycled cells through a Holder kept in the view tag and binds item fields
 * by position.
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

public class PRGridAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so changes made to it by the caller show up after the adapter
     * is told its data changed.
     */
    private ArrayList<JSONObject> m_items = null;

    private Context m_context = null;
    private LayoutInflater m_liInflater = null;
    /**
     * Layout inflated for every new cell; it must contain iv_storeview_pr and tv_storeview_pr.
     */
    private int m_resourceId = 0;
    public PRGridAdapter(Context context, int resourceId, ArrayList<JSONObject> items) {
        m_context = context;
        m_resourceId = resourceId;
        m_items = items;
        m_liInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public Object getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;

        // A new cell is inflated and its views looked up once; a recycled cell gets its Holder
        // back from the tag.
        if(convertView == null){
            convertView = m_liInflater.inflate(m_resourceId, parent, false);
            holder = new Holder();
            holder.img = (ImageView)convertView.findViewById(R.id.iv_storeview_pr);
            holder.title = (TextView)convertView.findViewById(R.id.tv_storeview_pr);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }


        JSONObject data = m_items.get(position);
        String fi_name_thumb = data.optString("fi_name_thumb");

        String fi_name = data.optString("fi_name");
        String bd_title = data.optString("bd_title");

        // When fi_name_thumb is empty a fixed no-image drawable is set, which also replaces any
        // image left from the cell's previous item.
        if(!TextUtils.isEmpty(fi_name_thumb)){
            Glide.getInstance().load(m_context, fi_name_thumb, holder.img, 0);
        }else{
            holder.img.setImageDrawable(m_context.getResources().getDrawable(R.drawable.img_no_image_100));
        }
        holder.title.setText(bd_title);


        return convertView;
    }

    /**
     * Caches the cell's image and title views so findViewById runs only when a cell is first
     * inflated.
     */
    class Holder{
        ImageView img = null;

        TextView title = null;
    }
}
