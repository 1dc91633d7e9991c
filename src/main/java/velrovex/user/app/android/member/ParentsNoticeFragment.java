/*
 * Shows the parents' notice and consent screen, where five required agreements must all be checked
 * before the user can continue to JoinParentsFragment. Each checkbox, its surrounding row and the
 * select-all row send clicks to onClick. After any change to a single item, checkAll recomputes
 * the combined state. setAllCheck then stores that state in all_checked and restyles the
 * select-all row and the Next button. The five agreement-text buttons open AgreementFragment, and
 * the hosting activity decides how that screen is shown.
 */
package velrovex.user.app.android.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.navigation.fragment.NavHostFragment;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.center.AgreementFragment;
import velrovex.user.app.android.constant.AgreementType;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.Utils;

public class ParentsNoticeFragment extends BaseFragment {
    private CheckBox m_ckbUser = null;
    private CheckBox m_ckbBank = null;
    private CheckBox m_ckbPrivacy = null;
    private CheckBox m_ckbLocation = null;
    private CheckBox m_ckbPhone = null;
    /**
     * The select-all control is a plain row rather than a CheckBox, so its checked look is
     * produced entirely by the background and icon tint that setAllCheck applies.
     */
    private LinearLayout m_ckbAll;

    /**
     * Gates the Next button, and it is assigned only inside setAllCheck. On a select-all click it
     * is also read to decide whether to check or clear everything.
     */
    private Boolean all_checked = false;

    /**
     * Overwritten with getArguments() on first view creation, so it can be null when no arguments
     * were supplied. It is forwarded unchanged to JoinParentsFragment.
     */
    private Bundle bundle = new Bundle();

    private TextView m_btn_next;

    private LinearLayout m_ll_member_user, m_ll_member_bank, m_ll_member_privacy, m_ll_loaction_service;
    private ImageView m_iv_check_icon;


    public static ParentsNoticeFragment newInstance() {
        return new ParentsNoticeFragment();
    }


    /***********************************************************************
     * Fragment life cycle
     ***********************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in m_rootView and reused, so lookups and listeners are set up
        // once per fragment instance. Checkbox states also survive when the view is requested
        // again.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_parents_notice, container, false);

            // Only from API 30 up does the toolbar get padded below the system bars; older
            // versions keep the layout's own padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // windowInsets 대응
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // windowInset Appbar 대응
                    FrameLayout toolbar = (FrameLayout) v.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // Only the top padding changes, to the system-bar inset height, and the
                        // toolbar's existing left, right and bottom padding are kept.
                        toolbar.setPadding(toolbar.getPaddingLeft(), /* top */insets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                    }

                    // Return CONSUMED if you don't want want the window insets to keep being
                    // passed down to descendant views.
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            // get parameter
            bundle = getArguments();

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_next).setOnClickListener(this);

            // These five buttons open the text of each agreement; they do not change any checkbox.
            m_rootView.findViewById(R.id.btn_member_user).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_member_bank).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_member_privacy).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_location_service).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_phone).setOnClickListener(this);

            m_ckbAll = (LinearLayout) m_rootView.findViewById(R.id.ll_member_all);
            m_ckbUser = (CheckBox) m_rootView.findViewById(R.id.ckb_member_user);
            m_ckbBank = (CheckBox) m_rootView.findViewById(R.id.ckb_member_bank);
            m_ckbPrivacy = (CheckBox) m_rootView.findViewById(R.id.ckb_member_privacy);
            m_ckbLocation = (CheckBox) m_rootView.findViewById(R.id.ckb_loaction_service);
            m_ckbPhone = (CheckBox) m_rootView.findViewById(R.id.ckb_phone);

            m_iv_check_icon = (ImageView) m_rootView.findViewById(R.id.iv_check_icon);

            m_btn_next = (TextView) m_rootView.findViewById(R.id.btn_next);

            m_ll_member_user = (LinearLayout) m_rootView.findViewById(R.id.ll_member_user);
            m_ll_member_bank = (LinearLayout) m_rootView.findViewById(R.id.ll_member_bank);
            m_ll_member_privacy = (LinearLayout) m_rootView.findViewById(R.id.ll_member_privacy);
            m_ll_loaction_service = (LinearLayout) m_rootView.findViewById(R.id.ll_loaction_service);

            // Both the checkboxes and their rows listen, because a CheckBox toggles itself before
            // the click arrives while a row click has to toggle its checkbox by hand.
            m_ckbAll.setOnClickListener(this);
            m_ckbUser.setOnClickListener(this);
            m_ckbBank.setOnClickListener(this);
            m_ckbPrivacy.setOnClickListener(this);
            m_ckbLocation.setOnClickListener(this);
            m_ckbPhone.setOnClickListener(this);

            m_ll_member_user.setOnClickListener(this);
            m_ll_member_bank.setOnClickListener(this);
            m_ll_member_privacy.setOnClickListener(this);
            m_ll_loaction_service.setOnClickListener(this);

            // The phone row has no field, so it is looked up here only to attach the listener.
            m_rootView.findViewById(R.id.ll_phone).setOnClickListener(this);
        }

        return m_rootView;
    }


    /***********************************************************************
     * implements
     ***********************************************************************/
    @Override
    public void onClick(View v) {
        // All clicks come through this one handler, which dispatches on the clicked view's id.
        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (v.getId() == R.id.btn_next) {
            // Next proceeds only when every required item is checked; otherwise a toast asks the
            // user to agree to the required items.
            if (all_checked != true) {
                Utils.showToast("필수 항목에 동의하셔야 합니다.");
            } else {
                JoinParentsFragment fragment = new JoinParentsFragment();
                fragment.setArguments(bundle);

                // MainActivity pushes the fragment onto its own back stack, while LoginActivity
                // navigates through the navigation graph with the same bundle. Under any other
                // host, nothing happens.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
                } else if (requireActivity() instanceof LoginActivity) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_parentsNoticeFragment_to_joinParentsFragment, bundle);
                }
            }
        } else if (v.getId() == R.id.btn_member_user) {
            // The agreement screen is opened without arguments, so this shared static value is the
            // only thing here that tells the five buttons apart. It must be set before navigating.
            Constant.AGREEMENT_TYPE = AgreementType.USER;

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            } else if (requireActivity() instanceof LoginActivity) {
                NavHostFragment.findNavController(this).navigate(R.id.action_parentsNoticeFragment_to_agreementFragment);
            }
        } else if (v.getId() == R.id.btn_member_bank) {
            Constant.AGREEMENT_TYPE = AgreementType.BANK;

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            } else if (requireActivity() instanceof LoginActivity) {
                NavHostFragment.findNavController(this).navigate(R.id.action_parentsNoticeFragment_to_agreementFragment);
            }
        } else if (v.getId() == R.id.btn_member_privacy) {
            Constant.AGREEMENT_TYPE = AgreementType.PRIVACY_PERSONAL_INFO;

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            } else if (requireActivity() instanceof LoginActivity) {
                NavHostFragment.findNavController(this).navigate(R.id.action_parentsNoticeFragment_to_agreementFragment);
            }
        } else if (v.getId() == R.id.btn_location_service) {
            Constant.AGREEMENT_TYPE = AgreementType.LOCATION;

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            } else if (requireActivity() instanceof LoginActivity) {
                NavHostFragment.findNavController(this).navigate(R.id.action_parentsNoticeFragment_to_agreementFragment);
            }
        } else if (v.getId() == R.id.btn_phone) {
            Constant.AGREEMENT_TYPE = AgreementType.PHONE;

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AgreementFragment());
            } else if (requireActivity() instanceof LoginActivity) {
                NavHostFragment.findNavController(this).navigate(R.id.action_parentsNoticeFragment_to_agreementFragment);
            }
        } else if (v.getId() == R.id.ll_member_all) {
            // Select-all toggles on the stored combined state: if everything was already checked,
            // all five are cleared; otherwise all five are checked, even if some already were.
            if (all_checked != true) {
                setAllCheck(true);
                m_ckbUser.setChecked(true);
                m_ckbBank.setChecked(true);
                m_ckbPrivacy.setChecked(true);
                m_ckbLocation.setChecked(true);
                m_ckbPhone.setChecked(true);
            } else {
                setAllCheck(false);
                m_ckbUser.setChecked(false);
                m_ckbBank.setChecked(false);
                m_ckbPrivacy.setChecked(false);
                m_ckbLocation.setChecked(false);
                m_ckbPhone.setChecked(false);
            }
        } else if (v.getId() == R.id.ckb_member_user || v.getId() == R.id.ckb_member_bank || v.getId() == R.id.ckb_member_privacy || v.getId() == R.id.ckb_loaction_service || v.getId() == R.id.ckb_phone) {
            // The tapped CheckBox has already flipped itself, so only the combined state needs
            // recomputing.
            checkAll();
        } else if (v.getId() == R.id.ll_member_user) {
            // A row tap flips its checkbox manually, then updates the combined state. For example,
            // with four items checked, tapping the one unchecked row makes all five true and
            // enables Next.
            if (m_ckbUser.isChecked() != true) {
                m_ckbUser.setChecked(true);
            } else {
                m_ckbUser.setChecked(false);
            }

            checkAll();
        } else if (v.getId() == R.id.ll_member_bank) {
            if (m_ckbBank.isChecked() != true) {
                m_ckbBank.setChecked(true);
            } else {
                m_ckbBank.setChecked(false);
            }

            checkAll();
        } else if (v.getId() == R.id.ll_member_privacy) {
            if (m_ckbPrivacy.isChecked() != true) {
                m_ckbPrivacy.setChecked(true);
            } else {
                m_ckbPrivacy.setChecked(false);
            }

            checkAll();
        } if (v.getId() == R.id.ll_loaction_service) {
            // This block and the phone block are reached through separate if statements instead of
            // the else-if chain. Each view has one id, so a click still triggers only one branch.
            if (m_ckbLocation.isChecked() != true) {
                m_ckbLocation.setChecked(true);
            } else {
                m_ckbLocation.setChecked(false);
            }

            checkAll();
        } if (v.getId() == R.id.ll_phone) {
            if (m_ckbPhone.isChecked() != true) {
                m_ckbPhone.setChecked(true);
            } else {
                m_ckbPhone.setChecked(false);
            }

            checkAll();
        }
    }


    /**
     * Recomputes the combined state from the five checkboxes, since any single toggle can make or
     * break the full set.
     */
    public void checkAll(){
        if(m_ckbUser.isChecked() == true &&  m_ckbBank.isChecked() == true && m_ckbPrivacy.isChecked() == true && m_ckbLocation.isChecked() == true && m_ckbPhone.isChecked() == true){
            setAllCheck(true);
        }else{
            setAllCheck(false);
        }
    }

    /**
     * Both all_checked and the styling of the select-all row, its check icon and the Next button
     * change together here, so the visible state always matches the gate used by Next.
     */
    public void setAllCheck(Boolean check){
        if(check == true){
            all_checked = true;
            m_ckbAll.setBackgroundResource(R.drawable.box_round_10_yellow);
            m_iv_check_icon.setColorFilter(Color.parseColor("#262630"));
            m_btn_next.setBackgroundResource(R.drawable.box_round_10_yellow);
            m_btn_next.setTextColor(Color.parseColor("#262630"));
        }else{
            all_checked = false;
            m_ckbAll.setBackgroundResource(R.drawable.box_round_10_white_yellow);
            m_iv_check_icon.setColorFilter(Color.parseColor("#EAEAEC"));
            m_btn_next.setBackgroundResource(R.drawable.box_round_10_gray);
            m_btn_next.setTextColor(Color.parseColor("#8c93a8"));
        }
    }
}
