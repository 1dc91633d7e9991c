/*
 * Shows saved delivery addresses from a JSONArray in a RecyclerView and lets the user delete one.
 * Each bound row fills two text lines from the entry's address fields and wires a remove button
 * that opens a confirmation dialog. On confirmation, the entry's ad_idx and the signed-in member's
 * mb_idx go into a delete request. An ok answer drops the entry from the shared array and
 * refreshes the rows. Every server answer, ok or not, makes the owning AddressFragment reload and
 * shows a toast.
 */
package velrovex.user.app.android.mypage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddressListDelete;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    private final AddressFragment addressFrag;
    /**
     * Held by reference and changed in place when a delete succeeds, so getItemCount follows the
     * shrinking array.
     */
    private JSONArray m_items;

    public AddressListAdapter(JSONArray items, AddressFragment addressFrag) {
        this.m_items = items;
        this.addressFrag = addressFrag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            JSONObject item = (JSONObject) m_items.get(position);

            if (item != null) {
                holder.iv_type.setImageResource(R.drawable.ic_distance);

                // optString gives an empty string for a missing key. With only ad_jibeon present,
                // both lines show it; with only ad_doro present, both show that; with both
                // present, ad_doro goes on the first line and ad_jibeon on the second. Each is
                // followed by ", " and ad_doro_sangse, so ad_doro "A" with ad_doro_sangse "B"
                // reads "A, B".
                if (TextUtils.isEmpty(item.optString("ad_doro"))) {
                    if (!TextUtils.isEmpty(item.optString("ad_jibeon"))) {
                        holder.addr1.setText(item.optString("ad_jibeon") + ", " + item.optString("ad_doro_sangse"));
                        holder.addr2.setText(item.optString("ad_jibeon") + ", " + item.optString("ad_doro_sangse"));
                    }
                } else {
                    if (TextUtils.isEmpty(item.optString("ad_jibeon"))) {
                        holder.addr1.setText(item.optString("ad_doro") + ", " + item.optString("ad_doro_sangse"));
                        holder.addr2.setText((item.optString("ad_doro") + ", " + item.optString("ad_doro_sangse")));
                    } else {
                        holder.addr1.setText((item.optString("ad_doro") + ", " + item.optString("ad_doro_sangse")));
                        holder.addr2.setText(item.optString("ad_jibeon") + ", " + item.optString("ad_doro_sangse"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogCheckPopup(addressFrag.requireActivity(), "배달주소를 삭제 하시겠습니까?", "", "취소", "삭제", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String str) {
                        // Only the "ok" answer from the dialog starts a delete; any other string
                        // leaves the list as it is.
                        if (str.equals("ok")) {

                            String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();
                            try {
                                // The id sent is the entry's ad_idx, or an empty string when that
                                // key is missing. Any failure reading the entry is printed and
                                // nothing is sent.
                                JSONObject saveAddrObj = (JSONObject) m_items.get(position);
                                doRemoveAddr(position, mb_idx, saveAddrObj.optString("ad_idx"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return m_items.length();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView addr1, addr2, btnRemove;
        ImageView iv_type;

        public ViewHolder(View itemView) {
            super(itemView);

            addr1 = itemView.findViewById(R.id.addr1);
            addr2 = itemView.findViewById(R.id.addr2);
            btnRemove = itemView.findViewById(R.id.btn_address_remove);
            iv_type = itemView.findViewById(R.id.iv_type);
        }
    }

    /**
     * Sends the delete for one saved address. i is the row's position and is used only to drop the
     * entry locally once the server answers ok.
     */
    private void doRemoveAddr(int i, String mb_idx, String saveAddr) {

        RequestAddressListDelete addressListDelete = new RequestAddressListDelete(addressFrag.getContext());
        addressListDelete.setMb_idx(mb_idx);
        addressListDelete.setAd_idx(saveAddr);
        addressListDelete.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {

                        if (response.optString("result").equals("ok")) {
                            // The length check stops remove from reaching past the end when the
                            // array has shrunk since the row was bound.
                            if (m_items.length() > i) {
                                m_items.remove(i);
                                notifyDataSetChanged();
                            }
                        }

                        // The address screen's list is reloaded once the server has answered, so
                        // it no longer holds a deleted address.
                        addressFrag.doList();

                        Utils.showToast("배달주소가 삭제되었습니다.");

                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {

                        // On a network error nothing is removed, the address screen is not
                        // reloaded and only a toast appears.
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                })
                .send(addressFrag.getContext());
    }
}
