/*
 * Binds a StoreListItem into a holder's image view for a staggered image grid. It sets a tap that
 * opens ImageViewFragment, loads the thumbnail only when the view is not already tagged with that
 * URL, and sizes the view's height. Heights measured from loaded bitmaps are stored per bd_idx in
 * m_HeightMap and preferred over the item's own ratio on later binds.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.HashMap;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class ImageListView {
	private Context mContext;
	/**
	 * Shared by all binds through this instance and filled from Glide callbacks, so a height
	 * measured once is reused whenever that post is bound again.
	 */
	private HashMap<String, Integer> m_HeightMap = new HashMap();
	
	public ImageListView(Context context) {
		mContext = context;
	}
	
	public void getView(final StoreLiveView holder, final StoreListItem item) {
		
		if(item == null || holder.m_pinterestView == null) {
			return;
		}
		
		holder.m_pinterestView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentValues params = new ContentValues();
				params.put("sp_name", item.getSp_name());
				params.put("main_img_thumb", item.getMb_img_src());
				params.put("item", item.getItem());
				params.put("isStore", true);
				params.put("main_img_thumb", item.getMb_img_src());

				if (mContext instanceof MainActivity) {
					((MainActivity)mContext).addBackstackWithAnimation(ImageViewFragment.newInstance(params));
				}
			}
		});
		
		
		final String url = item.getFi_name_thumb();

		if(url != null && !url.isEmpty()) {

			// The tag holds the URL last requested for this view, so rebinding the same item skips
			// a second load.
			if(holder.m_pinterestView.getTag() == null || !holder.m_pinterestView.getTag().equals(url)) {
				Glide.getInstance().loadStyle(holder.m_pinterestView.getContext(), url, holder.m_pinterestView, new RequestListener<Bitmap>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
						// Returning false lets Glide handle the failure on the target as usual.
						return false;
					}
		
					@Override
					public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

						// height scaled to half the screen width, keeping the bitmap's aspect ratio
						float height = (float)(Utils.getScreenWidth(holder.m_pinterestView.getContext()) / 2)
								/ resource.getWidth() * resource.getHeight();
						
						// For example, a screen width of 1080 gives 540, and a 400×600 bitmap
						// gives 540 / 400 × 600 = 810. The height is only stored here, not
						// applied; it takes effect on the next bind of this bd_idx.
						m_HeightMap.put(item.getBd_idx(), (int)height);
						
						// Returning false lets Glide still put the bitmap into the view.
						return false;
					}
								
				});
				holder.m_pinterestView.setTag(url);
			}
		
			ViewGroup.LayoutParams m_StyleLayout = holder.m_pinterestView.getLayoutParams();
			
			int w = (int)((double)Utils.getScreenWidth(holder.m_pinterestView.getContext()) / 2);
			
			
			int newRatio = 0;
			// The item's ratio is height over width: a width of 540 and a ratio of 1.5 give 810. A
			// non-numeric ratio throws.
			double bbRatio = Double.parseDouble(item.getRatio());
			newRatio = (int)(w * bbRatio);

			// A measured height wins when one is cached; otherwise the ratio-based estimate is
			// used.
			m_StyleLayout.height = m_HeightMap.get(item.getBd_idx()) != null ? m_HeightMap.get(item.getBd_idx()) : newRatio;
			holder.m_pinterestView.setLayoutParams(m_StyleLayout);
		}
	}
}
