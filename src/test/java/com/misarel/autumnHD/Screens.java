package com.misarel.autumnHD;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.Consumer;

/** Test helper: starts the app as Android would, and reads what it stored. */
final class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("radiationpirate", 0);
    }

    /** The string that the config stored under key. */
    static String text(String key) {
        return prefs().getString(key, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity, with picture decodes run in place, and lets the main looper run. */
    static ActivityController<dead> launch() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<dead> screen = Robolectric.buildActivity(dead.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
        idle();
        return screen;
    }

    static ActivityController<vyomdev> afterAction() {
        ActivityController<vyomdev> screen = Robolectric.buildActivity(vyomdev.class).setup();
        idle();
        return screen;
    }

    /** The per-day key under prefix ("pitcairn" shows, "specs" clicks) of the ad id that the config holds under idKey. */
    static String today(String prefix, String idKey) {
        return prefix + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "")
                + text(idKey);
    }

    static long count(String prefix, String idKey) {
        return prefs().getLong(today(prefix, idKey), 0);
    }

    static void setCount(String prefix, String idKey, long value) {
        prefs().edit().putLong(today(prefix, idKey), value).apply();
    }

    /** The remote config record, at the path that the config names. */
    static DatabaseReference record() {
        return FirebaseDatabase.getInstance().getReference(text("centre") + text("killers"));
    }

    static treats readRecord() {
        treats[] read = new treats[1];
        record().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(treats.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    /** Publishes a changed copy of the remote config as a newer version, and starts the app, which applies it. */
    static void publishNewer(Consumer<badly> change) {
        launch();
        treats remote = readRecord();
        remote.hmmm++;
        change.accept(remote.emirates);
        record().setValue(remote);
        launch();
    }
}
