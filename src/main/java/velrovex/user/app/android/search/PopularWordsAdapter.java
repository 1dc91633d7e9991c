/*
 * Shows a ranked list of popular search words, each read from the "pk_words" string of a JSON
 * object in the current JSONArray. SearchHistoryFragment creates two of these adapters with empty
 * arrays, then fills them through setItem followed by notifyDataSetChanged: the first five server
 * words go to the adapter with isBest true, and the rest go to the other. Tapping a row opens a
 * SearchStoreFragment for that word. The market flag decides where it opens: through
 * MarketMainActivity, or on the MainActivity back stack. Taps within the same adapter are
 * debounced by a single shared one-second timestamp.
 */
package velrovex.user.app.android.search;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopularWordsAdapter  extends RecyclerView.Adapter<PopularWordsAdapter.ViewHolder> {

    private Context m_context 			= null ;
    private JSONArray m_items           = null ;
    private SearchHistoryListAdapter m_adapter    = null ;
    private SearchHistoryFragment m_fragment = null;
    private Boolean isBest = true;
    private Boolean isMarket = false;
    private Boolean isLocal = false;

    public PopularWordsAdapter(Context context, JSONArray items, SearchHistoryFragment fragment) {
        m_context = context ;
        m_items = items ;
        m_fragment = fragment;
    }
    /**
     * Swaps in a new data set and flags but does not notify; the caller must call
     * notifyDataSetChanged afterwards, as SearchHistoryFragment does. The array must be non-null,
     * because getItemCount reads its length.
     */
    public void setItem(JSONArray items,boolean isBest, boolean isMarket, boolean isLocal) {
        m_items = items ;
        this.isBest = isBest;
        this.isMarket = isMarket;
        this.isLocal = isLocal;
    }

    /**
     * One timestamp serves every row of this adapter, so a tap on any row blocks taps on all rows
     * for 1000 ms. For example, a tap at elapsed time 5000 is accepted, one at 5600 is ignored
     * (600 < 1000), and one at 6100 is accepted.
     */
    private long mLastClickTime = 0;

    @NonNull
    @Override
    public PopularWordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.popular_word_row, parent, false);

        // Return a new holder instance
        PopularWordsAdapter.ViewHolder viewHolder = new PopularWordsAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PopularWordsAdapter.ViewHolder holder, int position) {
        // The object is captured as final so the click listener below acts on the word bound at
        // this position, not on whatever the holder shows later.
        final JSONObject item = m_items.optJSONObject(position);
        // optString returns an empty string when the key is absent, so such a row shows no text.
        holder.tv_word.setText(item.optString("pk_words"));

        // isBest picks icons word_1..word_5, and otherwise word_6..word_10. Only positions 0 to 4
        // set an image here.
        if(isBest){
            switch (position){
                case 0:
                    holder.iv_number.setImageResource(R.drawable.word_1);
                    break;
                case 1:
                    holder.iv_number.setImageResource(R.drawable.word_2);
                    break;
                case 2:
                    holder.iv_number.setImageResource(R.drawable.word_3);
                    break;
                case 3:
                    holder.iv_number.setImageResource(R.drawable.word_4);
                    break;
                case 4:
                    holder.iv_number.setImageResource(R.drawable.word_5);
                    break;
            }
        }else {
            switch (position){
                case 0:
                    holder.iv_number.setImageResource(R.drawable.word_6);
                    break;
                case 1:
                    holder.iv_number.setImageResource(R.drawable.word_7);
                    break;
                case 2:
                    holder.iv_number.setImageResource(R.drawable.word_8);
                    break;
                case 3:
                    holder.iv_number.setImageResource(R.drawable.word_9);
                    break;
                case 4:
                    holder.iv_number.setImageResource(R.drawable.word_10);
                    break;
            }
        }

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so a recycled row always navigates with its current item.
        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Elapsed realtime is used because it keeps counting through sleep and ignores
                // wall-clock changes, so the debounce window cannot be skipped by a clock
                // adjustment.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String pk_words = item.optString("pk_words");
                // A blank or missing word leads to no navigation, but the tap still counts toward
                // the debounce window.
                if (!TextUtils.isEmpty(pk_words)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCHWORD", pk_words);
                    bundle.putBoolean("ISMARKET",isMarket);
                    bundle.putBoolean("ISLOCAL",isLocal);

                    SearchStoreFragment replaceFragment = new SearchStoreFragment();
                    replaceFragment.setArguments(bundle);

                    // isMarket and isLocal are read when the tap happens, so they are the values
                    // from the most recent setItem call.
                    if(isMarket)
                        MarketMainActivity.setFragment(replaceFragment);
                    else{
                        // If the context is not a MainActivity, nothing is opened.
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(replaceFragment);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return m_items.length();
    }

    /**
     * Holds the three views of popular_word_row, looked up once per inflated row and reused on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView    tv_word        = null ;
        ImageView iv_number = null;
        ConstraintLayout cl_root = null;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_word		    = itemView.findViewById(R.id.tv_word) ;
            iv_number= itemView.findViewById(R.id.iv_number) ;
            cl_root = itemView.findViewById(R.id.cl_root);
        }
    }
}
