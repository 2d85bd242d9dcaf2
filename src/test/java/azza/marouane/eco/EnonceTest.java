package azza.marouane.eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnonceTest {

    /** J3: the document named by the key arrives in the screen's image. */
    @Test
    public void showsTheDocumentNamedByTheKey() throws Exception {
        Intent intent = new Intent().putExtra("exam", "co16c");
        Enonce enonce = Robolectric.buildActivity(Enonce.class, intent).setup().get();
        ImageView image = enonce.findViewById(R.id.enonce);
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable shown = image.getDrawable();
        int pixel = ((BitmapDrawable) shown).getBitmap().getPixel(5, 5);
        assertEquals(assetPixel(enonce, "co16c.png"), pixel);
        assertNotEquals(assetPixel(enonce, "co16e.png"), pixel);
    }

    private static int assetPixel(Enonce enonce, String name) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeStream(enonce.getAssets().open(name));
        return bitmap.getPixel(5, 5);
    }
}
