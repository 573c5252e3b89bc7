/*
 * Robolectric tests of how ads are picked and paced. Each test starts the app through Screens and
 * may publish a newer remote config whose candidate strings replace the local ones. It then clicks
 * the after-action screen's exit button, or asks the picture screen's thumbnail adapter for views,
 * and checks the per-day counters kept in shared preferences. A counter key joins a prefix,
 * today's date and the ad id stored under a config key, so setCount can preset what happened
 * earlier today.
 */
package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;
import android.widget.Gallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Empties the remote record after each test, so a later test's first launch finds no record
     * and uploads the local snapshot, as RemoteConfigTest checks.
     */
    @After
    public void emptyTheRecord() {
        Screens.record().setValue(null);
    }

    /** Clicks exit on a new after-action screen, and tells whether it stayed open. */
    private static boolean exitStaysOpen() {
        // Builds a new screen on each call. Each start moves the after-action mode on, as
        // AfterActionTest shows, so the number and order of calls matter.
        vyomdev screen = Screens.afterAction().get();
        screen.findViewById(R.id.mont).performClick();
        // Runs work posted by the click before isFinishing is read.
        Screens.idle();
        // In these tests, true goes with a show being counted under 'previous'.
        return !screen.isFinishing();
    }

    @Test
    public void theFirstCandidateUnderBothCapsIsShownOnItsNetwork() {
        Screens.launch();
        // The first candidate's click counter is preset to its dailyClickCap, and the second's
        // show counter to its dailyShowCap. Both caps are parsed by inherently from the stored
        // config strings, so neither of those two candidates is picked.
        Screens.setCount("specs", "abdullah", new inherently(Screens.text("maltese21")).dailyClickCap);
        Screens.setCount("pitcairn", "dying", new inherently(Screens.text("maltese22")).dailyShowCap);
        assertFalse(exitStaysOpen());

        // On the next screen the exit keeps the screen open. The 'road' and 'previous' counters
        // reach 1, 'abdullah' stays 0, and the value under 'washers' now equals the one under
        // 'hampton'.
        assertTrue(exitStaysOpen());
        assertEquals(1, Screens.count("pitcairn", "road"));
        assertEquals(1, Screens.count("pitcairn", "previous"));
        assertEquals(0, Screens.count("pitcairn", "abdullah"));
        assertEquals(Screens.text("hampton"), Screens.text("washers"));

        // Capping the 'road' candidate as well leaves none, so the exit closes and 'previous'
        // stays 1.
        Screens.setCount("pitcairn", "road", new inherently(Screens.text("maltese23")).dailyShowCap);
        assertFalse(exitStaysOpen());
        assertEquals(1, Screens.count("pitcairn", "previous"));
    }

    @Test
    public void aCandidateWithANonNumberInItsCountsIsLeftOut() {
        // The first string has a word in the fourth field where the others have 0, and the second
        // has an empty sixth field. The test expects both to be dropped and the 'road' unit to be
        // shown instead.
        Screens.publishNewer(config -> {
            config.violence21 = "6, 1, 2, first, 1, 100, google, ca-app-pub-1000000000000001/1000000021";
            config.violence22 = "6, 1, 2, 0, 1, , facebook, 1000000000000002_1000000022";
        });

        assertFalse(exitStaysOpen());
        assertTrue(exitStaysOpen());
        assertEquals(1, Screens.count("pitcairn", "road"));
    }

    @Test
    public void aLoadedUnitShowsAfterTheSkippedCallsThenOnEveryNthCall() {
        Screens.launch();
        assertFalse(exitStaysOpen());
        vyomdev screen = Screens.afterAction().get();
        // Counts with integer division: calls 2, 3, 4 and 5 expect 1, 1, 2 and 2 shows. After the
        // first exit, a show lands on every second call.
        for (long call = 2; call <= 5; call++) {
            screen.findViewById(R.id.mont).performClick();
            Screens.idle();
            assertEquals(call / 2, Screens.count("pitcairn", "abdullah"));
        }
    }

    @Test
    public void aUnitWhoseOperateCapIsUnderTheRandomIsNeverShown() {
        // Differs from the strings used elsewhere only in its sixth field, which is 1 instead of
        // 100; no show is expected.
        Screens.publishNewer(config -> config.violence21 = "6, 1, 2, 0, 1, 1, google, ca-app-pub-1000000000000001/1000000021");

        assertFalse(exitStaysOpen());
        assertEquals(0, Screens.count("pitcairn", "previous"));
    }

    @Test
    public void aFailedGoogleLoadSpendsTheUnitForTodayAndLoadsTheNext() {
        Screens.publishNewer(config -> {
            // The unit id is not valid, so the load fails. The test expects 9999 to be written
            // into that unit's show counter for today, and the next unit to be loaded and shown on
            // the first exit.
            config.violence21 = "6, 1, 2, 0, 1, 100, google, not-a-unit";
            config.violence22 = "6, 1, 2, 0, 1, 100, facebook, 1000000000000002_1000000022";
        });

        assertTrue(exitStaysOpen());
        assertEquals(9999, Screens.count("pitcairn", "abdullah"));
        assertEquals(1, Screens.count("pitcairn", "dying"));
    }

    @Test
    public void aUnityUnitShownOnLoadIsCountedOnce() {
        Screens.publishNewer(config -> {
            // The first string starts with 1 where the others start with 6, and the second names
            // unity. After two exits 'previous' reaches 2, while the Unity unit's own counter must
            // stay at 1.
            config.violence21 = "1, 1, 2, 0, 1, 100, google, ca-app-pub-1000000000000001/1000000021";
            config.violence22 = "6, 1, 2, 0, 1, 100, unity, 1000003#Interstitial_After";
        });
        vyomdev screen = Screens.afterAction().get();
        for (int click = 0; click < 2; click++) {
            screen.findViewById(R.id.mont).performClick();
            Screens.idle();
        }

        assertEquals(1, Screens.count("pitcairn", "dying"));
        assertEquals(2, Screens.count("pitcairn", "previous"));
    }

    @Test
    public void thePictureScreensThirdCandidateIsCountedUnderItsOwnId() {
        ActivityController<dead> controller = Screens.launch();
        // With the first two picture-screen candidates at their show caps, pausing and resuming
        // reloads the candidates, so the 33rd thumbnail view counts a show under the third id,
        // 'flush'.
        Screens.setCount("pitcairn", "observe", new inherently(Screens.text("maltese11")).dailyShowCap);
        Screens.setCount("pitcairn", "ilango", new inherently(Screens.text("maltese12")).dailyShowCap);
        controller.pause().resume();
        Screens.idle();

        view(controller.get(), 33);
        assertEquals(1, Screens.count("pitcairn", "flush"));
    }

    @Test
    public void scrollingThumbnailsAsksForAnAdOnThe33rdThenEvery26thView() {
        ActivityController<dead> controller = Screens.launch();
        controller.pause().resume();
        Screens.idle();
        dead screen = controller.get();

        // Ads fire on views 33, 59, 85 and so on. Thirty-two views ask for nothing, and the 33rd
        // shows the first ad.
        view(screen, 32);
        assertEquals(0, Screens.count("pitcairn", "previous"));
        view(screen, 1);
        assertEquals(1, Screens.count("pitcairn", "observe"));
        assertEquals(1, Screens.count("pitcairn", "previous"));
        assertEquals(Screens.text("hampton"), Screens.text("washers"));
        // View 59 is the next 26th, but the first ad is still on screen, so the count stays at 1.
        view(screen, 26);
        Screens.idle();
        assertEquals("no second show while one is on screen", 1, Screens.count("pitcairn", "previous"));

        // Views 60 to 84 ask nothing, and view 85 shows the second ad.
        view(screen, 25);
        Screens.idle();
        assertEquals(1, Screens.count("pitcairn", "previous"));
        view(screen, 1);
        Screens.idle();
        assertEquals(2, Screens.count("pitcairn", "previous"));
    }

    /** Asks the gallery's adapter for thumbnail views, as the Gallery does while it scrolls. */
    static void view(dead screen, int views) {
        // Calls getView directly, as the Gallery would while scrolling.
        Adapter thumbnails = ((Gallery) screen.findViewById(R.id.blower)).getAdapter();
        for (int i = 0; i < views; i++) {
            // The position wraps by the adapter's count, so any number of views can be asked for,
            // whatever the number of thumbnails.
            thumbnails.getView(i % thumbnails.getCount(), null, screen.findViewById(R.id.blower));
        }
    }
}
