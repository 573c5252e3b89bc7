/*
 * Robolectric tests of the picture screen: selecting thumbnails, sharing and saving the selected
 * picture behind storage permissions, and setting it as wallpaper. Share and save ask through
 * Dexter, which starts its own activity. The helper builds that activity from the recorded intent
 * and answers for the user, so writes happen only after this round trip. Results are read back
 * from the content resolver shadow, the Downloads folder, WallpaperManager's shadow, preference
 * strings and the next started activity.
 */
package com.misarel.autumnHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PictureScreenTest {

    private static Bitmap picture(int id) {
        return BitmapFactory.decodeResource(Screens.app().getResources(), id);
    }

    /** The bytes are a JPEG of the picture: its solid colour, give or take the compression. */
    private static void assertJpegOf(int id, byte[] jpeg) {
        // Reads the first two bytes little-endian, so 0xD8FF means the bytes 0xFF 0xD8, the JPEG
        // start-of-image marker.
        assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
        // Compares only the top-left pixel, allowing each channel to differ by 3, because
        // compression shifts a solid colour slightly.
        int expected = picture(id).getPixel(0, 0), actual = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(0, 0);
        assertEquals(Color.red(expected), Color.red(actual), 3);
        assertEquals(Color.green(expected), Color.green(actual), 3);
        assertEquals(Color.blue(expected), Color.blue(actual), 3);
    }

    /** The name that save gives the picture in Downloads. */
    private static String savedName(String picture) {
        // Strips spaces from the 'guild' string, then joins it with 'acres', the picture name and
        // 'yukon'.
        return Screens.text("guild").replace(" ", "") + Screens.text("acres") + picture + Screens.text("yukon");
    }

    private static void select(dead screen, int position) {
        ((Gallery) screen.findViewById(R.id.blower)).setSelection(position);
        // Lets the selection callback run so the preview changes before it is read.
        Screens.idle();
    }

    /**
     * Clicks a button that asks the storage permissions, lets Android start the activity that Dexter
     * asks for, and answers the system's permission dialog as the user would.
     */
    private static void clickAnsweringPermissions(dead screen, int button, int answer) {
        screen.findViewById(button).performClick();
        Screens.idle();
        // The click starts DexterActivity rather than asking Android directly.
        Intent ask = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        Screens.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Pops the system permission request that Dexter started, so later checks see only what
        // the screen starts afterwards.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(Screens.app()).getNextStartedActivity().getAction());
        // Grants in the shadow before the callback, so later permission checks agree with the
        // answer.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(Screens.app()).grantPermissions(asked.requestedPermissions);
        // The answer array assumes exactly two permissions were asked, both answered alike.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer, answer});
        Screens.idle();
    }

    @Test
    public void selectingAThumbnailPreviewsItsPicture() {
        dead screen = Screens.launch().get();

        // Position 1 is the oak picture.
        select(screen, 1);

        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.theodore)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(picture(R.drawable.oak)));
    }

    @Test
    public void shareWritesTheImageAndOffersItOnlyWithThePermissions() {
        dead screen = Screens.launch().get();
        // Expects the screen's insert to yield row 1, so the bytes written for that URI land in
        // this stream.
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(image, written);

        // A denied answer writes no bytes and starts no activity.
        clickAnsweringPermissions(screen, R.id.shirts, PackageManager.PERMISSION_DENIED);
        assertEquals(0, written.size());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        // Once granted, the insert declares image/jpeg and the stream gets a JPEG of maple. A
        // chooser is started wrapping an intent whose stream extra is the inserted URI.
        clickAnsweringPermissions(screen, R.id.shirts, PackageManager.PERMISSION_GRANTED);
        assertEquals("image/jpeg", shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
        assertJpegOf(R.drawable.maple, written.toByteArray());
        Intent chooser = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(image, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveWritesTheSelectedPictureToDownloadsAndOpensTheAfterActionScreen() throws Exception {
        dead screen = Screens.launch().get();
        // Position 2 is birch.
        select(screen, 2);

        clickAnsweringPermissions(screen, R.id.jalendu, PackageManager.PERMISSION_GRANTED);

        String name = savedName("birch");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertJpegOf(R.drawable.birch, Files.readAllBytes(saved.toPath()));
        // 'inquiries' becomes the 'stove' string followed by the file name, and the after-action
        // screen is started.
        assertEquals(Screens.text("stove") + name, Screens.text("inquiries"));
        assertEquals(vyomdev.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        dead screen = Screens.launch().get();
        // A directory that holds a file already takes the target name, so the JPEG can't be
        // written there. The test expects no 'inquiries' string and no start.
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), savedName("maple"));
        assertTrue(new File(taken, "kept").mkdirs());

        clickAnsweringPermissions(screen, R.id.jalendu, PackageManager.PERMISSION_GRANTED);

        assertNull(Screens.text("inquiries"));
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void eachWallpaperChoiceSetsTheSelectedPictureOnItsScreensAndCountsIt() {
        dead screen = Screens.launch().get();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);

        // R.id.close sets neither wallpaper and starts nothing.
        choose(screen, R.id.close);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        // Home sets only the system wallpaper, stores the 'vajrapani' value under 'inquiries' and
        // starts the after-action screen.
        choose(screen, R.id.home_screen);
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(picture(R.drawable.maple)));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(Screens.text("vajrapani"), Screens.text("inquiries"));
        assertEquals(vyomdev.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());

        select(screen, 1);
        // The lock choice sets only the lock wallpaper with oak, leaving maple on the home screen.
        choose(screen, R.id.lock_screen);
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(picture(R.drawable.oak)));
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(picture(R.drawable.maple)));

        select(screen, 2);
        choose(screen, R.id.home_and_lock_screen);
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(picture(R.drawable.birch)));
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(picture(R.drawable.birch)));
        // Three wallpaper choices bring both 'checksum' and 'angle' to 3. The close choice counted
        // in neither.
        assertEquals(3, Screens.prefs().getLong("checksum", 0));
        assertEquals(3, Screens.prefs().getLong("angle", 0));
    }

    private static void choose(dead screen, int choice) {
        // R.id.letras opens the choice dialog, which is then taken as the latest dialog shown.
        screen.findViewById(R.id.letras).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        Screens.idle();
        // Every choice, close included, must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void returningToTheScreenReloadsTheAdCandidates() {
        ActivityController<dead> controller = Screens.launch();
        // With the first candidate at its show cap, only the pause and resume reload the
        // candidates. The 33rd view then shows the next one under 'ilango'.
        Screens.setCount("pitcairn", "observe", new inherently(Screens.text("maltese11")).dailyShowCap);

        controller.pause().resume();
        Screens.idle();
        AdsTest.view(controller.get(), 33);

        assertEquals("the next unit, loaded on return, shows at once", 1, Screens.count("pitcairn", "ilango"));
    }
}
