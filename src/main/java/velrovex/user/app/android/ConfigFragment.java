/*
 * Fills the push checkbox from the server when the view is created and sends its state back to the
 * server on each click. onCreateView opens the preferences and editor that both network callbacks
 * use, then starts the load. A click reads the already toggled state and sends "1" or "0". On an
 * ok reply it stores the value, shows a toast and leaves the screen. Network errors only show a
 * toast.
 */
package velrovex.user.app.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestGetConfig;
import velrovex.user.app.android.http.request.RequestSetConfig;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

/**
 * App settings screen. The push checkbox is loaded from and saved to the server, and mirrored in
 * the "Push" preference of "VELROVEX.USER".
 */
public class ConfigFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Both fields are set in onCreateView, and the response callbacks write through editor, so the
     * view must be created before either request replies.
     */
    private SharedPreferences pref = null;
    private SharedPreferences.Editor editor = null;


    public ConfigFragment() {
    }

    public static ConfigFragment newInstance() {
        ConfigFragment fragment = new ConfigFragment();
        return  fragment;
    }
    public static ConfigFragment newInstance(ContentValues arguments) {
        ConfigFragment fragment = new ConfigFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", arguments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        m_rootView = inflater.inflate(R.layout.fragment_config, container, false);

        ((TextView)m_rootView.findViewById(R.id.tv_title05_title)).setText("앱 설정");

        // getPush and setPush both write the "Push" key in this same file.
        pref = getActivity().getSharedPreferences("VELROVEX.USER", Context.MODE_PRIVATE);
        editor = pref.edit();

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.ckb_config_push).setOnClickListener(this);

        // Listeners are already attached, so the box can be clicked before the server value
        // arrives; the later reply then overwrites the checked state.
        getPush();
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
        if(v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        else if(v.getId() == R.id.ckb_config_push) {
            setPush();
        }
    }


    private void getPush(){
        new RequestGetConfig(getActivity())
                .setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject jsonResponse) {
                        // Any result other than "ok", including a missing field, leaves both the
                        // checkbox and the preference unchanged.
                        if(jsonResponse.optString("result").equals("ok")){

                            final String strPush = jsonResponse.optString("mb_push");
                            Boolean pushcheck = false;
                            // Only the exact string "1" checks the box. Any other value leaves it
                            // unchecked, but the raw string is still stored.
                            if( strPush.equals(new String("1")) ){
                                pushcheck = true;
                            }
                            editor.putString("Push", strPush);
                            editor.commit();

                            CheckBox checkBox = m_rootView.findViewById(R.id.ckb_config_push);

                            checkBox.setChecked( pushcheck );
                        }
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                })
                .send(getActivity());
    }


    private void setPush(){
        String strPush = "1";
        CheckBox checkBox = m_rootView.findViewById(R.id.ckb_config_push);
        // By the time onClick runs the checkbox has already toggled, so its new state is what gets
        // sent; unchecking sends "0".
        if(checkBox.isChecked() == false){
            strPush = "0";
        }

        RequestSetConfig request = new RequestSetConfig(getActivity());
        request.setMb_push(strPush);
        final String strUpPush = strPush;

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject jsonResponse) {
                        if(jsonResponse.optString("result").equals("ok")){

                            editor.putString("Push", strUpPush);
                            editor.commit();
                            Utils.showToast("변경되었습니다.");

                            // The preference changes only after the server accepts. On an error
                            // the checkbox keeps its toggled state while the stored value stays
                            // the old one.
                            getCurActivity().onBackPressed();

                        }
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                })
                .send(getActivity());

    }
}
