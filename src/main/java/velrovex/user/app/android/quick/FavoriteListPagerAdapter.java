package velrovex.user.app.android.quick;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Always two pages. Position 0 gives the store fragment and any other position gives the market
 * fragment. A new instance is created on every call.
 */
public class FavoriteListPagerAdapter extends FragmentStateAdapter{
    public FavoriteListPagerAdapter(Fragment fragment){
        super(fragment);
        notifyDataSetChanged(); // 데이터 변경을 알림 -> 뷰 새로고침
    }

    @Override
    public Fragment createFragment(int position){   // 해당하는 프래그먼트 객체 반환
        if(position == 0){
            return new FavoriteStoreFragment();
        } else{
            return new FavoriteMarketFragment();
        }
    }

    @Override
    public int getItemCount() {     // 전체 Fragment 개수
        return 2;
    }
}
