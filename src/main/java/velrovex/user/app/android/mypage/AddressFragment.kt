/*
 * Lets the user choose a delivery address in three ways: from the logged-in member's recent
 * addresses, by keyword search, or by picking a point on a map at the current GPS position.
 * onResume calls doList, which fills mItem and the recent-address adapter; tapping a row copies
 * its coordinates and address fields into the m-prefixed fields and opens MapViewActivity with
 * request code 1000. Keyword search hands off to AddressSearchFragment, passing the same listener.
 * Rows from the road-address search API go through geocoding first, then a server-side address
 * upgrade, and finally fall back to the map picker. onActivityResult forwards whatever the map
 * returns to setAddressListener.
 */
package velrovex.user.app.android.mypage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import velrovex.user.app.android.Item.AddrGeoItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.GPSInfo
import velrovex.user.app.android.databinding.FragmentAddressBinding
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.http.Http
import velrovex.user.app.android.http.HttpError
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestAddressListDelete
import velrovex.user.app.android.http.request.RequestAddressListLoad
import velrovex.user.app.android.http.request.RequestAddressUpgrade
import velrovex.user.app.android.map.MapViewActivity
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.PermissionUtil
import velrovex.user.app.android.util.Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddressFragment : Fragment() {
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and binding throws outside that window.
     */
    private var _binding: FragmentAddressBinding? = null
    private val binding get() = _binding!!

    /**
     * Coordinates of the recent address last tapped in doList; setAddr opens the map only when
     * both are above zero.
     */
    var mLatitude: Float = 0f
    var mLongitude: Float = 0f

    /**
     * Road, road-detail and lot-number address of the last tapped recent address;
     * startMapViewActivity(lat, lng, ...) reads them as intent extras.
     */
    var mOdAddr1: String? = null
    var mOdAddr2: String? = null
    var mOdAddrJibun: String? = null
    /**
     * Address type sent to the map as "ad_type"; it is set from a recent row, or to "0" when a
     * search-result row is tapped.
     */
    var adType: String? = null

    private var adapter: AddressRecentAdapter? = null

    /**
     * Rows of the recent-address list, shared with AddressRecentAdapter and with doRemoveAddr,
     * which removes a row by its position.
     */
    private val mItem = ArrayList<JSONObject>()

    /**
     * Kept so onActivityResult can ask the edit screen to refresh after the map reports an updated
     * address.
     */
    private var addressListFragment: AddressListFragment? = null

    /**
     * Default receiver of the chosen address: it ignores the values and pops this screen off
     * MainActivity's back stack. onActivityResult calls it, and the search fragments get it as
     * their callback.
     */
    private var setAddressListener: SetAddressListener? = object : SetAddressListener {
        override fun listener(address: String?, code: String?, adType: String?) {

            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.popBackstackInclusive()
            }
        }
    }

    /**
     * Replaces the default callback; passing null means onActivityResult forwards nothing.
     */
    fun setAddressListener(listener: SetAddressListener?) {
        this.setAddressListener = listener
    }

    /**
     * The last road and lot-number addresses that failed to geocode; rediscoverAddr sends them to
     * the server and compares its answer with them.
     */
    private var mLoadAddr: String? = ""
    private var mJibunAddr: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inset listener below is registered only on API 30 and above; on older versions the
        // toolbar keeps its layout padding.
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        // 모서리 겹침 관련
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // toolbar 뷰 상단에 시스템바 높이만큼 패딩 적용
                v.findViewById<LinearLayout>(R.id.toolbar)?.let { toolbar ->
                    toolbar.setPadding(
                        toolbar.paddingLeft,
                        systemBarInsets.top,
                        toolbar.paddingRight,
                        toolbar.paddingBottom
                    )
                }
                // Consuming the insets keeps child views from applying the system bar padding a
                // second time.
                WindowInsetsCompat.CONSUMED
            }
        }

        // The empty-state message is picked once per view creation from the login state; doList
        // decides later whether it is visible.
        if (!VelrovexApplication.instance.isLogin) {
            binding.tvEmptyTitle.text = "최근주소는 로그인 후 가능합니다."
        } else {
            binding.tvEmptyTitle.text = "최근주소가 없습니다."
        }

        // mItem starts empty here and is filled when doList's response arrives.
        adapter = AddressRecentAdapter(requireActivity(), mItem, "fragment", this)
        binding.listAddress.setAdapter(adapter)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden before dispatching back, so it does not stay open over the
        // previous screen.
        binding.ivBack.setOnClickListener {
            Utils.hiddenKeyboard(
                this.activity,
                binding.etAddressSeach.windowToken
            )
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Opens the map at the device position after the location permission and GPS checks in
        // setUserPositionMap.
        binding.btnMainMap.setOnClickListener {
            setUserPositionMap()
        }
        binding.tvEditRecentAdd.setOnClickListener {
            if (VelrovexApplication.instance.isLogin) {
                // A new AddressListFragment is created on each tap and remembered, so
                // onActivityResult refreshes the most recent one.
                addressListFragment = AddressListFragment(this)
                val activity = requireActivity()
                if (activity is MainActivity) {
                    activity.addBackstackWithAnimation(addressListFragment!!)
                }
            } else {
                DialogUtil.getInstance()
                    .showLoginDialog(requireActivity())
            }
        }

        // Only key-up events are checked. Every such key event except back is
        // validated, so a short or empty word toasts on any key. Only the enter key with a valid word
        // opens the search screen.
        binding.etAddressSeach.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // The lambda strips every character up to and including space, so "  a \n" becomes
                // "a": length 1, which triggers the two-character toast.
                val word = (v as EditText).text.toString().trim { it <= ' ' }
                if (word.isEmpty() && event.keyCode != KeyEvent.KEYCODE_BACK) {
                    Utils.showToast("검색어를 입력해 주세요.")
                    return@setOnKeyListener false
                } else if (word.length < 2 && event.keyCode != KeyEvent.KEYCODE_BACK) {
                    Utils.showToast("검색어는 2자 이상 입력해 주세요.")
                    return@setOnKeyListener false
                } else {
                    // The text is trimmed again here, and the opened screen receives word, the
                    // value trimmed above.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        val word2 = v.text.toString().trim { it <= ' ' }
                        if (!TextUtils.isEmpty(word2)) {
                            Utils.hiddenKeyboard(
                                requireActivity(),
                                v.windowToken
                            )
                            val activity = requireActivity()
                            if (activity is MainActivity) {
                                // The arguments "0" and true are passed unchanged to
                                // AddressSearchFragment, which is given this fragment's listener
                                // so a picked result is handled the same way as a map result.
                                val adf = AddressSearchFragment(word, "0", true)
                                adf.setAddressListener(setAddressListener)
                                activity.addBackstackWithAnimation(adf)
                            }
                            // Returning true consumes the enter key, so the EditText does not also
                            // handle it.
                            return@setOnKeyListener true
                        }
                    }
                    return@setOnKeyListener false
                }
            }
            return@setOnKeyListener false
        }
        // Only gaining focus changes the background; losing focus does not restore it.
        binding.etAddressSeach.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) binding.llAddressSearch.setBackgroundResource(R.drawable.box_round_5_white_yellow)
        }
        // The same empty and minimum-two-character checks as the key listener, but the search
        // opens on a click with no key involved.
        binding.ivSearch.setOnClickListener {
            val word = binding.etAddressSeach.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(word)) {
                Utils.showToast("검색어를 입력해 주세요.")
                return@setOnClickListener
            }
            if (word.length < 2) {
                Utils.showToast("검색어는 2자 이상 입력해 주세요.")
                return@setOnClickListener
            }

            Utils.hiddenKeyboard(
                requireContext(),
                binding.etAddressSeach.windowToken
            )
            val activity = requireActivity()
            if (activity is MainActivity) {
                val adf = AddressSearchFragment(word, "0", true)
                adf.setAddressListener(setAddressListener)
                activity.addBackstackWithAnimation(adf)
            }
        }
    }

    /**
     * ListView adapter that renders a JSONArray of search results. Each row shows the "jibunAddr"
     * and "roadAddr" fields, and rows are recycled through a Holder stored in the view tag.
     */
    inner class AddressListAdapter(
        context: Context,
        resourceId: Int,
        items: JSONArray?,
        lv: ListView?
    ) :
        BaseAdapter() {
        private var m_items: JSONArray? = null
        private var m_nResourceId = 0
        private val m_liInflater: LayoutInflater

        init {
            m_liInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            m_nResourceId = resourceId
            m_items = items
        }

        override fun getCount(): Int {
            // Requires items to be non-null; a null array passed to the constructor throws here
            // when the list asks for its count.
            return m_items!!.length()
        }

        /**
         * Returns the position rather than the JSON row; AddressList.onItemClick reads m_items
         * directly instead of calling this.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            var holder: Holder? = null

            // A fresh row is inflated and its child views are cached only when the ListView offers
            // no view to recycle.
            if (convertView == null) {
                convertView = m_liInflater.inflate(m_nResourceId, parent, false)
                holder = Holder()
                holder.addr1 = convertView.findViewById(R.id.addr1)
                holder.addr2 = convertView.findViewById(R.id.addr2)
                holder.btn_del = convertView.findViewById(R.id.btn_del)
                convertView.tag = holder
            } else {
                // A recycled view always carries the Holder set when it was first inflated.
                holder = convertView.tag as Holder
            }
            if (m_items != null) {
                if (m_items!!.length() > 0) {
                    try {
                        // optString yields an empty string for a missing key, so a row without one
                        // of the fields shows a blank line instead of failing.
                        val obj = m_items!!.get(position) as JSONObject
                        val addr1 = obj.optString("jibunAddr")
                        val addr2 = obj.optString("roadAddr")
                        holder.addr1!!.text = addr1
                        holder.addr2!!.text = addr2
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            return convertView
        }

        inner class Holder {
            var addr1: TextView? = null
            var addr2: TextView? = null
            var btn_del: TextView? = null
        }
    }

    /**
     * Binds a JSONArray of road-address search results to a ListView. A tap on a row starts
     * geocoding of that row's addresses through getGeocodeByAddrNaver.
     */
    inner class AddressList(context: Context?, list: ListView?) :
        AdapterView.OnItemClickListener {
        private var m_items: JSONArray? = null
        private var m_adapter: AddressListAdapter? = null
        private var m_context: Context? = null
        private var m_lv: ListView? = null
        private var m_footer: View? = null

        init {
            m_context = context
            m_lv = list
            // The footer is inflated once per AddressList instance; searchAddress creates a new
            // instance for each response.
            m_footer = LayoutInflater.from(context).inflate(R.layout.layout_address_footer, null)
        }

        fun setItems(items: JSONArray?) {
            m_items = items
            if (m_items!!.length() >= 50) {
                if (m_lv!!.footerViewsCount == 0) m_lv!!.addFooterView(m_footer) else m_lv!!.removeFooterView(
                    m_footer
                )
            } else m_lv!!.removeFooterView(m_footer)
            // A new adapter is built on every call, which replaces the ListView's adapter and its
            // click listener.
            m_adapter = AddressListAdapter(
                requireActivity(), R.layout.layout_address_row,
                m_items, m_lv
            )
            m_lv!!.adapter = m_adapter
            m_lv!!.onItemClickListener = this
        }

        /**
         * pos comes from the ListView; m_items is indexed with it directly.
         */
        override fun onItemClick(adapter: AdapterView<*>?, v: View, pos: Int, id: Long) {
            try {
                val obj = m_items!![pos] as JSONObject
                // Search results carry no address type, so "0" is used before the map is opened.
                adType = "0"
                getGeocodeByAddrNaver(
                    obj.optString("jibunAddr"),
                    obj.optString("roadAddr")
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reloading on every resume refreshes the list after returning from the map or from the edit
     * screen.
     */
    override fun onResume() {
        super.onResume()
        doList()
    }

    /**
     * Fetches the member's saved addresses. On "ok" with rows it refills mItem and the adapter; an
     * empty list, any other result or a send failure shows the empty state. A network error only
     * toasts. Guests get the empty state without a request.
     */
    fun doList() {
        if (VelrovexApplication.instance.isLogin) {
            try {
                val request = RequestAddressListLoad(requireContext())
                request.setMb_idx(MemberManager.getInstance().userinfo.mb_idx)
                request.setOnHttpResponseListener(object :
                    Response.OnHttpResponseListener<JSONObject> {
                    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
                        // A null response leaves the current views unchanged.
                        if (null == response) {
                            return
                        }
                        try {
                            val result = response.optString("result")
                            if (TextUtils.equals(result, "ok")) {
                                try {
                                    val list = response.getJSONArray("list")

                                    if (list.length() > 0) {
                                        binding.llEmpty.visibility = View.GONE
                                        binding.llList.visibility = View.VISIBLE
                                        binding.listAddress.visibility = View.VISIBLE
                                        // mItem is cleared only when the server returns at least
                                        // one row, and is then refilled in server order.
                                        mItem.clear()

                                        //리스트 띄우기
                                        for (i in 0 until list.length()) {
                                            mItem.add(list.getJSONObject(i))
                                        }
                                        binding.tvNewAddressTitle.text = "최근 주소"
                                        // The adapter receives the refilled mItem; rows are read
                                        // back through adapter.getItem in the click listener
                                        // below.
                                        adapter!!.setItme(mItem)
                                    } else {
                                        binding.llEmpty.visibility = View.VISIBLE
                                        binding.llList.visibility = View.GONE
                                    }

                                    // The listener is set on every "ok" response, including one
                                    // with no rows.
                                    binding.listAddress.setOnItemClickListener(object :
                                        AdapterView.OnItemClickListener {
                                        override fun onItemClick(
                                            parent: AdapterView<*>?,
                                            v: View?,
                                            pos: Int,
                                            id: Long
                                        ) {
                                            val obj = adapter!!.getItem(pos) as JSONObject

                                            mLatitude =
                                                obj.optString("ad_x_pos").toDouble().toFloat()
                                            mLongitude =
                                                obj.optString("ad_y_pos").toDouble().toFloat()
                                            mOdAddr1 = obj.optString("ad_doro")
                                            mOdAddr2 = obj.optString("ad_doro_sangse")
                                            mOdAddrJibun = obj.optString("ad_jibeon")
                                            // setAddr decides next between opening the map and
                                            // showing a toast, based on the coordinates just
                                            // stored.
                                            adType = obj.optString("ad_type")

                                            setAddr()
                                        }
                                    })
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // Results other than "ok" hide the list view but leave the llList
                                // container unchanged.
                                binding.llEmpty.visibility = View.VISIBLE
                                binding.listAddress.visibility = View.GONE
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }).setOnHttpResponseErrorListener(object : Response.OnHttpResponseErrorListener {
                    // A network failure only toasts; the list keeps its last contents.
                    override fun onHttpResponseError(request: Request<*>, error: HttpError?) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                    }
                }).send(requireContext())
            } catch (e: Exception) {
                // Building or sending the request threw, so the empty state is shown in place of a
                // list.
                e.printStackTrace()
                binding.llEmpty.visibility = View.VISIBLE
                binding.listAddress.visibility = View.GONE
            }
        } else {

            // Guests always see the empty state with the login message set in onCreateView.
            binding.llEmpty.visibility = View.VISIBLE
            binding.listAddress.visibility = View.GONE
        }
    }

    /**
     * Opens the map at the tapped recent address, with the detail address prefilled.
     */
    private fun setAddr() {
        // Zero means unset, since the fields start at 0f. A negative coordinate also fails this
        // check and ends up in the toast branch.
        if (mLatitude > 0 && mLongitude > 0) {
            startMapViewActivity(
                mLatitude.toString().toDouble(),
                mLongitude.toString().toDouble(),
                mOdAddr2
            )
        } else {
            Utils.showToast("현재위치를 가져오지 못했습니다.")
        }
    }

    /**
     * Queries the road-address search API for up to 100 matches on page 1 and shows them through
     * AddressList. Only an error message matching the service's success text counts as success;
     * any other message is shown as a toast.
     */
    fun searchAddress(strWord: String?) {
        val request = Http(
            "http://www.juso.go.kr/addrlink/addrLinkApi.do",
            Http.Method.GET,
            false
        )
        request.add("currentPage", "1")
        request.add("countPerPage", "100")
        request.add("resultType", "json")
        request.add("confmKey", "YOUR_JUSO_CONFIRM_KEY")
        request.add("keyword", strWord)
        request.run { obj ->
            try {
                val `object` = obj.getJSONObject("results")
                val jsonObject = `object`.getJSONObject("common")
                val errorMessage = jsonObject.optString("errorMessage")
                if (errorMessage == "정상") {
                    try {
                        val juso = `object`.getJSONArray("juso")
                        binding.llList.visibility = View.VISIBLE
                        binding.tvNewAddressTitle.text = "검색 결과"
                        // The list title switches to the search-results label. A new AddressList
                        // rebinds listAddress, so recent-address rows are no longer shown until
                        // doList runs again.
                        AddressList(activity, binding.listAddress)
                            .setItems(juso)
                        // An empty result array shows llViewEmpty in place of the list.
                        if (juso.length() > 0) {
                            binding.listAddress.visibility = View.VISIBLE
                            binding.llViewEmpty.visibility = View.GONE
                        } else {
                            binding.listAddress.visibility = View.GONE
                            binding.llViewEmpty.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Utils.showToast(errorMessage)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * First stage of opening the map at the user position: both fine and coarse location
     * permissions must be granted before startMapViewActivity runs.
     */
    private fun setUserPositionMap() {
        PermissionUtil.getInstance().checkPermissions(
            requireActivity(), arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), {
                startMapViewActivity()
            }, false
        )
    }

    /**
     * Opens the map in current-position mode, with no address preset, for the user to pick a
     * point.
     */
    private fun startMapViewActivity() {
        val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If the GPS provider is off, the user is sent to the system location settings and the map
        // is not opened. The user has to tap again after turning GPS on.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Utils.showToast("GPS를 활성화 해주세요.")
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        }
        // GPSInfo's check must pass before the fine-location permission is requested again and the
        // map is started.
        if (GPSInfo.getInstance().chkGpsDialog(requireActivity())) {
            PermissionUtil.getInstance().checkPermissions(requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                {
                    val intent = Intent(requireActivity(), MapViewActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("isSaveAddr", true)
                    intent.putExtra("gpsEnable", true)
                    intent.putExtra("ad_type", adType)
                    intent.putExtra("isAddressSelection", true)
                    // Request code 1000 is the code onActivityResult matches for the
                    // address-updated handling.
                    startActivityForResult(intent, 1000)
                }, false
            )
        }
    }

    /**
     * Opens the map at known coordinates; the road and lot-number extras come from mOdAddr1 and
     * mOdAddrJibun, not from the arguments.
     */
    private fun startMapViewActivity(lat: Double, lng: Double, address_sangse: String?) {
        val intent = Intent(requireActivity(), MapViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("address_road", mOdAddr1)
        intent.putExtra("address_jibun", mOdAddrJibun)
        // Coordinates travel as strings, for example 37.5 becomes "37.5".
        intent.putExtra("lat", lat.toString())
        intent.putExtra("lng", lng.toString())
        intent.putExtra("address_sangse", address_sangse)
        intent.putExtra("isSaveAddr", true)
        intent.putExtra("ad_type", adType)
        intent.putExtra("isAddressSelection", true)
        startActivityForResult(intent, 1000)
    }
    /**
     * Called by AddressRecentAdapter for a row's delete action; the delete request is sent only
     * when the popup returns "ok".
     */
    fun confirmRemoveAddr(position: Int, mb_idx: String, ad_idx: String) {
        DialogCheckPopup(
            context,
            "배달주소를 삭제 하시겠습니까?", "",
            "취소",
            "삭제"
        ) { result ->
            if (TextUtils.equals(result, "ok")) {
                // position is the row index in mItem at the time of the tap.
                doRemoveAddr(position, mb_idx, ad_idx)
            }
        }.show()
    }
    /**
     * Deletes one saved address on the server. On "ok", the same position is removed from mItem
     * and from the adapter before the list is redrawn.
     */
    private fun doRemoveAddr(position: Int, mb_idx: String, ad_idx: String) {
        val request = RequestAddressListDelete(requireActivity())
        request.setMb_idx(mb_idx)
        request.setAd_idx(ad_idx)
        request.setOnHttpResponseListener(object :
            Response.OnHttpResponseListener<JSONObject?> {
            override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
                if (null == response) {
                    return
                }
                val result = response.optString("result")
                if (TextUtils.equals(result, "ok")) {
                    // The size check skips removal if the list has shrunk since the dialog opened,
                    // for example after a doList reload.
                    if (mItem.size > position) {
                        mItem.removeAt(position)

                        // The adapter's own copy is updated by position too, so both lists stay
                        // aligned.
                        adapter!!.delPosition(position)
                        adapter!!.notifyDataSetChanged()
                    }
                    Utils.showToast("배달주소가 삭제되었습니다.")
                }
            }
        }).setOnHttpResponseErrorListener { request, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")

            // After a failed delete request, the empty state is shown only when no address is left.
            if (mItem.isEmpty()) {
                _binding?.llEmpty?.visibility = View.VISIBLE
                _binding?.llList?.visibility = View.GONE
            }
        }.send(requireActivity())
    }
    /**
     * Geocodes loadAddr, the road address, and opens the map at the first match, where x is
     * longitude and y is latitude. If nothing matches and address is present, it retries once with
     * address as the query and an empty fallback. If loadAddr is empty, it skips geocoding and
     * asks the server for alternative addresses through rediscoverAddr.
     */
    fun getGeocodeByAddrNaver(address: String, loadAddr: String?) {
        if (!TextUtils.isEmpty(loadAddr)) {
            val request = Http(
                "https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode",
                Http.Method.GET,
                false
            )
            request.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID)
            request.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET)
            request.add("query", loadAddr)
            // The Http callback receives the parsed response object. An "error" object in it means
            // the service rejected the call; its code and message are shown as a toast and no
            // fallback runs.
            request.run { obj ->
                val errorObj = obj.optJSONObject("error")
                if (null != errorObj) { // naver 에러 응답
                    val errorCode = errorObj.optString("errorCode")
                    val errorMessage = errorObj.optString("message")
                    Utils.showToast("호출실패 code:" + errorCode + "/" + errorMessage)
                    return@run
                }
                val gson = Gson()
                val dataItem = gson.fromJson(obj.toString(), AddrGeoItem::class.java)
                // mLoadAddr and mJibunAddr are saved before the retry, so rediscoverAddr later has
                // both original addresses.
                if (dataItem.addresses.isEmpty()) {
                    if (!Utils.isNull(address)) {
                        mLoadAddr = loadAddr
                        mJibunAddr = address
                        // On this retry the lot-number address becomes the query; if it also finds
                        // nothing, Utils.isNull on the empty first argument decides between
                        // rediscoverAddr and stopping.
                        getGeocodeByAddrNaver("", address)
                    } else {
                        rediscoverAddr()
                    }
                    return@run
                }
                if (dataItem.addresses.size > 0) {
                    // Only the first match is used, even if the service returns several.
                    val geoItem = dataItem.addresses[0]
                    val lat: Double = geoItem.y
                    val lng: Double = geoItem.x
                    startMapViewActivity(lat, lng, "")
                }
            }
            return
        }
        // With no road address to geocode, the stored pair goes straight to the server-side
        // address upgrade.
        mLoadAddr = loadAddr
        mJibunAddr = address
        rediscoverAddr()
    }

    /**
     * Asks the server for current road and lot-number forms of mLoadAddr and mJibunAddr. A
     * returned road address that differs from the stored one is geocoded first, then a differing
     * lot-number address. Otherwise, and on any failure, a toast is shown and the map opens at the
     * user position.
     */
    private fun rediscoverAddr() {
        try {
            val request = RequestAddressUpgrade(requireActivity())
            request.setTxt_doro(mLoadAddr)
            request.setTxt_jibun(mJibunAddr)
            request.setOnHttpResponseListener(object :
                Response.OnHttpResponseListener<JSONObject?> {
                override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
                    if (null == response) {
                        return
                    }
                    val result = response.optString("result")
                    // Anything other than "ok" falls through to the map-picker fallback below.
                    if (TextUtils.equals(result, "ok")) {
                        val addr_doro = response.optString("addr_doro")
                        val addr_jibun = response.optString("addr_jibun")
                        // Comparing with the stored address keeps the exact text that already
                        // failed from being geocoded again.
                        if (!TextUtils.isEmpty(addr_doro) && !TextUtils.equals(
                                addr_doro,
                                mLoadAddr
                            )
                        ) {
                            // This overload ends in the map picker if geocoding fails again, so
                            // the chain has no further server round trip.
                            getGeocodeByAddrNaver(addr_doro)
                        } else if (!TextUtils.isEmpty(addr_jibun) && !TextUtils.equals(
                                addr_jibun,
                                mJibunAddr
                            )
                        ) {
                            getGeocodeByAddrNaver(addr_jibun)
                        } else {
                            // Both returned forms are empty or unchanged, so there is nothing new
                            // to geocode.
                            Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.")
                            setUserPositionMap()
                        }
                        return
                    }
                    Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.")
                    setUserPositionMap()
                }
            }).setOnHttpResponseErrorListener(object : Response.OnHttpResponseErrorListener {
                // A network error also ends in the map picker, so the user can still set an
                // address.
                override fun onHttpResponseError(request: Request<*>, error: HttpError?) {
                    Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.")
                    setUserPositionMap()
                }
            }).send(requireActivity())
        } catch (e: Exception) {
            // Covers building or sending the request, for example requireActivity throwing after
            // the fragment is detached.
            e.printStackTrace()
            Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.")
            setUserPositionMap()
        }
    }


    /**
     * Last geocoding attempt with a single query. An empty query or zero matches shows a toast and
     * opens the map at the user position; a service error only toasts.
     */
    private fun getGeocodeByAddrNaver(address: String) {
        if (!TextUtils.isEmpty(address)) {
            val request = Http(
                "https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode",
                Http.Method.GET,
                false
            )
            request.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID)
            request.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET)
            request.add("query", address)
            request.run { obj ->
                val errorObj = obj.optJSONObject("error")
                if (null != errorObj) { // naver 에러 응답
                    val errorCode = errorObj.optString("errorCode")
                    val errorMessage = errorObj.optString("message")
                    Utils.showToast("호출실패 code:" + errorCode + "/" + errorMessage)
                    return@run
                }
                val gson = Gson()
                val dataItem = gson.fromJson(obj.toString(), AddrGeoItem::class.java)
                // The alternative address found nothing either, so manual selection on the map is
                // the remaining path.
                if (dataItem.addresses.isEmpty()) {
                    Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.")
                    setUserPositionMap()
                    return@run
                }
                if (dataItem.addresses.size > 0) {
                    val geoItem = dataItem.addresses[0]
                    val lat: Double = geoItem.y
                    val lng: Double = geoItem.x
                    startMapViewActivity(lat, lng, "")
                }
            }
            return
        }
        // An empty query skips the request and goes straight to manual selection.
        Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.")
        setUserPositionMap()
    }

    /**
     * Handles results from MapViewActivity. On request 1000 with RESULT_OK, an "address_updated"
     * flag refreshes the remembered edit screen. Any result that carries data is then forwarded to
     * the address callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("AddressFragment", "requestCode "+requestCode)
        Log.d("AddressFragment", "resultCode "+resultCode)
        // Both the request code and RESULT_OK must match; a cancelled map or another request code
        // skips the refresh.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The flag defaults to false, so a result without it never triggers a refresh.
                val addressUpdated = it.getBooleanExtra("address_updated", false)
                val newAddress = it.getStringExtra("new_address")

                if (addressUpdated) {
                    // 주소가 수정되었을 때의 처리
                    Log.d("AddressFragment", "Address updated: $newAddress")

                    // AddressListFragment에 알림
                    addressListFragment?.refreshAddressList()
                }
            }
        }
        // This block runs for every result that carries data, whatever its request code or result
        // code; missing extras reach the listener as null.
        data?.let {
            val address = it.getStringExtra("addr")
            val admCd = it.getStringExtra("code")
            val adType = it.getStringExtra("ad_type")

            Log.d("AddressFragment", "address "+address)
            Log.d("AddressFragment", "admCd "+admCd)
            Log.d("AddressFragment", "adType "+adType)

            // With the default listener the values are ignored and the screen is popped from
            // MainActivity's back stack.
            setAddressListener?.listener(address, admCd, adType)
        }
    }

    /**
     * The listener is dropped together with the view, so a map result arriving later is not
     * forwarded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(setAddressListener != null) setAddressListener = null
        // Callbacks that can run after this point, such as the delete error listener, reach views
        // only through _binding with null checks.
        _binding = null
    }
}
