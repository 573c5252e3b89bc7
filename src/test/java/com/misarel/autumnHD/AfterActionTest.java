/*
 * Robolectric tests of the after-action screen. Successive starts cycle through three modes, shown
 * by the text under 'rumsfeld', 'scandal' or 'fiberglass'. The tests check the buttons each mode
 * shows and where skip and exit lead. Expected modes depend on how many screens were built earlier
 * in the same test, so the order of afterAction calls is part of each test. Pages the screen opens
 * are read back from the intents Robolectric records. Coming back to a screen is simulated with a
 * full pause, stop, restart, start and resume cycle.
 */
package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AfterActionTest {

    @After
    public void emptyTheRecord() {
        Screens.record().setValue(null);
    }

    /**
     * The R.id.reside text must equal the stored string for the mode key, and R.id.grant is
     * visible only in the 'rumsfeld' mode.
     */
    private static void assertMode(vyomdev screen, String textKey) {
        assertEquals(Screens.text(textKey), ((TextView) screen.findViewById(R.id.reside)).getText().toString());
        assertEquals(textKey.equals("rumsfeld") ? View.VISIBLE : View.GONE, screen.findViewById(R.id.grant).getVisibility());
    }

    private static void click(android.app.Activity screen, int button) {
        screen.findViewById(button).performClick();
        Screens.idle();
    }

    private static Intent nextStarted() {
        // Removes the oldest recorded start, so each call uses up one intent and returns null once
        // none are left.
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void eachStartOffersTheModeOfItsCountAndClicks() {
        Screens.launch();
        // Starts one to three give 'rumsfeld', 'scandal' and 'fiberglass'. The fourth is
        // 'rumsfeld' again but with exit hidden, and the modes go on cycling after it.
        vyomdev first = Screens.afterAction().get();
        assertMode(first, "rumsfeld");
        assertEquals(Screens.text("votes"), ((TextView) first.findViewById(R.id.perceive)).getText().toString());
        assertEquals(Screens.text("arrow"), ((Button) first.findViewById(R.id.mont)).getText().toString());
        assertEquals(Screens.text("uzbekistan"), ((Button) first.findViewById(R.id.urjita)).getText().toString());
        click(first, R.id.warm);
        assertTrue(first.isFinishing());
        assertMode(Screens.afterAction().get(), "scandal");
        assertMode(Screens.afterAction().get(), "fiberglass");
        vyomdev fourth = Screens.afterAction().get();
        assertMode(fourth, "rumsfeld");
        assertEquals(View.GONE, fourth.findViewById(R.id.mont).getVisibility());

        click(fourth, R.id.urjita);
        assertMode(Screens.afterAction().get(), "scandal");
        assertMode(Screens.afterAction().get(), "fiberglass");
    }

    @Test
    public void withAdsOffAndNoClickTheReviewIsForcedAndExitHidden() {
        // Publishes musical set to 0, which RemoteConfigTest ties to adsOn being false. The
        // discarded first screen makes this the second start, which would otherwise be 'scandal'.
        Screens.publishNewer(config -> config.musical = 0);
        Screens.afterAction();

        vyomdev second = Screens.afterAction().get();

        assertMode(second, "rumsfeld");
        assertEquals(View.GONE, second.findViewById(R.id.mont).getVisibility());
    }

    @Test
    public void skipInReviewModeAsksTheReviewAndOpensTheStoreLinkOnceItFails() {
        Screens.launch();
        vyomdev screen = Screens.afterAction().get();

        // Skip in review mode stores 1 under 'avalon' and sets 'washers' to the 'brazilian' value.
        // It then starts exactly one view intent for 'truck' followed by the package name.
        click(screen, R.id.urjita);

        assertEquals(1, Screens.prefs().getLong("avalon", 0));
        assertEquals(Screens.text("brazilian"), Screens.text("washers"));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Screens.text("truck") + screen.getPackageName(), store.getDataString());
        assertNull(nextStarted());
        // Afterwards only a BACK button remains in the exit slot, with skip, grant and the mode
        // text gone. Clicking it finishes the screen.
        Button back = screen.findViewById(R.id.mont);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("BACK", back.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.urjita).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.grant).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.reside).getVisibility());
        click(screen, R.id.mont);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skipInDirectModeOpensTheStorePageOfTheStoreId() {
        Screens.launch();
        // Discards the first start so the click lands on the second, 'scandal' mode. The link is
        // 'supplies' followed by the stored 'palani' id.
        Screens.afterAction();
        click(Screens.afterAction().get(), R.id.urjita);
        assertEquals(Screens.text("supplies") + Screens.text("palani"), nextStarted().getDataString());
        assertEquals(Screens.text("brazilian"), Screens.text("washers"));

        // With a different id under 'palani', the fifth start (again 'scandal') opens a link built
        // on 'jewel' and that id.
        Screens.prefs().edit().putString("palani", "5700313618786177705").apply();
        Screens.afterAction();
        Screens.afterAction();
        click(Screens.afterAction().get(), R.id.urjita);
        assertEquals(Screens.text("jewel") + "5700313618786177705", nextStarted().getDataString());
    }

    @Test
    public void comingBackFromAPageItOpenedClosesItAndOtherReturnsReloadTheAds() {
        Screens.publishNewer(config -> {
            config.violence21 = "6, 1, 2, 0, 1, 100, google, ca-app-pub-1000000000000001/1000000021";
            config.violence22 = "6, 1, 2, 0, 1, 100, facebook, 1000000000000002_1000000022";
        });
        ActivityController<vyomdev> review = Screens.afterAction();
        // Start one, review mode: the exit shows an interstitial, and coming back finishes the
        // screen.
        click(review.get(), R.id.mont);
        assertEquals("an interstitial was shown", 1, Screens.count("pitcairn", "abdullah"));
        assertTrue(returnTo(review).isFinishing());

        ActivityController<vyomdev> direct = Screens.afterAction();
        click(direct.get(), R.id.urjita);
        // Uses up the store intent that this skip started.
        nextStarted();
        assertTrue(returnTo(direct).isFinishing());

        ActivityController<vyomdev> more = Screens.afterAction();
        click(more.get(), R.id.urjita);
        Intent opened = nextStarted();
        // Start three, 'fiberglass': skip opens the more-apps screen, built here from the recorded
        // intent. Its R.id.predictive click returns, and the after-action screen then finishes.
        assertEquals(lalit.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(lalit.class, opened).setup().get().findViewById(R.id.predictive).performClick();
        assertTrue(returnTo(more).isFinishing());

        ActivityController<vyomdev> elsewhere = Screens.afterAction();
        // Start four has opened nothing, so coming back keeps it open. After the first unit's
        // counter is preset to 6, the test expects the second unit, loaded on return, to show on
        // the first exit click.
        Screens.setCount("pitcairn", "abdullah", 6);
        assertFalse(returnTo(elsewhere).isFinishing());
        elsewhere.get().findViewById(R.id.mont).performClick();
        assertEquals("the next unit, loaded on return, shows at once", 1, Screens.count("pitcairn", "dying"));
    }

    private static vyomdev returnTo(ActivityController<vyomdev> screen) {
        screen.pause().stop().restart().start().resume();
        Screens.idle();
        return screen.get();
    }
}
