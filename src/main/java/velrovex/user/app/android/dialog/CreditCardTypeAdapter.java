/*
 * A RecyclerView adapter that shows payment types as rows. Each row has a name from Assistance, an
 * optional icon, and a style chosen by the item's selection flag. Tapping a row clears is_select
 * on every selected item, selects the tapped one, and redraws only the rows that changed. This
 * gives single selection over a list the adapter shares with its caller by reference.
 */
package velrovex.user.app.android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.store.GetOrderItem;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.Glide;

public class CreditCardTypeAdapter extends RecyclerView.Adapter<CreditCardTypeAdapter.ViewHolder> {
	/**
	 * The constructor replaces this initial list with the caller's own list. Selection changes are
	 * written into the caller's items, and changes the caller makes need a notify call to be
	 * redrawn.
	 */
	private ArrayList<GetOrderItem> items = new ArrayList<>();
	private Context context;

	public CreditCardTypeAdapter(Context context, ArrayList<GetOrderItem> items) {
		this.context = context;
		this.items = items;
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		ConstraintLayout cl_card_type_layout;
		ImageView iv_credit_card_type;
		TextView tv_credit_card_type_name;

		public ViewHolder(View itemView) {
			super(itemView);
			cl_card_type_layout = itemView.findViewById(R.id.cl_card_type_layout);
			iv_credit_card_type = itemView.findViewById(R.id.iv_credit_card_type_img);
			tv_credit_card_type_name = itemView.findViewById(R.id.tv_credit_card_type_name);
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_card_type_row, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		GetOrderItem item = items.get(position);
		holder.tv_credit_card_type_name.setText(Assistance.getInstance().getOdPayType( item.getType()));

		// Constant.getDrawableImage returns -1 when the type has no icon. It is called again on
		// the next line to get the resource id.
		if(Constant.getDrawableImage(item.getType()) != -1){
			holder.iv_credit_card_type.setVisibility(View.VISIBLE);
			Glide.getInstance().load(context, ContextCompat.getDrawable(context, Constant.getDrawableImage(item.getType())), holder.iv_credit_card_type);
		}else{
			holder.iv_credit_card_type.setVisibility(View.GONE);
			// Holders are recycled, so the image is cleared here. Otherwise a row without an icon
			// could still keep another row's drawable while hidden.
			holder.iv_credit_card_type.setImageDrawable(null);
		}

		// Both branches set the typeface, color and background, so a recycled holder never keeps
		// the previous row's selected style.
		if(item.getIs_select()){
			//선택된 상태 디자인반영
			holder.tv_credit_card_type_name.setTypeface(null, Typeface.BOLD);
			holder.tv_credit_card_type_name.setTextColor(Color.parseColor("#0537c8"));
			holder.cl_card_type_layout.setBackgroundResource(R.drawable.box_round_5_blue_blue);
		}else{
			holder.tv_credit_card_type_name.setTypeface(null, Typeface.NORMAL);
			holder.tv_credit_card_type_name.setTextColor(Color.parseColor("#262630"));
			holder.cl_card_type_layout.setBackgroundResource(R.drawable.box_round_5_50f7f8fe);
		}

		holder.cl_card_type_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//선택된 디자인반영을 초기화해줌
				for (int i =0 ; i < items.size(); i ++){
					if(items.get(i).getIs_select()){
						items.get(i).setIs_select(false);
						notifyItemChanged(i);
					}
				}
				item.setIs_select(true);
				// Only the rows whose flag changed and the tapped row are redrawn, instead of the
				// whole list. Tapping an already selected row clears it and sets it again, ending
				// in the same state.
				notifyItemChanged(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
