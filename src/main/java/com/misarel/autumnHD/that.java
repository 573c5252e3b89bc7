package com.misarel.autumnHD;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * All state is static and shared by every caller. All preferences live in the "radiationpirate"
 * file.
 */
public class that {
    private  static  com.facebook.ads.InterstitialAd facebookInterstitial;
    private static String defaultValue, logSuffix, lastThirdLine, shownId, showId, facebookNetwork,unityPlacementId ="",lastFirstId, lastFirstLine, unityGameId="", loadedUnit,
            unityNetwork, lastThirdId, defaultNumber, googleNetwork, loadedNetwork;
    private static SharedPreferences loadPrefs;
    private static Context appContext, toastContext;
    private static boolean errorToasts, showing, preloadShowOnLoad, unityLoaded;
    public static boolean adsOn;
    private  static AdRequest adRequest;
    private static Long localVersion, remoteVersion;
    private static FirebaseDatabase database;
    private static String lastSecondLine, dash, loadedId, preloadId, lastSecondId;
    private static long liability;
    public static InterstitialAd googleInterstitial;
    private static Activity configActivity , adActivity, showActivity, loadActivity;
    private static inherently showCandidate , preloadCandidate, loadedCandidate;
    private static IUnityAdsShowListener unityShowListener;

    /**
     * loadCalls counts loadAd calls since resetAdState reset it to 0; isLoaded treats 0 as nothing
     * loaded.
     */
    private static int loadCalls = 0;
    private static long snapshotVersion;
    private static int shop = 0;


    /**
     * loading marks a load in flight; googleLoaded and unityLoaded are the loaded flags for the
     * Google and Unity paths.
     */
    private static boolean showWhenLoaded , loading , googleLoaded , facebookLoaded;






    // XORs both strings char by char and returns the result as a hex string
    private static String xorToHex(String text, String key) {
        // The key is doubled until it covers the input; only its first text.length() chars are
        // used.
        while (key.length() < text.length()) {
            key += key;
        }

        String hex = "";

        for (int index = 0; index < text.length(); index++) {
            String pair = Integer.toHexString(Integer.valueOf(text.charAt(index)) ^ Integer.valueOf(key.charAt(index)));
            // Each char is padded to two hex digits so xorFromHex can read it back in fixed pairs.
            // For example 'a' (0x61) ^ 'c' (0x63) = 0x2, padded to "02". An XOR of 0x100 or more
            // gives three or more digits and does not round-trip.
            if (pair.length() < 2) {
                pair = "0" + pair;
            }
            if (index == 0) {
                hex = pair;
            } else {
                hex += pair;
            }
        }

        return hex;
    }

    public static long todaysShows(Activity activity, String id) {
        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        String day = new Date(System.currentTimeMillis()).toString();
        if (day == null) {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        }
        // The key is "pitcairn", then the day's date with the dashes removed, then the id, so each
        // id gets a fresh counter every day. Days never touched read as 0.
        String key = "pitcairn" + day.replace("-", "") + id;
        return prefs.getLong(key, 0L);
    }

    public static void syncConfig(Activity activity, boolean showOnLoad) {
        resetAdState(activity);
        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        configActivity = activity;
        preloadShowOnLoad = showOnLoad;
        localVersion = 0L;
        if (!prefs.getString("terrain", defaultValue).equals(defaultValue)) {
            localVersion = prefs.getLong("disregard", 0L);

        }
        // Order matters here. resetAdState loads the network ids and snapshotVersion, storeSnapshot
        // makes sure a config exists, and applyConfig applies it before the remote version is
        // checked.
        if (localVersion == 0) {

            storeSnapshot(activity);
            localVersion = snapshotVersion;
        }
        applyConfig(activity);

        if (isOnline(activity)) {
            try {
                remoteVersion = null;
                FirebaseApp.initializeApp(activity);
                database = FirebaseDatabase.getInstance();
                String centre = prefs.getString("centre", defaultValue);
                DatabaseReference myRef = database.getReference(centre + prefs.getString("killers", defaultValue));
                //Check HMMM Value
                ValueEventListener eventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteVersion = dataSnapshot.getValue(Long.class);
                        // No remote version means the remote record is empty. The local snapshot is
                        // uploaded under version snapshotVersion, and the comparison below then
                        // pulls only when that is newer than the local one.
                        if (remoteVersion == null) {
                            uploadSnapshot(configActivity);
                            remoteVersion = snapshotVersion;
                        }
                        // Only a strictly newer remote version replaces the local config. An equal
                        // or older one is left alone.
                        if (remoteVersion > localVersion) {
                            pullConfig(configActivity);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if(errorToasts) {
                            Toast.makeText(configActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    }
                };

                // This is a single read of the "hmmm" child, not a lasting listener, so later
                // remote changes are only seen on the next syncConfig call.
                myRef.child("hmmm").addListenerForSingleValueEvent(eventListener);


            } catch (Exception e) {
                if (errorToasts) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();

                }
            }
        }

    }

    private static boolean cadenceSkips(Activity activity, String id , Long skippedCalls, Long showEvery, Long operateCap) {

        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        String key = "wand" + id ;
        long calls = prefs.getLong(key, 0);
        calls = calls + 1;
        editor.putLong(key, calls);
        editor.apply();
        // "operate"+id reads as 0 if it was never stored, which passes any positive operateCap.
        long operateRandom = prefs.getLong("operate" + id , 0);

        // The extra 1 makes skippedCalls the number of calls to skip before the first show, not the
        // index of that show.
        calls = calls - skippedCalls - 1;
        // Returns false to mean "show now". The "wand" counter goes up on every call and is stored
        // first, so a call that ends up showing nothing still advances the cadence. With
        // skippedCalls=2 and showEvery=3, the counter values 3, 6 and 9 pass the test; calls 1 and
        // 2 are always skipped. showEvery must not be 0, since % by zero throws
        // ArithmeticException.
        if (calls >= 0 && calls % showEvery == 0 && operateRandom < operateCap) {
            return false;
        }

        return true;
    }


    private static void loadAd(inherently candidate, Activity activity, String id , boolean showOnLoad) {
        if(loading){
            return;
        }
        // loading marks a load in flight. Every load callback clears it, as does a call that starts
        // no load, which makes later loadAd calls return at once until the current load finishes.
        loading = true;
        loadPrefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        loadedCandidate = candidate;
        appContext = activity.getApplicationContext();
        loadActivity = activity;
        adActivity = activity;
        liability = candidate.dread;
        loadCalls++;
        loadedNetwork = candidate.network;
        loadedId = id;
        showWhenLoaded = showOnLoad;
        loadedUnit = candidate.unit;
        try {

            // Ads from all three networks are cleared first, so isLoaded can only report ready for
            // the network that this call loads.
            googleInterstitial = null;
            facebookInterstitial = null;
            unityShowListener = null;

            googleLoaded = false;
            unityLoaded = false;
            facebookLoaded = false;

            // loadedNetwork picks the ad network. googleNetwork, facebookNetwork and unityNetwork
            // hold the network ids read in resetAdState, and each branch loads one interstitial for
            // unit loadedUnit.
            if (loadedNetwork.equals(googleNetwork)) {

                //Mobile

                //Testing
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);

                adRequest = new AdRequest.Builder().build();

             final  FullScreenContentCallback googleCallback = new FullScreenContentCallback()
                    {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // loading is cleared here as well as in the load callbacks, so a failed show
                    // does not block the next load.
                    loading = false;
                    showing = false;
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    loading = false;
                    showing = false;
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // The ad object is dropped as soon as it is on screen, so isLoaded reports not
                    // ready and the next request loads a fresh one.
                    googleInterstitial = null;
                }
                        @Override
                        public void onAdClicked() {
                            SharedPreferences prefs = adActivity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String day = new Date(System.currentTimeMillis()).toString();
                            if (day == null) {
                                day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            // A click adds 1 to today's click count for both shownId and the stored
                            // "previous" id. todaysClicks reads these counts back against each
                            // candidate's dailyClickCap.
                            String idKey = "specs" + day.replace("-", "") + shownId;
                            long clicks = prefs.getLong(idKey, 0);
                            clicks = clicks + 1;
                            editor.putLong(idKey, clicks);
                            String totalKey = "specs" + day.replace("-", "") + prefs.getString("previous", defaultValue);
                            clicks = prefs.getLong(totalKey, 0);
                            clicks = clicks + 1;
                            editor.putLong(totalKey, clicks);
                            editor.apply();
                            showing = false;
                        }
                    };

                InterstitialAdLoadCallback googleLoadCallback = new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loading = false;
                        googleInterstitial = ad;
                        googleLoaded = true;
                        googleInterstitial.setFullScreenContentCallback(googleCallback);
                        // showWhenLoaded is the show-on-load flag that loadAd received. Without it
                        // the loaded ad waits for a later requestShow call.
                        if (showWhenLoaded) {
                            boolean skip = cadenceSkips(adActivity, loadedId, loadedCandidate.skippedCalls, loadedCandidate.showEvery, loadedCandidate.operateCap);

                            if (!skip) {

                                showLoadedAd(adActivity,loadedCandidate.network, loadedId) ;

                            }

                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;

                        googleInterstitial = null;
                        Log.i("bootstrap", error.getMessage());

                        // For Google Mobile Ads, 3 is no fill and 1 is an invalid request. Setting
                        // today's show count for this unit to 9999 makes todaysShows return 9999,
                        // so preload skips the unit for the rest of the day whenever its
                        // dailyShowCap is 9999 or less. Its retry then picks the next candidate
                        // from the arguments kept in the statics.
                        if (error.getCode() == 3 || error.getCode() == 1) {
                            SharedPreferences prefs = adActivity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String day = new Date(System.currentTimeMillis()).toString();
                            if (day == null) {
                                day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            String showsKey = "pitcairn" + day.replace("-", "") + loadedId;

                            editor.putLong(showsKey, 9999);
                            editor.apply();

                            // The retry reuses the arguments of the last preload call, so
                            // preload must have run at least once before a load can fail here.
                            preload(adActivity, lastFirstId, lastFirstLine, lastSecondId, lastSecondLine, lastThirdId, lastThirdLine, showWhenLoaded);
                        }

                    }

                };


                // Load Interstitial Ads

                InterstitialAd.load(loadActivity, loadedUnit, adRequest, googleLoadCallback);



            } else if (loadedNetwork.equals(facebookNetwork)) {

                //Facebook

                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, loadedUnit);
                InterstitialAdListener facebookListener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        facebookInterstitial = null;
                        loading = false;
                        showing = false;
                        System.out.println(adError.getErrorMessage());
                        if (errorToasts) {
                            Toast.makeText(adActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                        // The same exhaust-and-retry as the Google path, for the listed Audience
                        // Network error codes only; any other error just clears the load and the
                        // show guard.
                        if (adError.getErrorCode() == 1001 ||
                                adError.getErrorCode() == 1002 ||
                                adError.getErrorCode() == 1011 ||
                                adError.getErrorCode() == 1012 ||
                                adError.getErrorCode() == 1203) {
                            SharedPreferences prefs = adActivity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String day = new Date(System.currentTimeMillis()).toString();
                            if (day == null) {
                                day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                        .format(new java.util.Date());
                            }
                            String showsKey = "pitcairn" + day.replace("-", "") +
                                    loadedId;

                            editor.putLong(showsKey, 9999);
                            editor.apply();
                            preload(adActivity, lastFirstId, lastFirstLine,
                                    lastSecondId, lastSecondLine, lastThirdId, lastThirdLine, showWhenLoaded);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loading = false;

                        if (showWhenLoaded) {
                            boolean skip = cadenceSkips(adActivity, loadedId, loadedCandidate.skippedCalls, loadedCandidate.showEvery, loadedCandidate.operateCap);

                            if (!skip) {
                                showLoadedAd(adActivity,loadedCandidate.network, loadedId) ;
                            }

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences prefs = adActivity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        String day = new Date(System.currentTimeMillis()).toString();
                        if (day == null) {
                            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                        }
                        String idKey = "specs" + day.replace("-", "") + shownId;
                        long clicks = prefs.getLong(idKey, 0);
                        clicks = clicks + 1;
                        editor.putLong(idKey, clicks);
                        String totalKey = "specs" + day.replace("-", "") + prefs.getString("previous", defaultValue);
                        clicks = prefs.getLong(totalKey, 0);
                        clicks = clicks + 1;
                        editor.putLong(totalKey, clicks);
                        editor.apply();
                        facebookInterstitial = null;
                        showing = false;

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        showing = false;

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        showing = false;

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        showing = false;
                        facebookInterstitial = null;

                    }
                };
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookListener).build());



            } else if (loadedNetwork.equals(unityNetwork)) {

                //Unity

                // Ad unit is "gameId#placementId"
                String[] parts = loadedUnit.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];

                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            showing = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            showing = false;
                            // A shown placement is spent, so isLoaded reports not ready and the
                            // next request loads it again.
                            unityLoaded = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            showing = false;
                            SharedPreferences prefs = adActivity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String day = new Date(System.currentTimeMillis()).toString();
                            if (day == null) {
                                day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            String idKey = "specs" + day.replace("-", "") + shownId;
                            long clicks = prefs.getLong(idKey, 0);
                            clicks = clicks + 1;
                            editor.putLong(idKey, clicks);
                            String totalKey = "specs" + day.replace("-", "") + prefs.getString("previous", defaultValue);
                            clicks = prefs.getLong(totalKey, 0);
                            clicks = clicks + 1;
                            editor.putLong(totalKey, clicks);
                            editor.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            showing = false;
                        }
                    };

                    // Load Ad
                    final IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }

                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            unityLoaded = true;
                            loading = false;
                            if (showWhenLoaded) {
                                boolean skip = cadenceSkips(adActivity, loadedId, loadedCandidate.skippedCalls, loadedCandidate.showEvery, loadedCandidate.operateCap);

                                if (!skip) {
                                    showLoadedAd(adActivity,loadedCandidate.network, loadedId) ;

                                }

                            }
                        }
                    };
                    IUnityAdsInitializationListener unityInitListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // Loading can only start after initialization succeeds, so the
                            // placement id is read here from unityPlacementId, not from a local.
                            UnityAds.load(unityPlacementId, unityLoadListener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            loading = false;
                        }
                    };

                    UnityAds.initialize(loadActivity, unityGameId, false, unityInitListener);

                } else {
                    loading = false;
                }
            } else {
                loading = false;
                if (errorToasts) {
                    SharedPreferences prefs = appContext.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                    CharSequence message = prefs.getString("ilanthirayan", defaultValue);

                    Toast toast = Toast.makeText(appContext, message, Toast.LENGTH_LONG);
                    toast.show();
                }
            }


        } catch (Exception e) {
            loading = false;
            System.out.println(e.getMessage());
            Log.e("french", e.getMessage() + logSuffix);
            if (errorToasts) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }




    private static void storeSnapshot(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        badly snapshot = new badly();
        snapshot.violence14 = prefs.getString("maltese14", "");
        // The snapshot is stored as JSON under "terrain" and its version under "disregard".
        // applyConfig and syncConfig read those two keys back.
        snapshot.sarasija = 0L;
        snapshot.violence11 = prefs.getString("maltese11", "");
        // Long.parseLong throws NumberFormatException on an empty string, so "vihanga", "suhrid",
        // "teak" and "counter" must hold numbers before this runs.
        snapshot.musical = Long.parseLong(prefs.getString("vihanga", defaultValue));
        snapshot.violence16 = prefs.getString("maltese16", "");
        snapshot.violence12 = prefs.getString("maltese12", "");
        snapshot.midtown = prefs.getString("affairs", defaultValue);
        snapshot.generator = Long.parseLong(prefs.getString("suhrid", defaultValue));
        snapshot.violence34 = prefs.getString("maltese34", "");
        snapshot.gimp = prefs.getString("nasdaq", defaultValue);
        snapshot.violence15 = prefs.getString("maltese15", "");
        snapshot.violence13 = prefs.getString("maltese13", "");
        snapshot.violence22 = prefs.getString("maltese22", "");
        snapshot.violence25 = prefs.getString("maltese25", "");
        snapshot.violence26 = prefs.getString("maltese26", "");
        snapshot.violence23 = prefs.getString("maltese23", "");
        snapshot.junior = prefs.getString("barindra", defaultValue);
        snapshot.violence35 = prefs.getString("maltese35", "");
        snapshot.violence32 = prefs.getString("maltese32", "");
        snapshot.sachetan = prefs.getString("palani", defaultValue);
        snapshot.conversely = Long.parseLong(prefs.getString("teak", defaultValue));
        snapshot.violence36 = prefs.getString("maltese36", "");
        snapshot.violence33 = prefs.getString("maltese33", "");
        snapshot.beings = Long.parseLong(prefs.getString("counter", defaultValue));
        snapshot.violence21 = prefs.getString("maltese21", "");
        snapshot.violence31 = prefs.getString("maltese31", "");
        snapshot.violence24 = prefs.getString("maltese24", "");


        Gson gson = new Gson();
        String json = gson.toJson(snapshot);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("disregard", snapshotVersion);
        editor.putString("terrain", json);
        editor.apply();

    }

    private static void pullConfig(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        String centre = prefs.getString("centre", defaultValue);
        DatabaseReference myRef = database.getReference(centre + prefs.getString("killers", defaultValue));

        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                treats record = dataSnapshot.getValue(treats.class);
                if (record != null) {
                    SharedPreferences configPrefs = configActivity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = configPrefs.edit();
                    Gson gson = new Gson();
                    // Only the emirates part is stored as the config, and hmmm becomes the local
                    // version, so the next syncConfig call sees both versions as equal.
                    String json = gson.toJson(record.emirates);
                    editor.putString("terrain", json);
                    editor.putLong("disregard", record.hmmm);
                    editor.apply();
                    applyConfig(configActivity);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(configActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        };


        myRef.addListenerForSingleValueEvent(eventListener);
    }








    private static boolean isLoaded(Activity activity, String network, String unit) {

        adActivity = activity;
        // An ad is ready only when the same network and unit are being asked for as were last
        // loaded. Any mismatch returns false, so the caller loads again.
        if(loadedNetwork == null) {return false;}
        if(!(loadedNetwork.equals(network))) {return false;}
        if(!(loadedUnit.equals(unit))) {return false;}
        if(loadActivity == null) {return false;}
        if (activity == null) {return false;}
        try {
            // loadCalls counts loadAd calls since resetAdState reset it to 0, so 0 means nothing
            // has been requested yet.
            if(loadCalls == 0) { return false;}
            if (network.equals(googleNetwork)) {
                if(googleInterstitial == null) { return false;}
                // googleLoaded and unityLoaded are set only by the load callbacks of their network
                // and cleared at the start of each loadAd call, unityLoaded also when its ad starts
                // showing.
                return googleLoaded;
            } else if (network.equals(facebookNetwork)) {
                if(facebookInterstitial == null) {return false;}
                return facebookInterstitial.isAdLoaded() ;
            } else if (network.equals(unityNetwork)) {
                if(unityShowListener == null) {return false;}
                return unityLoaded;
            }
        } catch (Exception e) {
            Log.e("french", e.getMessage()+logSuffix);
            if (errorToasts) {
                Toast.makeText(toastContext, e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }


        return false;

    }

    // Decodes a hex string produced by xorToHex() by XOR-ing it with the key
    private static String xorFromHex(String hex, String key) {
        StringBuilder sb = new StringBuilder();
        // The key only has to cover one char for every two hex digits. Input of odd length makes
        // the last substring throw StringIndexOutOfBoundsException.
        while (key.length() < hex.length() / 2) {
            key += key;
        }
        for (int i = 0; i < hex.length(); i += 2) {
            int value = Integer.parseInt(hex.substring(i, i + 2), 16);
            // This reverses xorToHex: the two digits "02" XOR-ed with key char 'c' give back 'a'.
            String character = Character.toString((char) (value ^ key.charAt(i / 2)));
            sb.append(character);
        }
        return sb.toString();
    }

    public static String shownId() {

        return shownId;
    }

    /**
     * This fills the preferences that resetAdState, storeSnapshot and uploadSnapshot parse, so it
     * has to run before them.
     */
    public static void readConfig(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        BufferedReader reader = null;
        try {
            InputStream stream = activity.getResources().openRawResource(R.raw.nova);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The whole raw resource is read in one go, with available() as the buffer size.
            char[] buffer = new char[stream.available()];
            reader.read(buffer);

            reader.close();

            String text = new String(buffer);
            // The decoding key is built with xorToHex from two fixed strings, so it must match the
            // one used to encode R.raw.nova.
            String key = xorToHex("com.misarel.autumnHDgoogle", "DHnmutua.repapllawnmutua.moc");
            text = xorFromHex(text, key);

            SharedPreferences.Editor editor = prefs.edit();
            String lines[] = text.split("\n");

            for (int index = 0; index < lines.length; index++) {
                String line = lines[index];

                String pieces[] = line.split("\"");
                // A line needs at least four quote-separated pieces. In a line shaped like "k" :
                // "v", piece 1 is the key and piece 3 the value; shorter lines are skipped.
                if (pieces.length > 3) {
                    editor.putString(pieces[1], pieces[3]);
                }
            }
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }

        }
    }

    private static long todaysClicks(Activity activity, String id) {
        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        String day = new Date(System.currentTimeMillis()).toString();
        if (day == null) {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        }
        // This is the same per-day key scheme as todaysShows, under "specs". Those counts are
        // written only by the click handlers.
        String key = "specs" + day.replace("-", "") + id;
        return prefs.getLong(key, 0L);
    }

    private static void uploadSnapshot(Activity activity) {


        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        badly snapshot = new badly();
        snapshot.violence21 = prefs.getString("maltese21", "");
        snapshot.violence22 = prefs.getString("maltese22", "");
        snapshot.conversely = Long.parseLong(prefs.getString("teak", defaultValue));
        snapshot.violence15 = prefs.getString("maltese15", "");
        snapshot.violence35 = prefs.getString("maltese35", "");
        snapshot.beings = Long.parseLong(prefs.getString("counter", defaultValue));
        snapshot.violence12 = prefs.getString("maltese12", "");
        snapshot.violence23 = prefs.getString("maltese23", "");
        snapshot.sachetan = prefs.getString("palani", defaultValue);
        snapshot.violence32 = prefs.getString("maltese32", "");
        snapshot.midtown = prefs.getString("affairs", defaultValue);
        snapshot.junior = prefs.getString("barindra", defaultValue);
        snapshot.violence36 = prefs.getString("maltese36", "");
        snapshot.violence24 = prefs.getString("maltese24", "");
        snapshot.violence13 = prefs.getString("maltese13", "");
        snapshot.generator = Long.parseLong(prefs.getString("suhrid", defaultValue));
        snapshot.violence25 = prefs.getString("maltese25", "");
        snapshot.gimp = prefs.getString("nasdaq", defaultValue);
        snapshot.violence16 = prefs.getString("maltese16", "");
        snapshot.violence34 = prefs.getString("maltese34", "");
        snapshot.sarasija = 0L;
        snapshot.violence14 = prefs.getString("maltese14", "");
        snapshot.violence11 = prefs.getString("maltese11", "");
        snapshot.violence33 = prefs.getString("maltese33", "");
        snapshot.violence31 = prefs.getString("maltese31", "");
        snapshot.musical = Long.parseLong(prefs.getString("vihanga", defaultValue));
        snapshot.violence26 = prefs.getString("maltese26", "");

        treats record = new treats();
        // The uploaded record uses snapshotVersion as its version, the same value that
        // storeSnapshot stores locally.
        record.hmmm =snapshotVersion;
        record.emirates = snapshot;

        String centre = prefs.getString("centre", defaultValue);
        DatabaseReference myRef = database.getReference(centre + prefs.getString("killers", defaultValue));
        // database must already be set; syncConfig assigns it before registering the listener that
        // calls this method.
        myRef.setValue(record);
    }

    public static boolean requestShow(Activity activity, String firstId, String firstLine, String secondId, String secondLine, String thirdId, String thirdLine) {



        adActivity = activity;

        if (firstLine == null) {
            firstLine = "";
        }
        inherently first = new inherently(firstLine);
        if (secondLine == null) {
            secondLine = "";
        }
        inherently second = new inherently(secondLine);

        if (thirdLine == null) {
            thirdLine = "";
        }
        inherently third = new inherently(thirdLine);
        if (adsOn) {

            long firstShows = todaysShows(activity, firstId);
            long secondShows = todaysShows(activity, secondId);
            long thirdShows = todaysShows(activity, thirdId);

            long firstClicks = todaysClicks(activity, firstId);
            long secondClicks = todaysClicks(activity, secondId);
            long thirdClicks = todaysClicks(activity, thirdId);


            showCandidate = null;
            showId = " ";
            // Picks the first candidate that has a unit and is under both of today's caps: shows
            // (todaysShows) below dailyShowCap and clicks (todaysClicks) below dailyClickCap. Later
            // candidates are only tried when earlier ones fail.
            if ((!first.unit.equals("")) && (firstShows < first.dailyShowCap && firstClicks < first.dailyClickCap)) {
                showCandidate = first;
                showId = firstId;
            } else if ((!second.unit.equals("")) && (secondShows < second.dailyShowCap && secondClicks < second.dailyClickCap)) {
                showCandidate = second;
                showId = secondId;
            } else if ((!third.unit.equals("")) && (thirdShows < third.dailyShowCap && thirdClicks < third.dailyClickCap)) {
                showCandidate = third;
                showId = thirdId;
            }

            if (showCandidate != null) {
                boolean loaded = isLoaded(activity, showCandidate.network, showCandidate.unit);

                // If the chosen unit is not loaded yet, a load starts with show-on-load on. true
                // then means a request was placed, not that an ad was shown.
                if (!loaded) {
                    loadAd(showCandidate, activity, showId, true);
                    return true;
                }
                // Once the unit is loaded, cadenceSkips decides if this call is one of the cadence
                // slots that shows.
                boolean skip = cadenceSkips(activity, showId, showCandidate.skippedCalls, showCandidate.showEvery, showCandidate.operateCap);
                if (!skip) {
                    try {
                        showActivity = activity;
                        toastContext = activity.getApplicationContext();
                        showLoadedAd(activity, showCandidate.network, showId);
                        return true;
                    } catch (Exception e) {
                        Log.e("french", e.getMessage()+logSuffix);
                        if (errorToasts) {
                            Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        return false;
                    }

                }
            }

        }

        return false;

    }


    private static boolean isOnline(Activity activity) {

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // True only when there is an active network that is connected. Without one, syncConfig
        // skips the remote config check.
        return network != null && network.isConnected();

    }

    private static void showLoadedAd(Activity activity, String network, String id) {



        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);

        // The id is kept in shownId so the click handlers can charge the click to it.
        that.shownId = id;
        try {
            String marker = prefs.getString("hampton", defaultValue);
            if (network.equals(googleNetwork)) {
                if (googleInterstitial != null) {
                    SharedPreferences.Editor markerEditor = prefs.edit();
                    markerEditor.putString("washers", marker);
                    markerEditor.apply();

                    // showing marks a show in progress. The show and click callbacks clear it,
                    // and while it is set further calls return without counting or showing.
                    if (showing) {
                        return;
                    }
                    showing = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    String day = new Date(System.currentTimeMillis()).toString();
                    if (day == null) {
                        day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    // Today's show count goes up for this id and for the stored "previous" id
                    // before the ad is shown. todaysShows reads these counts back against each
                    // candidate's dailyShowCap.
                    String idKey = "pitcairn" + day.replace("-", "") + loadedId;
                    long shows = prefs.getLong(idKey, 0);
                    shows = shows + 1;

                    editor.putLong(idKey, shows);
                    String totalKey = "pitcairn" + day.replace("-", "") + prefs.getString("previous", defaultValue);
                    shows = prefs.getLong(totalKey, 0);
                    shows = shows + 1;

                    editor.putLong(totalKey, shows);
                    editor.apply();
                    googleInterstitial.show(activity);
                }
            } else if (network.equals(facebookNetwork)) {
                if (facebookInterstitial != null) {
                    SharedPreferences.Editor markerEditor = prefs.edit();
                    markerEditor.putString("washers", marker);
                    markerEditor.apply();


                    if (showing) {
                        return;
                    }
                    showing = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    String day = new Date(System.currentTimeMillis()).toString();
                    if (day == null) {
                        day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    String idKey = "pitcairn" + day.replace("-", "") + loadedId;
                    long shows = prefs.getLong(idKey, 0);
                    shows = shows + 1;

                    editor.putLong(idKey, shows);
                    String totalKey = "pitcairn" + day.replace("-", "") + prefs.getString("previous", defaultValue);
                    shows = prefs.getLong(totalKey, 0);
                    shows = shows + 1;

                    editor.putLong(totalKey, shows);
                    editor.apply();
                    facebookInterstitial.show();
                }
            } else  if (network.equals(unityNetwork)) {



                // Unlike the other two paths, Unity has no ad object to test here; readiness comes
                // only from isLoaded's unityLoaded check.
                SharedPreferences.Editor markerEditor = prefs.edit();
                markerEditor.putString("washers", marker);
                markerEditor.apply();

                if (showing) {
                    return;
                }
                showing = true;
                SharedPreferences.Editor editor = prefs.edit();
                String day = new Date(System.currentTimeMillis()).toString();
                if (day == null) {
                    day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                }
                String idKey = "pitcairn" + day.replace("-", "") + loadedId;
                long shows = prefs.getLong(idKey, 0);
                shows = shows + 1;

                editor.putLong(idKey, shows);
                String totalKey = "pitcairn" + day.replace("-", "") + prefs.getString("previous", defaultValue);
                shows = prefs.getLong(totalKey, 0);
                shows = shows + 1;

                editor.putLong(totalKey, shows);
                editor.apply();
                UnityAds.show(activity, unityPlacementId,
                        new UnityAdsShowOptions(), unityShowListener);


            } else {
                if (errorToasts) {
                    CharSequence message = prefs.getString("ilanthirayan", defaultValue);
                    Toast toast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        } catch (Exception e) {
            Log.e("french", e.getMessage());
            if (errorToasts) {
                Toast.makeText(toastContext, e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }



    }

    public static boolean preload(Activity activity, String firstId, String firstLine, String secondId, String secondLine, String thirdId, String thirdLine, boolean showOnLoad) {
        boolean started = false;

        // The arguments are kept in statics so the load-failure handlers can call preload again
        // with the same candidates.
        lastSecondId = secondId;
        lastFirstLine = firstLine;
        lastSecondLine = secondLine;
        lastThirdId = thirdId;
        lastFirstId = firstId;
        lastThirdLine = thirdLine;


        // A null unit string becomes empty, which fails the unit check below and so leaves that
        // candidate out.
        if (firstLine == null) {
            firstLine = "";
        }
        inherently first = new inherently(firstLine);
        if (secondLine == null) {
            secondLine = "";
        }
        inherently second = new inherently(secondLine);
        if (thirdLine == null) {
            thirdLine = "";
        }
        inherently third = new inherently(thirdLine);



        if (adsOn) {
            long firstShows = todaysShows(activity, firstId);
            long firstClicks = todaysClicks(activity, firstId);
            long secondShows = todaysShows(activity, secondId);
            long secondClicks = todaysClicks(activity, secondId);
            long thirdShows = todaysShows(activity, thirdId);
            long thirdClicks = todaysClicks(activity, thirdId);

            preloadCandidate = null;
            preloadId = " ";
            if ((!first.unit.equals("")) && (firstShows < first.dailyShowCap && firstClicks < first.dailyClickCap)) {
                preloadCandidate = first;
                preloadId = firstId;
            } else if ((!second.unit.equals("")) && (secondShows < second.dailyShowCap && secondClicks < second.dailyClickCap)) {
                preloadCandidate = second;
                preloadId = secondId;
            } else if ((!third.unit.equals("")) && (thirdShows < third.dailyShowCap && thirdClicks < third.dailyClickCap)) {
                preloadCandidate = third;
                preloadId = thirdId;
            }
            if (preloadCandidate != null) {

                started = true;
                showCandidate = preloadCandidate;
                loadAd(preloadCandidate, activity, preloadId, showOnLoad);
                return started;
            } else {
                // When nothing qualifies, the current network and unit are cleared so isLoaded
                // reports not ready.
                loadedNetwork = null;
                loadedUnit = null;
            }

        }

        return started;
    }

    public static void resetAdState(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
         @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(activity);

        // defaultValue is the empty default for nearly every preference read, so it must be set
        // before any of those reads.
        defaultValue = "";
        dash = "-";


        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);

        // A missing "muhamad" falls back to "singular". Both must be numeric, or parseInt throws
        // NumberFormatException.
        defaultNumber = prefs.getString("singular", defaultValue);
        String muhamadText = prefs.getString("muhamad", defaultNumber);
        // operateBound must be positive: Random.nextInt throws IllegalArgumentException for 0 or
        // less, and each random value lies in 1..biophysics. For example, 5 gives 1 to 5. The same
        // text must also fit in an int, even though snapshotVersion is parsed as a long.
        int operateBound = Integer.parseInt(muhamadText);
        snapshotVersion = Long.parseLong(muhamadText);
        String roadId = prefs.getString("road", defaultValue);
        String gameboyId = prefs.getString("gameboy", defaultValue);
        String dyingId = prefs.getString("dying", defaultValue);
        String elementsId = prefs.getString("elements", defaultValue);
        String scatteredId = prefs.getString("scattered", defaultValue);
        String relocatingId = prefs.getString("relocating", defaultValue);
        String ilangoId = prefs.getString("ilango", defaultValue);
        String abdullahId = prefs.getString("abdullah", defaultValue);
        String flushId = prefs.getString("flush", defaultValue);
        String observeId = prefs.getString("observe", defaultValue);
        String madurId = prefs.getString("madur", defaultValue);
        String nederlandsId = prefs.getString("nederlands", defaultValue);
        String chithayuId = prefs.getString("chithayu", defaultValue);
        String techniquesId = prefs.getString("techniques", defaultValue);
        String bricksId = prefs.getString("bricks", defaultValue);
        String libertiesId = prefs.getString("liberties", defaultValue);
        String hawkId = prefs.getString("hawk", defaultValue);
        String informedId = prefs.getString("informed", defaultValue);

        loading = false;
        errorToasts = false;
        adsOn = true;
        showing = false;


        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("akram", 0);
        editor.putLong("recipe", 0);
        editor.putLong("checksum", 0);

        long operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate" + roadId, operateRandom);
        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate" + chithayuId, operateRandom);


        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate" + scatteredId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + informedId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + ilangoId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + observeId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + gameboyId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + bricksId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + madurId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + flushId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + libertiesId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + relocatingId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + dyingId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + techniquesId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + nederlandsId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + elementsId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + abdullahId, operateRandom);

        operateRandom = new Random().nextInt(operateBound)+1;
        editor.putLong("operate"  + hawkId, operateRandom);
        editor.apply();

        loadCalls = 0;

        logSuffix = prefs.getString("thieves", defaultValue);
        defaultNumber = prefs.getString("singular", defaultValue);
        unityNetwork = prefs.getString("shanghai", defaultValue);
        facebookNetwork = prefs.getString("geforce", defaultValue);
        googleNetwork = prefs.getString("policing", defaultValue);
        shop = Integer.parseInt(prefs.getString("akalpa", defaultNumber));

        localVersion = 0L;
        if (!prefs.getString("terrain", defaultValue).equals(defaultValue)) {
            localVersion = prefs.getLong("disregard", 0L);

        }
        // A stored version of 0 counts as no config. storeSnapshot then builds one from the flat
        // preferences, tagged with version snapshotVersion.
        if (localVersion == 0) {

            storeSnapshot(activity);
            localVersion = snapshotVersion;
        }

    }

    private static void applyConfig(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
        String json = prefs.getString("terrain", defaultValue);

        Gson gson = new Gson();

        // The config must already be stored under "terrain"; resetAdState and syncConfig call
        // storeSnapshot first when no version is stored.
        badly config = gson.fromJson(json, badly.class);
        Random random = new Random();
        int roll = random.nextInt(100) + 1;
        // musical acts as a percentage: the roll is 1..100, so musical=30 turns ads on about 30%
        // of the time and musical=100 always turns them on. adsOn gates both requestShow and
        // preload.
        if (roll > config.musical) {
            adsOn = false;
        } else {
            adsOn = true;
        }

        String errorSwitch = prefs.getString("different", defaultValue);
        // When midtown equals the stored "different" value, errorToasts becomes true and error
        // messages are shown as toasts.
        if (config.midtown.equals(errorSwitch)) {
            errorToasts = true;
        } else {
            errorToasts = false;
        }
        String thirdId = prefs.getString("flush", defaultValue);
        String secondId = prefs.getString("ilango", defaultValue);
        // This preloads with the first three candidates from the stored config. preloadShowOnLoad,
        // set in syncConfig, decides whether that load is shown as soon as it arrives.
        preload(activity, prefs.getString("observe", defaultValue), config.violence11, secondId, config.violence12, thirdId, config.violence13, preloadShowOnLoad);
    }

}
