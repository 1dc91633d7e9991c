/*
 * Full-screen QR scanner built on the ZXing embedded CaptureActivity, using the app's own layout.
 * onCreate sets up a close button and a CaptureManager bound to the layout's barcode view. The
 * manager is configured from the launching intent and any saved state, and then decoding starts.
 * Each lifecycle callback is forwarded to the manager, so the camera follows the activity.
 */
package velrovex.user.app.android.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.WindowInsetsUtil;

/**
 * QR코드 스캐너
 */
public class SearchQRCode extends CaptureActivity {

    private DecoratedBarcodeView barcodeScannerView;
    private ImageView btnInfoCancel;
    private CaptureManager capture;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_reader);

        btnInfoCancel = (ImageView) findViewById(R.id.btn_info_cancel);
        btnInfoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);

        // 인텐트 설정으로 스캔을 시작한다.
        capture = new CaptureManager(this, barcodeScannerView);
        // Must run after setContentView so the barcode view exists, and before decode so the
        // intent's scan settings are applied.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        WindowInsetsUtil.setupWindowInsets(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
