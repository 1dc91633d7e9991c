/*
 * Supplies the category pages of a ViewPager, one LocalCategoryPagerFragment per category, with
 * the page set chosen by the free and drone delivery flags. Free mode uses the free category lists
 * in Define, drone mode shows one page, and otherwise the local category names are used.
 * instantiateItem caches each fragment by position in a SparseArray and configures it once, while
 * getItem builds new fragments with coordinates read from ShareData. The setters must run before
 * pages are created, because getItem and instantiateItem copy their values at that point.
 * removeFragments empties the cache, so the next instantiateItem call configures pages again.
 */
package velrovex.user.app.android.localfree;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;

public class LocalListCategoryAdapter extends FragmentPagerAdapter {
	private LocalListFragment parentFrag;
	private SparseArray<LocalCategoryPagerFragment> m_registeredFragments = new SparseArray<LocalCategoryPagerFragment>();
	private String m_sp_arr = "";
	private String isFreeDelivery = "";
	private String isDroneDelivery = "";
	private int type;
	/**
	 * Held per instance. setUrl_type on one adapter changes only what this adapter pushes into
	 * its fragments.
	 */
	private String url_type;

	private FragmentManager m_fragmentManager;

	public void setSpArr(String arr) {
		this.m_sp_arr = arr;
	}

	public void setFrag(LocalListFragment frag) {
		this.parentFrag = frag;
	}

    /**
     * Both flags are compared with equals in getCount, getPageTitle and getCateIndex, so passing
     * null makes those calls throw NullPointerException.
     */
    public void setIsFreeDelivery(String isFreeDelivery, String isDroneDelivery) {
		this.isFreeDelivery = isFreeDelivery;
		this.isDroneDelivery = isDroneDelivery;
    }

	public LocalListCategoryAdapter(FragmentManager fm, int type) {
		super(fm);
		m_fragmentManager = fm;
		this.type = type;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LocalCategoryPagerFragment fragment;
		// A cached fragment gets only url_type below; it keeps the sp_arr and flag values it
		// received when first created.
		if (m_registeredFragments.get(position) != null) {
			fragment = m_registeredFragments.get(position);

		} else {
			// FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this
			// page, and calls getItem only when there is none.
			fragment = (LocalCategoryPagerFragment) super.instantiateItem(container, position);
			fragment.setSp_arr(m_sp_arr);
			fragment.setIsFreeDelivery(isFreeDelivery);
			fragment.setIsDroneDelivery(isDroneDelivery);
			m_registeredFragments.put(position, fragment);
		}

		// Applied on every call, cached or not, so a new url_type reaches a page the next time the
		// pager instantiates it.
		fragment.setUrl_type(url_type);
		return fragment;
	}

	// Pages are kept alive; fragments are only removed through removeFragments()
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	// When createItem is called,set the fragment.
	@Override
	public Fragment getItem(int position) {
		LocalCategoryPagerFragment frag;

		// parentFrag comes from setFrag; if that has not run yet, the fragment is built with null.
		frag = new LocalCategoryPagerFragment(parentFrag);
		frag.setSp_category(getCateIndex(position));
		frag.setPosition(position);
		frag.setSp_arr(m_sp_arr);
		// In free mode, position 2 takes entry 2 of g_freeSameCategoryIdx when that list has at
		// least three entries; otherwise no same-category value is set.
		if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
			if (Define.g_freeSameCategoryIdx != null && Define.g_freeSameCategoryIdx.size() > position) {
				frag.setSp_same_category(Define.g_freeSameCategoryIdx.get(position));
			}
		}

		String lat = ShareData.getInstance().getPfData("od_latitude");
		String lng = ShareData.getInstance().getPfData("od_longitude");
		frag.setLat(lat);
		frag.setLng(lng);
		return frag;
	}

	public LocalCategoryPagerFragment getCurrentFragment() {
		// Returns null when the page at Define.menu_idx is not cached, for example right after
		// removeFragments.
		return m_registeredFragments.get(Define.menu_idx);
	}

	public LocalCategoryPagerFragment getCurrentFragment(int i) {
		return m_registeredFragments.get(i);
	}

	public void removeFragments(ViewGroup container, int i, boolean isForceRemove) {
		int size = m_registeredFragments.size();
		int nRemove;
		for (int j = 0; j < size; j++) {
			nRemove = m_registeredFragments.keyAt(j);
			if (m_registeredFragments.get(nRemove) != null) {
				// With isForceRemove false and i = 3, cached keys 1 to 5 lose 1 and 5, while 2, 3
				// and 4 stay in the FragmentManager.
				if (isForceRemove || nRemove != i && nRemove != i + 1 && nRemove != i - 1) {
					Object obj = m_registeredFragments.get(nRemove);
					super.destroyItem(container, nRemove, obj);
					FragmentTransaction transaction = m_fragmentManager.beginTransaction();
					transaction.remove((Fragment) obj);
					transaction.commitAllowingStateLoss();
				}
			}
		}
		// The cache is emptied even for the kept neighbours, so they are reconfigured the next
		// time they are instantiated.
		m_registeredFragments.clear();
	}

	// This is called when notifyDataSetChanged() is called
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged re-instantiate every page, and each page then
		// goes through the cache in instantiateItem.
		return POSITION_NONE;
	}

	// Returns total number of pages.
	@Override
	public int getCount() {
		if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
			return Define.g_freeCategoryName.size();

		} else if (isDroneDelivery.equals("Y") || isDroneDelivery.equals("y")) {
			// Drone mode shows a single page, yet its title comes from g_freeCategoryName, so that
			// list needs at least one entry.
			return 1;

		} else {
			return Define.g_localCategoryName.size();
		}
	}

	// Returns the page title for the top indicator
	@Override
	public CharSequence getPageTitle(int i) {
		if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y") || isDroneDelivery.equals("Y") || isDroneDelivery.equals("y")) {
			return Define.g_freeCategoryName.get(i);

		} else {
			return Define.g_localCategoryName.get(i);
		}
	}

	private String getCateIndex(int i) {
		String index = "0";

		if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
			if (Define.g_freeCategoryIdx.size() > i) {
				index = String.valueOf(Define.g_freeCategoryIdx.get(i));
			}

		} else if(isDroneDelivery.equals("Y") || isDroneDelivery.equals("y")) {
			index = "0";

		} else {
			// In local mode the category name itself is the index, and a position past the end of
			// the list falls back to the literal shown; free mode falls back to "0" instead.
			index = Define.g_localCategoryName.size() > i ? Define.g_localCategoryName.get(i) : "전체";
		}

		return String.valueOf(index);
	}

    public void setUrl_type(String type_) {
		this.url_type = type_;
    }
}
