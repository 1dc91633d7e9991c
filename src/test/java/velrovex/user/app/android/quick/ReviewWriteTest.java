/*
 * Robolectric tests of the review form, opened from velro01's order list. They cover writing a new
 * review for order 5002, refusing a save without stars, adding album photos and editing an
 * existing review's photos. They also cover leaving an edit while its update request is still
 * pending. Outcomes are read from StandInServer: reviewOf gives an order's review id, and
 * photosOfReview counts that review's images. Album photos are real JPEG files in the emulated
 * DCIM folder, served by a MediaStore provider registered on ShadowContentResolver. pickFromAlbum
 * drives the permission activity and the picker result by hand.
 */
package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gun0912.tedpermission.TedPermissionActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The order list's "리뷰 쓰기" → stars, text, per-menu comment → saved through the multipart mk037. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWriteTest {

    /**
     * Presses the first write button in the order list; the inline note ties it to order 5002,
     * which the tests then look up with reviewOf("5002").
     */
    private static MainActivity openReviewWrite() {
        MainActivity main = OrderSteps.ordersOfVelro01();
        main.findViewById(R.id.btn_write_review).performClick(); // 5002 엄마손 한식당, not reviewed yet
        // The first star checkbox appearing is taken as proof that the form's layout is attached.
        TestSupport.waitFor("the review form", () -> main.findViewById(R.id.ckb_reviewwrite_star1) != null);
        OrderSteps.settle();
        return main;
    }

    private static void save(MainActivity main) {
        // The clock is moved forward 1100 ms before the save button is clicked, the same pause the
        // other save taps in this file use.
        TestSupport.idleFor(1100);
        main.findViewById(R.id.btn_reviewwrite_save).performClick();
        OrderSteps.settle();
    }

    /**
     * Returns the order's review field, "" when the order exists without a review, and null when
     * no order has that od_idx. Callers treat "" as not reviewed yet and a non-empty value as the
     * saved review's scm_idx.
     */
    private static String reviewOf(String odIdx) {
        for (JsonElement e : StandInServer.data().table("orders")) {
            JsonObject od = e.getAsJsonObject();
            if (od.get("od_idx").getAsString().equals(odIdx)) return od.has("review") ? od.get("review").getAsString() : "";
        }
        return null;
    }

    /** The phone's album (MediaStore) holding n photos; their content URIs, as the photo picker answers them. */
    private static Uri[] albumPhotos(int n) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Uri[] uris = new Uri[n];
        for (int i = 0; i < n; i++) {
            Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(i == 0 ? Color.rgb(230, 120, 40) : Color.rgb(60, 140, 90));
            try (FileOutputStream out = new FileOutputStream(new File(dcim, "photo" + (i + 1) + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            uris[i] = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1);
        }
        // The provider answers every query with one row built in the order of the inline comment,
        // so the projection asked for must list those three columns in that order. insert, delete
        // and update do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] proj, String sel, String[] args, String sort) {
                MatrixCursor row = new MatrixCursor(proj); // DATA, TITLE, ORIENTATION
                row.addRow(new Object[]{new File(dcim, "photo" + ContentUris.parseId(uri) + ".jpg").getPath(), "photo" + ContentUris.parseId(uri), 0});
                return row;
            }
            @Override public String getType(Uri uri) { return "image/jpeg"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
        });
        return uris;
    }

    /** 사진 추가 → 앨범 (access granted) → the picker answers with these photos. */
    private static void pickFromAlbum(MainActivity main, Uri... picked) {
        // Read access is granted before the tap so TedPermissionActivity finds it already granted
        // and answers without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.tap(main.findViewById(R.id.ll_add_photo));
        // The photo-source choice opens as a dialog; tv_gallery in the latest dialog selects the
        // album.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        // The permission check runs as a started activity, so it is built from the intent main
        // started and set up so it can report back.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(main).getNextStartedActivity()).setup(); // granted: it answers and closes
        TestSupport.idleFor(300);
        // The picker's own request intent is passed back to receiveResult so the result reaches
        // the request that started it.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        // picked[0] becomes the ClipData's first item and the rest are appended, so at least one
        // URI must be given.
        answer.setClipData(ClipData.newRawUri(null, picked[0]));
        for (int i = 1; i < picked.length; i++) answer.getClipData().addItem(new ClipData.Item(picked[i]));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, answer);
        OrderSteps.settle();
    }

    /**
     * Turns a view's screen position and size into a Rect; a view at (10, 20) sized 100x50 gives
     * Rect(10, 20, 110, 70).
     */
    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /**
     * Counts the images of the review with that scm_idx, or returns -1 when none matches, so an
     * equality assertion fails instead of throwing.
     */
    private static int photosOfReview(String scmIdx) {
        for (JsonElement e : StandInServer.data().table("reviews")) {
            JsonObject rv = e.getAsJsonObject();
            if (rv.get("scm_idx").getAsString().equals(scmIdx)) return rv.getAsJsonArray("images").size();
        }
        return -1;
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aReviewWithStarsAndTextIsSaved() {
        MainActivity main = openReviewWrite();
        // The form's header must name the store of order 5002.
        assertTrue(TestSupport.texts(main).contains("엄마손 한식당"));

        main.findViewById(R.id.ckb_reviewwrite_star4).performClick();
        ((EditText) main.findViewById(R.id.et_reviewwrite_contents)).setText("제육이 정말 맛있어요");
        save(main);
        OrderSteps.confirmPopup();
        // The review counts as saved once the order row carries a non-empty review id.
        TestSupport.waitFor("the saved review", () -> !reviewOf("5002").isEmpty());

        assertEquals("등록이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStarsNothingIsSaved() {
        MainActivity main = openReviewWrite();
        ((EditText) main.findViewById(R.id.et_reviewwrite_contents)).setText("맛있게 잘 먹었습니다");
        save(main);
        // The missing-star warning is read from the latest dialog's decor view; the order must
        // then keep an empty review, and the activity must stay open.
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("별점을 선택해 주세요."));
        OrderSteps.settle();

        assertEquals("", reviewOf("5002"));
        assertFalse(main.isFinishing());
    }

    /** 사진 추가 → 앨범 → two photos in the picker: both show in the form's cells, no loading circle; the second's 삭제 on its photo removes it, and the saved review carries one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos decoded from their files, as on a phone
    public void twoAlbumPhotosShowInTheCellsAndTheSecondsDeleteLeavesOneToUpload() throws Exception {
        MainActivity main = openReviewWrite();
        pickFromAlbum(main, albumPhotos(2));

        // Both cells must be shown and hold a drawable decoded from the picked files.
        for (int cell : new int[]{R.id.cell_reviewwrite_image1, R.id.cell_reviewwrite_image2}) {
            ImageView thumb = main.findViewById(cell).findViewById(R.id.iv_review_write_imageview);
            assertTrue("a picked photo's cell is empty", thumb.isShown() && thumb.getDrawable() != null);
        }
        // The loading overlay must be gone once the photos are decoded.
        assertFalse("the loading circle stays", main.findViewById(R.id.layout_loading).isShown());

        View cell2 = main.findViewById(R.id.cell_reviewwrite_image2);
        View delete2 = cell2.findViewById(R.id.iv_review_delete_imageview);
        // The delete icon's screen rect must lie inside its cell's rect, so the icon is drawn on
        // the photo it removes.
        assertTrue("the second photo's 삭제 is not on its cell", delete2.isShown() && onScreen(cell2).contains(onScreen(delete2)));
        TestSupport.tap(delete2);
        // Removing the second photo hides its cell but must leave the first cell's image in place.
        assertFalse("the deleted photo's cell stays", cell2.isShown());
        ImageView thumb1 = main.findViewById(R.id.cell_reviewwrite_image1).findViewById(R.id.iv_review_write_imageview);
        assertTrue("the first photo went too", thumb1.isShown() && thumb1.getDrawable() != null);

        TestSupport.tap(main.findViewById(R.id.ckb_reviewwrite_star5));
        ((EditText) main.findViewById(R.id.et_reviewwrite_contents)).setText("사진 한 장만 올려요");
        TestSupport.idleFor(1100);
        TestSupport.tap(main.findViewById(R.id.btn_reviewwrite_save));
        OrderSteps.settle();
        OrderSteps.confirmPopup();
        TestSupport.waitFor("the saved review", () -> !reviewOf("5002").isEmpty());
        // reviewOf yields the new review's scm_idx, which selects the review whose image list must
        // hold exactly one entry.
        assertEquals(1, photosOfReview(reviewOf("5002")));
    }

    /** 리뷰 수정 of a review with photos A, B: A's 삭제 and one photo from 앨범 → the review keeps B first and gains the new one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingAReviewDeletesTheFirstPhotoKeepsTheSecondAndAddsOne() throws Exception {
        MainActivity main = OrderSteps.ordersOfVelro01();
        // The same JsonObject is read again after saving, so rv is kept to see the server's update
        // in place.
        JsonObject rv = StandInServer.data().table("reviews").get(0).getAsJsonObject(); // 8801, velro01's review of order 5001
        String a = "https://www.velrovex.com/data/review/8801_1.jpg", b = "https://www.velrovex.com/data/review/8801_2.jpg";
        // The review's images are replaced with two URLs, a and b, before the form opens, so the
        // edit form loads them into cells 1 and 2.
        rv.add("images", JsonParser.parseString("[\"" + a + "\",\"" + b + "\"]"));
        ArrayList<View> edit = new ArrayList<>();
        // The edit button is found by its visible text, and the first match is tapped.
        main.getWindow().getDecorView().findViewsWithText(edit, "리뷰 수정", View.FIND_VIEWS_WITH_TEXT);
        TestSupport.tap(edit.get(0));
        TestSupport.waitFor("the review form", () -> main.findViewById(R.id.ckb_reviewwrite_star1) != null);
        OrderSteps.settle();

        // Cell 1 holds photo a, so its delete icon removes a before a new album photo is added.
        TestSupport.tap(main.findViewById(R.id.cell_reviewwrite_image1).findViewById(R.id.iv_review_delete_imageview));
        pickFromAlbum(main, albumPhotos(1));
        TestSupport.idleFor(1100);
        TestSupport.tap(main.findViewById(R.id.btn_reviewwrite_save));
        OrderSteps.settle();
        OrderSteps.confirmPopup();

        JsonArray images = rv.getAsJsonArray("images");
        // After saving, the list must have two entries: b moved to the front and a new upload
        // second, which must not be a.
        assertEquals(2, images.size());
        assertEquals(b, images.get(0).getAsString());
        assertNotEquals(a, images.get(1).getAsString());
    }

    /** 리뷰 수정 → 저장 → 확인, then 뒤로 before mk038 answers: the edit is saved and the app goes on on the order list. */
    @Test
    public void leavingTheEditBeforeTheUpdateAnswersKeepsTheApp() {
        MainActivity main = OrderSteps.ordersOfVelro01();
        JsonObject rv = StandInServer.data().table("reviews").get(0).getAsJsonObject(); // 8801, velro01's review of order 5001
        ArrayList<View> edit = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(edit, "리뷰 수정", View.FIND_VIEWS_WITH_TEXT);
        TestSupport.tap(edit.get(0));
        TestSupport.waitFor("the review form", () -> main.findViewById(R.id.ckb_reviewwrite_star1) != null);
        OrderSteps.settle();
        // The form is kept so the test can check, through getActivity becoming null, that it has
        // been detached.
        Fragment form = main.getSupportFragmentManager().findFragmentByTag("ReviewWriteFragment");

        ((EditText) main.findViewById(R.id.et_reviewwrite_contents)).setText("다시 시켜도 바삭해요");
        save(main);
        // the stand-in answers nothing while its data is held: the update is still on its way when the form has left
        synchronized (StandInServer.data()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_check_popup_ok).performClick();
            main.findViewById(R.id.btn_title05_back).performClick();
            TestSupport.waitFor("the form to leave", () -> form.getActivity() == null);
        }

        // The update counts as answered once the review text is stored and the server has been
        // idle for over 300 ms, giving its response time to reach the detached form; the activity
        // must still be running.
        TestSupport.waitFor("the update's answer", () -> rv.get("scm_contents").getAsString().equals("다시 시켜도 바삭해요") && StandInServer.quietMillis() > 300);
        assertFalse(main.isFinishing());
    }
}
