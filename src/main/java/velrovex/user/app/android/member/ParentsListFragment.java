/*
 * Lets the user pick one entry from a static JSONArray of accounts shown through
 * ParentsListAdapter. When the list is empty, an empty-state layout is shown instead. Selection
 * flags live inside the array's objects, and the adapter callbacks copy the choice into isChecked
 * and checkedItem. Pressing btn_member after a choice adds that item's mb_idx to the fragment's
 * argument Bundle and opens DialogParentsNotice with it.
 */
package velrovex.user.app.android.member;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParentsListFragment extends BaseFragment implements View.OnClickListener{
    private RecyclerView rv_parents_list;
    /**
     * Static, so the list outlives any one instance. Both setRefresh and the adapter change the
     * "check" flags of these same objects in place.
     */
    private static JSONArray parentsList = new JSONArray();
    private TextView tv_join, btn_member;
    private ImageView iv_join;
    private ParentsListAdapter adapter;
    private ConstraintLayout cl_empty_list;
    /**
     * Set to true only by the setCheckUI callback; it stays true for the life of the instance once
     * any row has been tapped.
     */
    private boolean isChecked = false;
    private JSONObject checkedItem = new JSONObject();
    /**
     * Replaced by getArguments() on the first inflate. onClick writes m_strMbIdx into this same
     * Bundle before handing it to the dialog.
     */
    private Bundle bundle = new Bundle();

    /**
     * Overwrites the shared static list, which affects any instance that reads it later.
     */
    public ParentsListFragment(JSONArray parentsList) {
        ParentsListFragment.parentsList = parentsList;
    }

    /** The nav graph's (LoginActivity's) way in: the list stays the one JoinParentsFragment handed on. */
    public ParentsListFragment() {
    }

    /**
     * Uses the no-argument constructor, so it shows whatever list is already in the static field.
     */
    public static ParentsListFragment newInstance() {
        return new ParentsListFragment();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup runs only on the first inflate; later calls return the cached view with its
        // adapter and selection unchanged.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_parents_list, container, false);
            bundle = getArguments();

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_member).setOnClickListener(this);

            tv_join = (TextView) m_rootView.findViewById(R.id.tv_join);
            iv_join = (ImageView) m_rootView.findViewById(R.id.iv_join);
            tv_join.setOnClickListener(this);
            iv_join.setOnClickListener(this);

            btn_member = (TextView) m_rootView.findViewById(R.id.btn_member);
            cl_empty_list = (ConstraintLayout) m_rootView.findViewById(R.id.cl_empty_list);

            rv_parents_list = (RecyclerView) m_rootView.findViewById(R.id.rv_parents_list);
            rv_parents_list.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            // The flags persist in the static array between visits, so they are cleared before the
            // adapter first binds. Without this, a row chosen earlier would appear selected while
            // isChecked is still false.
            setRefresh();

            adapter = new ParentsListAdapter(m_context, new ParentsListAdapter.onChangeListener() {
                @Override
                public void setCheckUI() {
                    // notifyDataSetChanged rebinds every row from the flags, so only the tapped
                    // item keeps the yellow background.
                    isChecked = true;
                    adapter.notifyDataSetChanged();
                    btn_member.setTextColor(Color.parseColor("#262630"));
                    btn_member.setBackgroundResource(R.drawable.box_round_10_yellow);
                }

                @Override
                public void getCheckedItem(JSONObject item) {
                    // Holds a reference to an object inside parentsList, not a copy.
                    checkedItem = item;
                }
            });
            adapter.setItem(parentsList);
            rv_parents_list.setAdapter(adapter);

            // Checked once, when the view is built. A later change to the static list does not
            // switch between the empty layout and the list.
            if (parentsList.length() > 0) {
                cl_empty_list.setVisibility(View.GONE);
                rv_parents_list.setVisibility(View.VISIBLE);
            } else {
                cl_empty_list.setVisibility(View.VISIBLE);
                rv_parents_list.setVisibility(View.GONE);
            }
        }
        return m_rootView;
    }

    /**
     * 모든 항목의 선택 상태를 해제
     */
    private void setRefresh() {
        // Works the same way as the adapter's setRefresh, but on the static list before any
        // adapter exists.
        for (int i=0; i<parentsList.length(); i++) {
            try {
                parentsList.optJSONObject(i).put("check", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (viewId == R.id.btn_member) {
            // Until a row has been tapped, the button only shows a toast.
            if (isChecked) {
                //등록 진행
                try {
                    // optString returns "" if the chosen item has no mb_idx, so the key is still
                    // written with an empty value.
                    bundle.putString("m_strMbIdx", checkedItem.optString("mb_idx"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DialogParentsNotice dialog = new DialogParentsNotice(m_context);
                dialog.setBundle(bundle);
                dialog.show();
            } else {
                Utils.showToast("법정대리인의 아이디를 선택해 주세요.");
            }
        } else if (viewId == R.id.tv_join || viewId == R.id.iv_join) {
            boolean isMain = requireActivity() instanceof MainActivity;
        }
    }
}
