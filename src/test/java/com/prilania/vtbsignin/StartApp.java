/*
 * Renders the launched main screen into an ARGB bitmap using Robolectric's native graphics and
 * writes it to target/start.png, printing the absolute path; it asserts nothing.
 */
package com.prilania.vtbsignin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app and saves a picture of its screen: mvn -B test -Dtest=StartApp. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        View screen = launch().getWindow().getDecorView();
        // Sized from the decor view, which launch() has already laid out on the configured 411×891
        // dp screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start.png").getAbsoluteFile();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        System.out.println("Screen saved to " + file);
    }
}
