/*
 * Shows a notice or event board list, chosen by the static Constant.BOARD_TYPE. onCreate reads the
 * optional "params" and "BOARDLIST" arguments. onCreateView builds the view once, saves the latest
 * notice or event date from the params into shared preferences, sets the title and calls doList.
 * doList shows a list that was handed in through the arguments at once. Otherwise it fetches the
 * list from the server and passes the reply to a BoardList, which fills the ListView.
 */
package velrovex.user.app.android.center;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardList;
import velrovex.user.app.android.util.Utils;

public class BoardListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Draws m_items into the ListView. It is created in onCreateView before doList runs, because
     * doList and its response callback both use it.
     */
    private BoardList m_list = null;
    /**
     * Items to show, taken from the "BOARDLIST" argument or from the server reply. After onCreate
     * it is never null.
     */
    private ArrayList<BoardListItem> m_items = null;
    /**
     * Arguments given to newInstance. When they are absent this becomes an empty ContentValues, so
     * later size() and getAsString calls need no null check.
     */
    private ContentValues mParams = null;

    public static BoardListFragment newInstance() {
        return new BoardListFragment();
    }

    /**
     * Wraps params in the "params" argument so they outlive fragment recreation and reach
     * onCreate.
     */
    public static BoardListFragment newInstance(ContentValues params) {
        BoardListFragment fragment = new BoardListFragment();

        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParams = (ContentValues) getArguments().getParcelable("params");
            // A non-empty list stored under "BOARDLIST" lets doList skip the network request.
            m_items = (ArrayList<BoardListItem>) getArguments().getSerializable("BOARDLIST");
        }
        if (mParams == null)
            mParams = new ContentValues();

        if (m_items == null) {
            m_items = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept. When the fragment's view is created again, the old view is
        // returned and no new request is sent.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_boardlist, container, false);
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and above the toolbar gets the system bar's top inset as its top
                // padding. Returning CONSUMED stops the insets from reaching child views.
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    FrameLayout toolbar = v.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        toolbar.setPadding(toolbar.getPaddingLeft(), systemBars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            if (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) {

                // Only a value present under "last_date_notice" is written, to the
                // "newBoard_notice" preference. Empty params or a missing key leave the stored
                // value as it was.
                if (mParams.size() > 0) {
                    String last_date_notice = mParams.getAsString("last_date_notice");

                    if (last_date_notice != null) {
                        ShareData.getInstance().savePfData("newBoard_notice", mParams.getAsString("last_date_notice"));
                    }
                }


                ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("공지사항");

            } else if (Constant.BOARD_TYPE == Constant.BOARD.eEVENT) {

                // Same rule for events: "last_date_event" is copied to "newBoard_event" only when
                // present.
                if (mParams.size() > 0) {
                    String last_date_event = mParams.getAsString("last_date_event");
                    if (last_date_event != null) {
                        ShareData.getInstance().savePfData("newBoard_event", mParams.getAsString("last_date_event"));
                    }
                }


                ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("이벤트");
            }

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

            ListView listView = m_rootView.findViewById(R.id.list_board);
            // Uses the activity as its context, and must exist before doList is called below.
            m_list = new BoardList(getActivity(), listView);

            doList();
        }

        return m_rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * <b>설명 :</b> 리스트 통신 함수
     */
    private void doList() {
        // A non-empty list already in hand is drawn at once. A null or empty one sends a request
        // instead.
        if (m_items != null && m_items.size() > 0) {
            m_list.setItems(m_items);
            m_list.execute();
        } else {
            RequestBoardList request = new RequestBoardList(getActivity());
            // The board code follows BOARD_TYPE: "notice_user" for notices and "event_user" for
            // any other type.
            request.setBc_code((Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) ? "notice_user" : "event_user");
            // The second code comes from the "od_bc_code" preference, with an empty string when it
            // is unset.
            request.setL_code(ShareData.getInstance().getPfData("od_bc_code", ""));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BoardListItem>>() {
                @Override
                public void onHttpResponse(Request<?> request, ArrayList<BoardListItem> response) {
                    // The reply replaces m_items before it is drawn, so this field always holds
                    // the list that BoardList shows.
                    m_items = response;
                    m_list.setItems(m_items);
                    m_list.execute();
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    // A failure only shows a toast about a poor network. The list stays empty.
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getActivity());
        }
    }
}
