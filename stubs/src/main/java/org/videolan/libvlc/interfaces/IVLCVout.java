// Stand-in for libVLC's IVLCVout: the video output of a MediaPlayer, given a SurfaceView and its
// size; callbacks hear when its surfaces are attached and detached.
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

public interface IVLCVout {
    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }

    void setVideoView(SurfaceView videoView);

    void setWindowSize(int width, int height);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void attachViews();

    void detachViews();
}
