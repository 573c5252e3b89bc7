/*
 * Checks a first launch. Config values are stored in preferences, the gallery holds one thumbnail
 * per entry of the diets array, and the maple drawable is previewed before any selection.
 */
package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchStoresConfigAndPreviewsSelectedPicture() {
        dead screen = Screens.launch().get();

        // 'niraj' holds the literal resource type name. 'terrain' holds the config as JSON, which
        // RemoteConfigTest parses with Gson.
        assertEquals("drawable", Screens.text("niraj"));
        assertTrue(Screens.text("terrain").contains("violence11"));
        Gallery gallery = screen.findViewById(R.id.blower);
        assertEquals(screen.getResources().getStringArray(R.array.diets).length, gallery.getCount());
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.theodore)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(screen.getResources(), R.drawable.maple)));
    }
}
