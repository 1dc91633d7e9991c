/*
 * Feeds banner items to a looping pager and turns a tap on a banner into navigation. getItemView
 * inflates or reuses a page, loads the banner image and attaches a click handler. The handler
 * picks a destination from the item's fields: a store detail fragment for "shop" banners, a board
 * detail or board list fragment based on link data and board index, or an external browser when
 * the banner has a link. Navigation goes through MainActivity's back-stack methods. Before it
 * opens a board screen, the handler writes the shared static Constant.BOARD_TYPE. Board lists come
 * from the MainInfo singleton.
 */
package velrovex.user.app.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.demono.adapter.InfinitePagerAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.center.BoardListFragment;
import velrovex.user.app.android.center.BoardViewFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.custom.OnclickPreventListener;
import velrovex.user.app.android.data.MainInfo;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class ViewPagerAdapter extends InfinitePagerAdapter {

	private Context m_context;
	/**
	 * May be null, and getItemCount then reports zero pages.
	 */
	private List<BannerItem> m_items;
	
	public ViewPagerAdapter(Context context, List<BannerItem> adItems) {
		this.m_context = context;
		this.m_items = adItems;
	}

	/**
	 * Only swaps the list reference; this method sends no change notification.
	 */
	public void setData(ArrayList<BannerItem> adItems) {
		this.m_items = adItems;
	}
	
	@Override
	public int getItemCount() {
		return m_items == null ? 0 : m_items.size();
	}
	
	@Override
	public View getItemView(int position, View recyclableView, ViewGroup container) {
		// position indexes m_items directly, so it must be below getItemCount.
		final BannerItem item = m_items.get(position);

		ViewHolder holder;
		// A new page stores a ViewHolder as its tag, and a recycled page reads it back, which
		// avoids repeated findViewById calls.
		if(recyclableView == null) {
			recyclableView = LayoutInflater.from(m_context).inflate(R.layout.p01_banner, container, false);
			holder = new ViewHolder();
			holder.m_ivImage = recyclableView.findViewById(R.id.iv_banner);
			recyclableView.setTag(holder);
		}else{
			holder = (ViewHolder) recyclableView.getTag();
		}

		// Removing the file-server prefix tests whether a file name follows it. For example, a
		// bn_file equal to the bare prefix becomes "" and counts as no image. The bundled default
		// banner is then shown, and the item's link is overwritten with a fixed home address that
		// a tap will open.
		if(!TextUtils.isEmpty(item.getBn_file().replace("http://files.example/data/files/", ""))) {
			Glide.getInstance().load(m_context, item.getBn_file(), holder.m_ivImage, R.drawable.bn_empty);
		} else {
			Glide.getInstance().load(m_context, m_context.getResources().getDrawable(R.drawable.img_banner), holder.m_ivImage);
			item.setBn_link("http://home.example/");
		}
		recyclableView.setOnClickListener(new OnclickPreventListener() {
			@Override
			public void onClick(View v) {
				super.onClick(v);

				// 매장 상세뷰로 이동
				try{
					// This check has its own try, so a null bc_code, which makes equals throw,
					// falls through to the link handling below instead of ending the click.
					if(item.getBc_code().equals("shop")){
						final String storeIdx = item.getBd_idx();
						Bundle bundle = new Bundle();
						bundle.putString("STOREIDX", storeIdx);

						StoreViewFragment storeView = new StoreViewFragment();
						storeView.setArguments(bundle);
						// Navigates only when the host is MainActivity, but the return ends the
						// click in either case.
						if(m_context instanceof MainActivity) ((MainActivity)m_context).addBackstackWithAnimationTransaction(storeView);

						return;
					}
				}catch (Exception e){
					e.printStackTrace();
				}


				// A null or empty link means navigation inside the app; any other link is opened
				// through MainActivity.startChrome.
				if(Utils.isNull(item.getBn_link()) || item.getBn_link().equals("")) {
					final BannerItem.BoardListItem itemData = item.getLink_data();
					if(itemData != null) {
						// With link_b "y" the link data is the board post itself, so it is
						// serialized to JSON and passed whole as BOARDITEM.
						if(item.getLink_b().equals("y")) {
							Gson gson = new GsonBuilder().create();
							final String boardItem = gson.toJson(itemData);

							Bundle bundle = new Bundle();
							bundle.putString("BOARDITEM", boardItem);

							try {
								JSONObject obj = new JSONObject(boardItem);
								// bc_code "event_user" gives eEVENT and the event list; any other
								// value gives eNOTICE and the notice list.
								Constant.BOARD_TYPE = (obj.getString("bc_code").equals("event_user")) ? Constant.BOARD.eEVENT : Constant.BOARD.eNOTICE;

								String secTitle = obj.getString("bd_title");

								if (Constant.BOARD_TYPE.equals(Constant.BOARD.eNOTICE)) {

									bundle.putSerializable("BOARDLIST", MainInfo.getInstance((Activity) m_context).getBoardArray());
									// The loop keeps scanning after a match, so with repeated
									// titles BOARDPOSITION holds the last matching index; with no
									// match the key is never set.
									for (int i=0; i<MainInfo.getInstance((Activity) m_context).getBoardArray().size(); i++) {
										if (secTitle.equals(MainInfo.getInstance((Activity) m_context).getBoardArray().get(i).getBd_title())) bundle.putInt("BOARDPOSITION", i);
									}
								} else {
									bundle.putSerializable("BOARDLIST", MainInfo.getInstance((Activity) m_context).getEventArray());
									for (int i=0; i<MainInfo.getInstance((Activity) m_context).getEventArray().size(); i++) {
										if (secTitle.equals(MainInfo.getInstance((Activity) m_context).getEventArray().get(i).getBd_title())) bundle.putInt("BOARDPOSITION", i);
									}
								}

							} catch (Exception e) { e.printStackTrace(); }
							// Reached even when the JSON step failed, so the fragment can receive
							// BOARDITEM without BOARDLIST or BOARDPOSITION.
							BoardViewFragment boardView = new BoardViewFragment();
							boardView.setArguments(bundle);
							if(m_context instanceof MainActivity ) {
								Log.d("TEST", "Create By ViewPagerAdapter");
								((MainActivity)m_context).addBackstackWithAnimation(boardView);
							}
						}else{
							// A board index counts only if it is non-null, non-empty and not "0";
							// for example, "0" leads to the notice list instead.
							if (!Utils.isNull(item.getBd_idx()) && !item.getBd_idx().isEmpty() && !item.getBd_idx().equals("0")) {
								Constant.BOARD_TYPE = Constant.BOARD.eEVENT;

								BoardViewFragment boardView = new BoardViewFragment();
								Bundle bundle = new Bundle();
								bundle.putString("bd_idx", item.getBd_idx());
								bundle.putString("bc_code", "event_user");
								boardView.setArguments(bundle);

								if(m_context instanceof MainActivity ) {
									((MainActivity)m_context).addBackstackWithAnimation(boardView);
								}
							} else {
								// 리스트뷰로이동
								if(m_context instanceof MainActivity ) {
									MainActivity act = (MainActivity)m_context;

									Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
									Bundle bundle = new Bundle();
									bundle.putSerializable("BOARDLIST", MainInfo.getInstance(act).getBoardArray());
									BoardListFragment boardList = new BoardListFragment();
									boardList.setArguments(bundle);
									act.addBackstackWithAnimation(boardList);
								}
							}
						}
					}else{
						// On this path bc_code "notice_user" selects notice mode, and any other
						// code, null included, selects event mode; the code is passed to the
						// fragment unchanged.
						if (!Utils.isNull(item.getBd_idx()) && !item.getBd_idx().isEmpty() && !item.getBd_idx().equals("0")) {

							if("notice_user".equals(item.getBc_code())){
								Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
							}else{
								Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
							}

							BoardViewFragment boardView = new BoardViewFragment();
							Bundle bundle = new Bundle();
							bundle.putString("bd_idx", item.getBd_idx());
							bundle.putString("bc_code", item.getBc_code());
							boardView.setArguments(bundle);

							if(m_context instanceof MainActivity ) {
								((MainActivity)m_context).addBackstackWithAnimation(boardView);
							}
						} else {
							// 리스트뷰로이동
							if(m_context instanceof MainActivity ) {
								MainActivity act = (MainActivity)m_context;

								// Every branch below opens the notice list, whatever bc_code
								// holds.
								if(item.getBc_code() == null){
									Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
									Bundle bundle = new Bundle();
									bundle.putSerializable("BOARDLIST", MainInfo.getInstance(act).getBoardArray());
									BoardListFragment boardList = new BoardListFragment();
									boardList.setArguments(bundle);
									act.addBackstackWithAnimation(boardList);
								}else{
									if(item.getBc_code().equals("notice_user")){
										Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
										Bundle bundle = new Bundle();
										bundle.putSerializable("BOARDLIST", MainInfo.getInstance(act).getBoardArray());
										BoardListFragment boardList = new BoardListFragment();
										boardList.setArguments(bundle);
										act.addBackstackWithAnimation(boardList);
									}else{
										Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
										Bundle bundle = new Bundle();
										bundle.putSerializable("BOARDLIST", MainInfo.getInstance(act).getBoardArray());

										BoardListFragment boardList = new BoardListFragment();
										boardList.setArguments(bundle);
										act.addBackstackWithAnimation(boardList);
									}
								}

							}
						}

					}


				} else {
					((MainActivity)m_context).startChrome(item.getBn_link());
				}
			}
		});
		return recyclableView;
	}

	/**
	 * Holds the banner ImageView for each page view.
	 */
	public class ViewHolder {
		ImageView m_ivImage;
	}
}
