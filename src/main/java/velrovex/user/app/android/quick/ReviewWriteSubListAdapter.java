/*
 * Binds a list of JSON menu entries to rows that each show a numbered title and an editable
 * comment. What the user types is kept in a position-indexed array so the text survives row
 * recycling. Each bind attaches a fresh TextWatcher that writes to that row's slot. getCommentList
 * pairs each entry's sb_idx with its slot's text. insertSubList replaces the entries and clears
 * the typed text but does not notify the RecyclerView itself.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewWriteSubListAdapter extends RecyclerView.Adapter<ReviewWriteSubListAdapter.ViewHolder> {

    /**
     * Typed comments are stored by adapter position, starting with room for 50 rows.
     */
    String[] mDataSet = new String[50];
    /**
     * The caller's list itself, not a copy; insertSubList clears and refills it in place.
     */
    private ArrayList<JSONObject> sub_list;
    private Context context;
    private ReviewWriteFragment fragment;

    public ReviewWriteSubListAdapter(Context context, ArrayList<JSONObject> sub_list, ReviewWriteFragment fragment) {
        this.context = context;
        this.sub_list = sub_list;
        this.fragment = fragment;

    }


    @Override
    public ReviewWriteSubListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_write_sublist_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final JSONObject obj = sub_list.get(position);
        // Grows the store before it is indexed, e.g. a 60-entry list grows it from 50 to 60 slots.
        ensureCapacity(sub_list.size());

        try {
            holder.subList_title.setText((position +1) +". "+obj.optString("sb_name"));
            String comments = obj.optString("sb_comment");

            // The previous watcher must be removed first; otherwise the setText calls below would
            // write the recycled row's text into its old position's slot, and stacked watchers
            // would update several slots.
            if (holder.commentWatcher != null) {
                holder.subList_comments.removeTextChangedListener(holder.commentWatcher);
            }
            // Typed text is restored before the new watcher is attached, so restoring does not
            // write back into the slot.
            if (Utils.isNull(comments) || comments.equals("")) {
                holder.subList_comments.setText(mDataSet[position]);
            }

            holder.commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Uses the position captured at bind time, which is the slot this row
                    // currently edits.
                    mDataSet[position] = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.subList_comments.addTextChangedListener(holder.commentWatcher);


            // A saved comment is set after the watcher is attached, so it also lands in mDataSet
            // and is returned even if the user never edits; it overwrites any typed text on each
            // rebind.
            if (!Utils.isNull(comments) && !comments.equals("")) {
                holder.subList_comments.setText(comments);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return sub_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subList_title;
        private EditText subList_comments;
        private TextWatcher commentWatcher;

        public ViewHolder(View view) {
            super(view);
            subList_title = view.findViewById(R.id.tv_sublist_title);
            subList_comments = view.findViewById(R.id.tv_sublist_comments);
        }
    }

    public void insertSubList(ArrayList<JSONObject> sub_list){
        this.sub_list.clear();
        this.sub_list.addAll(sub_list);
        // Clears the typed text but keeps the array at its current length.
        Arrays.fill(mDataSet, null);
    }

    /**
     * Only ever grows the array, copying the existing entries; it never shrinks.
     */
    private void ensureCapacity(int size) {
        if (mDataSet.length < size) {
            mDataSet = Arrays.copyOf(mDataSet, size);
        }
    }

    public JSONArray getCommentList()
    {
        JSONArray list = new JSONArray();
        ensureCapacity(sub_list.size());

        try {
            for (int i = 0; i < sub_list.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sb_idx", sub_list.get(i).optString("sb_idx"));
                // The slot is null when the row was never bound or typed in, and putting null into
                // a JSONObject removes the key, so that entry carries only sb_idx.
                jsonObject.put("sb_comment", mDataSet[i]);
                list.put(jsonObject);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

}
