/*
 * Runs the launch screen: it stores a validated push type and a deep-link event, picks a title
 * image from the prefix of the stored od_bc_code, saves the app version, then takes the user
 * through the phone-state permission and, on API 33+, the notification permission. The permission
 * flow starts either in PermissionInfoActivity (request 2020) or directly in setPermission. If the
 * user denies the main permissions, they are sent to system settings (request 2024), and
 * goToSettings makes onResume check again on return. Once the main permissions are held,
 * setPermission sends push tags, calls checkDeviceUUID and schedules Runnable r. After one second,
 * r opens MainActivity, forwarding the params extra only when its type passes isValidType, and
 * finishes this screen. Pressing back twice within two seconds cancels that pending launch.
 */
package velrovex.user.app.android;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.flarelane.FlareLane;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import dagger.hilt.android.AndroidEntryPoint;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.constant.PushType;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.SecurePreferences;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class IntroActivity extends Hilt_IntroActivity {

    /**
     * When true, startIntro2Activity does not schedule r, so MainActivity is not opened from this
     * screen.
     */
    boolean mIsBackPressed = false;

    /**
     * Main permissions. onCreate fills this with READ_PHONE_STATE before any permission check
     * runs, and setPermission proceeds only when all of them are granted.
     */
    private String[] PERMISSIONS = {};
    /**
     * Optional permissions: POST_NOTIFICATIONS on API 33+, otherwise left empty, and
     * checkPermissions treats an empty array as already granted.
     */
    private String[] SUB_PERMISSIONS = {};

    /**
     * Set by the first back press and cleared by a message two seconds later; a second press while
     * it is set exits.
     */
    private boolean mBackKeyPressed = false;
    /**
     * Marks that the user was sent to the app's system settings after denying the main
     * permissions, so onResume checks them again on return.
     */
    private boolean goToSettings = false;

    /**
     * Created during field initialization on the main thread, so r runs on the main thread;
     * onBackPressed removes r from this handler to cancel the pending launch.
     */
    Handler handler = new Handler();
    /**
     * Last non-null event query value that getScheme read from the launch URI.
     */
    String m_params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("SCREEN", "IntroActivity onCreate");
        // The portrait lock goes through the override below, which ignores the request on API 26.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Security: type extra 유효성 검사
        Bundle extras = getIntent().getExtras();
        // A missing type extra yields default_value, which isValidType accepts, so that value is
        // stored too. Any other value must match a PushType entry; otherwise it is rejected and
        // nothing is written.
        if (extras != null) {
            try {
                String type = extras.getString("type", "default_value");
                Log.d("Prefs", "type " + type);
                // type 값 검증
                if (isValidType(type)) {
                    SecurePreferences.getInstance(this, "MyPrefs").putString("type", type);
                } else {
                    Log.w("Security", "Invalid type value rejected: " + type);
                }
            } catch (Exception e) {
                // Any failure while reading the extras or writing preferences is only logged, so
                // the launch screen still starts.
                Log.e("Security", "Error processing intent extras", e);
            }
        }

        Window window = this.getWindow();
        // The white status bar is paired with the light-status-bar flag so the system draws dark
        // status icons on it.
        window.setStatusBarColor(Color.parseColor("#ffffff"));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        WindowInsetsUtil.setupWindowInsets(this);

        PERMISSIONS = new String[]{
                Manifest.permission.READ_PHONE_STATE,
        };

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions SUB_PERMISSIONS stays empty.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SUB_PERMISSIONS = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS,
            };
        }

        // Code saved earlier in shared data; its leading digits choose the intro title image below
        // and the push tags in setPermission.
        String bc_code = ShareData.getInstance().getPfData("od_bc_code");

        // The layout must be set before the findViewById calls below and in setIntroImg, which
        // would otherwise return null.
        setContentView(R.layout.activity_intro_bc_4);

        View tv_sub = findViewById(R.id.intro_sub_title);
        tv_sub.setVisibility(View.GONE);

        // If Utils.isNull reports no code, no image is set and intro_title keeps whatever the
        // layout gives it. Branches are tested top to bottom and the first matching prefix wins.
        // For example, 46130xxxx enters the 46 branch, whose inner check picks intro_title_46130,
        // while 46210xxxx gets intro_title_46.
        if(!Utils.isNull(bc_code)
            ) {
            Log.e("bc_code", "bc_code = " + bc_code);
            if(bc_code.startsWith("47290")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_gs));

            } else if(bc_code.startsWith("47190")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47190));

            } else if(bc_code.startsWith("47150")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47150));

            } else if(bc_code.startsWith("47280")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47280));

            } else if(bc_code.startsWith("41330")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_41130));
            }
            else if(bc_code.startsWith("36110")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_36110));
            }
            else if(bc_code.startsWith("41390")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_41390));
            }
            else if(bc_code.startsWith("47170")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47170));
            }
            else if(bc_code.startsWith("46")) {
                // The nested check puts the 46130 image ahead of the generic 46 image within this
                // branch.
                if(bc_code.startsWith("46130")) {
                    setIntroImg(getResources().getDrawable(R.drawable.intro_title_46130));
                }
                else {
                    setIntroImg(getResources().getDrawable(R.drawable.intro_title_46));
                }
            }
            else if(bc_code.startsWith("47230")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47230));
            }
            else if(bc_code.startsWith("47110") || bc_code.startsWith("47111") || bc_code.startsWith("47113")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47110));
            }
            else if(bc_code.startsWith("47850")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47850));
            }
            else if(bc_code.startsWith("44130") || bc_code.startsWith("44131") || bc_code.startsWith("44133")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_44130));
            }
            else if(bc_code.startsWith("47900")){
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47900));
            }
            else if(bc_code.startsWith("47210")){
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47210));
            }
            else if(bc_code.startsWith("41130") || bc_code.startsWith("41131") || bc_code.startsWith("41135") || bc_code.startsWith("41133")){
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_41130));
            }
            else if(bc_code.startsWith("47290")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47290));
            }
            else if(bc_code.startsWith("52710")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_52710));
            }
            else if(bc_code.startsWith("48")) {
                // Same nesting as the 46 branch: 48250 gets its own image, and any other code
                // starting with 48 gets the generic one.
                if(bc_code.startsWith("48250")) {
                    setIntroImg(getResources().getDrawable(R.drawable.intro_title_48250));
                }
                else {
                    setIntroImg(getResources().getDrawable(R.drawable.intro_title_48));
                }
            }
            else if(bc_code.startsWith("51810")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4281));
            }
            else if(bc_code.startsWith("52210")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_52210));
            }
            else if(bc_code.startsWith("43")) {
                // Any code starting with 43 lands here, whatever digits follow.
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_43));
            }
            else if(bc_code.startsWith("47130")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_47130));
            }
            else if(bc_code.startsWith("4773")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4773));
            }
            else if(bc_code.startsWith("4776")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4776));
            }
            else if(bc_code.startsWith("4784")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4784));
            }
            else if(bc_code.startsWith("4777")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4777));
            }
            else if(bc_code.startsWith("4782")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4782));
            }
            else if(bc_code.startsWith("4793")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4793));
            }
            else if(bc_code.startsWith("4775")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4775));
            }
            else if(bc_code.startsWith("4783")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4783));
            }
            else if(bc_code.startsWith("50")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_50));
            }
            else if(bc_code.startsWith("4794")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4794));
            }
            else if(bc_code.startsWith("5177")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_5177));
            }
            else if(bc_code.startsWith("47250")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_4725));
            }
            else if(bc_code.startsWith("51190")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_51190));
            }
            else if(bc_code.startsWith("31710")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_31710));
            }
            else if(bc_code.startsWith("51800")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_51800));
            }
            else if(bc_code.startsWith("51820")) {
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_51820));
            }
            else if(bc_code.startsWith("41281")
                    || bc_code.startsWith("41290")
                    || bc_code.startsWith("41210")
                    || bc_code.startsWith("41610")
                    || bc_code.startsWith("41310")
                    || bc_code.startsWith("41410")
                    || bc_code.startsWith("41570")
                    || bc_code.startsWith("41360")
                    || bc_code.startsWith("41250")
                    || bc_code.startsWith("41192")
                    || bc_code.startsWith("41115")
                    || bc_code.startsWith("41273")
                    || bc_code.startsWith("41550")
                    || bc_code.startsWith("41173")
                    || bc_code.startsWith("41630")
                    || bc_code.startsWith("41830")
                    || bc_code.startsWith("41670")
                    || bc_code.startsWith("41370")
                    || bc_code.startsWith("41461")
                    || bc_code.startsWith("41430")
                    || bc_code.startsWith("41150")
                    || bc_code.startsWith("41500")
                    || bc_code.startsWith("41480")
                    || bc_code.startsWith("41220")
                    || bc_code.startsWith("41650")
                    || bc_code.startsWith("41450")
                    || bc_code.startsWith("41590")
            ) {
                // All of the five-digit prefixes listed above share this one image.
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_gyunggi));
            } else if(bc_code.startsWith("51750")){
                setIntroImg(getResources().getDrawable(R.drawable.intro_title_51750));
            }
            else {
                // Fallback for a non-empty code that matches none of the prefixes above.
                setIntroImg(getResources().getDrawable(R.drawable.icon_intro_tiltle_common));
            }
        }

        // Reads the deep-link event parameter, if present, into shared data before permission
        // handling starts.
        getScheme(getIntent());

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for(Signature sign : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(sign.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 버전명 저장
        PackageInfo packageInfo = null;
        String version = null;
        try {
            // Looks up the version name of this app's own package; a NameNotFoundException is only
            // printed and nothing is saved.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            ShareData.getInstance().savePfData("app_version", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Without READ_PHONE_STATE, PermissionInfoActivity is shown first and its result arrives
        // as request 2020 in onActivityResult. With it already granted, setPermission runs at once
        // and SUB_PERMISSIONS are not requested on this path.
        if (!PermissionUtil.getInstance().isPermissions(this, PERMISSIONS)) {
            Intent mainIntent = new Intent(this, PermissionInfoActivity.class);
            startActivityForResult(mainIntent, 2020);
        } else {
            if (!PermissionUtil.getInstance().isPermissions(this, SUB_PERMISSIONS)) {
                setPermission();
            } else {
                setPermission();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("IntroActivity", "onNewIntent");

        // Security: intent extra 유효성 검사 강화
        Bundle extras = getIntent().getExtras();
        // The params extra is only type-checked and logged here; nothing is stored or forwarded,
        // and r reads params separately when it runs.
        if (extras != null) {
            try {
                // 타입 확인 후 안전하게 파라미터 처리
                Object params = extras.get("params");
                if (params instanceof ContentValues) {
                    ContentValues contentValues = (ContentValues) params;
                    Log.d("IntroActivity", "Valid params received: " + contentValues.toString());
                } else if (params != null) {
                    // 예상하지 못한 타입이면 로그만 남기고 무시
                    Log.w("Security", "Invalid params type rejected: " + params.getClass().getName());
                }
            } catch (Exception e) {
                Log.e("Security", "Error processing onNewIntent extras", e);
            }
        }
    }

    /**
     * The parameter is a Drawable, not a resource id. It is loaded into intro_title through the
     * app's Glide wrapper.
     */
    public void setIntroImg(Drawable drawable) {
        ImageView intro_title = findViewById(R.id.intro_title);
        Glide.getInstance().load(getBaseContext(), drawable, intro_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("IntroActivity", "requestCode " + requestCode);
        Log.d("IntroActivity", "resultCode " + resultCode);

        // 2020 is the result of PermissionInfoActivity. Only RESULT_OK continues; any other result
        // leaves this screen waiting with no further step.
        if (requestCode == 2020) {
            if (resultCode == RESULT_OK) {
                // Main permissions come first. Once they are granted, SUB_PERMISSIONS are
                // requested, and setPermission runs whether those are granted or denied, so
                // refusing notifications never blocks the launch.
                checkPermissions(PERMISSIONS, new PermissionUtil.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Log.d("IntroActivity", "2");
                        checkPermissions(SUB_PERMISSIONS, new PermissionUtil.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                setPermission();
                            }
                        }, new PermissionUtil.OnPermissionDeniedListener() {
                            @Override
                            public void onPermissionDenied() {
                                setPermission();
                            }
                        });
                    }
                }, new PermissionUtil.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied() {
                        // A denial sets goToSettings and opens this app's settings page as request
                        // 2024. If no activity handles that action, the general applications
                        // settings screen opens instead.
                        goToSettings = true;
                        try {
                            Toast.makeText(IntroActivity.this, "[설정] > [권한] 에서 권한을 허용을 하셔야 합니다.", Toast.LENGTH_SHORT).show();
                            Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            appIntent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                            startActivityForResult(appIntent, 2024);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(IntroActivity.this, "[설정] > [권한] 에서 권한을 허용을 하셔야 합니다.", Toast.LENGTH_SHORT).show();
                            Intent appIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                            appIntent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                            startActivityForResult(appIntent, 2024);
                        }
                    }
                });
            }

        } else if (requestCode == 2024) {
            // Return from system settings (2024). If the main permissions are still missing, only
            // a log happens here; onResume, which runs after this, sees goToSettings and prompts
            // again or reopens settings.
            if (!PermissionUtil.getInstance().isPermissions(this, PERMISSIONS)) {
                Log.d("IntroActivity", "3");
            } else {
                Log.d("IntroActivity", "5");
                // The main permissions are now granted, so SUB_PERMISSIONS are requested, then
                // setPermission runs on either outcome.
                checkPermissions(SUB_PERMISSIONS, new PermissionUtil.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        setPermission();
                    }
                }, new PermissionUtil.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied() {
                        setPermission();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // goToSettings stays true until a check succeeds. Each resume while the main permissions
        // are still denied opens the settings page again, and the 2024 result path, not this one,
        // calls setPermission.
        if (goToSettings) {
            checkPermissions(PERMISSIONS, new PermissionUtil.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    goToSettings = false;
                    Log.d("IntroActivity", "4");
                }
            }, new PermissionUtil.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied() {
                    goToSettings = true;
                    try {
                        Toast.makeText(IntroActivity.this, "[설정] > [권한] 에서 권한을 허용을 하셔야 합니다.", Toast.LENGTH_SHORT).show();
                        Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        appIntent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                        startActivityForResult(appIntent, 2024);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(IntroActivity.this, "[설정] > [권한] 에서 권한을 허용을 하셔야 합니다.", Toast.LENGTH_SHORT).show();
                        Intent appIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        appIntent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                        startActivityForResult(appIntent, 2024);
                    }
                }
            });
        }
    }

    private void getScheme(Intent intent) {
        // Reads the event query parameter of the launch URI; for example, a data URI ending in
        // ?event=abc saves abc under reco, while a missing or empty value writes nothing.
        if (intent != null) {
            Uri data = getIntent().getData();
            if (data != null) {
                m_params = data.getQueryParameter("event");

                if(m_params != null && m_params.isEmpty() == false) {
                    ShareData.getInstance().savePfData("reco", m_params);
                }
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On exactly API 26 (O) the request is dropped and no orientation is locked; on every
        // other level it is passed to the framework.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    private void checkPermissions(String[] permissions, final PermissionUtil.OnPermissionGrantedListener permissionGrantedListener, final PermissionUtil.OnPermissionDeniedListener permissionDeniedListener) {
        // 권한이 필요 없거나 배열이 비어있는 경우 처리
        if (permissions == null || permissions.length == 0) {
            Log.d("IntroActivity", "No permissions to check, calling granted listener");
            if (permissionGrantedListener != null) {
                permissionGrantedListener.onPermissionGranted();
            }
            return;
        }

        // POST_NOTIFICATIONS 권한이 포함되어 있는지 확인 (Android 13+)
        if (Arrays.asList(permissions).contains(Manifest.permission.POST_NOTIFICATIONS)) {
            Log.d("IntroActivity", "POST_NOTIFICATIONS call");
        }

        // Adapts the TedPermission callback to the two PermissionUtil listeners; the list of
        // denied permission names is not passed on.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (permissionGrantedListener != null) {
                    permissionGrantedListener.onPermissionGranted();
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                if (permissionDeniedListener != null) {
                    permissionDeniedListener.onPermissionDenied();
                }
            }
        };

        // The check is posted through the content view and runs on a later main-thread turn. If
        // that view is null, no request is made and neither listener ever fires.
        View TedPermissionRoot = findViewById(android.R.id.content);
        if (TedPermissionRoot != null) {
            TedPermissionRoot.post(() -> {
                TedPermission.create()
                        .setPermissionListener(permissionListener)
                        .setPermissions(permissions)
                        .check();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Second press within the two-second window: the pending r is removed so MainActivity is
        // not opened, and the activity finishes.
        if (mBackKeyPressed) {
            super.onBackPressed();
            handler.removeCallbacks(r);
            finish();
            return;
        } else {
            Utils.showToast("'뒤로'버튼을 한번 더 누르시면 종료됩니다.");
        }
        // First press: the flag is set, then a one-off handler clears it after 2000 ms. For
        // example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show
        // the toast twice.
        mBackKeyPressed = true;
        Handler pHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                mBackKeyPressed = false;
                return false;
            }
        });
        pHandler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Runs on handler one second after startIntro2Activity. It opens MainActivity, reusing an
     * existing instance at the top of the task through CLEAR_TOP plus SINGLE_TOP, then finishes
     * this screen.
     */
    Runnable r = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(IntroActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Security: params extra 유효성 검사
            try {
                // params is forwarded only when it is a ContentValues whose type passes
                // isValidType; otherwise MainActivity still starts, just without params.
                Parcelable extra = getIntent().getParcelableExtra("params");
                if (extra instanceof ContentValues) {
                    ContentValues params = (ContentValues) extra;
                    Log.d("IntroActivity" ,"bundle " + params);

                    // spIdx, mkIdx and bdIdx are read only for logging; the whole ContentValues,
                    // not these strings, is what gets forwarded.
                    String type = params.getAsString("type");
                    String spIdx = params.getAsString("spIdx");
                    String mkIdx = params.getAsString("mkIdx");
                    String bdIdx = params.getAsString("bdIdx");

                    // type 값 검증 강화
                    if (isValidType(type)) {
                        Log.d("IntroActivity", "param type " + type);
                        Log.d("IntroActivity", "param spIdx " + spIdx);
                        Log.d("IntroActivity", "param mkIdx " + mkIdx);
                        Log.d("IntroActivity", "param bdIdx " + bdIdx);
                        intent.putExtra("params", params);
                    } else {
                        Log.w("IntroActivity", "Security 유효하지 않은 type 값, params 전달 차단: " + type);
                    }
                } else if (extra != null) {
                    Log.w("IntroActivity", "Security Invalid params type rejected: " + extra.getClass().getName());
                }
            } catch (ClassCastException e) {
                Log.e("IntroActivity", "Security ClassCastException in params processing", e);
            } catch (Exception e) {
                Log.e("IntroActivity", "Security Error processing params", e);
            }
            // Reached on every path, with or without params, and followed by a fade transition and
            // finish so this screen leaves the back stack.
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    };

    /**
     * type 값 유효성 검사
     * @param type 검사할 type 값
     * @return 유효한 type이면 true, 아니면 false
     */
    private boolean isValidType(String type) {
        // null is rejected. Otherwise type must equal the type string of some PushType entry, or
        // the literal default_value that onCreate substitutes for a missing extra.
        if (type == null) {
            return false;
        }
        for (PushType pushType : PushType.getEntries()) {
            if (pushType.getType().equals(type)) {
                return true;
            }
        }
        // 기본값도 허용
        return "default_value".equals(type);
    }

    private void startIntro2Activity() {
        // r runs after a 1000 ms delay; a back-button exit within that window removes it.
        if (!mIsBackPressed) {
            handler.postDelayed(r, 1000);
        }
    }

    private void setPermission() {
        // Nothing happens unless every main permission is granted, so callers can invoke this
        // after any outcome; the push tags, the device UUID check and the delayed launch all wait
        // on this check.
        if (PermissionUtil.getInstance().isPermissions(this, PERMISSIONS)) {
            String bc_code = ShareData.getInstance().getPfData("od_bc_code", "");
            // 공용 태그 설정
            try {
                JSONObject tags = new JSONObject();

                // Only codes longer than five characters are split. For example, 4729012345 gives
                // sd_idx 47 and si_idx 47290, while a code of exactly five characters falls to the
                // else branch and sends both tags empty.
                if (bc_code.isEmpty() == false && bc_code.length() > 5) {
                    tags.put("sd_idx", bc_code.substring(0, 2));
                    tags.put("si_idx", bc_code.substring(0, 5));
                } else {
                    tags.put("sd_idx", "");
                    tags.put("si_idx", "");
                }
                // user_type is set on every path. A JSONException while building the tags is only
                // logged, and the UUID check and the launch still follow.
                tags.put("user_type", "user");
                FlareLane.setTags(this, tags);
            } catch (JSONException e) {
                Log.e("IntroActivity", "error " + e.getMessage());
            }

            VelrovexApplication.getInstance().checkDeviceUUID();
            startIntro2Activity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
