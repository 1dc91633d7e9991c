/*
 * Shows the completion screen of a connection flow. It takes an optional uuid from its arguments
 * and, when the complete button is tapped, opens MypageFragment with a refresh flag and that uuid.
 */
package velrovex.user.app.android.milo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.mypage.MypageFragment;

public class MiloCompleteFragment extends BaseFragment {
    private Bundle bundle = new Bundle();

    private String uuid = "";

    public static MiloCompleteFragment newInstance(){
        return new MiloCompleteFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the other screens, the view is inflated fresh on every call, and uuid is re-read
        // from the arguments each time.
        m_rootView = inflater.inflate(R.layout.fragment_milo_complete, container, false);

        bundle = getArguments();

        if (bundle != null){
            try{
                // getString returns null for a missing key, so uuid can become null here and is
                // passed on as is.
                uuid = bundle.getString("uuid");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        m_rootView.findViewById(R.id.tv_complete).setOnClickListener(this);

        return m_rootView;
    }
    
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Requires a MainActivity host, since the activity is cast without a check. milo_refresh
        // is always true on this path.
        if (view.getId() == R.id.tv_complete){
            MypageFragment fragment = new MypageFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("milo_refresh", true);
            bundle.putString("uuid", uuid);
            fragment.setArguments(bundle);
            ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
        }
    }
}
