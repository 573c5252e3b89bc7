package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchStoresConfigAndPreviewsSelectedPicture() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dead screen = Robolectric.buildActivity(dead.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = context.getSharedPreferences("radiationpirate", 0);
        assertEquals("drawable", prefs.getString("niraj", null));
        assertTrue(prefs.getString("terrain", "").contains("violence11"));
        Gallery gallery = screen.findViewById(R.id.blower);
        assertEquals(context.getResources().getStringArray(R.array.diets).length, gallery.getCount());
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.theodore)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.maple)));
    }
}
