/*
 * Exercises push handling end to end. receive turns key/value pairs into a data message for
 * MyFirebaseMessagingService, and posted reads the NotificationManager's first notification. tap
 * pulls the intent out of that notification's content PendingIntent, and openThroughIntro replays
 * it through IntroActivity to the MainActivity it starts. Each test checks one message type: the
 * notification, its tap target and extras, and the screen the app lands on. setUp grants the
 * phone-state and post-notifications permissions on a fresh device before any message arrives.
 */
package velrovex.user.app.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.center.BoardViewFragment;
import velrovex.user.app.android.member.MemberSteps;
import velrovex.user.app.android.quick.ReviewWriteFragment;
import velrovex.user.app.android.util.ChannelTalkWebViewActivity;

/** A push as Firebase delivers it, the notification it posts, and where tapping it leads. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The fresh device's application from setUp; posted reads its NotificationManager.
     */
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = TestSupport.freshDevice();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Firebase's delivery of a data message: its keys as the extras of the message bundle. */
    private static void receive(String... keyValues) {
        Bundle bundle = new Bundle();
        // Arguments are read two at a time, key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        // A new service instance is built through Robolectric for each message. The 1.1 s idle
        // then lets queued work run before the caller checks for a notification.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        TestSupport.idleFor(1100);
    }

    private Notification posted() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        java.util.List<Notification> all = shadowOf(manager).getAllNotifications();
        // Returns null when nothing was posted, which the refresh-types test relies on. When
        // several were posted, only the element at index 0 is returned.
        return all.isEmpty() ? null : all.get(0);
    }

    private static Intent tap(Notification notification) {
        // Robolectric keeps the intent a PendingIntent was made from; this is the intent a tap
        // would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The tapped notification's IntroActivity, and the MainActivity it goes on to. */
    private static MainActivity openThroughIntro(Intent tapped) {
        // The idle gives IntroActivity time to start its next activity before that intent is read
        // and MainActivity is built from it.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tapped).setup().get();
        TestSupport.idleFor(1100);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
    }

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aNoticePushOpensTheNoticeFromHome() {
        receive("type", "notice", "title", "공지사항", "body", "서비스 점검 안내", "bd_idx", "8001");

        Notification notification = posted();
        assertEquals("공지사항", shadowOf(notification).getContentTitle().toString());
        Intent tapped = tap(notification);
        assertEquals(IntroActivity.class.getName(), tapped.getComponent().getClassName());
        // The message's bd_idx value arrives renamed as bdIdx, inside a ContentValues under the
        // params extra.
        assertEquals("8001", ((ContentValues) tapped.getParcelableExtra("params")).getAsString("bdIdx"));

        MainActivity main = openThroughIntro(tapped);
        // Both conditions must hold at once: the notice fragment is on top and its body text is
        // loaded.
        TestSupport.waitFor("the notice", () -> top(main) instanceof BoardViewFragment
                && TestSupport.texts(main).contains("서비스 점검 안내"));
    }

    /** The member's delivered order asks for a review. */
    @Test
    public void aReviewPushOpensReviewWriting() {
        MemberSteps.logIn(MemberSteps.launch(), "velro01", "pass1234!");
        receive("type", "002", "title", "리뷰를 남겨주세요", "body", "맛있게 드셨나요?", "od_idx", "5001", "sp_idx", "101");

        Intent tapped = tap(posted());
        // Unlike the notice, the review push targets MainActivity directly and names the fragment
        // to show in navigate_to.
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("ReviewWriteFragment", tapped.getStringExtra("navigate_to"));
        assertEquals("101", tapped.getStringExtra("sp_idx"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        // watched from the start: the form is created a second after MainActivity starts
        boolean[] shown = new boolean[1];
        // A one-element array lets the anonymous callback set a flag that the lambda below reads.
        // The false argument limits the callback to this manager's own fragments, not nested ones.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.view.View v, Bundle state) {
                if (f instanceof ReviewWriteFragment) shown[0] = true;
            }
        }, false);
        TestSupport.idleFor(1100);
        // Each poll idles 50 ms first, so the main looper keeps running between checks.
        TestSupport.waitFor("the review form", () -> {
            TestSupport.idleFor(50);
            return shown[0];
        });
    }

    @Test
    public void anAiChatPushOpensTheChatPage() {
        receive("type", "ai_chat", "title", "AI 상담", "body", "답변이 도착했어요");

        Intent tapped = tap(posted());
        assertEquals(ChannelTalkWebViewActivity.class.getName(), tapped.getComponent().getClassName());
        // The url is also the assertion message, so a failure prints the url that came through.
        assertTrue(tapped.getStringExtra("url"), tapped.getStringExtra("url").contains("ai_chat.php?payload="));
    }

    /** 201 and pickup_rider only refresh open screens; a type the app doesn't know reaches home without its params. */
    @Test
    public void refreshTypesPostNothingAndUnknownTypesStopAtIntro() {
        // Because types 201 and pickup_rider post nothing, the coupon message below makes the
        // first notification, and posted() returns it.
        receive("type", "201", "title", "장바구니", "body", "x");
        receive("type", "pickup_rider", "title", "픽업", "body", "x");
        assertNull(posted());

        receive("type", "coupon", "title", "쿠폰", "body", "x", "sp_idx", "101");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tap(posted())).setup().get();
        TestSupport.idleFor(1100);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The coupon's sp_idx is not carried through: MainActivity receives no params extra.
        assertNull(next.getParcelableExtra("params"));
    }
}
