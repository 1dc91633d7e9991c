/*
 * Searches road and lot-number addresses through the juso.go.kr address API, lists the matches,
 * and passes the chosen one back through a SetAddressListener. A search starts from the
 * constructor keyword as soon as the view exists, and then again from the search icon or the Enter
 * key. Tapping a row saves the row's address fields in ShareData and asks AddrUtil for
 * coordinates. Those coordinates open MapViewActivity. Its result comes back through the launcher
 * registered in init and is forwarded to the listener. Every asynchronous step first checks
 * isAdded and activity, so no callback touches a fragment that has been detached.
 */
package velrovex.user.app.android.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import java.io.Serializable

import velrovex.user.app.android.R
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentAddressSearchBinding
import velrovex.user.app.android.http.Http
import velrovex.user.app.android.map.MapViewActivity
import velrovex.user.app.android.util.AddrUtil
import velrovex.user.app.android.util.Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddressSearchFragment : Fragment {
    private var _binding: FragmentAddressSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! throws.
     */
    private val binding get() = _binding!!

    // strKeyword, adType and isSaveAddr are kept in the arguments, so a fragment the system
    // re-creates with the no-argument constructor gets them back.
    private val strKeyword: String get() = requireArguments().getString("strKeyword", "")
    private val adType: String get() = requireArguments().getString("adType", "")
    /**
     * A plain field, not part of the arguments, so a re-created fragment has no listener until
     * setAddressListener is called again.
     */
    private var setAddressListener: SetAddressListener? = null
    /**
     * Bundle.getBoolean gives false when the key is missing. A fragment built with the
     * two-argument constructor therefore reads false here, never null.
     */
    private val isSaveAddr: Boolean? get() = requireArguments().getBoolean("isSaveAddr")

    private lateinit var setMapResultListener: ActivityResultLauncher<Intent>

    /**
     * Registering in init runs at construction, before the fragment reaches CREATED, which
     * registerForActivityResult requires. Only RESULT_OK with non-null data reaches the listener,
     * carrying the addr, code and ad_type extras.
     */
    init {
        setMapResultListener = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val address = data.getStringExtra("addr")
                    val code = data.getStringExtra("code")
                    val adType = data.getStringExtra("ad_type")
                    Log.d("AddressFragment", "address $address")
                    Log.d("AddressFragment", "admCd $code")
                    Log.d("AddressFragment", "adType $adType")
                    if (setAddressListener != null) {
                        setAddressListener!!.listener(
                            address,
                            code,
                            adType
                        )
                    }
                }
            }
        }
    }

    /**
     * Used when the system re-creates the fragment; the getters above then read whatever arguments
     * were restored.
     */
    constructor()

    constructor(strKeyword: String, adType: String) {
        arguments = Bundle().apply {
            putString("strKeyword", strKeyword)
            putString("adType", adType)
        }
    }

    /**
     * Delegates first so the Bundle exists, then adds the flag to that same Bundle.
     */
    constructor(strKeyword: String, adType: String, isSaveAddr: Boolean) : this(strKeyword, adType) {
        requireArguments().putBoolean("isSaveAddr", isSaveAddr)
    }

    fun setAddressListener(listener: SetAddressListener?) {
        setAddressListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddressSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvSearchAddress.setText(strKeyword)

        binding.ivBack.setOnClickListener(View.OnClickListener {
            Utils.hiddenKeyboard(context, binding.tvSearchAddress.windowToken)
            if (isAdded && activity != null) requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        // Validates the trimmed text before searching, so " a " becomes "a", has length 1, and
        // only shows a toast.
        binding!!.ivSearch.setOnClickListener(View.OnClickListener {
            val strWord =
                binding.tvSearchAddress.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(strWord)) {
                Utils.showToast("검색어를 입력해 주세요.")
                return@OnClickListener
            } else if (strWord.length < 2) {
                Utils.showToast("검색어는 2자 이상 입력해 주세요.")
                return@OnClickListener
            } else {
                Utils.hiddenKeyboard(context, binding.tvSearchAddress.windowToken)
                searchAddress(strWord)
            }
        })
        // Acts only on ACTION_UP. With empty text, DEL and BACK pass through silently and other
        // keys show a toast. Enter searches, but only with two or more characters. Only a search
        // that actually runs returns true and consumes the key.
        binding.tvSearchAddress.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                val strWord =
                    binding.tvSearchAddress.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(strWord)) {
                    if (event.keyCode == KeyEvent.KEYCODE_DEL || event.keyCode == KeyEvent.KEYCODE_BACK) {
                        return@OnKeyListener false
                    } else {
                        Utils.showToast("검색어를 입력해 주세요.")
                        return@OnKeyListener false
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (strWord.length < 2) {
                        Utils.showToast("검색어는 2자 이상 입력해 주세요.")
                        return@OnKeyListener false
                    } else {
                        Utils.hiddenKeyboard(context, binding.tvSearchAddress.windowToken)
                        searchAddress(strWord)
                        return@OnKeyListener true
                    }
                } else {
                    return@OnKeyListener false
                }
            }
            false
        })

        // This first search skips the two-character check, so the constructor keyword is sent as
        // given.
        searchAddress(strKeyword)
    }

    /**
     * Requests page 1 with 100 results per page, so at most the first 100 matches are listed. Each
     * successful search builds a new AddressList, which replaces the ListView's adapter.
     */
    fun searchAddress(strWord: String) {
        if (!isAdded || activity == null) return
        val http = Http("http://www.juso.go.kr/addrlink/addrLinkApi.do", Http.Method.GET, false)
        http.add("currentPage", "1")
        http.add("countPerPage", "100")
        http.add("resultType", "json")
        http.add("confmKey", "YOUR_JUSO_CONFM_KEY")
        http.add("keyword", strWord)

        // The response may arrive after the fragment has left its activity, so it is checked again
        // before switching to the UI thread to touch binding.
        http.run { response ->
            if (!isAdded || activity == null) return@run
            if (activity != null) requireActivity().runOnUiThread {
                var results: JSONObject
                try {
                    results = response!!.getJSONObject("results")
                    val common = results.getJSONObject("common")
                    val errorMessage =
                        common.optString("errorMessage")
                    // Rows are filled only when errorMessage in results.common equals this exact
                    // string. Any other message is shown to the user as a toast.
                    if (errorMessage == "정상") {
                        try {
                            val jsonArray = results.getJSONArray("juso")
                            val ad = AddressList(
                                requireContext(),
                                binding.listAddress
                            )
                            ad.setItems(jsonArray)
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
    }

    /**
     * Both coordinates travel as strings. The cast picks the Serializable overload of putExtra for
     * the nullable Boolean. The result is handled by the launcher set up in init.
     */
    private fun startMapViewActivity(lat: Double, lng: Double) {
        if (!isAdded || activity == null) return
        val intent = Intent(
            requireActivity(), MapViewActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("lat", lat.toString())
        intent.putExtra("lng", lng.toString())
        intent.putExtra("isSaveAddr", isSaveAddr as Serializable?)
        intent.putExtra("ad_type", adType)
        intent.putExtra("isAddressSelection", false)

        setMapResultListener.launch(intent)
    }

    /**
     * Forwards the result to the fragment tagged AddressListEditFragment if one exists. It then
     * always calls the listener with three nulls, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("TEST", "onActivityResult AddressSearchFragment")
        if (isAdded && activity != null) {
            val fragment =
                requireActivity().supportFragmentManager.findFragmentByTag("AddressListEditFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        if (setAddressListener != null) {
            setAddressListener!!.listener(null, null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so binding stays usable only while the view exists.
        _binding = null
    }

    /**
     * Holds the ListView for one result set. setItems attaches a fresh adapter and makes this
     * object the click handler, so a click position maps straight into m_items.
     */
    inner class AddressList constructor(m_context: Context, m_lv: ListView?) :
        AdapterView.OnItemClickListener {
        private val m_context: Context
        private val m_lv: ListView?
        private val m_footer: View
        private var m_items: JSONArray? = null
        private var m_adapter: AddressListAdapter? = null
        fun setItems(items: JSONArray?) {
            m_items = items
            m_adapter = AddressListAdapter(
                m_context,
                R.layout.layout_address_search_row,
                items,
                m_lv,
                adType
            )
            m_lv!!.adapter = m_adapter
            m_lv.onItemClickListener = this
        }

        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            val json: JSONObject
            try {
                // JSONArray access throws JSONException if position is out of range, and the catch
                // below swallows it.
                json = m_items!![position] as JSONObject
                // The two nullcheck keys are saved only for fragments created with isSaveAddr
                // true.
                if (isSaveAddr == true) {
                    ShareData.getInstance()
                        .savePfData("nullcheck_jibun", json.optString("jibunAddr"))
                    ShareData.getInstance()
                        .savePfData("nullcheck_road", json.optString("roadAddrPart1"))
                }
                val addrUtil = AddrUtil.getInstance()
                if (isAdded && activity != null) {
                    addrUtil.getCodeByAddr(
                        json.optString("jibunAddr"),
                        json.optString("roadAddr"),
                        isSaveAddr ?: false, requireActivity()
                    )
                }
                // AddrUtil reports coordinates as x and y, which are passed to
                // startMapViewActivity as lat and lng in that order.
                addrUtil.setOnCompleteCoordByAddrListener { x, y ->
                    if (isAdded && activity != null) {
                        startMapViewActivity(x, y)
                    }
                }
                // Saved for every click, whatever isSaveAddr holds, so the map screen's preference
                // values always reflect the last tapped row.
                ShareData.getInstance().savePfData("map_jibun", json.optString("jibunAddr"))
                ShareData.getInstance().savePfData("map_doro", json.optString("roadAddr"))
                ShareData.getInstance().savePfData("map_name", json.optString("bdNm"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        init {
            this.m_context = m_context
            this.m_lv = m_lv
            m_footer = LayoutInflater.from(this.m_context).inflate(
                R.layout.layout_address_search_row,
                null
            )
        }
    }

    /**
     * Adapts the raw JSONArray from the search response. Each row shows one juso object.
     */
    inner class AddressListAdapter(
        context: Context,
        private val m_nResourceId: Int,
        private val m_items: JSONArray?,
        lv: ListView?,
        ad_type: String?
    ) : BaseAdapter() {
        private val m_liInflater: LayoutInflater

        /**
         * How many items are in the data set represented by this Adapter.
         *
         * @return Count of items.
         */
        override fun getCount(): Int {
            return m_items!!.length()
        }

        /**
         * Returns the position itself rather than the JSON object. Callers needing the data read
         * m_items directly, as onItemClick does.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        /**
         * Get the row id associated with the specified position in the list.
         *
         * @param position The position of the item within the adapter's data set whose row id we want.
         * @return The id of the item at the specified position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Views are inflated and set up only when convertView is null. Reused rows take their
         * Holder from the view tag, so addr2 and the remove button stay hidden on recycled rows
         * too.
         */
        override fun getView(position: Int, convertView: View?, p: ViewGroup): View {
            var convertView = convertView
            val holder: Holder
            if (convertView == null) {
                convertView = m_liInflater.inflate(m_nResourceId, p, false)
                holder = Holder()
                holder.addr1 = convertView.findViewById(R.id.addr1)
                holder.addr2 = convertView.findViewById(R.id.addr2)
                holder.addr2!!.visibility = View.GONE
                holder.addr3 = convertView.findViewById(R.id.addr3)
                holder.btnRemove = convertView.findViewById(R.id.btn_address_remove)
                holder.btnRemove!!.visibility = View.GONE
                holder.btnRemove!!.setOnClickListener(View.OnClickListener {
                    m_items!!.remove(position)
                    notifyDataSetChanged()
                })
                convertView.tag = holder
            } else {
                holder = convertView.tag as Holder
            }
            if (m_items != null && m_items.length() > 0) {
                try {
                    val json = m_items[position] as JSONObject
                    // The first line prefers roadAddr and falls back to jibunAddr when roadAddr is
                    // empty. addr3 always shows jibunAddr.
                    if (!TextUtils.isEmpty(json.optString("roadAddr"))) holder.addr1!!.text =
                        json.optString("roadAddr")
                    else holder.addr1!!.text = json.optString("jibunAddr")
                    holder.addr3!!.text = json.optString("jibunAddr")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return convertView!!
        }

        /**
         * Caches the row's child views so findViewById runs once per inflated row.
         */
        inner class Holder {
            var addr1: TextView? = null
            var addr2: TextView? = null
            var addr3: TextView? = null
            var btnRemove: ImageView? = null
        }

        init {
            m_liInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }
}
