/*
 * Shows the user's active stamp cards. onCreateView inflates the screen, pads the toolbar under
 * the status bar on newer Android versions, wires the back button, wraps the ListView in a
 * StampList, and then calls doList. doList sends RequestStampList, keeps only the stamps that are
 * in use and have a non-zero, non-empty free count, and passes them to m_list for display. Empty
 * results show a fixed message and hide the list, and network errors show a toast. m_list must
 * exist before doList runs, because the response handler writes into it.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StampListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStampList;
import velrovex.user.app.android.util.Utils;

public class StampListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView around the stamp ListView and later filled by the doList response;
     * it must be set before that response arrives.
     */
    private StampList m_list = null;
    /**
     * Starts empty and is replaced only when the filtered response has at least one stamp.
     */
    private ArrayList<StampListItem> m_items = new ArrayList<StampListItem>();


    public static StampListFragment newInstance() {
        return new StampListFragment();
    }

    /**
     * Stores the given ContentValues as a parcelable argument under "params" on a new fragment.
     */
    public static StampListFragment newInstance(ContentValues params) {
        StampListFragment fragment = new StampListFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        m_rootView = inflater.inflate(R.layout.fragment_stamp, container, false);
        // On Android R and above, the status-bar inset is applied as the toolbar's top padding
        // while its other padding is kept; returning CONSUMED stops the insets from reaching child
        // views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, insetsCompat) -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

                FrameLayout toolbar_header = m_rootView.findViewById(R.id.toolbar);
                if (toolbar_header != null) {
                    toolbar_header.setPadding(
                            toolbar_header.getPaddingLeft(),
                            insets.top,
                            toolbar_header.getPaddingRight(),
                            toolbar_header.getPaddingBottom()
                    );
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        ((TextView)m_rootView.findViewById(R.id.tv_title05_title)).setText("스탬프함");

        // The fragment is the click listener, and onClick handles only the back button's id.
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);


        ListView lv_items = (ListView)m_rootView.findViewById(R.id.list_stamp);
        m_list = new StampList(getActivity(), lv_items);
        // Runs after m_list is created, since the asynchronous response handler calls
        // m_list.setItems and execute.
        doList();

        return m_rootView;
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }



    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_title05_back) {
            // Goes through the activity's OnBackPressedDispatcher, so any registered back
            // callbacks run before the default back behaviour.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
    /**
     * Fetches the stamp list; the response and error listeners must be set on the request before
     * send is called.
     */
    private void doList() {
        new RequestStampList(getActivity())
                .setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StampListItem>>() {
                    @Override
                    public void onHttpResponse(Request<?> request, ArrayList<StampListItem> data) {
                        // A null or empty response shows the fixed empty message, hides the
                        // ListView, and leaves m_items and m_list untouched.
                        if (data == null || data.size() == 0) {
                            ((TextView)m_rootView.findViewById(R.id.tv_empty_title)).setText("발급된 스탬프가 없습니다");
                            m_rootView.findViewById(R.id.list_stamp).setVisibility(View.GONE);
                            return;
                        }
                        ArrayList<StampListItem> newStampsItem = new ArrayList<StampListItem>();
                        for (int i = 0 ; i< data.size() ; i++){
                            //스탬프 사용중(1)이고 무료 스탬프 갯수가 0이 아니며 비어있지 않으면
                           if(data.get(i).getSts_status().equals("1")&& !TextUtils.equals(data.get(i).getSts_free(), "0")&& !TextUtils.isEmpty(data.get(i).getSts_free())){
                                newStampsItem.add(data.get(i));
                            }
                        }
                        if(newStampsItem.size()==0){//리스트가 0이라면
                            ((TextView)m_rootView.findViewById(R.id.tv_empty_title)).setText("발급된 스탬프가 없습니다");
                            m_rootView.findViewById(R.id.list_stamp).setVisibility(View.GONE);
                            return;
                        }else{
                            // m_items is replaced only here, so if every stamp is filtered out it
                            // keeps its previous contents while the list is hidden.
                            m_items = newStampsItem;
                        }
                        // Hands the filtered list to StampList and then runs execute, which
                        // displays it.
                        m_list.setItems(m_items);
                        m_list.execute();
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        // Only a toast is shown, and the list and empty message are left as they
                        // were.
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");

                    }
                })
                .send(getActivity());
    }
}
