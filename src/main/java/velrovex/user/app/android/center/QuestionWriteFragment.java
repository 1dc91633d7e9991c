/*
 * Form for writing a new 1:1 inquiry or editing an existing one, chosen by the shared static
 * Constant.QUESTION_TYPE when the view is created. In update mode the QUESTIONITEM argument is
 * read as a QuestionViewItem, and its title, contents and attachment name fill the form. An image
 * can be attached through setImageFile, which the gallery and camera buttons do not call
 * themselves. Save runs doInsert or doUpdate, which check the trimmed fields and POST them with
 * the stored access credentials and optional file. On a result of "ok" each shows a toast and
 * navigates back on the UI thread.
 */
package velrovex.user.app.android.center;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import velrovex.user.app.android.Item.QuestionViewItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.util.ImageUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class QuestionWriteFragment extends BaseFragment implements View.OnClickListener {
    private EditText        m_etTitle = null;
    private EditText        m_etContents = null;

    /**
     * The file sent to the server, plus its path and display name. The three are set together by
     * setImageFile and cleared together by the remove button.
     */
    private File            m_file = null;
    private String          m_strFilePath = null;
    private String          m_strFileName = null;
    private TextView        m_tvImageName = null;
    private Button          m_btnRemove = null;
    private TextView        m_tvSaveLabel = null;

    /**
     * The inquiry being edited. It is set only in update mode with a QUESTIONITEM argument, and
     * doUpdate reads its bd_idx and fi_name.
     */
    private QuestionViewItem m_item = null;

    public static QuestionWriteFragment newInstance() {
        QuestionWriteFragment fragment = new QuestionWriteFragment();
        return fragment;
    }

    public static QuestionWriteFragment newInstance(ContentValues params) {
        QuestionWriteFragment fragment = new QuestionWriteFragment();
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
        // Inflate the layout for this fragment
        m_rootView = inflater.inflate(R.layout.fragment_questionwrite, container, false);

        TextView _TvTitle = m_rootView.findViewById(R.id.tv_title05_title);
        _TvTitle.setText("1:1 문의하기");

        m_etTitle = m_rootView.findViewById(R.id.et_questionwrite_title);
        m_etContents = m_rootView.findViewById(R.id.et_questionwrite_contents);
        m_tvImageName = m_rootView.findViewById(R.id.tv_questionwrite_image);
        m_btnRemove = m_rootView.findViewById(R.id.btn_questionwrite_remove);
        m_tvSaveLabel = m_rootView.findViewById(R.id.tv_questionwrite_savelabel);

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionwrite_save).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionwrite_cancle).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionwrite_file).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionwrite_camera).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_questionwrite_remove).setOnClickListener(this);

        // The mode comes from a static flag, not from the arguments, so whoever opens this
        // fragment must set QUESTION_TYPE first.
        if(Constant.QUESTION_TYPE == Constant.QUESTION.eUPDATE){
            if (getArguments() != null){
                Bundle _bundle = getArguments();
                String _strItem = _bundle.getString("QUESTIONITEM");
                Gson gson = new GsonBuilder().create();
                m_item = gson.fromJson(_strItem, QuestionViewItem.class);

                if(m_item != null){
                    doView();
                }

                m_tvSaveLabel.setText("수정");
            }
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

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for both fields on every click, before the button is told apart.
        Utils.hiddenKeyboard(getActivity(), m_etTitle.getWindowToken());
        Utils.hiddenKeyboard(getActivity(), m_etContents.getWindowToken());

        if(v.getId() == R.id.btn_title05_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        }else if(v.getId() == R.id.btn_questionwrite_file){
            ImageUtil.getInstance().doGallery(requireActivity());

        }else if(v.getId() == R.id.btn_questionwrite_camera){
            ImageUtil.getInstance().doCamera(requireActivity());

        }else if(v.getId() == R.id.btn_questionwrite_remove){
            // The placeholder text written here doubles as the marker that doUpdate checks to ask
            // the server to delete an existing attachment.
            m_btnRemove.setVisibility(View.GONE);
            m_file = null;
            m_strFilePath = null;
            m_strFileName = null;
            m_tvImageName.setText("없음");

        }else if(v.getId() == R.id.btn_questionwrite_save){
            if(Constant.QUESTION_TYPE == Constant.QUESTION.eUPDATE){
                doUpdate();
            }else{
                doInsert();
            }

        }else if(v.getId() == R.id.btn_questionwrite_cancle){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        }
    }

    /**
     * Takes a local file path for the upload and a name shown on the label; the remove button
     * appears so the choice can be undone.
     */
    public void setImageFile(String filePath, String fileName){
        m_file = new File(filePath); // 서버로 보낼 file
        m_strFilePath = filePath;
        m_strFileName = fileName;

        m_btnRemove.setVisibility(View.VISIBLE);
        m_tvImageName.setText(fileName);
    }

    /**
     * Trimmed values are checked, so a title or contents of only whitespace is rejected with a
     * toast and nothing is sent.
     */
    public void doInsert() {
        String _Title = m_etTitle.getText().toString().trim();
        String _strContents = m_etContents.getText().toString().trim();

        if(TextUtils.isEmpty(_Title)){
            Utils.showToast("제목을 입력하세요.");
            return;
        }else if(TextUtils.isEmpty(_strContents)){
            Utils.showToast("내용을 입력하세요.");
            return;
        }

        // Insert mode: no bd_idx is sent, and the board code is fixed to 1to1_user.
        Http mqc = new Http("https://www.service.example/app/mk013_board_write.php", Http.Method.POST, true);
        mqc.add("return_type", "json");
        mqc.add("AccessID", ShareData.getInstance().getPfData("ACCESS_ID"));
        mqc.add("AccessToken", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        mqc.add("mode", "insert");
        mqc.add("bc_code", "1to1_user");
        mqc.add("bd_title", _Title);
        mqc.add("bd_contents", _strContents);
        if(m_file != null){
            mqc.add("bd_file_0", m_file, m_strFileName);
        }

        // The result is handled through runOnUiThread, so the toast and back navigation run on the
        // main thread whatever thread the callback arrives on. A result other than "ok" is
        // silently ignored.
        mqc.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject obj) {
                requireActivity().runOnUiThread(() -> {
                    String _result = obj.optString("result");
                    if(_result.equals("ok")){
                        Utils.showToast("등록이 완료되었습니다.");
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                });
            }
        });
    }

    /**
     * Same validation as doInsert. It expects m_item to come from QUESTIONITEM so the existing
     * bd_idx can be sent.
     */
    public void doUpdate() {
        String _Title = m_etTitle.getText().toString().trim();
        String _strContents = m_etContents.getText().toString().trim();

        if(TextUtils.isEmpty(_Title)){
            Utils.showToast("제목을 입력하세요.");
            return;
        }else if(TextUtils.isEmpty(_strContents)){
            Utils.showToast("내용을 입력하세요.");
            return;
        }

        Http mqc = new Http("https://www.service.example/app/mk013_board_write.php", Http.Method.POST, true);
        mqc.add("return_type", "json");
        mqc.add("AccessID", ShareData.getInstance().getPfData("ACCESS_ID"));
        mqc.add("AccessToken", ShareData.getInstance().getPfData("ACCESS_TOKEN"));
        mqc.add("mode", "update");
        mqc.add("bc_code", "1to1_user");
        mqc.add("bd_idx", m_item.getBd_idx());
        mqc.add("bd_title", _Title);
        mqc.add("bd_contents", _strContents);

        // Example: the inquiry had fi_name "a.jpg" and the user tapped remove, so the label reads
        // the placeholder and bd_file_del_0=1 is sent. If a new file was picked instead, the label
        // shows its name, no delete flag is sent, and bd_file_0 carries the new file.
        if(!TextUtils.isEmpty(m_item.getFi_name()) && m_tvImageName.getText().toString().equals("없음")){
            mqc.add("bd_file_del_0", "1");
        }

        if(m_file != null){
            mqc.add("bd_file_0", m_file, m_strFileName);
        }

        mqc.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject obj) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String _result = obj.optString("result");
                        if(_result.equals("ok")){
                            Utils.showToast("등록이 완료되었습니다.");
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
            }
        });
    }

    /**
     * 1:1문의 상세
     */
    private void doView() {
        // Fills the form from m_item. The existing attachment only sets the label and shows the
        // remove button; m_file stays null, so no file is re-uploaded.
        m_etTitle.setText(m_item.getBd_title());
        m_etContents.setText(m_item.getBd_contents());
        if(!TextUtils.isEmpty(m_item.getFi_name())){
            String _fileName = m_item.getFi_name();
            String _viewName = _fileName;
            // Names longer than 12 characters are cut to 11 plus "...". For example
            // "photo_0001.jpg" (14 characters) shows as "photo_0001....", while a 12-character
            // name is shown whole.
            if(_fileName.length() > 12){
                _viewName = _fileName.substring(0, 11);
                _viewName += "...";
            }

            m_tvImageName.setText(_viewName);
            m_btnRemove.setVisibility(View.VISIBLE);
        }
    }
}
