/*
 * A pager adapter for the main popup banners: each page shows one PopupItem's image. When a page
 * is tapped, it routes by pop_type, closes the owning PopupDialog, and opens pop_link in a browser
 * if it is a web URL. Types "2" and "3" open a notice or event board post and "4" opens a store,
 * each only when the context is MainActivity; "1" does no in-app navigation. Each page is the
 * inflated view itself, which is why isViewFromObject compares by identity.
 */
package velrovex.user.app.android.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.PopupItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.center.BoardViewFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.custom.OnclickPreventListener;
import velrovex.user.app.android.custom.ResizableImageView;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class MainPopupViewPagerAdapter extends PagerAdapter {
    private Context m_context;
    private List<PopupItem> m_items;
    /**
     * Holds only the page inflated most recently; each instantiateItem call overwrites it.
     */
    private View convertView = null;
    private PopupDialog m_dialog;
    public MainPopupViewPagerAdapter(PopupDialog dialog, Context context, List<PopupItem> items) {
        m_context = context;
        m_items = items;
        m_dialog = dialog;
    }

    /**
     * Replaces the backing list without notifying the pager.
     */
    public void setData(ArrayList<PopupItem> items) {
        m_items = items;
    }

    @Override
    public int getCount() {
        if(m_items == null) return 0;
        return m_items.size();
    }

    /**
     * Returns the same value as getCount.
     */
    public int getMaxCount(){
        if(m_items == null) return 0;
        return m_items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The position comes from the pager and is bounded by getCount.
        final PopupItem item = m_items.get(position);

        convertView = LayoutInflater.from(m_context).inflate(R.layout.popup_banner, container, false);
        ViewHolder holder = new ViewHolder();
        holder.m_ivImage = (ResizableImageView) convertView.findViewById(R.id.iv_popup_image);
        convertView.setTag(holder);

        Glide.getInstance().load(m_context, item.getPop_file(), holder.m_ivImage, R.drawable.bn_empty);

        convertView.setOnClickListener(new OnclickPreventListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);

                String link = item.getPop_link();
                String type = item.getPop_type();

                // Every type except "1" builds a bundle with pop_link as bd_idx; any type other
                // than "2", "3" or "4" builds it but navigates nowhere.
                if(!type.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bd_idx", link);

                    if (type.equals("2")) {
                        // Sets the shared Constant.BOARD_TYPE together with bc_code "notice_user"
                        // before the fragment is pushed.
                        Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;

                        bundle.putString("bc_code", "notice_user");
                        BoardViewFragment fragment = new BoardViewFragment();
                        fragment.setArguments(bundle);

                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                        }
                    } else if (type.equals("3")) {
                        Constant.BOARD_TYPE = Constant.BOARD.eEVENT;

                        bundle.putString("bc_code", "event_user");
                        BoardViewFragment fragment = new BoardViewFragment();
                        fragment.setArguments(bundle);
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                        }
                    } else if (type.equals("4")) {
                        // A store page gets the link as STOREIDX as well as bd_idx, and it uses
                        // the transaction form of the back-stack call.
                        bundle.putString("STOREIDX", link);

                        StoreViewFragment fragment = new StoreViewFragment();
                        fragment.setArguments(bundle);
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                        }
                    }
                }

                // Dismissed whatever the type and whether or not any navigation happened.
                m_dialog.dismiss();

                // Checked for every type: type "1" with an http or https link only opens the
                // browser, while a numeric link for type "4" only opens the store.
                if(!Utils.isNull(link) && (link.startsWith("http://") || link.startsWith("https://"))){
                    startChrome(link);
                }
            }
        });

        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public class ViewHolder {
        ResizableImageView m_ivImage;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return v == (View)obj;
    }


    public void startChrome(String url){
        // Tries Chrome first, and NEW_TASK lets the launch work from a non-Activity context. If
        // Chrome isn't installed, ActivityNotFoundException leads to a plain VIEW intent that any
        // browser can handle, and failures there are only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");

        try {
            m_context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try{
                Intent intentC = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                m_context.startActivity(intentC);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
