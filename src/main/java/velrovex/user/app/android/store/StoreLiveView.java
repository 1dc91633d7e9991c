/*
 * Holds an item view and its R.id.iv_style image, which is looked up once when the holder is
 * created; holderName is always "style".
 */
package velrovex.user.app.android.store;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;

public class StoreLiveView extends RecyclerView.ViewHolder
{
	ImageView m_pinterestView;
	String holderName;
	
	public StoreLiveView(View itemView)
	{
		super(itemView);
		
		styleView();
	}
	
	private void styleView()
	{
		m_pinterestView = (ImageView) itemView.findViewById(R.id.iv_style);
		holderName = "style";
	}
}
