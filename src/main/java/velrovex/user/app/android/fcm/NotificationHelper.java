/*
 * Builds and posts the app's status-bar notifications on a single high-importance channel, which
 * the constructor creates. The three-argument getNotification returns a big-text builder that the
 * caller posts through notify. The five-argument variant fills a custom layout from the title and
 * body, then hands off to loadImage, which fetches the image with Glide on the main thread. That
 * notification is posted only once the image has loaded or failed. The system NotificationManager
 * is fetched lazily and cached.
 */
package velrovex.user.app.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import velrovex.user.app.android.R;

public class NotificationHelper extends ContextWrapper {
    public static final String CHANNEL_ONE_ID = "velrovex.user.app.channel.one.id";
    public static final String CHANNEL_ONE_NAME = "velrovex.user.app.channel.one";

    private NotificationManager notiManager;
    private NotificationTarget mNotificationTarget;
    /**
     * Layout last built by the five-argument getNotification. loadImage copies this reference at
     * call time, so a later call that replaces it does not alter an image load already in flight.
     */
    private RemoteViews remoteViews;
    private Handler m_handler;

    public NotificationHelper(Context base) {
        super(base);
        createChannels();
    }

    /**
     * Runs on every construction. On Android 8.0 and later, creating a channel whose ID already
     * exists does not add a second one. On older versions nothing is created, and the builders
     * below do without a channel.
     */
    public void createChannels() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            getManager().createNotificationChannel(notificationChannel);
        }
    }

    /**
     * BigTextStyle shows the full body when the notification is expanded, while setContentText
     * gives the one-line collapsed form. Auto-cancel removes the notification when tapped. The
     * caller must post the returned builder itself.
     */
    public NotificationCompat.Builder getNotification(String title, String body, PendingIntent intent) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.indicator_icon)
                    .setStyle(bigTextStyle)
                    .setAutoCancel(true);
        }else{
            return new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.indicator_icon)
                    .setStyle(bigTextStyle)
                    .setAutoCancel(true);
        }
    }

    /**
     * Requires the title to split into at least three space-separated words. "A B C D E" gives a
     * red line "A B " and a title line "C D", with "E" dropped, while "A B C" gives "A B " and
     * "C". Nothing is posted here; loadImage posts after the image at strUrl resolves. The method
     * is synchronized so concurrent calls do not interleave writes to the shared remoteViews
     * field.
     */
    public synchronized void getNotification(int id, String title, String body, String strUrl, PendingIntent intent) {
        String[] message = title.trim().split(" ");

        remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notificationview);
        remoteViews.setTextViewText(R.id.tv_title_red, String.format("%s %s ", message[0], message[1]));
        if(message.length > 3){
            remoteViews.setTextViewText(R.id.tv_title, String.format("%s %s", message[2], message[3]));
        }else{
            remoteViews.setTextViewText(R.id.tv_title, String.format("%s", message[2]));
        }
        remoteViews.setTextViewText(R.id.tv_contents, body);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);

        // The two branches differ only in the accent color, which is set only on Android 8.0 and
        // later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.indicator_icon)
                    .setColor(getApplicationContext().getResources().getColor(R.color.colorPrimaryDark))
                    .setContent(remoteViews)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setAutoCancel(true);
            loadImage(strUrl, id, nb);

        } else {

            NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.indicator_icon)
                    .setContent(remoteViews)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setAutoCancel(true);
            loadImage(strUrl, id, nb);
        }
    }

    /**
     * Builds and posts the notification. Posting under an ID that is already showing replaces that
     * notification.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        getManager().notify(id, notification.build());
    }

    public void notifyCustom(int id, NotificationCompat.Builder notification){
        getManager().notify(id, notification.build());
    }

    /**
     * Looked up once and cached for later calls on this helper.
     */
    private NotificationManager getManager() {
        if (notiManager == null) {
            notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notiManager;
    }

    /**
     * Glide requests must start on the main thread, hence the post. On success the loaded bitmap
     * fills the image view; on failure the launcher icon does. In both cases the view is filled
     * before the notification is posted. When no layout has been built, nothing is posted.
     */
    private void loadImage(final String strUrl, final int id, final NotificationCompat.Builder nb){
        final RemoteViews views = remoteViews;
        if(views != null){
            m_handler = new Handler(Looper.getMainLooper());
            m_handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(strUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    views.setImageViewBitmap(R.id.iv_notifi, resource);
                                    notifyCustom(id, nb);
                                }
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    views.setImageViewResource(R.id.iv_notifi, R.mipmap.ic_launcher_round);
                                    notifyCustom(id, nb);
                                }
                            });
                }
            });
        }
    }
}
