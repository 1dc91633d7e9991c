/*
 * Shows the last sign-up screen and picks the next step from the ISADULT flag in the fragment
 * arguments. onCreateView reads the flag and fills the title, subtitle and button with one of two
 * text sets. onClick then uses the same flag to choose where to go. An adult goes to login:
 * LoginActivity is started when the host is MainActivity, or a navigation action runs when the
 * host is LoginActivity. Otherwise the arguments bundle goes on unchanged to the parents notice
 * destination.
 */
package velrovex.user.app.android.member;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;

public class Join3Fragment extends Fragment implements View.OnClickListener {
    private View mRootView;
    private TextView tv_complete_title;
    private TextView tv_sub_title;
    private TextView btn_member_login;
    
    private boolean isAdult = false;
    /**
     * Empty placeholder until onCreateView swaps in the fragment arguments. onClick forwards that
     * same object.
     */
    private Bundle bundle =  new Bundle();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_join3, container, false);
        bundle = getArguments();
        // A missing ISADULT key reads as false, which selects the guardian-consent texts and
        // route.
        isAdult = bundle.getBoolean("ISADULT", false);
        
        tv_complete_title = mRootView.findViewById(R.id.tv_complete_title);
        tv_sub_title = mRootView.findViewById(R.id.tv_sub_title);
        btn_member_login = mRootView.findViewById(R.id.btn_member_login);
        
        if (isAdult) {
            tv_complete_title.setText("회원가입이 완료되었습니다.");
            tv_sub_title.setText("착한 배달앱의 선두주자, 예시앱과 함께 다양한 맛집과 혜택을 만날 수 있습니다.");
            btn_member_login.setText("로그인하고 맛집 찾기");
        } else {
            tv_complete_title.setText("만 14세 미만 회원은 법정대리인 동의 및 계정 연동이 필요합니다.");
            tv_sub_title.setText("만 14세 미만 고객 계정과 법정대리인의 예시앱 계정을 연동하는 작업을 진행합니다.");
            btn_member_login.setText("법정대리인 계정 정보 입력하기");
        }
        
        // The button is looked up again by id, so this listener is on the same view as
        // btn_member_login.
        mRootView.findViewById(R.id.btn_member_login).setOnClickListener(this);
        
        return mRootView;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_member_login) {
            if (isAdult) {
                // The host decides the route. From MainActivity a separate LoginActivity is
                // started, and inside LoginActivity its nav graph moves to the login fragment. Any
                // other host gets no action.
                if (requireActivity() instanceof MainActivity) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                } else if (requireActivity() instanceof LoginActivity) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_join3Fragment_to_loginFragment);
                }
            } else {
                ParentsNoticeFragment parentsNoticeFragment = new ParentsNoticeFragment();
                parentsNoticeFragment.setArguments(bundle);
                // The received bundle, with ISADULT false or absent, becomes the arguments of the
                // parents notice destination.
                NavHostFragment.findNavController(this).navigate(R.id.action_join3Fragment_to_parentsNoticeFragment, bundle);
            }
        }
    }
    
    public void onButtonPressed(Uri uri) {
    }
}
