/*
 * Plays a drone camera stream with LibVLC inside a SurfaceView, using the stream URL taken from
 * the "d_video" intent extra. onCreate builds and starts the player through settingVideo, then
 * sets up the title and the back button. releasePlayer tears down the MediaPlayer, its video
 * output and the LibVLC instance, and it runs from both onPause and onDestroy. The m_libvlc field
 * also works as the "player is alive" flag, so whichever teardown runs second returns early
 * instead of touching released objects.
 */
package velrovex.user.app.android.quick;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

public class DroneCameraActivity extends AppCompatActivity implements IVLCVout.Callback {

    /**
     * The listener is created during field initialization, so it already exists when settingVideo
     * attaches it to the player.
     */
    private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

    /**
     * This is non-null only between settingVideo and releasePlayer, and releasePlayer checks it to
     * decide whether anything is left to free.
     */
    private LibVLC m_libvlc;
    private MediaPlayer m_MediaPlayer = null;
    private SurfaceHolder m_holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drone_camera);

        Bundle bundle = getIntent().getExtras();
        // requireNonNull throws if the activity is started without extras, so every launch needs
        // an intent that carries a "d_video" string.
        settingVideo(Objects.requireNonNull(bundle).getString("d_video"));

        TextView headTitle = findViewById(R.id.tv_title05_title);
        headTitle.setText("실시간 카메라 확인");

        findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WindowInsetsUtil.setupWindowInsets(this);

        Utils.showToastLong("네트워크 상황에 따라 영상 재생에 지연이 발생할 수 있습니다.");
    }

    @SuppressWarnings("deprecation")
    private void settingVideo(String droneCameraUrl) {

        SurfaceView mVideoSurface = (SurfaceView) findViewById(R.id.video_player_view);

        m_holder = mVideoSurface.getHolder();
        // These options are read once by the LibVLC constructor, so a change only takes effect
        // when a new instance is built.
        final ArrayList<String> options = new ArrayList<>();
        options.add("--aout=opensles");
        options.add("--audio-time-stretch"); // time stretching
        options.add("-vvv"); // verbosity
        options.add("--aout=opensles");
        options.add("--avcodec-codec=h264");
        options.add("--file-logging");
        options.add("--logfile=vlc-log.txt");
        m_libvlc = new LibVLC(this, options);
        m_holder .setKeepScreenOn(true);
        m_MediaPlayer =  new MediaPlayer(m_libvlc);
        m_MediaPlayer.setEventListener(mPlayerListener);

        // Seting up video output
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;

        //이부분 surface 크기를 변경시켜주는 부분
        ViewGroup.LayoutParams lp = mVideoSurface.getLayoutParams();
        lp.width = displayMetrics.widthPixels;
        // 310 dp is converted to pixels, and adding 0.5 before the int cast rounds to the nearest
        // pixel. At density 2.625, 813.75 + 0.5 = 814.25 truncates to 814 px.
        lp.height = (int)((310 * density) + 0.5);

        IVLCVout vlcVout =  m_MediaPlayer.getVLCVout();
        vlcVout.setVideoView(mVideoSurface);
        // The window size given to VLC matches the layout params just set, so video is scaled to
        // the same box the view occupies.
        vlcVout.setWindowSize(lp.width, lp.height);
        vlcVout.addCallback(this);
        // The views must be attached before play(), so VLC has a surface to render into when the
        // stream starts.
        vlcVout.attachViews();

        Media m = new Media(m_libvlc, Uri.parse(droneCameraUrl));
        m_MediaPlayer.setMedia(m);
        // The player keeps its own reference to the media, so the local Media can be released
        // right after setMedia without stopping playback.
        m.release();
        m_MediaPlayer.play();
    }



    @Override
    protected void onPause()
    {
        super.onPause();
        // Releasing here stops the stream every time the activity leaves the foreground.
        releasePlayer();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // When onPause has already released the player, releasePlayer returns at once because
        // m_libvlc is null.
        releasePlayer();
    }

    public void releasePlayer() {
        if (m_libvlc == null)
            return;

        // Playback is stopped and the video output is detached before the player is released, and
        // LibVLC is released last because the player was created from it.
        m_MediaPlayer.stop();
        IVLCVout vlcVout = m_MediaPlayer.getVLCVout();
        vlcVout.removeCallback(this);
        vlcVout.detachViews();
        m_MediaPlayer.release();
        m_holder = null;
        m_libvlc.release();
        // Clearing the field makes any repeated call a no-op.
        m_libvlc = null;
    }

    /**
     * The surface callbacks are empty; the surfaces are managed only through attachViews and
     * detachViews.
     */
    @Override
    public void onSurfacesCreated(IVLCVout vlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout vlcVout) {

    }

}
