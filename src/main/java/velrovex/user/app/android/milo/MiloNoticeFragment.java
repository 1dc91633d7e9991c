/*
 * Screen that loads board entries from the server and lists them with MiloNoticeAdapter. The
 * adapter is created at once but attached to the RecyclerView only after an "ok" response supplies
 * the "list" array. On a failed or non-ok request nothing is listed. The back button pops the
 * screen, and the connect button pushes MiloAgreementFragment to start the link flow.
 */
package velrovex.user.app.android.milo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.milo.request.RequestMiloConnectBoard;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiloNoticeFragment extends BaseFragment {
    private RecyclerView rv_notice;
    private MiloNoticeAdapter adapter;
    public static MiloNoticeFragment newInstance() {
        return new MiloNoticeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated anew on every call, unlike the agreement fragment that reuses
        // m_rootView, so the board is fetched again each time the view is created.
        m_rootView = inflater.inflate(R.layout.fragment_milo_notice, container, false);

        TextView tv_title05_title = m_rootView.findViewById(R.id.tv_title05_title);
        tv_title05_title.setText("MILO 토큰 연동 안내");
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

        m_rootView.findViewById(R.id.tv_connect_milo).setOnClickListener(this);

        adapter = new MiloNoticeAdapter(getContext());
        rv_notice = m_rootView.findViewById(R.id.rv_notice);
        // Only horizontal scrolling is disabled; vertical scrolling of the notice list is left on.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_notice.setLayoutManager(manager1);

        // The request is sent after the layout manager is set, so the adapter can be attached
        // directly when the response arrives.
        getMiloBoard();

        return m_rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.btn_title05_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if(v.getId() == R.id.tv_connect_milo) {
            // The agreement screen is only pushed when the host is MainActivity.
            if(requireActivity() instanceof MainActivity) {
                ((MainActivity)requireActivity()).addBackstackWithAnimation(MiloAgreementFragment.newInstance());
            }
        }
    }

    private void getMiloBoard () {
        RequestMiloConnectBoard request = new RequestMiloConnectBoard(getContext());

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");

                // A non-ok result is ignored silently; only transport errors show a message.
                if (result.equals("ok")) {
                    try {
                        JSONArray array = response.optJSONArray("list");
                        // The array is handed over before setAdapter so the first item count
                        // already reads it.
                        adapter.setArray(array);
                        rv_notice.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }
}
