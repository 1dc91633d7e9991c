package velrovex.user.app.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): launches the app under Robolectric
 * through its launcher intent, against the stand-in server, prints the texts of the screen it
 * reaches and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        MainActivity main = TestSupport.launchApp();
        TestSupport.idleFor(3000);
        TestSupport.waitFor("the home screen", () -> main.findViewById(R.id.layout_fragment) != null);
        for (int i = 0; i < 20; i++) TestSupport.idleFor(100);

        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        for (String text : TestSupport.texts(main)) System.out.println(text);

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== picture: " + out.getAbsolutePath() + " ==");
    }
}
