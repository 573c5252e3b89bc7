/*
 * Shows a page of text labels and clickable images whose contents all come from the
 * "radiationpirate" shared preferences, and each image opens a link built from a stored URL prefix
 * plus a value read at click time. Both onCreate and onDestroy write this screen's own marker
 * (read from "neil") into "washers", which vyomdev's onResume reads to decide whether to finish
 * when the user comes back. openLink first tries the primary prefix, aimed only at an activity
 * from the stored app package, and otherwise restarts the same intent with the fallback prefix.
 */
package com.misarel.autumnHD;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class lalit extends AppCompatActivity {
    /**
     * The URL prefixes, target package and marker are loaded once in onCreate; openLink reads
     * these fields, so it relies on onCreate having run first.
     */
    String primaryUrlPrefix;
    String fallbackUrlPrefix;
    String appPackage;
    String screenMarker;
    String defaultValue;
    SharedPreferences prefs;
    protected void onPause() {
        super.onPause();
    }
    /**
     * Public with a single View parameter, the shape a layout onClick handler needs; it only
     * closes the screen, like the listener set on the button in onCreate.
     */
    public void exits(View v)
    {
        finish();
    }
    protected void onDestroy() {
        // Writing the marker again on the way out means "washers" still holds lalit's value when
        // vyomdev resumes after this screen closes, even if something changed it while this screen
        // was up.
        getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putString("washers",screenMarker).apply();
        super.onDestroy();
    }

    protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
        setContentView(R.layout.parimal);
        Button exit = findViewById(R.id.predictive);
        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();}
        });
        prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
        defaultValue ="";
        primaryUrlPrefix =prefs.getString("locating", defaultValue);
        screenMarker =prefs.getString("neil", defaultValue);
        appPackage =prefs.getString("vitality", defaultValue);
        fallbackUrlPrefix =prefs.getString("truck", defaultValue);
        // The marker is written right after it is read, so vyomdev's onResume finds lalit's value
        // whenever the user returns from here. The same "pictorial" key fills several labels
        // below. Each image reads its own link key inside the click handler, so a preference
        // changed after creation is still picked up.
        getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putString("washers",screenMarker).apply();
        ((TextView) findViewById(R.id.pipes)).setText(prefs.getString("bratindra",defaultValue));
        ((TextView) findViewById(R.id.puma)).setText(prefs.getString("jyotirmoy",defaultValue));
        ((TextView) findViewById(R.id.especially)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.amal)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("twentieth",defaultValue));}});
        ((TextView) findViewById(R.id.waits)).setText(prefs.getString("computed",defaultValue));
        ((TextView) findViewById(R.id.mardav)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.boxing)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("equitable",defaultValue));}});
        ((TextView) findViewById(R.id.hangs)).setText(prefs.getString("vidyut",defaultValue));
        ((TextView) findViewById(R.id.tape)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.governing)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("mammalian",defaultValue));}});
        ((TextView) findViewById(R.id.unreal)).setText(prefs.getString("stat",defaultValue));
        ((TextView) findViewById(R.id.smooth)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.palette)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("leads",defaultValue));}});
        ((TextView) findViewById(R.id.curiosity)).setText(prefs.getString("renault",defaultValue));
        ((TextView) findViewById(R.id.sadashiva)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.teaspoon)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("xemacs",defaultValue));}});
        ((TextView) findViewById(R.id.allergic)).setText(prefs.getString("outcomes",defaultValue));
        ((TextView) findViewById(R.id.deere)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.holmes)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("damien",defaultValue));}});
        ((TextView) findViewById(R.id.exploded)).setText(prefs.getString("lizard",defaultValue));
        ((TextView) findViewById(R.id.clerks)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.polish)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("jaigopal",defaultValue));}});
        ((TextView) findViewById(R.id.browning)).setText(prefs.getString("helpers",defaultValue));
        ((TextView) findViewById(R.id.grenada)).setText(prefs.getString("pictorial",defaultValue));
        ((ImageView) findViewById(R.id.compare)).setOnClickListener(new View.OnClickListener() { public void onClick(View view) {openLink(lalit.this, prefs.getString("priya",defaultValue));}});
        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));}
    /**
     * Builds a VIEW intent from primaryUrlPrefix plus the given value and asks the package manager
     * which activities accept it. Only a resolver whose package equals appPackage is used, as an
     * explicit component. If none matches, only the data URI is replaced with fallbackUrlPrefix
     * plus the same value, so any handler may open it. If no activity accepts the fallback URI
     * either, startActivity throws ActivityNotFoundException, which nothing here catches.
     */
    public void openLink(Context context, String packageName) {
        // Records whether the preferred app was launched, so the fallback runs only when the loop
        // found no match.
        boolean b = false;
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(primaryUrlPrefix + packageName));
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(i, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(appPackage)) {
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                // These flags and the explicit component are added only on the matching path; the
                // fallback start carries neither.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                context.startActivity(i);
                b = true;
                // Stops at the first matching resolver, so at most one activity is started from
                // the loop.
                break;}
        }
        if (!b) {
            i.setData(Uri.parse(fallbackUrlPrefix +  packageName));
            context.startActivity(i);}
    }

    protected void onResume() {
        super.onResume();
    }




}
