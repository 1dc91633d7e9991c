/*
 * Base fragment that reads incoming arguments in onCreate, keeps the attached Context between
 * onAttach and onDetach, and records the running fragment's class name in a shared static on each
 * resume. It also detaches its root view when the view is destroyed, throttles clicks through
 * Utils, holds refresh and back-stack flags that callers set, and offers preset transaction
 * animations.
 */
package velrovex.user.app.android.base;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.util.Utils;

public class BaseFragment extends Fragment implements View.OnClickListener
{

    protected Context m_context;
    protected View m_rootView;
    protected ContentValues mParams;

    protected boolean m_bIsRefresh = false;
    protected boolean m_bIsClearBackStack = false;
    protected String m_sBackStackName = "";


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getCurActivity casts m_context, which onAttach has already set, since attach runs before
        // create.
        getCurActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The NullPointerException arises when getArguments() returns null, and then mParams
        // becomes an empty ContentValues. When arguments exist but hold no "params" entry,
        // getParcelable returns null and mParams stays null.
        try
        {
            //Fragment(화면)가 호출될때 전달되는 데이터가 있다.가져오자();
            mParams = getArguments().getParcelable("params");
            // Refresh is on only when the int is exactly 1; a missing key falls back to 0, which
            // leaves it off.
            m_bIsRefresh = getArguments().getInt("setBasketCount", 0) == 1 ? true : false;

        }
        catch(NullPointerException e)
        {
            //전달되는 정보 없다.
            mParams = new ContentValues();
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();

        String strClassName = this.getClass().getName();
        // Define.g_strFragmentName is a static shared by all fragments, so it always names the one
        // resumed last.
        if(!(Define.g_strFragmentName.equals(strClassName)))
        {
            Define.g_strFragmentName = strClassName;
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Removing the root view from its parent lets the same view object be added to a container
        // again later, which Android refuses while it still has a parent.
        if(m_rootView != null)
        {
            ViewGroup vg = (ViewGroup)m_rootView.getParent();

            if(vg != null)
            {
                vg.removeView(m_rootView);
            }
        }

    }


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        m_context = context;

    }

    @Override
    public void onDetach() {

        super.onDetach();

        // After detach, m_context is null, so getCurActivity returns null and callers must not use
        // it then.
        m_context = null;
    }

    protected Activity getCurActivity()
    {
        return ((Activity) m_context);
    }


    @Override
    public void onClick(View v)
    {
        // Subclasses that override onClick should call super to keep the click throttling.
        Utils.preventClick(v);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // The animation from the superclass is returned unchanged.
        Animation curAnim = super.onCreateAnimation(transit, enter, nextAnim);

        String className = getClass().getSimpleName();

        return curAnim;
    }

    public void setRefresh(boolean refresh)
    {
        this.m_bIsRefresh = refresh;
    }

    public void setClearBackStack(boolean clearBackStack)
    {
        m_bIsClearBackStack = clearBackStack;
    }

    /**
     * Unlike the boolean overload, this one always turns clearing on and records which back-stack
     * entry is named.
     */
    public void setClearBackStack(String backStackName)
    {
        m_bIsClearBackStack = true;
        m_sBackStackName = backStackName;
    }

    /**
     * Each helper sets the enter, exit, pop-enter and pop-exit animations, which apply only to
     * operations added to the transaction after the call.
     */
    public void setFragAnimationFade(FragmentTransaction ft)
    {
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);

    }

    public void setFragAnimationLeft(FragmentTransaction ft)
    {
        ft.setCustomAnimations(R.anim.left_in, R.anim.right_out, R.anim.left_in, R.anim.right_out);
    }

    public void setFragAnimationRight(FragmentTransaction ft)
    {
        ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.right_in, R.anim.left_out);
    }

    public void setFragAnimationBottom(FragmentTransaction ft)
    {
        // Unlike the other helpers, the pop-enter animation here is no_change, so the screen
        // underneath stays still while this one slides away.
        ft.setCustomAnimations(R.anim.bottom_down, R.anim.bottom_up, R.anim.no_change, R.anim.bottom_up);
    }

}
