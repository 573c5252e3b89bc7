/*
 * Decides on each launch which of three prompts to offer (an in-app review request, a store page
 * or the lalit screen), using a persisted launch counter, a persisted click counter and
 * that.todaysShows, then wires the skip button to carry out that choice. Ids from preferences and
 * a badly config parsed from the JSON in "terrain" feed that.preload on creation and on returns,
 * and that.requestShow when exit is pressed. The "washers" preference is the state shared with
 * lalit: each screen writes its own marker there, and onResume finishes this screen when it finds
 * a marker left by a page it opened.
 */
package com.misarel.autumnHD;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.Objects;

public class vyomdev extends AppCompatActivity {
    Activity activity;
    String totalId;
    /**
     * Set to true only after the review click, which switches exit from the requestShow path to a
     * plain finish.
     */
    boolean finishOnClick=false;
    String secondId;
    String lalitMarker;
    String firstId;
    String storeMarker;
    String thirdId;
    String adMarker;
    /**
     * Loaded from "avalon". The review click stores clickCount+1 but leaves this field as it is,
     * so it keeps the loaded value for the life of this instance.
     */
    long clickCount;
    /**
     * Reset to 0 in onCreate. The first onResume after creation raises it to 1, so only later
     * resumes, returns from another screen, are checked.
     */
    long resumeCount;
    /**
     * Persisted in "set_or_save_count" and raised by one on each onCreate; its remainders pick the
     * mode.
     */
    long launchCount;
    boolean requestReview;
    boolean openLalit;
    boolean directMode;
    String screenMarker;
    SharedPreferences prefs;

    protected void onDestroy()
    {
        // "washers" holds screenMarker while this screen is up. The buttons switch it to
        // storeMarker before leaving, so onResume can tell a return from elsewhere.
        getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putString("washers",screenMarker).apply();
        super.onDestroy();

    }



    /**
     * Picks the URL prefix by the shape of the value. An all-digit value such as "12345" gets the
     * "jewel" prefix, and anything else, such as "com.example", gets "supplies". An empty value
     * counts as digits only for TextUtils.isDigitsOnly, so it takes the "jewel" prefix.
     */
    private void openStore(String packageName) {


        SharedPreferences sharedpreferences1 = getSharedPreferences("radiationpirate", MODE_PRIVATE);
        String link = null;


        if ((TextUtils.isDigitsOnly(packageName))) {
            String prefix = sharedpreferences1.getString("jewel", "");
            link = prefix + packageName;
        }
        else
        {              String  prefix  = sharedpreferences1.getString("supplies", "");
            link = prefix + packageName;
        }

        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(link));
        startActivity(i);
    }

  /**
   * Asks the Play review API for a ReviewInfo asynchronously and, if that succeeds, launches the
   * flow on this activity. If the request fails, it shows the error message and falls back to
   * openLink with the same package name.
   */
  private void requestReview(String packageName)
    {
        //declare the review and ReviewInfo objects
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // An unsuccessful task completes as well as fails; this listener alone handles both, so the
        // toast and openLink happen once.
        request.addOnCompleteListener(task -> {
            //check if the request is successful
            if (task.isSuccessful()) {
                //get the reviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    //the outcome of the review flow is not reported, so nothing is done here
                });
            } else {
                //There was a problem: show the error and open the store page instead
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(),Toast.LENGTH_SHORT).show();
                openLink(activity, packageName);
            }
        });
    }

    protected void onResume() {
        super.onResume();
        resumeCount ++;
        // onCreate already called preload, so the resume that directly follows creation is
        // skipped.
        if (resumeCount>1) {

            boolean reload = true;

          SharedPreferences  sharedpreferences = getSharedPreferences("radiationpirate", MODE_PRIVATE);
        String   from = sharedpreferences.getString("washers", "");
            // "neil" is written by lalit, and "brazilian" before the store or review opens. Any of
            // these three values means the user is back from a page this screen opened, so it
            // finishes. Any other value reloads through that.preload.
            if (from.equals(lalitMarker) ) {
                reload = false;
            }
            if (from.equals(adMarker) ) {
                reload = false;
            }
            if (from.equals(storeMarker) ) {
                reload = false;
            }
            if (reload)
            {
                String json = sharedpreferences.getString("terrain", "");
                Gson gson = new Gson();
                // The config is parsed again on each return, so preload sees the current "terrain"
                // JSON. An empty "terrain" makes Gson return null, and the field reads below would
                // then throw, so the key must hold JSON before this screen opens.
                badly config = gson.fromJson(json, badly.class);


                that.preload(activity, firstId, config.violence21, secondId, config.violence22, thirdId, config.violence23, false);
            }

            if (!reload) {
                //returning from a page opened by this app or by lalit
                finish();
            }

        }


    }

    /**
     * Same lookup as lalit.openLink, but the prefixes and package are read from preferences on
     * each call, so it doesn't depend on any fields set in onCreate.
     */
    public void openLink(Context context, String packageName) {
        SharedPreferences sharedpreferences = getSharedPreferences("radiationpirate", MODE_PRIVATE);

        String fallbackUrlPrefix = sharedpreferences.getString("truck","");
        String appPackage = sharedpreferences.getString("vitality","");
        String primaryUrlPrefix = sharedpreferences.getString("locating" ,"");
        boolean b = false;
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(primaryUrlPrefix + packageName));
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(i, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(appPackage)) {
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                context.startActivity(i);
                b = true;
                break;
            }
        }
        if (!b) {
            i.setData(Uri.parse(fallbackUrlPrefix + packageName));
            context.startActivity(i);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=vyomdev.this;
        resumeCount =0;

        prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
        screenMarker =prefs.getString("potatoes", "");

        firstId =prefs.getString("abdullah", "");
        launchCount =prefs.getLong("set_or_save_count",0);
        thirdId =prefs.getString("road", "");
        storeMarker =prefs.getString("brazilian", "");
        secondId =prefs.getString("dying", "");
        clickCount =prefs.getLong("avalon",0);
        totalId =prefs.getString("previous", "");
        adMarker =prefs.getString("hampton", "");
        lalitMarker =prefs.getString("neil", "");

        // Saved at once, so every creation, including a recreation after a configuration change,
        // moves the mode cycle forward.
        launchCount++;
        prefs.edit().putLong("set_or_save_count",launchCount).apply();

        getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putString("washers",screenMarker).apply();
        setContentView(R.layout.overdrive);
        Button exit = findViewById(R.id.mont);
        final RatingBar ratingBar = findViewById(R.id.grant);
        // Hidden by default and shown only when review mode is chosen below.
        ratingBar.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.perceive)).setText(prefs.getString("votes",""));
        ((TextView) findViewById(R.id.jour)).setText(prefs.getString("inquiries",""));



        requestReview=false;
        openLalit=false;
        directMode=false;
        // While fewer than 4 shows are counted and the skip button has never been used in review
        // mode, the mode cycles with launchCount%3: launches 1, 2 and 3 give review, store and
        // lalit, then launch 4 is review again. Otherwise odd launches open the store and even
        // ones lalit, for example clickCount 1 and launch 7 gives directMode, and review is never
        // chosen. Exactly one flag ends up true.
        long totalShows=that.todaysShows(vyomdev.this,totalId);
        if (totalShows<4&&clickCount==0){
            if (launchCount%3==1){requestReview=true;}

            if (launchCount%3==2){directMode=true;}
            if (launchCount%3==0){openLalit=true;}
        }else if (launchCount %2==1){

            directMode=true;
        }else {

            openLalit=true;
        }
       // With that.adsOn false and no earlier review click, review mode is forced and the other
       // flags cleared, and exit is hidden, so the close button is left to leave the screen.
       if (!that.adsOn &&clickCount == 0){
           requestReview=true;
           openLalit=false;
           directMode=false;
           exit.setVisibility(View.GONE);
       }
        if (requestReview){
            ratingBar.setVisibility(View.VISIBLE);
            // In review mode from the fourth launch on (for example launch 4, where 4%3 is 1) the
            // exit button is hidden as well.
            if (launchCount>3){
                exit.setVisibility(View.GONE);
            }
        }
        final TextView info =findViewById(R.id.reside);
        // Only one flag is true, so only one of these texts is applied.
        if (directMode){info.setText(prefs.getString("scandal",""));
       }
        if (openLalit){info.setText(prefs.getString("fiberglass",""));
        }
        if (requestReview){
            info.setText(prefs.getString("rumsfeld",""));
        }

        String json = prefs.getString("terrain", "");
        Gson gson = new Gson();
        badly config = gson.fromJson(json, badly.class);


        // The last argument is false both here and in onResume.
        that.preload(activity,firstId,config.violence21,secondId,config.violence22,thirdId,config.violence23,false);
        final  Button close = findViewById(R.id.warm);

        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.finish();
            }
        });
        exit.setText(prefs.getString("arrow",""));
        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishOnClick is set only after the review click. Before that, exit finishes
                // only when that.requestShow returns false.
                if (finishOnClick)
                {
                    activity.finish();
                }
                else{

                    SharedPreferences sharedpreferences = getSharedPreferences("radiationpirate", MODE_PRIVATE);
                    String json = sharedpreferences.getString("terrain", "");
                    Gson gson = new Gson();
                    badly config = gson.fromJson(json, badly.class);
                    // The screen finishes only when requestShow reports that nothing was shown;
                    // otherwise it stays open.
                    boolean showed =that.requestShow(activity,firstId,config.violence21,secondId,config.violence22,thirdId,config.violence23);
                    if (!showed){
                        activity.finish();
                    }
                }

            }
        });

        final Button buttonSKIP = findViewById(R.id.urjita);

        buttonSKIP.setText(prefs.getString("uzbekistan",""));
        buttonSKIP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The marker changes before openStore, and apply updates the in-memory preferences
                // at once, so onResume finds storeMarker on return and finishes.
                if (directMode){
                    getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putString("washers",storeMarker).apply();
                    String packageName = prefs.getString("palani","");
                    openStore(packageName);
                }
                if(openLalit){


                    // "washers" is left alone here, because lalit writes its own marker in
                    // onCreate and onResume finishes on that value.
                    Intent i = new Intent(activity, lalit.class);
                    activity.startActivity(i);



                }
                if (requestReview){
                    getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putString("washers",storeMarker).apply();
                    // Storing a nonzero click count makes later launches skip the three-way cycle
                    // and the forced review, so they alternate between store and lalit.
                    getSharedPreferences("radiationpirate", MODE_PRIVATE).edit().putLong("avalon",clickCount+1 ).apply();




                    String packageName = getPackageName();
                    // On API 21 and above the in-app review API is used; older versions open the
                    // store link directly.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                        requestReview(packageName);
                    }
                    else {
                    openLink(activity,packageName);
                    }
                    // Once review is clicked, exit becomes the only action left: relabelled,
                    // shown, and set through finishOnClick to close the screen directly.
                    exit.setVisibility(View.VISIBLE);
                    exit.setText("BACK");
                    exit.setBackgroundResource(R.drawable.vacancies);
                    ratingBar.setVisibility(View.GONE);
                    info.setVisibility(View.GONE);
                    buttonSKIP.setVisibility(View.GONE);
                    finishOnClick=true;
                }
            }
        });


    }



}
