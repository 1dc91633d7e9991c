package velrovex.user.app.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrovex.user.app.android.databinding.FragmentCenterBinding

/**
 * The customer centre page (fragment_center). Only MypageFragment.goToCenterFragment opens it,
 * and nothing calls that; it holds just what that caller needs.
 */
class CenterFragment : Fragment() {

    companion object {
        fun newInstance(): CenterFragment = CenterFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCenterBinding.inflate(inflater, container, false).root
}
