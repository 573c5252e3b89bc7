/*
 * Tests the remote config sync done at launch. An empty record is filled with the local snapshot,
 * and a record replaces the local config only when its hmmm version is greater than the one stored
 * under 'disregard'. With no active network, nothing is read or written.
 */
package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void emptyTheRecord() {
        Screens.record().setValue(null);
    }

    /**
     * Parses the 'terrain' JSON with Gson and returns its musical field.
     */
    private long localMusical() {
        return new Gson().fromJson(Screens.text("terrain"), badly.class).musical;
    }

    @Test
    public void emptyRecordGetsTheLocalSnapshot() {
        Screens.launch();
        // The first launch already uploaded a record, so it is cleared before the second launch
        // checks the upload.
        Screens.record().setValue(null);

        Screens.launch();

        treats uploaded = Screens.readRecord();
        assertEquals(Long.parseLong(Screens.text("muhamad")), uploaded.hmmm);
        assertEquals(Screens.text("maltese11"), uploaded.emirates.violence11);
        assertEquals(Long.parseLong(Screens.text("vihanga")), uploaded.emirates.musical);
    }

    @Test
    public void onlyANewerRecordReplacesAndAppliesTheConfig() {
        Screens.launch();
        long local = Screens.prefs().getLong("disregard", 0);
        treats remote = Screens.readRecord();
        remote.emirates.musical = 0;

        // An equal version is ignored: the stored version, musical and adsOn all keep their local
        // values.
        remote.hmmm = local;
        Screens.record().setValue(remote);
        Screens.launch();
        assertEquals(local, Screens.prefs().getLong("disregard", 0));
        assertEquals(Long.parseLong(Screens.text("vihanga")), localMusical());
        assertTrue(that.adsOn);

        // One above the local version is applied: 'disregard' moves up, musical becomes 0 and
        // adsOn turns false.
        remote.hmmm = local + 1;
        Screens.record().setValue(remote);
        Screens.launch();
        assertEquals(local + 1, Screens.prefs().getLong("disregard", 0));
        assertEquals(0, localMusical());
        assertFalse(that.adsOn);
    }

    @Test
    public void withoutANetworkNothingIsRead() {
        Screens.launch();
        Screens.record().setValue(null);
        // With the record empty and no active network, the launch leaves the record null.
        shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Screens.launch();

        assertNull(Screens.readRecord());
    }
}
