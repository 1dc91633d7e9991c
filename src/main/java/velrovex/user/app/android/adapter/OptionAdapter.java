/*
 * Shows a fixed String array as a RecyclerView list, one row per element, using the item_option
 * layout. Binding writes the element into the row's text view and sets a click handler that passes
 * that same element to the listener.
 */
package velrovex.user.app.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    /**
     * Held by reference; the adapter only reads it, and the row count is always its length.
     */
    private final String[] options;
    private final OnOptionClickListener listener;

    public interface OnOptionClickListener {
        void onOptionClick(String option);
    }

    public OptionAdapter(String[] options, OnOptionClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        String option = options[position];
        holder.optionTextView.setText(option);

        // The lambda captures this row's string at bind time, so a click reports the text shown
        // even if the holder is later reused. The listener must be non-null, since it is called
        // without a check.
        holder.itemView.setOnClickListener(v -> listener.onOptionClick(option));
    }

    @Override
    public int getItemCount() {
        return options.length;
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView optionTextView;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so rebinding a recycled row avoids
            // searching the view tree again.
            optionTextView = itemView.findViewById(R.id.txt_option);
        }
    }
}
