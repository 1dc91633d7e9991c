/*
 * Deletes a saved delivery address once the user confirms it in a DialogCheckPopup:
 * confirmRemoveAddr shows the dialog and, on "ok", doRemoveAddr sends RequestAddressListDelete
 * with the member and address ids and reports the outcome by toast.
 */
package velrovex.user.app.android.market.address;

import androidx.fragment.app.Fragment;

import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddressListDelete;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

/**
 * The market's address screen, as far as MarketAddrRecentAdapter's delete button uses it.
 */
public class MarketAddressFragment extends Fragment {

    /**
     * Deletion asks for confirmation first; only the "ok" answer goes on to the request.
     */
    public void confirmRemoveAddr(final int position, final String mb_idx, final String ad_idx) {
        new DialogCheckPopup(requireContext(), "배달주소를 삭제 하시겠습니까?", "", "취소", "삭제", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String path) {
                // Any other answer string sends nothing.
                if (path.equals("ok")) {
                    doRemoveAddr(mb_idx, ad_idx);
                }
            }
        }).show();
    }

    private void doRemoveAddr(String mb_idx, String ad_idx) {
        // requireContext is read when the request is built and when it is sent, so this must run
        // while the fragment is attached, or it throws IllegalStateException.
        RequestAddressListDelete request = new RequestAddressListDelete(requireContext());
        request.setMb_idx(mb_idx);
        request.setAd_idx(ad_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // Only a result of "ok" gives feedback; any other result shows no message, and a
                // network failure shows the error toast below.
                if (response.optString("result").equals("ok")) {
                    Utils.showToast("배달주소가 삭제되었습니다.");
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireContext());
    }
}
