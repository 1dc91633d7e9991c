/*
 * Runs a Naver OAuth login and reports the outcome to a caller-supplied Handler. All state is
 * static and shared: init stores the Context and fetches the SDK's OAuthLogin singleton,
 * setHandler stores the Handler, then onClickLogin configures the client and launches the login
 * activity. The login callback either starts RequestApiTask, which fetches the profile off the
 * main thread and sends its fields as a Bundle, or records cancel or error. Each result sets
 * Constant.NAVER_STATUS before messaging the handler, so receivers read that status to learn which
 * outcome arrived.
 */
package velrovex.user.app.android.sns.naver;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

import velrovex.user.app.android.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class NaverAdapter {

    private static Context m_context = null;
    private static NaverAdapter m_instance = null;

    /**
     * Null until init runs, so onClickLogin or either task called before init throws
     * NullPointerException.
     */
    private static OAuthLogin m_oAuthLoginInstance = null;
    /**
     * Receives every login outcome, success or failure, so it must be set before the login
     * activity returns.
     */
    private static Handler m_handler = null;

    /**
     * client 정보를 넣어준다.
     */
    private static final String OAUTH_CLIENT_ID = "YOUR_NAVER_CLIENT_ID";
    private static final String OAUTH_CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET";

    private static final String OAUTH_CLIENT_NAME = "예시앱";
    private static final String OAUTH_CLIENT_URL = "";

    /**
     * Called by the SDK when the login activity finishes; on success it moves on to the profile
     * request instead of reporting right away.
     */
    private static OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            if (success) {
                String accessToken = m_oAuthLoginInstance.getAccessToken(m_context);
                String refreshToken = m_oAuthLoginInstance.getRefreshToken(m_context);
                new RequestApiTask().execute();
            } else {
                // Any error description that contains "cancel" counts as a user cancel; every
                // other failure is reported as a generic error.
                String errorCode = m_oAuthLoginInstance.getLastErrorCode(m_context).getCode();
                String errorDesc = m_oAuthLoginInstance.getLastErrorDesc(m_context);
                if (errorDesc.contains("cancel")) {
                    Constant.NAVER_STATUS = Constant.NAVER.eNACANCLE;
                    m_handler.sendEmptyMessage(0);
                } else {
                    Constant.NAVER_STATUS = Constant.NAVER.eNAERROR;
                    m_handler.sendEmptyMessage(0);
                }
            }
        }
    };

    public static NaverAdapter getInstance() {
        if (m_instance == null) {
            m_instance = new NaverAdapter();
        }
        return m_instance;
    }

    /**
     * The context stored here is also read later by RequestApiTask and DeleteTokenTask, so it has
     * to outlive the login flow.
     */
    public void init(Context context) {
        // 컨텍스트 설정
        m_context = context;
        // 인스턴스 생성
        m_oAuthLoginInstance = OAuthLogin.getInstance();
        // Turns on the SDK's own developer logging for every later call.
        m_oAuthLoginInstance.showDevelopersLog(true);
    }

    public void setHandler(Handler handler) {
        m_handler = handler;
    }

    /**
     * The client id, secret and name are passed to the SDK on every click, just before the login
     * activity starts with the shared callback.
     */
    public void onClickLogin(Activity activity) {
        // oauth client 설정한다.
        m_oAuthLoginInstance.init(m_context, OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, OAUTH_CLIENT_NAME);
        // 호출
        m_oAuthLoginInstance.startOauthLoginActivity(activity, mOAuthLoginHandler);
    }

    /**
     * Runs the SDK's logout and token deletion on a background thread, using the context stored by
     * init.
     */
    private class DeleteTokenTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            m_oAuthLoginInstance.logoutAndDeleteToken(m_context);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

        }
    }

    /**
     * Static nested class, so it holds no outer instance and reaches the adapter's state only
     * through the static fields.
     */
    private static class RequestApiTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {
            // requestApi blocks until the response arrives, which is why it runs in
            // doInBackground; its string result goes to onPostExecute.
            String url = "https://openapi.naver.com/v1/nid/me";
            String at = m_oAuthLoginInstance.getAccessToken(m_context);
            return m_oAuthLoginInstance.requestApi(m_context, at, url);
        }

        @Override
        protected void onPostExecute(String content) {
            // onPostExecute runs on the main thread; a null or empty body is reported as an error.
            if (!TextUtils.isEmpty(content)) {
                try {
                    // The status is set to OK before parsing; if the body has no "response"
                    // object, the catch below resets it to error.
                    Constant.NAVER_STATUS = Constant.NAVER.eNAOK;
                    JSONObject object = new JSONObject(content).getJSONObject("response");

                    // optString returns an empty string for a missing key, so these three entries
                    // are always put in the bundle.
                    String ss_id = object.optString("id");
                    String ss_photo = object.optString("profile_image");
                    String ss_email = object.optString("email");

                    Bundle bundle = new Bundle();
                    bundle.putString("ss_id", ss_id);
                    bundle.putString("ss_photo", ss_photo);
                    bundle.putString("ss_email", ss_email);

                    if (object.has("age")) {
                        try {
                            String ss_agerange = object.getString("age");
                            if (!ss_agerange.equals("0-9")) {
                                // Keeps only the first character of the range and appends a zero,
                                // so "20-29" becomes "20"; "0-9" is skipped and no age is sent.
                                String ss_ageForSql = String.format("%s0", ss_agerange.substring(0, 1));
                                bundle.putString("ss_agerange", ss_ageForSql);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (object.has("gender")) {
                        try {
                            String ss_gender = object.getString("gender");
                            // "U" is left out, so the bundle has a gender entry only for any other
                            // value.
                            if (!ss_gender.equals("U")) {
                                bundle.putString("ss_gender", ss_gender);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (object.has("birthday")) {
                        try {
                            String ss_birthday = object.getString("birthday");
                            // Hyphens are removed, so "08-15" becomes "0815".
                            bundle.putString("ss_birthday", ss_birthday.replace("-", ""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A new Message has what equal to 0, the same as the failure messages, so the
                    // handler must tell outcomes apart by NAVER_STATUS or the bundle.
                    Message msg = new Message();
                    msg.setData(bundle);
                    m_handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Constant.NAVER_STATUS = Constant.NAVER.eNAERROR;
                    m_handler.sendEmptyMessage(0);
                }

            } else {
                Constant.NAVER_STATUS = Constant.NAVER.eNAERROR;
                m_handler.sendEmptyMessage(0);
            }
        }
    }
}
