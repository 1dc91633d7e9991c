/*
 * Drives a ListView of option rows for one menu. Selection state is stored as a "check" flag
 * inside each item's JSONObject, and every selection change is reported through plusPrice and
 * minusPrice to whichever of a MenuViewActivity or MarketMenuViewFragment was supplied. Callers
 * pass items to setItems, which clears every flag, and then call setFirstItem, which builds the
 * MenuViewSubListAdapter, pre-selects radio rows and registers this object as the click listener.
 * The adapter holds the same JSONArray and the last selected position, which onItemClick reads and
 * updates. The AsyncTask side only hands m_items back unchanged.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import velrovex.user.app.android.R;
import velrovex.user.app.android.market.store.MarketMenuViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewSubList extends AsyncTask<String, Integer, JSONArray> implements AdapterView.OnItemClickListener {

	private Context m_context;
	private JSONArray m_items = null;
	private ListView m_list;
	/**
	 * Passed to the adapter, where it decides whether the last row shows the bottom divider; it
	 * stays 0 unless the three-argument setItems is used.
	 */
	private int m_startEnd = 0;
	private boolean isTimeSale = false;
	/**
	 * While true, switching radios skips subtracting the previous row's price; onItemClick sets it
	 * back to false whenever a radio is newly checked.
	 */
	private boolean isInitRadio = false;
	private MenuViewSubListAdapter m_adapter = null;
	/**
	 * Only one of fragment and act is set, depending on the constructor used; price updates go to
	 * act when it is non-null and to fragment otherwise.
	 */
	private MarketMenuViewFragment fragment;
	private MenuViewActivity act;
	
	public MenuViewSubList(Context con, ListView list, MarketMenuViewFragment frag) {
		m_context = con;
		m_list = list;
		fragment = frag;

		m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
									   int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Captured as obj because inside the Runnable, this would refer to the Runnable,
				// not to the listener that must be removed.
				View.OnLayoutChangeListener obj = this;

				m_list.post(new Runnable() {
					@Override
					public void run() {
						// Resize the list to its content once, then stop listening
						Utils.calculateListHeight(m_list);

						m_list.removeOnLayoutChangeListener(obj);
					}
				});
			}
		});
	}

	public MenuViewSubList(Context con, ListView list, MenuViewActivity menuAct, boolean isTimeSale) {
		m_context = con;
		m_list = list;
		act = menuAct;
		this.isTimeSale = isTimeSale;
		m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
									   int oldLeft, int oldTop, int oldRight, int oldBottom) {
				View.OnLayoutChangeListener obj = this;

				m_list.post(new Runnable() {
					@Override
					public void run() {
						// Resize the list to its content once, then stop listening
						Utils.calculateListHeight(m_list);

						m_list.removeOnLayoutChangeListener(obj);
					}
				});
			}
		});
	}

	/**
	 * Resets every item's check flag to false in place, so the caller's JSONObjects change too; a
	 * JSONException stops the reset partway, but m_items is still assigned.
	 */
	public void setItems(JSONArray items) {
		try {
			for (int i=0; i < items.length(); i++) {
				((JSONObject) items.get(i)).put("check", false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		m_items = items;
	}
	
	/**
	 * Same reset as setItems(JSONArray); startText is not used, and startEnd is kept for the
	 * adapter.
	 */
	public void setItems(JSONArray items, String startText, int startEnd) {
		try {
			for (int i=0; i < items.length(); i++) {
				((JSONObject) items.get(i)).put("check", false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		m_items = items;
		m_startEnd = startEnd;
	}

	/**
	 * Must follow setItems, since m_items is read here without a null check; an empty array leaves
	 * nothing selected.
	 */
	public void setFirstItem() {

		m_adapter = new MenuViewSubListAdapter(m_context, m_items, m_startEnd, act, fragment, isTimeSale);

		m_list.setAdapter(m_adapter);
		m_list.setOnItemClickListener(this);
		try {
			// The outer loop stops at the first selectable radio row (type contains radio,
			// ssb_display not 1), but every row it visits first runs the inner pass with that
			// row's own ssb_max. Example: for rows [checkbox ssb_max 2, radio A, radio B], row 0
			// gives max 2, so A and B are both marked; at row 1, A is marked again and the loop
			// ends with prevItemPos 1. Rows [radio A ssb_max 1, radio B] mark only A, with
			// prevItemPos 0.
			for(int idx = 0; idx < m_items.length(); idx++)
			{
				JSONObject jobjMenuViewsub = m_items.optJSONObject(idx);
				int max = jobjMenuViewsub.optInt("ssb_max", 0);

				int itemViewCount = 0;
				JSONObject subMenu;

				for(int idx2 = 0; idx2 < m_items.length(); idx2++)
				{

					subMenu = m_items.optJSONObject(idx2);

					if(subMenu.optString("ssb_type").contains("radio") && !subMenu.optString("ssb_display").equals("1")){

						if(itemViewCount < max){
							m_items.optJSONObject(idx2).put("check", true);
							// first_check makes the adapter add this row's price the first time it
							// draws the row.
							m_items.optJSONObject(idx2).put("first_check", true);
							m_adapter.setPrevItemPos(idx2);

							itemViewCount++;
						}else{
							break;
						}

					}


				}
				if(jobjMenuViewsub.optString("ssb_type").contains("radio") && !jobjMenuViewsub.optString("ssb_display").equals("1"))
				{
					m_items.optJSONObject(idx).put("check", true);
					m_items.optJSONObject(idx).put("first_check", true);
					m_adapter.setPrevItemPos(idx);

					break;
				}

			}

		}catch (Exception e){
			e.printStackTrace();
		}

		// This is the same array the adapter received in its constructor; the call only keeps the
		// reference in step.
		m_adapter.setItems(m_items);

	}


	/**
	 * No real background work: the task passes m_items to onPostExecute, which does nothing beyond
	 * the base call.
	 */
	@Override
	protected JSONArray doInBackground(String... params) {
		return m_items;
	}

	@Override
	protected void onPostExecute(JSONArray result) {
		super.onPostExecute(result);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			JSONObject item = (JSONObject) m_items.get(position);
			// Read before any branch, so the amount added or removed for this row follows ssb_sale
			// through getPrice.
			String price = m_adapter.getPrice(item);
			String type = item.optString("ssb_type");
			String idx = item.optString("ssb_idx");
			String display = item.optString("ssb_display");
			String max = item.optString("ssb_max");
			RadioButton rb = (RadioButton) view.findViewById(R.id.rb_menuview_menus);
			CheckBox cb = (CheckBox) view.findViewById(R.id.cb_menuview_menus);

			// An ssb_max of 0 is treated as 1, as in the adapter, so such radio rows act as
			// single-choice radios.
			if(max.equals("0")) {
				max = "1";
			}

			if(display.equals("1")) {
				//######################
				//#				
				//#	품절된 상품이면 동작없이 리턴한다.
				//#
				//######################
				Utils.showToast("품절된 상품입니다.");
				return;
				
			} else if(type.contains("radio") && max.equals("1")) {
				int checkedItemPos = m_adapter.getPrevItemPos();

				// -1 means nothing is selected yet; tapping the row that is already selected skips
				// the un-select step.
				if (checkedItemPos == -1 || checkedItemPos == position) {
				} else {
					// The previous row may be scrolled off screen, so its view is found or
					// rebuilt; its JSON check flag is what keeps its state when it is drawn again.
					View prevItem = getViewByPosition(checkedItemPos,m_list);


					if (prevItem != null) {


						RadioButton prevRb = (RadioButton) prevItem.findViewById(R.id.rb_menuview_menus);
						if (prevRb != null) {
							prevRb.setChecked(false);
						}
					}
					JSONObject prevItemData = (JSONObject) m_items.get(checkedItemPos);
					prevItemData.put("check",false);
					// A previous item with a non-zero sale price has ssb_price_sale subtracted;
					// otherwise its ssb_price is subtracted.
					boolean prevOnSale = !TextUtils.isEmpty(prevItemData.optString("ssb_price_sale")) && !prevItemData.optString("ssb_price_sale").equals("0");
					if(!isInitRadio) {
						if (!prevOnSale) {
							if (act != null) {
								act.minusPrice(prevItemData.optString("ssb_price"), prevItemData.optString("ssb_idx"));
							} else {
								fragment.minusPrice(prevItemData.optString("ssb_price"), prevItemData.optString("ssb_idx"));
							}
						} else {
							if (act != null) {
								act.minusPrice(prevItemData.optString("ssb_price_sale"), prevItemData.optString("ssb_idx"));
							} else {
								fragment.minusPrice(prevItemData.optString("ssb_price_sale"), prevItemData.optString("ssb_idx"));
							}
						}
					}
				}
				// If this radio already shows as checked, nothing is added, so repeated taps do
				// not count the price twice.
				boolean isChecked = rb.isChecked();
				if(isChecked){
					return;
				} else {
					if(!isChecked) {
						isInitRadio = false;
						rb.setChecked(true);
						item.put("check",true);
						if(act != null) {
							act.plusPrice(price, idx);
						} else {
							fragment.plusPrice(price, idx);
						}
						m_adapter.setPrevItemPos(position);
					} else {
						isInitRadio = true;
						rb.setChecked(false);
						item.put("check",false);
						if (act != null) {
							act.minusPrice(price, idx);
						} else {
							fragment.minusPrice(price, idx);
						}

						m_adapter.setPrevItemPos(position);
					}

				}
			} else {
				// Checkbox rows and radio rows with ssb_max above 1 toggle independently, limited
				// by this row's ssb_max.
				boolean isChecked = cb.isChecked();
				int item_Max = item.optInt("ssb_max");

				if(item_Max > 0 && !isChecked) {
					// Counts check flags over the whole list, radio rows included. Example: with
					// ssb_max 2 and two rows checked, a third tap is refused and the limit toast
					// is shown; unchecking is never refused.
					int checkedCount = 0;

					for(int i=0; i<m_items.length(); i++) {
						boolean chk = m_items.optJSONObject(i).optBoolean("check");

						if(chk == true)
							checkedCount++;
					}

					if(item_Max == checkedCount) {
						Utils.showToast(item_Max + "개만 선택이 가능합니다");
						return;
					}
				}

				if(!isChecked) {
					cb.setChecked(true);
					item.put("check",true);
					if(act != null) {
						act.plusPrice(price, idx);
					} else {
						fragment.plusPrice(price, idx);
					}
				} else {
					cb.setChecked(false);
					item.put("check",false);
					if (act != null) {
						act.minusPrice(price, idx);
					} else {
						fragment.minusPrice(price, idx);
					}
				}
			}
			// Recorded on every path that reaches this line, checkbox taps included.
			m_adapter.setPrevItemPos(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rows that are visible are taken from the ListView's children; any other row is built by the
	 * adapter without a recycled view. Example: with first visible position 3 and 5 children, the
	 * visible range is 3 to 7, so position 5 maps to child 2 and position 9 is rebuilt.
	 */
	private View getViewByPosition(int prevItemPos, ListView mList) {
		final int firstListItemPosition = mList.getFirstVisiblePosition();
		final int lastListItemPosition = firstListItemPosition + mList.getChildCount() - 1;

		if (prevItemPos < firstListItemPosition || prevItemPos > lastListItemPosition ) {
			return mList.getAdapter().getView(prevItemPos, null, mList);
		} else {
			final int childIndex = prevItemPos - firstListItemPosition;
			return mList.getChildAt(childIndex);
		}

	}
}
