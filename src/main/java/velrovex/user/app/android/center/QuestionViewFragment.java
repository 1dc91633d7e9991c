/*
 * Shows one 1:1 inquiry, and lets the user edit or delete it. The BOARDITEM argument is JSON for a
 * BoardListItem; its bd_idx and bc_code drive a RequestBoardView call. The response fills the
 * title, date, contents, optional answer and first attached image. It also builds m_question,
 * which the modify button passes as JSON to QuestionWriteFragment under QUESTIONITEM, after
 * setting the shared static Constant.QUESTION_TYPE to eUPDATE so that fragment opens in update
 * mode. Delete asks for confirmation, sends RequestBoardDelete for the same bd_idx and bc_code,
 * and navigates back once the server returns "ok".
 */
package velrovex.user.app.android.center;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.Item.QuestionViewItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardDelete;
import velrovex.user.app.android.http.request.RequestBoardView;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionViewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built once in onCreateView and reused for the attachment thumbnail: memory and disk caching,
     * a 500 ms fade-in, and a fallback drawable when loading fails.
     */
    private DisplayImageOptions m_displayImageOption = null;

    /**
     * Identifies the inquiry by bd_idx and bc_code. doView and doDelete both read it, so it must
     * be set before either runs.
     */
    private BoardListItem m_item = null;
    /**
     * Filled field by field from the view response, then serialized whole when the user taps
     * modify.
     */
    private QuestionViewItem m_question = null;

    public QuestionViewFragment(){

    }

    public static QuestionViewFragment newInstance() {
        QuestionViewFragment fragment = new QuestionViewFragment();
        return fragment;
    }

    /**
     * The "params" ContentValues are expected to contain bd_idx and bc_code as strings.
     */
    public static QuestionViewFragment newInstance(ContentValues params) {
        QuestionViewFragment fragment = new QuestionViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        // onCreateView reads the inquiry only from "BOARDITEM", so the values' bd_idx and bc_code
        // are written there as a BoardListItem.
        BoardListItem item = new BoardListItem();
        item.setBd_idx(params.getAsString("bd_idx"));
        item.setBc_code(params.getAsString("bc_code"));
        args.putString("BOARDITEM", new GsonBuilder().create().toJson(item));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        m_rootView = inflater.inflate(R.layout.fragment_questionview, container, false);

        TextView _TvTitle = m_rootView.findViewById(R.id.tv_title05_title);
        _TvTitle.setText("1:1 문의");
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionview_modify).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionview_delete).setOnClickListener(this);

        m_displayImageOption = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageOnFail(getActivity().getResources().getDrawable(R.drawable.img_no_image_100))
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new FadeInBitmapDisplayer(500, true, true, false))
                .build();

        // With no arguments or no BOARDITEM key the string is null, Gson returns null for it, and
        // no detail request is sent, leaving the layout unfilled.
        Bundle _bundle = getArguments();
        String _strItem = _bundle != null ? _bundle.getString("BOARDITEM") : null;
        Gson gson = new GsonBuilder().create();
        m_item = gson.fromJson(_strItem, BoardListItem.class);

        if(m_item != null){
            doView();
        }

        return m_rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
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
        if(v.getId() == R.id.btn_title05_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }else if(v.getId() == R.id.btn_questionview_modify){
            // Whatever m_question holds at tap time is sent. Before the view response arrives that
            // is the empty item created at the start of doView.
            Gson gson = new GsonBuilder().create();
            String item = gson.toJson(m_question);

            Bundle bundle = new Bundle();
            bundle.putString("QUESTIONITEM", item);
            QuestionWriteFragment frag = new QuestionWriteFragment();
            frag.setArguments(bundle);
            // Static flag read by QuestionWriteFragment in onCreateView. It must be set before
            // that fragment's view is created for the update branch to be taken.
            Constant.QUESTION_TYPE = Constant.QUESTION.eUPDATE;
            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimation(frag);
            }
        }else if(v.getId() == R.id.btn_questionview_delete){
            doDeleteCheck();
        }
    }

    /**
     * 1:1문의 상세
     */
    private void doView() {
        // A fresh item per load, so fields from an earlier response never carry over.
        m_question = new QuestionViewItem();

        RequestBoardView _request = new RequestBoardView(getActivity());
        _request.setBd_idx(m_item.getBd_idx());
        _request.setBc_code(m_item.getBc_code());
        _request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // Attachment parsing has its own try, so a missing or malformed bd_file_data only
                // skips the image and the "data" block below is still shown.
                JSONArray _filedata = null;
                String _fi_name = "";
                try {
                    _filedata = response.getJSONArray("bd_file_data");
                    if(_filedata.length() > 0){
                        // Only the first attachment is used; fi_name is treated as the image URI
                        // passed to the image loader, and the thumbnail view is revealed only in
                        // this branch.
                        JSONObject _item = (JSONObject) _filedata.get(0);
                        _fi_name = _item.getString("fi_name");

                        m_question.setFi_name(_fi_name);
                        ImageView _thumb = m_rootView.findViewById(R.id.iv_questionview_image1);
                        _thumb.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(_fi_name, _thumb, m_displayImageOption);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // A missing "data" object throws here and nothing below is shown or stored,
                    // though any image set above stays visible.
                    JSONObject _data = response.getJSONObject("data");

                    String _bd_idx = _data.optString("bd_idx");
                    String _bd_title = _data.optString("bd_title");
                    String _bd_regdate = _data.optString("bd_regdate");
                    String _bd_contents = _data.optString("bd_contents");
                    String _bd_answer = _data.optString("bd_answer");

                    TextView _tvTitle = m_rootView.findViewById(R.id.tv_questionview_title);
                    _tvTitle.setText(_bd_title);
                    TextView _tvDate = m_rootView.findViewById(R.id.tv_questionview_date);
                    _tvDate.setText(_bd_regdate);
                    TextView _tvContents = m_rootView.findViewById(R.id.tv_questionview_contents1);
                    _tvContents.setText(_bd_contents);

                    // An absent answer hides the whole answer block and clears its text; otherwise
                    // the block is shown with the answer.
                    if(Utils.isNull(_bd_answer)){
                        LinearLayout _ll = m_rootView.findViewById(R.id.ll_questionview_contents2);
                        _ll.setVisibility(View.GONE);
                        TextView _tvAnswer = m_rootView.findViewById(R.id.tv_questionview_contents2);
                        _tvAnswer.setText(null);
                    } else {
                        LinearLayout _ll = m_rootView.findViewById(R.id.ll_questionview_contents2);
                        _ll.setVisibility(View.VISIBLE);
                        TextView _tvAnswer = m_rootView.findViewById(R.id.tv_questionview_contents2);
                        _tvAnswer.setText(_bd_answer);
                    }

                    m_question.setBd_idx(_bd_idx);
                    m_question.setBd_title(_bd_title);
                    m_question.setBd_regdate(_bd_regdate);
                    m_question.setBd_contents(_bd_contents);
                    m_question.setBd_answer(_bd_answer);

                    // optString returns an empty string for a missing key, so an unanswered
                    // inquiry makes the ll_btn row visible; nothing here hides it again for
                    // answered ones.
                    if(_bd_answer.isEmpty()){
                        View _Lbtn = m_rootView.findViewById(R.id.ll_btn);
                        _Lbtn.setVisibility(View.VISIBLE);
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
        }).send(getActivity());
    }

    /**
     * 1:1문의 삭제
     */
    private void doDelete() {
        RequestBoardDelete _request = new RequestBoardDelete(getActivity());
        _request.setBd_idx(m_item.getBd_idx());
        _request.setBc_code(m_item.getBc_code());
        _request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // Only a result of exactly "ok" shows the toast and leaves the screen; any other
                // result, or a missing one, does nothing.
                String _result = response.optString("result");
                if(_result.equals("ok")){
                    Utils.showToast("삭제 되었습니다");
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    private void doDeleteCheck() {
        // Only the positive button calls doDelete. The negative button and a cancel (back key or
        // outside tap, since cancelable is true) just close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("알림");
        builder.setMessage("정말로 삭제하시겠습니까?");
        builder.setCancelable(true);
        builder.setPositiveButton("확인",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        doDelete();
                    }
                });
        builder.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });
        builder.show();
    }
}
