// Stand-in for the FlareLane push SDK's FlareLane: keeps what the app gives it (user id, tags,
// subscription) and sends nothing. setTags adds to and replaces the tags already kept.
package com.flarelane;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Keeps every value only in static fields for the life of the process. subscribe ignores
 * fallbackToSettings, sets the flag and reports true to the handler at once on the calling thread,
 * with no notification permission prompt.
 */
public final class FlareLane {
    public interface IsSubscribedHandler {
        void onSuccess(boolean isSubscribed);
    }

    private static String userId;
    private static JSONObject tags = new JSONObject();
    private static boolean subscribed;

    private FlareLane() {
    }

    public static synchronized void setUserId(Context context, String userId) {
        FlareLane.userId = userId;
    }

    public static synchronized void setTags(Context context, JSONObject newTags) {
        try {
            for (Iterator<String> keys = newTags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, newTags.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void subscribe(Context context, boolean fallbackToSettings, IsSubscribedHandler handler) {
        synchronized (FlareLane.class) {
            subscribed = true;
        }
        if (handler != null) {
            handler.onSuccess(true);
        }
    }

    public static void unsubscribe(Context context, IsSubscribedHandler handler) {
        synchronized (FlareLane.class) {
            subscribed = false;
        }
        if (handler != null) {
            handler.onSuccess(false);
        }
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized JSONObject getTags() {
        try {
            return new JSONObject(tags.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized boolean isSubscribed() {
        return subscribed;
    }
}
