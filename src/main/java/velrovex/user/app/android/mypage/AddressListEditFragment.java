/*
 * Screen for setting the home or company address, chosen by a type string passed in and kept
 * across re-creation through the saved state. The type becomes ad_type "1" for "home" and "2" for
 * anything else, and the title is set to match. A typed search of at least two characters, started
 * by Enter or the search icon, pushes an AddressSearchFragment through MainActivity. A map pick
 * checks location permissions and GPS, then starts MapViewActivity for a result. When that result
 * reports an updated address, this screen pops itself off MainActivity's back stack.
 */
package velrovex.user.app.android.mypage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.Utils;

public class AddressListEditFragment extends Fragment implements View.OnClickListener{

    private View rootView;
    /**
     * Compared only against "home"; any other value is treated as the company slot.
     */
    private String edit_type;
    private EditText m_etSearch;
    /**
     * Derived from edit_type in onCreateView and passed to both the search screen and the map
     * screen.
     */
    private String ad_type;

    public AddressListEditFragment() {
    }

    /**
     * The system re-creates the fragment through the empty constructor, so onCreate restores the
     * type from the saved state under the key "edit_type".
     */
    public AddressListEditFragment(String type) {
        this.edit_type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("edit_type")) {
            edit_type = savedInstanceState.getString("edit_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("edit_type", edit_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_address_list_edit, container, false);

        // On Android 11 and later, the toolbar's top padding is set to the system bars' height so
        // it sits below the status bar. Returning CONSUMED keeps the insets from reaching child
        // views.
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

        // For example, "home" gives ad_type "1", and "company" gives "2".
        if(edit_type.equals("home")){
            ad_type = "1";
        }else{
            ad_type = "2";
        }

        m_etSearch = (EditText) rootView.findViewById(R.id.et_address_seach);
        m_etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                Log.d("TEST", "i " + i);
                Log.d("TEST", "keyEvent " + keyEvent.getKeyCode());

                // Only key releases are acted on, so one press is not handled twice, once on down
                // and once on up.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {

                    String search = m_etSearch.getText().toString().trim();

                    // With an empty field, Delete and Back pass through without a warning, and any
                    // other key shows a toast asking for a search term. Returning false leaves the
                    // key to default handling.
                    if (TextUtils.isEmpty(search)) {
                        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DEL && keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                            Utils.showToast("검색어를 입력해 주세요.");
                            return false;
                        }
                    } else {
                        if (i == KeyEvent.KEYCODE_ENTER) {
                            // Length is checked on the trimmed text. "a" is rejected with a
                            // too-short toast, while "ab" opens the search screen.
                            if (search.length() < 2) {
                                Utils.showToast("검색어는 2자 이상 입력해 주세요.");
                                return false;
                            } else {

                                if (requireActivity() instanceof MainActivity) {
                                    AddressSearchFragment addressSearchFragment = new AddressSearchFragment(m_etSearch.getText().toString(), ad_type);
                                    // The listener ignores the coordinates and address it
                                    // receives, and only asks MainActivity to pop back to the
                                    // entry tagged AddressListFragment.
                                    addressSearchFragment.setAddressListener(new SetAddressListener() {
                                        @Override
                                        public void listener(String lat, String lon, String addr) {
                                            ((MainActivity) requireActivity()).popBackstackByTag("AddressListFragment");
                                        }
                                    });
                                    ((MainActivity) requireActivity()).addBackstackWithAnimation(addressSearchFragment);
                                }

                                // Returning true marks Enter as handled here, so it does not reach
                                // the field's default handling.
                                return true;
                            }
                        }

                    }
                }
                return false;
            }
        });

        m_etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Only gaining focus changes the search box background; losing focus leaves it
                // unchanged.
                if (b) {
                    rootView.findViewById(R.id.ll_address_search).setBackgroundResource(R.drawable.box_round_5_white_yellow);
                }
            }
        });

        ((ImageView) rootView.findViewById(R.id.iv_search)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.btn_main_map)).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R.id.iv_back)).setOnClickListener(this);

        TextView title = rootView.findViewById(R.id.tv_type);

        if(edit_type.equals("home")){
            title.setText("집");
        }else{
            title.setText("회사");
        }


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onClick(View view) {

        // Same checks as the Enter key: empty text asks for a term, one character is too short,
        // and two or more open the search screen.
        if (view.getId() == R.id.iv_search) {
            String search = m_etSearch.getText().toString().trim();

            if (TextUtils.isEmpty(search)) {

                Utils.showToast("검색어를 입력해 주세요.");

            } else {
                if (search.length() < 2) {
                    Utils.showToast("검색어는 2자 이상 입력해 주세요.");
                } else {

                    if (requireActivity() instanceof MainActivity) {

                        AddressSearchFragment addressSearchFragment = new AddressSearchFragment(m_etSearch.getText().toString(), ad_type);
                        addressSearchFragment.setAddressListener(new SetAddressListener() {
                            @Override
                            public void listener(String lat, String lon, String addr) {
                                ((MainActivity) requireActivity()).popBackstackByTag("AddressListFragment");
                            }
                        });
                        ((MainActivity) requireActivity()).addBackstackWithAnimation(addressSearchFragment);
                    }

                }
            }
        }
        else if(view.getId() == R.id.btn_main_map){
            // startMapViewActivity runs only from the granted callback, after fine and coarse
            // location are requested together.
            PermissionUtil.getInstance().checkPermissions(requireActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtil.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            startMapViewActivity();
                        }
                    }, false);
        }
        else if (view.getId() == R.id.iv_back) {

            // The keyboard is hidden before going back, so it does not stay open over the previous
            // screen.
            Utils.hiddenKeyboard(getActivity(), m_etSearch.getWindowToken());

            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Opens the map only when the GPS provider is on. If it is off, a toast appears, the system
     * location settings open, and the map is not started. If it is on, GPSInfo.chkGpsDialog must
     * return true and fine location must be granted before MapViewActivity starts.
     */
    private void startMapViewActivity(){

        LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGPSEnabled) {
            Utils.showToast("GPS를 활성화 해주세요.");
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        } else {

            if (GPSInfo.getInstance().chkGpsDialog(requireActivity())) {

                if (getActivity() != null) {
                    PermissionUtil.getInstance().checkPermissions(requireActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtil.OnPermissionGrantedListener() {
                                @Override
                                public void onPermissionGranted() {

                                    Intent intent = new Intent(getActivity(), MapViewActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("isSaveAddr", false);
                                    intent.putExtra("gpsEnable", true);
                                    // ad_type goes along with the fixed flags, so the map screen
                                    // receives the slot being edited.
                                    intent.putExtra("ad_type", ad_type);
                                    intent.putExtra("isAddressSelection", false);

                                    // Request code 1000 is what onActivityResult matches to
                                    // recognise this result.
                                    startActivityForResult(intent, 1000);
                                }
                            }, false);
                }

            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("TEST", "onActivityResult AddressListEditFragment");

        // MapViewActivity에서 받은 결과 처리
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            boolean addressUpdated = data.getBooleanExtra("address_updated", false);
            String newAddress = data.getStringExtra("new_address");

            if (addressUpdated) {
                Log.d("AddressListEditFragment", "Address updated: " + newAddress);

                // The pop happens only when the host is MainActivity; under any other activity the
                // screen stays.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).popBackstack();
                }
            }
        }
    }
}
