/*
 * Starts Enonce with a key and checks that the shown image is that asset by comparing one pixel of
 * the displayed bitmap with the same pixel decoded from the asset. MainActivityTest reuses both
 * helpers.
 */
package azza.marouane.eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnonceTest {

    /** The document named by the key arrives in the screen's image. */
    @Test
    public void showsTheDocumentNamedByTheKey() throws Exception {
        Intent intent = new Intent().putExtra("exam", "co16c");
        Enonce enonce = Robolectric.buildActivity(Enonce.class, intent).setup().get();
        int pixel = shownPixel(enonce.<ImageView>findViewById(R.id.enonce));
        assertEquals(assetPixel(enonce, "co16c.png"), pixel);
        // Proves the probe pixel tells co16c from co16e, so the first check could not pass on the
        // other key's image.
        assertNotEquals(assetPixel(enonce, "co16e.png"), pixel);
    }

    /** Waits for Glide to put a bitmap into the view and reads a pixel of it. */
    static int shownPixel(ImageView image) throws Exception {
        // Up to 200 rounds of 10 ms, about two seconds; each round runs main-looper work so the
        // result Glide posts back reaches the view.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
    }

    static int assetPixel(Context context, String name) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(name));
        return bitmap.getPixel(5, 5);
    }
}
