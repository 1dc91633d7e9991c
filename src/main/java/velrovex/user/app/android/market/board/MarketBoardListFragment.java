/*
 * Shows the notice board or the event board, chosen by the global Constant.BOARD_TYPE, and opens a
 * detail fragment when a row is tapped. On its first view creation it saves the last date passed
 * in "params" to shared preferences, sets the title and calls doList. doList requests the list
 * with a board code derived from BOARD_TYPE and a region code from preferences. The response goes
 * to the inner MarketBoardList task, which returns the items unchanged from doInBackground and
 * binds them to the ListView in onPostExecute. A tap serializes that row to JSON and passes it,
 * the full list and the position to MarketMainActivity.setFragment.
 */
package velrovex.user.app.android.market.board;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.center.BoardListAdapter;
import velrovex.user.app.android.center.BoardViewFragment;
import velrovex.user.app.android.center.QuestionViewFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardList;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.Utils;

// 공지사항과 이벤트 조회 tab
public class MarketBoardListFragment extends Fragment implements View.OnClickListener  {
    private View m_rootView;
    /**
     * Created once in onCreateView and executed by doList; an AsyncTask instance can run only
     * once, and the m_rootView guard keeps doList to one call per fragment instance.
     */
    private MarketBoardList m_list = null;
    private ArrayList<BoardListItem> m_items = null;

    public MarketBoardListFragment() { }

    public static MarketBoardListFragment newInstance() {
        return new MarketBoardListFragment();
    }

    /**
     * The values travel in the arguments Bundle as a Parcelable under "params", and onCreateView
     * reads them back.
     */
    public static MarketBoardListFragment newInstance(ContentValues _params) {

        MarketBoardListFragment fragment = new MarketBoardListFragment();
        Bundle args = new Bundle();
        args.putParcelable("params",_params);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_market_board_list, container, false);

            ContentValues _pa;
            try
            {
                // With no arguments, as after the no-argument newInstance, getArguments() returns
                // null; the caught NullPointerException gives an empty ContentValues, so no date
                // is saved.
                _pa = getArguments().getParcelable("params");
            }catch(NullPointerException e)
            {
                _pa = new ContentValues();
            }

            // 새로운 게시판이 있는지 여부 判定하다
            if (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) {
                if(_pa.size() > 0) {
                    // A present last_date_notice overwrites "newBoard_notice"; a missing key
                    // leaves the stored value as it was.
                    if (_pa.getAsString("last_date_notice") != null)
                        ShareData.getInstance().savePfData("newBoard_notice", _pa.getAsString("last_date_notice"));
                }
                ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("공지사항");
            }
            else if (Constant.BOARD_TYPE == Constant.BOARD.eEVENT) {
                if(_pa.size() > 0) {
                    // Works the same way for events, writing "newBoard_event".
                    if(_pa.getAsString("last_date_event") != null)
                        ShareData.getInstance().savePfData("newBoard_event", _pa.getAsString("last_date_event"));
                }
                ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("이벤트");
            }

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            ListView list = (ListView) m_rootView.findViewById(R.id.list_board);
            // The task gets the activity as its context and the ListView it will fill.
            m_list = new MarketBoardList(getActivity(), list);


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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_title05_back)
        {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }

    }

    public void onButtonPressed(Uri uri) {
    }

    private void doList() {
        RequestBoardList request = new RequestBoardList(getActivity());
        // Any BOARD_TYPE other than eNOTICE, including eQUESTION, maps to "event_user".
        String _bcCode = Constant.BOARD_TYPE == Constant.BOARD.eNOTICE ? "notice_user" : "event_user";
        request.setBc_code(_bcCode);//Bc_Code;
        // The region code falls back to an empty string when no value is stored.
        request.setL_code(ShareData.getInstance().getPfData("od_bc_code",""));//지역선택
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BoardListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<BoardListItem> response) {
                // The response is kept on the fragment and handed unchanged to the task, which
                // binds it in onPostExecute.
                m_items = response;
                m_list.setItems(m_items);
                m_list.execute();
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    /**
     * doInBackground does no work beyond returning the list given to setItems, so setItems must be
     * called before execute, as doList does.
     */
    class MarketBoardList extends AsyncTask<String, Integer, ArrayList<BoardListItem>> implements AdapterView.OnItemClickListener
    {
        /**
         * Shadows the fragment's m_items; after setItems both refer to the same list.
         */
        private ArrayList<BoardListItem> m_items = null;
        private BoardListAdapter m_adapter = null;
        private Context m_context;
        private ListView m_list;

        public MarketBoardList(Context context, ListView list)
        {
            m_context = context;
            m_list = list;
        }

        public void setItems(ArrayList<BoardListItem> items)
        {
            m_items = items;
        }

        @Override
        protected ArrayList<BoardListItem> doInBackground(String... strings) {
            return m_items;
        }

        @Override
        protected void onPostExecute(ArrayList<BoardListItem> list) {
            super.onPostExecute(list);

            // onPostExecute runs on the main thread, so the adapter and click listener can be set
            // here; rows use the p36_row layout.
            m_adapter = new BoardListAdapter(m_context, R.layout.p36_row, list);
            m_list.setAdapter(m_adapter);
            // The click listener is attached only after the adapter, so rows can be tapped only
            // once the list is bound.
            m_list.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            // position indexes the same list given to the adapter, so row n maps to item n; for
            // example, tapping the third row reads item 2.
            final BoardListItem _item = m_items.get(position);

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(_item);

            Bundle extras = new Bundle();
            extras.putString("BOARDITEM", json);
            // The full list and the position go along with the tapped item, so the detail screen
            // gets the item, its neighbours and its index.
            extras.putSerializable("BOARDLIST", m_items);
            extras.putInt("POSITION", position);

            // Notice and event both open BoardViewFragment with the same extras, eQUESTION opens
            // QuestionViewFragment, and any other type does nothing on a tap.
            if(Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) {
                final Fragment _fragment = new BoardViewFragment();
                _fragment.setArguments(extras);
                MarketMainActivity.setFragment(_fragment);
            }
            else if(Constant.BOARD_TYPE == Constant.BOARD.eEVENT) {
                final Fragment _fragment = new BoardViewFragment();
                _fragment.setArguments(extras);
                MarketMainActivity.setFragment(_fragment);
            }
            else if(Constant.BOARD_TYPE == Constant.BOARD.eQUESTION) {//1:1 문의
                QuestionViewFragment _fragment = new QuestionViewFragment();
                _fragment.setArguments(extras);
                MarketMainActivity.setFragment(_fragment);
            }
        }
    }
}
