// Stand-in for libVLC's MediaPlayer: accepts the media and the video surface and plays nothing, so
// it sends its event listener no events.
package org.videolan.libvlc;

import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    public static class Event {
        public static final int EndReached = 0x109;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final VideoOutput vout = new VideoOutput();
    private EventListener eventListener;
    private Media media;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    /**
     * Does nothing in this stub, unlike libVLC, where play starts decoding the media, so no Event
     * such as EndReached ever reaches the listener.
     */
    public void play() {
    }

    public void stop() {
    }

    public void release() {
    }

    private static final class VideoOutput implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private SurfaceView videoView;
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        /**
         * Ignores the size here, while libVLC uses it to scale the video.
         */
        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void attachViews() {
            attached = videoView != null;
            if (attached) {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onSurfacesCreated(this);
                }
            }
        }

        @Override
        public void detachViews() {
            if (attached) {
                attached = false;
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onSurfacesDestroyed(this);
                }
            }
        }
    }
}
