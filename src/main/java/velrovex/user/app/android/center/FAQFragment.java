/*
 * Shows the FAQ board as an expandable list with six category buttons and a search box. A category
 * click, or Enter in the search box, first resets every button's style. It then sets m_nCategory,
 * highlights the chosen button and calls doList. doList asks for "faq_user" board items, matching
 * either the typed search text or the selected category. Each successful reply is drawn by a fresh
 * FAQList, which puts a FAQListAdapter on the ExpandableListView.
 */
package velrovex.user.app.android.center;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardList;
import velrovex.user.app.android.util.Utils;

public class FAQFragment extends BaseFragment implements View.OnClickListener {
    private EditText m_etSearch = null;
    private FAQList m_list = null;
    private ExpandableListView m_listView = null;
    /**
     * Items from the last reply. They are cleared at the start of each doList.
     */
    private ArrayList<BoardListItem> m_items = null;

    /**
     * Index into CATEGORY for the selected button, from 0 to 5. doList reads it, so it must be set
     * before doList is called.
     */
    private int m_nCategory = 0;

    public static FAQFragment newInstance() {
        return new FAQFragment();
    }

    public static FAQFragment newInstance(ContentValues params) {
        FAQFragment fragment = new FAQFragment();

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
        // The layout is inflated on every call. A recreated view therefore starts again at
        // category 0 and sends a new request.
        m_rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above the toolbar's top padding becomes the system bar inset. CONSUMED
            // keeps the insets from child views.
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                FrameLayout toolbar = v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), systemBars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("FAQ");

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

        m_rootView.findViewById(R.id.btn_faq_cate0).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_faq_cate1).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_faq_cate2).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_faq_cate3).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_faq_cate4).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_faq_cate5).setOnClickListener(this);

        // Category 0 starts selected, matching the initial m_nCategory of 0.
        m_rootView.findViewById(R.id.btn_faq_cate0).setSelected(true);

        m_listView = m_rootView.findViewById(R.id.list_faq);

        m_etSearch = m_rootView.findViewById(R.id.et_faq_search);
        m_etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter is handled. The key press and every other key return
                // false, so the EditText still handles them itself.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // A search moves the highlight back to category 0 and sets the index to 0.
                        // doList then sends the typed text, and any non-empty text overrides the
                        // category.
                        updateUI();
                        m_nCategory = 0;
                        setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate0));
                        doList();
                        m_rootView.findViewById(R.id.btn_faq_cate0).setSelected(true);
                        m_rootView.findViewById(R.id.btn_faq_cate1).setSelected(false);
                        m_rootView.findViewById(R.id.btn_faq_cate2).setSelected(false);
                        m_rootView.findViewById(R.id.btn_faq_cate3).setSelected(false);
                        m_rootView.findViewById(R.id.btn_faq_cate4).setSelected(false);
                        m_rootView.findViewById(R.id.btn_faq_cate5).setSelected(false);
                        // Hides the keyboard after searching. Returning true marks the Enter
                        // release as handled.
                        Utils.hiddenKeyboard(getActivity(), m_etSearch.getWindowToken());
                        return true;
                    }
                }
                return false;
            }
        });
        doList();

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
        // Every click hides the keyboard first, whichever view was tapped.
        Utils.hiddenKeyboard(getActivity(), v.getWindowToken());
        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        } else if (v.getId() == R.id.btn_faq_cate0) {
            // The order matters. updateUI resets all six buttons, then setClickUpdateUI highlights
            // the tapped one; in the other order no button would stay highlighted. m_nCategory is
            // set before doList so the request uses the new category.
            updateUI();
            m_nCategory = 0;
            setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate0));
            doList();

        } else if (v.getId() == R.id.btn_faq_cate1) {
            updateUI();
            m_nCategory = 1;
            setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate1));
            doList();

        } else if (v.getId() == R.id.btn_faq_cate2) {
            updateUI();
            m_nCategory = 2;
            setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate2));
            doList();

        } else if (v.getId() == R.id.btn_faq_cate3) {
            updateUI();
            m_nCategory = 3;
            setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate3));
            doList();

        } else if (v.getId() == R.id.btn_faq_cate4) {
            updateUI();
            m_nCategory = 4;
            setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate4));
            doList();

        } else if (v.getId() == R.id.btn_faq_cate5) {
            updateUI();
            m_nCategory = 5;
            setClickUpdateUI(m_rootView.findViewById(R.id.btn_faq_cate5));
            doList();
        } else {
            for (int i = R.id.btn_faq_cate0; i <= R.id.btn_faq_cate5; i++) {
                m_rootView.findViewById(i).setSelected(false);
            }
            m_rootView.findViewById(v.getId()).setSelected(true);
            doList();
        }

    }

    /**
     * Gives the chosen button the selected look: a yellow rounded background and dark text.
     */
    private void setClickUpdateUI(TextView textView) {
        textView.setBackgroundResource(R.drawable.box_round_15_yellow);
        textView.setTextColor(Color.parseColor("#262630"));
    }

    /**
     * Gives all six category buttons the unselected look, a light rounded background and gray
     * text, before one is highlighted again.
     */
    private void updateUI() {
        m_rootView.findViewById(R.id.btn_faq_cate0).setBackgroundResource(R.drawable.box_round_15_white_f7f8fe);
        m_rootView.findViewById(R.id.btn_faq_cate1).setBackgroundResource(R.drawable.box_round_15_white_f7f8fe);
        m_rootView.findViewById(R.id.btn_faq_cate2).setBackgroundResource(R.drawable.box_round_15_white_f7f8fe);
        m_rootView.findViewById(R.id.btn_faq_cate3).setBackgroundResource(R.drawable.box_round_15_white_f7f8fe);
        m_rootView.findViewById(R.id.btn_faq_cate4).setBackgroundResource(R.drawable.box_round_15_white_f7f8fe);
        m_rootView.findViewById(R.id.btn_faq_cate5).setBackgroundResource(R.drawable.box_round_15_white_f7f8fe);

        ((TextView) m_rootView.findViewById(R.id.btn_faq_cate0)).setTextColor(Color.parseColor("#8c93a8"));
        ((TextView) m_rootView.findViewById(R.id.btn_faq_cate1)).setTextColor(Color.parseColor("#8c93a8"));
        ((TextView) m_rootView.findViewById(R.id.btn_faq_cate2)).setTextColor(Color.parseColor("#8c93a8"));
        ((TextView) m_rootView.findViewById(R.id.btn_faq_cate3)).setTextColor(Color.parseColor("#8c93a8"));
        ((TextView) m_rootView.findViewById(R.id.btn_faq_cate4)).setTextColor(Color.parseColor("#8c93a8"));
        ((TextView) m_rootView.findViewById(R.id.btn_faq_cate5)).setTextColor(Color.parseColor("#8c93a8"));
    }

    /**
     * Category names sent as bd_category, indexed by m_nCategory. Index 0 sends an empty string.
     */
    private String[] CATEGORY = {"", "회원가입", "결제문의", "이용문의", "불편문의", "기타"};

    /**
     * <b>설명 :</b> 리스트 통신 함수
     */
    private void doList() {
        // Empties the list from the previous reply before the new request goes out.
        if (m_items != null)
            m_items.clear();

        String stx = m_etSearch.getText().toString();

        RequestBoardList request = new RequestBoardList(getActivity());
        request.setBc_code("faq_user");


        // With search text, the request searches the "bd_contents" field and sends an empty
        // category, so the selected button does not narrow a search. Without text, only the
        // category is sent. For example, category 2 with an empty box sends bd_category "결제문의".
        if (!TextUtils.isEmpty(stx)) {
            request.setSca("bd_contents");
            request.setStx(stx);
            request.setBd_category("");
        } else {
            request.setBd_category(CATEGORY[m_nCategory]);
        }

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BoardListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<BoardListItem> response) {
                // A new FAQList is built for each reply because an AsyncTask instance can run
                // execute only once. Building it also registers the list's group and child
                // listeners again.
                m_list = new FAQList(getActivity(), m_listView);

                m_items = response;
                m_list.setItems(m_items);
                m_list.execute();
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A failure only shows a toast. The list view keeps whatever adapter it had
                // before.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }
}
