/*
 * Lists the signed-in member's saved addresses in three parts: a home slot, a company slot and a
 * list of other addresses. Every onResume and every refreshAddressList call sends a load request.
 * In the answer, entries with ad_type "1" fill the home slot, "2" the company slot, and the rest
 * go to a fresh AddressListAdapter. Tapping a slot's empty text or its edit button opens
 * AddressListEditFragment for "home" or "company" through MainActivity, and the list reloads when
 * this screen resumes.
 */
package velrovex.user.app.android.mypage;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddressListLoad;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed to every AddressListAdapter, which uses it for its dialog, context and reload after a
     * delete. It is null when the screen is built through the empty constructor.
     */
    private final AddressFragment addressFragment;
    View rootView;
    private RecyclerView rv_address;
    private AddressListAdapter adapter;
    private ImageView iv_back;
    private TextView tv_home_empty, tv_company_empty, btn_home_edit, btn_company_edit, tv_house_add, tv_company_add;
    private LinearLayout ll_home_exist, ll_company_exist;

    /**
     * For the system's re-creation of the screen, which has no AddressFragment to hand on.
     */
    public AddressListFragment() {
        this(null);
    }

    public AddressListFragment(AddressFragment addressFragment) {
        this.addressFragment = addressFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_address_list, container, false);

        // Same insets handling as the edit screen: the toolbar's top padding follows the system
        // bars' height, and the insets are consumed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {

                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                LinearLayout viewGroup = v.findViewById(R.id.toolbar);
                if (viewGroup != null) {

                    viewGroup.setPadding(viewGroup.getPaddingLeft(),
                            statusBars.top,
                            viewGroup.getPaddingRight(),
                            viewGroup.getPaddingBottom());
                }

                return WindowInsetsCompat.CONSUMED;
            });
        }

        rv_address = (RecyclerView) rootView.findViewById(R.id.list_address);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        tv_home_empty = (TextView) rootView.findViewById(R.id.tv_home_empty);
        tv_company_empty = (TextView) rootView.findViewById(R.id.tv_company_empty);
        btn_home_edit = (TextView) rootView.findViewById(R.id.btn_home_edit);
        btn_company_edit = (TextView) rootView.findViewById(R.id.btn_company_edit);
        ll_home_exist = (LinearLayout) rootView.findViewById(R.id.ll_home_exist);
        tv_house_add = (TextView) rootView.findViewById(R.id.tv_house_add);
        ll_company_exist = (LinearLayout) rootView.findViewById(R.id.ll_company_exist);
        tv_company_add = (TextView) rootView.findViewById(R.id.tv_company_add);

        iv_back.setOnClickListener(this);
        // A slot's empty text and its edit button both open the same edit screen for that slot.
        tv_home_empty.setOnClickListener(this);
        tv_company_empty.setOnClickListener(this);
        btn_home_edit.setOnClickListener(this);
        btn_company_edit.setOnClickListener(this);
        // Scrolling is switched off in both directions, so the RecyclerView never scrolls within
        // its own bounds.
        rv_address.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        else if (view.getId() == R.id.tv_home_empty || view.getId() == R.id.btn_home_edit){
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressListEditFragment("home"));
            }
        }
        else if (view.getId() == R.id.tv_company_empty || view.getId() == R.id.btn_company_edit){
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressListEditFragment("company"));
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // 프래그먼트가 보일 때마다 데이터 새로고침
        doList();
    }

    /**
     * Reloads from outside the fragment in the same way onResume does.
     */
    public void refreshAddressList() {
        doList();
    }

    /**
     * Does nothing when no one is logged in, so the slots and list keep what they last showed. Any
     * exception while building or sending the request is only printed.
     */
    private void doList() {

        if (VelrovexApplication.getInstance().isLogin()) {

            try {
                RequestAddressListLoad addressListLoad = new RequestAddressListLoad(getContext());
                addressListLoad.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                addressListLoad.setOnHttpResponseListener(
                        new Response.OnHttpResponseListener<JSONObject>() {
                            @Override
                            public void onHttpResponse(Request<?> request, JSONObject response) {

                                // A result other than "ok" leaves the screen unchanged and shows
                                // no toast.
                                if (response.optString("result").equals("ok")) {
                                    try {
                                        // getJSONArray throws when list is missing, which skips
                                        // the whole update before the slots are reset.
                                        JSONArray list = response.getJSONArray("list");

                                        JSONArray address = new JSONArray();
                                        // Both slots start empty on each load and are switched to
                                        // filled below. With two entries of the same type, the
                                        // last one wins.
                                        tv_home_empty.setVisibility(View.VISIBLE);
                                        ll_home_exist.setVisibility(View.GONE);
                                        btn_home_edit.setVisibility(View.GONE);
                                        tv_company_empty.setVisibility(View.VISIBLE);
                                        ll_company_exist.setVisibility(View.GONE);
                                        btn_company_edit.setVisibility(View.GONE);
                                        for (int i = 0; i < list.length(); i++) {
                                            JSONObject obj = list.getJSONObject(i);

                                            // getString throws when an entry lacks ad_type,
                                            // ad_doro or ad_doro_sangse. That stops the loop
                                            // there: slots set by earlier entries stay, and the
                                            // adapter is not replaced.
                                            if (obj.getString("ad_type").equals("1")) {
                                                tv_home_empty.setVisibility(View.GONE);
                                                ll_home_exist.setVisibility(View.VISIBLE);
                                                // For example, ad_doro "A" with ad_doro_sangse "B"
                                                // shows as "A, B".
                                                tv_house_add.setText(obj.getString("ad_doro") + ", " + obj.getString("ad_doro_sangse"));
                                                btn_home_edit.setVisibility(View.VISIBLE);
                                            } else if (obj.getString("ad_type").equals("2")) {
                                                tv_company_empty.setVisibility(View.GONE);
                                                ll_company_exist.setVisibility(View.VISIBLE);
                                                tv_company_add.setText(obj.getString("ad_doro") + ", " + obj.getString("ad_doro_sangse"));
                                                btn_company_edit.setVisibility(View.VISIBLE);
                                            } else {
                                                address.put(obj);
                                            }

                                        }

                                        // A new adapter is built on each load instead of updating
                                        // the old one, so the server's list replaces any local
                                        // removals made in the previous adapter's array.
                                        adapter = new AddressListAdapter(address, addressFragment);
                                        rv_address.setAdapter(adapter);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                            @Override
                            public void onHttpResponseError(Request<?> request, HttpError error) {

                                // On a network error the previous slots and list stay on screen.
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            }
                        })

                        .send(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
