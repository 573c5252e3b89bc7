/*
 * Checks the more-apps screen: its nine titles and eight hints come from stored strings, and each
 * of its eight pictures opens an app page. Only the first app's store URI is registered with the
 * package manager. That picture opens in the package stored under 'vitality' with an explicit
 * component. The other seven open a 'truck' link with no component.
 */
package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * TITLES pairs by index with TITLE_KEYS, and PICTURES with APP_KEYS, so each pair must keep
     * the same length and order. All eight HINTS expect the 'pictorial' string.
     */
    private static final int[] TITLES = {R.id.pipes, R.id.puma, R.id.waits, R.id.hangs, R.id.unreal,
            R.id.curiosity, R.id.allergic, R.id.exploded, R.id.browning};
    private static final String[] TITLE_KEYS = {"bratindra", "jyotirmoy", "computed", "vidyut", "stat",
            "renault", "outcomes", "lizard", "helpers"};
    private static final int[] HINTS = {R.id.especially, R.id.mardav, R.id.tape, R.id.smooth, R.id.sadashiva,
            R.id.deere, R.id.clerks, R.id.grenada};
    private static final int[] PICTURES = {R.id.amal, R.id.boxing, R.id.governing, R.id.palette, R.id.teaspoon,
            R.id.holmes, R.id.polish, R.id.compare};
    private static final String[] APP_KEYS = {"twentieth", "equitable", "mammalian", "leads", "xemacs",
            "damien", "jaigopal", "priya"};

    @Test
    public void showsItsTitlesAndOpensEachAppPageInTheStoreAppWhereItResolves() {
        Screens.launch();
        // Makes the first app's URI, 'locating' followed by its 'twentieth' key, resolve to an
        // activity in the 'vitality' package.
        ResolveInfo storePage = new ResolveInfo();
        storePage.activityInfo = new ActivityInfo();
        storePage.activityInfo.name = "StorePage";
        storePage.activityInfo.packageName = Screens.text("vitality");
        storePage.activityInfo.applicationInfo = new ApplicationInfo();
        storePage.activityInfo.applicationInfo.packageName = Screens.text("vitality");
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Screens.text("locating") + Screens.text("twentieth"))), storePage);

        lalit screen = Robolectric.buildActivity(lalit.class).setup().get();

        // Once this screen is up, 'washers' holds the 'neil' value.
        assertEquals(Screens.text("neil"), Screens.text("washers"));
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(Screens.text(TITLE_KEYS[i]), ((TextView) screen.findViewById(TITLES[i])).getText().toString());
        }
        for (int hint : HINTS) {
            assertEquals(Screens.text("pictorial"), ((TextView) screen.findViewById(hint)).getText().toString());
        }
        screen.findViewById(PICTURES[0]).performClick();
        Intent inStoreApp = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Screens.text("locating") + Screens.text("twentieth"), inStoreApp.getDataString());
        assertEquals(Screens.text("vitality"), inStoreApp.getComponent().getPackageName());
        // Pictures two to eight are not registered, so each expects 'truck' followed by its app
        // key and no component.
        for (int i = 1; i < PICTURES.length; i++) {
            screen.findViewById(PICTURES[i]).performClick();
            Intent fallback = shadowOf(Screens.app()).getNextStartedActivity();
            assertEquals(Screens.text("truck") + Screens.text(APP_KEYS[i]), fallback.getDataString());
            assertNull(fallback.getComponent());
        }
        // R.id.predictive finishes the screen.
        screen.findViewById(R.id.predictive).performClick();
        assertTrue(screen.isFinishing());
    }
}
