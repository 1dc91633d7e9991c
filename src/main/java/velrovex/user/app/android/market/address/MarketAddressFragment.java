package velrovex.user.app.android.market.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.databinding.FragmentMarketAddressBinding;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddressListDelete;
import velrovex.user.app.android.http.request.RequestAddressListLoad;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The market's delivery-address screen: the member's recent addresses (MarketAddrRecentAdapter),
 * whose delete button comes back here through confirmRemoveAddr.
 */
public class MarketAddressFragment extends Fragment {

    private FragmentMarketAddressBinding binding;
    private final ArrayList<JSONObject> m_item = new ArrayList<>();
    private MarketAddrRecentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMarketAddressBinding.inflate(inflater, container, false);

        adapter = new MarketAddrRecentAdapter(requireContext(), m_item, "fragment");
        binding.listAddress.setAdapter(adapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        doList();
        return binding.getRoot();
    }

    /**
     * Recent addresses are loaded only for a logged-in member; otherwise the empty panel shows.
     */
    private void doList() {
        if (!ShareData.getInstance().isUserLoggedIn()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llList.setVisibility(View.GONE);
            return;
        }
        RequestAddressListLoad request = new RequestAddressListLoad(requireContext());
        request.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                try {
                    JSONArray addrArray = response.optJSONArray("list");
                    if (response.optString("result").equals("ok") && addrArray != null && addrArray.length() > 0) {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.llList.setVisibility(View.VISIBLE);
                        m_item.clear();
                        for (int i = 0; i < addrArray.length(); i++) {
                            m_item.add(addrArray.getJSONObject(i));
                        }
                        binding.tvNewAddressTitle.setText("최근 주소");
                        adapter.setItme(m_item);
                    } else {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.llList.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireContext());
    }

    /**
     * Deletion asks for confirmation first; only the "ok" answer goes on to the request.
     */
    public void confirmRemoveAddr(final int position, final String mb_idx, final String ad_idx) {
        new DialogCheckPopup(requireContext(), "배달주소를 삭제 하시겠습니까?", "", "취소", "삭제", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String path) {
                if (path.equals("ok")) {
                    doRemoveAddr(position, mb_idx, ad_idx);
                }
            }
        }).show();
    }

    private void doRemoveAddr(final int position, String mb_idx, String ad_idx) {
        RequestAddressListDelete request = new RequestAddressListDelete(requireContext());
        request.setMb_idx(mb_idx);
        request.setAd_idx(ad_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                if (response.optString("result").equals("ok")) {
                    if (adapter.getCount() > position) {
                        adapter.delPosition(position);
                    }
                }
                Utils.showToast("배달주소가 삭제되었습니다.");
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireContext());
    }
}
