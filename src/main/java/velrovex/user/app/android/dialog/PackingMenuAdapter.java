/*
 * Lists menuItem entries as tappable rows and shows a checked row with a yellow rounded background
 * and an unchecked row with a white one. The owner fills it through setCategoryItems and learns of
 * taps through the listener it registers, which gets the view and the row position.
 */
package velrovex.user.app.android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;

class PackingMenuAdapter extends RecyclerView.Adapter<PackingMenuAdapter.ViewHolder> {


    Context context;
    public interface OnItemClickEventListener {
        void onItemClick(View a_view, int a_position);
    }
    DialogPackingMapMenu dialog;
    OnItemClickEventListener listener;

    /**
     * Owned by the adapter: setCategoryItems copies entries into it rather than keeping the
     * caller's list.
     */
    ArrayList<menuItem> category_items = new ArrayList<menuItem>();

    public void setCategoryItems(ArrayList<menuItem> item){
        // Clearing before addAll replaces the rows rather than appending, and the full notify then
        // redraws them all.
        if(category_items != null) category_items.clear();
        category_items.addAll(item);
        notifyDataSetChanged();
    }

    public PackingMenuAdapter(DialogPackingMapMenu mdialog, Context a_context) {
        context = a_context;
        dialog = mdialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_packing_map_menu_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_menu.setText(category_items.get(position).getMenu());

        // Both branches set a background, so a recycled row never keeps the colour of the item it
        // showed before.
        if ( category_items.get(position).getChecked()){
            holder.tv_menu.setBackgroundResource(R.drawable.box_round_15_yellow);
        } else {
            holder.tv_menu.setBackgroundResource(R.drawable.box_round_15_white);
        }

        // The position is captured at bind time, and the listener is called without a null check,
        // so setOnItemClickListener must run before any row can be tapped.
        holder.tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return category_items.size();
    }

    // create a custom view holder to hold the view
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_menu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_menu=(TextView)itemView.findViewById(R.id.tv_menu);
        }
    }

    public void setOnItemClickListener(OnItemClickEventListener a_listener){
        listener=a_listener;
    }
}
