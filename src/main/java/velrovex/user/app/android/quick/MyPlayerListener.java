/*
 * Listens to libvlc player events for a DroneCameraActivity and releases that activity's player
 * when playback reaches the end; the activity is held only through a weak reference, and events
 * are ignored once it is gone.
 */
package velrovex.user.app.android.quick;

import java.lang.ref.WeakReference;

import org.videolan.libvlc.MediaPlayer;

class MyPlayerListener implements MediaPlayer.EventListener {
    private WeakReference<DroneCameraActivity> mOwner;

    public MyPlayerListener(DroneCameraActivity activity) {
        mOwner = new WeakReference<DroneCameraActivity>(activity);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {

        DroneCameraActivity player = mOwner.get();
        if (player == null) {
            return;
        }

        switch(event.type) {
            case MediaPlayer.Event.EndReached:
                player.releasePlayer();
                break;
            default:
                break;
        }
    }
}
