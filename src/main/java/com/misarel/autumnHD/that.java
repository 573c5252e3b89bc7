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
    private  static  com.facebook.ads.InterstitialAd alloys;
    private static String gaming, thieves, decision, payroll, rihanna, vincent,horoscopes ="",moines, grease, situation="", textbooks,
            symbols, inventor, grad, zirconia, sudhir;
    private static SharedPreferences ombudsman;
    private static Context bowls, filtering1;
    private static boolean sentencing, clinical, walton, directs;
    public static boolean statistics;
    private  static AdRequest alloys1;
    private static Long coral, occurring;
    private static FirebaseDatabase attempting;
    private static String intl, chintan, fanish, variation, nederland;
    private static long liability;
    public static InterstitialAd lime;
    private static Activity alias , cheers, transforms, agree;
    private static inherently reverted , reliance, kamaraja;
    private static IUnityAdsShowListener ladies;

    /**
     * nabhoj counts aged calls since reps reset it to 0; engl treats 0 as nothing loaded.
     */
    private static int nabhoj = 0;
    private static long nasty;
    private static int shop = 0;


    /**
     * unnat marks a load in flight; videsh and directs are the loaded flags for the Google and
     * Unity paths.
     */
    private static boolean glendale , unnat , videsh , noted;






    // XORs both strings char by char and returns the result as a hex string
    private static String sack(String text, String key) {
        // The key is doubled until it covers the input; only its first text.length() chars are
        // used.
        while (key.length() < text.length()) {
            key += key;
        }

        String hex = "";

        for (int index = 0; index < text.length(); index++) {
            String pair = Integer.toHexString(Integer.valueOf(text.charAt(index)) ^ Integer.valueOf(key.charAt(index)));
            // Each char is padded to two hex digits so gibraltar can read it back in fixed pairs.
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

    public static long satyavan(Activity navarasa, String chirantan) {
        SharedPreferences scattered = navarasa.getSharedPreferences("radiationpirate", 0);
        String relocating = new Date(System.currentTimeMillis()).toString();
        if (relocating == null) {
            relocating = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        }
        // The key is "pitcairn", then the day's date with the dashes removed, then the id, so each
        // id gets a fresh counter every day. Days never touched read as 0.
        String flush = "pitcairn" + relocating.replace("-", "") + chirantan;
        Long observe = scattered.getLong(flush, 0L);

        return observe;
    }

    public static void adrian(Activity chirantan, boolean observe) {
        reps(chirantan);
        SharedPreferences liberties = chirantan.getSharedPreferences("radiationpirate", 0);
        alias = chirantan;
        walton = observe;
        coral = 0L;
        if (!liberties.getString("terrain", gaming).equals(gaming)) {
            coral = liberties.getLong("disregard", 0L);

        }
        Gson gson = new Gson();
        // Order matters here. reps loads the network ids and nasty, presumed makes sure a config
        // exists, and challenger applies it before the remote version is checked.
        if (coral == 0) {

            presumed(chirantan);
            coral = Long.valueOf(nasty);
        }
        challenger(chirantan);

        if (abandon(chirantan)) {
            try {
                occurring = null;
                FirebaseApp.initializeApp(chirantan);
                attempting = FirebaseDatabase.getInstance();
                String centre = liberties.getString("centre", gaming);
                DatabaseReference myRef = attempting.getReference(centre + liberties.getString("killers", gaming));
                //Check HMMM Value
                ValueEventListener eventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        occurring = dataSnapshot.getValue(Long.class);
                        // No remote version means the remote record is empty. The local snapshot
                        // is uploaded under version nasty, and the comparison below then pulls
                        // only when that is newer than the local one.
                        if (occurring == null) {
                            sacrifice(alias);
                            occurring = new Long(nasty);
                        }
                        // Only a strictly newer remote version replaces the local config. An equal
                        // or older one is left alone.
                        if (occurring > coral) {
                            clinton(alias);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if(sentencing) {
                            Toast.makeText(alias, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    }
                };

                // This is a single read of the "hmmm" child, not a lasting listener, so later
                // remote changes are only seen on the next adrian call.
                myRef.child("hmmm").addListenerForSingleValueEvent(eventListener);


            } catch (Exception e) {
                if (sentencing) {
                    Toast.makeText(chirantan, e.getMessage(), Toast.LENGTH_LONG).show();

                }
            }
        }

    }

    private static Boolean branch(Activity agree, String checksum , Long cheesecloth, Long cuckoo, Long reps) {

        SharedPreferences cutlery = agree.getSharedPreferences("radiationpirate", 0);

        SharedPreferences.Editor chirantan = cutlery.edit();
        String observe = "wand" + checksum ;
        long wellesley = cutlery.getLong(observe, 0);
        wellesley = wellesley + 1;
        chirantan.putLong(observe, wellesley);
        chirantan.apply();
        SharedPreferences ilango = agree.getSharedPreferences("radiationpirate", 0);
        // "operate"+checksum is read back through a second handle on the same preferences file; if
        // it was never stored it reads as 0, which passes any positive reps.
        Long coincide = ilango.getLong("operate" + checksum , 0);

        // The extra 1 makes cheesecloth the number of calls to skip before the first show, not the
        // index of that show.
        wellesley = wellesley - cheesecloth - 1;
        // Returns false to mean "show now". The "wand" counter goes up on every call and is stored
        // first, so a call that ends up showing nothing still advances the cadence. With
        // cheesecloth=2 and cuckoo=3, the counter values 3, 6 and 9 pass the test; calls 1 and 2
        // are always skipped. cuckoo must not be 0, since % by zero throws ArithmeticException.
        if (wellesley >= 0 && wellesley % cuckoo == 0 && coincide < reps) {
            return false;
        }

        return true;
    }


    private static void aged(inherently facebook, Activity chirantan, String variant , boolean observe) {
        if(unnat){
            return;
        }
        // unnat marks a load in flight. Every load callback clears it, as does a call that starts
        // no load, which makes later aged calls return at once until the current load finishes.
        unnat = true;
        ombudsman = chirantan.getSharedPreferences("radiationpirate", 0);
        kamaraja = facebook;
        bowls = chirantan.getApplicationContext();
        agree = chirantan;
        cheers = chirantan;
        liability = facebook.dread;
        nabhoj++;
        sudhir = facebook.network;
        fanish = variant;
        glendale = observe;
        textbooks = facebook.unit;
        try {

            // Ads from all three networks are cleared first, so engl can only report ready for the
            // network that this call loads.
            lime = null;
            alloys = null;
            ladies = null;

            videsh = false;
            directs = false;
            noted = false;

            // sudhir picks the ad network. zirconia, vincent and symbols hold the network ids read
            // in reps, and each branch loads one interstitial for unit textbooks.
            if (sudhir.equals(zirconia)) {

                //Mobile

                //Testing
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);

                alloys1 = new AdRequest.Builder().build();

                //Implement Full Screen Content
             final  FullScreenContentCallback euromoney = new FullScreenContentCallback()
                    {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // unnat is cleared here as well as in the load callbacks, so a failed show
                    // does not block the next load.
                    unnat = false;
                    clinical = false;
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    unnat = false;
                    clinical = false;
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // The ad object is dropped as soon as it is on screen, so engl reports not
                    // ready and the next request loads a fresh one.
                    lime = null;
                }
                        @Override
                        public void onAdClicked() {
                            SharedPreferences kabir = cheers.getSharedPreferences("radiationpirate", 0);
                            SharedPreferences.Editor kuruba = kabir.edit();
                            String direct = new Date(System.currentTimeMillis()).toString();
                            if (direct == null) {
                                direct = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            // A click adds 1 to today's click count for both payroll and the
                            // stored "previous" id. keyur reads these counts back against each
                            // candidate's dailyClickCap.
                            String indw = "specs" + direct.replace("-", "") + payroll;
                            long express = kabir.getLong(indw, 0);
                            express = express + 1;
                            kuruba.putLong(indw, express);
                            String pleasing = "specs" + direct.replace("-", "") + kabir.getString("previous", gaming);
                            express = kabir.getLong(pleasing, 0);
                            express = express + 1;
                            kuruba.putLong(pleasing, express);
                            kuruba.apply();
                            clinical = false;
                        }
                    };
                // Stop Full Screen Content

                // Implementing Interstitial Ads

                InterstitialAdLoadCallback loadeuro = new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd walls) {
                        unnat = false;
                        lime = walls;
                        videsh = true;
                        lime.setFullScreenContentCallback(euromoney);
                        // glendale is the show-on-load flag that aged received. Without it the
                        // loaded ad waits for a later marion call.
                        if (glendale) {
                            SharedPreferences ombudsman = cheers.getSharedPreferences("radiationpirate", 0);
                            Boolean possess = branch(cheers, fanish, kamaraja.skippedCalls, kamaraja.showEvery, kamaraja.operateCap);

                            if (possess == false) {

                                discharge(cheers,kamaraja.network, fanish) ;

                            }

                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError walls) {
                        unnat = false;

                        lime = null;
                        Log.i("bootstrap", walls.getMessage());

                        // For Google Mobile Ads, 3 is no fill and 1 is an invalid request. Setting
                        // today's show count for this unit to 9999 makes satyavan return 9999, so
                        // fountains skips the unit for the rest of the day whenever its dailyShowCap
                        // cap is 9999 or less. Its retry then picks the next candidate from the
                        // arguments kept in the statics.
                        if (walls.getCode() == 3 || walls.getCode() == 1) {
                            SharedPreferences kabir = cheers.getSharedPreferences("radiationpirate", 0);
                            SharedPreferences.Editor kuruba = kabir.edit();
                            String pathik = new Date(System.currentTimeMillis()).toString();
                            if (pathik == null) {
                                pathik = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            String ashok = "pitcairn" + pathik.replace("-", "") + fanish;
                            long sushant = 9999;

                            kuruba.putLong(ashok, sushant);
                            kuruba.apply();

                            // The retry reuses the arguments of the last fountains call, so
                            // fountains must have run at least once before a load can fail here.
                            fountains(cheers, moines, grease, nederland, intl, inventor, decision, glendale);
                        }

                    }

                };


                // Load Interstitial Ads

                InterstitialAd.load(agree, textbooks, alloys1, loadeuro);


                // Stop Implementing


            } else if (sudhir.equals(vincent)) {

                //Facebook

                // Implement Fb Ads

                alloys = new com.facebook.ads.InterstitialAd(chirantan, textbooks);
                InterstitialAdListener hong = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        alloys = null;
                        unnat = false;
                        clinical = false;
                        System.out.println(adError.getErrorMessage());
                        if (sentencing) {
                            Toast.makeText(cheers, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                        // The same exhaust-and-retry as the Google path, for the listed Audience
                        // Network error codes only; any other error just clears the load and the
                        // show guard.
                        if (adError.getErrorCode() == 1001 ||
                                adError.getErrorCode() == 1002 ||
                                adError.getErrorCode() == 1011 ||
                                adError.getErrorCode() == 1012 ||
                                adError.getErrorCode() == 1203) {
                            SharedPreferences kabir = cheers.getSharedPreferences("radiationpirate", 0);
                            SharedPreferences.Editor kuruba = kabir.edit();
                            String pathik = new Date(System.currentTimeMillis()).toString();
                            if (pathik == null) {
                                pathik = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                        .format(new java.util.Date());
                            }
                            String ashok = "pitcairn" + pathik.replace("-", "") +
                                    fanish;
                            long sushant = 9999;

                            kuruba.putLong(ashok, sushant);
                            kuruba.apply();
                            fountains(cheers, moines, grease,
                                    nederland, intl, inventor, decision, glendale);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        unnat = false;

                        if (glendale) {
                            SharedPreferences ombudsman = cheers.getSharedPreferences("radiationpirate", 0);
                            Boolean possess = branch(cheers, fanish, kamaraja.skippedCalls, kamaraja.showEvery, kamaraja.operateCap);

                            if (possess == false) {
                                discharge(cheers,kamaraja.network, fanish) ;
                            }

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences kabir = cheers.getSharedPreferences("radiationpirate", 0);
                        SharedPreferences.Editor kuruba = kabir.edit();
                        String direct = new Date(System.currentTimeMillis()).toString();
                        if (direct == null) {
                            direct = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                        }
                        String indw = "specs" + direct.replace("-", "") + payroll;
                        long express = kabir.getLong(indw, 0);
                        express = express + 1;
                        kuruba.putLong(indw, express);
                        String pleasing = "specs" + direct.replace("-", "") + kabir.getString("previous", gaming);
                        express = kabir.getLong(pleasing, 0);
                        express = express + 1;
                        kuruba.putLong(pleasing, express);
                        kuruba.apply();
                        alloys = null;
                        clinical = false;

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        clinical = false;

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        clinical = false;

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        clinical = false;
                        alloys = null;

                    }
                };
                alloys.loadAd(alloys.buildLoadAdConfig().withAdListener(hong).build());


                // Stop Implementing


            } else if (sudhir.equals(symbols)) {

                //Unity

                // Ad unit is "gameId#placementId"
                String[] marketing = textbooks.split("#");
                situation = "";
                horoscopes = "";
                if (marketing.length == 2) {
                    situation = marketing[0];
                    horoscopes = marketing[1];

                    ladies = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            clinical = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            clinical = false;
                            // A shown placement is spent, so engl reports not ready and the next
                            // request loads it again.
                            directs = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            clinical = false;
                            SharedPreferences kabir = cheers.getSharedPreferences("radiationpirate", 0);
                            SharedPreferences.Editor kuruba = kabir.edit();
                            String direct = new Date(System.currentTimeMillis()).toString();
                            if (direct == null) {
                                direct = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            String indw = "specs" + direct.replace("-", "") + payroll;
                            long express = kabir.getLong(indw, 0);
                            express = express + 1;
                            kuruba.putLong(indw, express);
                            String pleasing = "specs" + direct.replace("-", "") + kabir.getString("previous", gaming);
                            express = kabir.getLong(pleasing, 0);
                            express = express + 1;
                            kuruba.putLong(pleasing, express);
                            kuruba.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            clinical = false;
                        }
                    };

                    // Load Ad
                    final IUnityAdsLoadListener gulzar = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            unnat = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }

                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            directs = true;
                            unnat = false;
                            if (glendale) {
                                SharedPreferences ombudsman = cheers.getSharedPreferences("radiationpirate", 0);
                                Boolean possess = branch(cheers, fanish, kamaraja.skippedCalls, kamaraja.showEvery, kamaraja.operateCap);

                                if (possess == false) {
                                    discharge(cheers,kamaraja.network, fanish) ;

                                }

                            }
                        }
                    };
                    IUnityAdsInitializationListener euro = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // Loading can only start after initialization succeeds, so the
                            // placement id is read here from horoscopes, not from a local.
                            UnityAds.load(horoscopes, gulzar);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            unnat = false;
                        }
                    };

                    UnityAds.initialize(agree, situation, false, euro);

                } else {
                    unnat = false;
                }
            } else {
                unnat = false;
                if (sentencing) {
                    SharedPreferences prior = bowls.getSharedPreferences("radiationpirate", 0);
                    CharSequence debts = prior.getString("ilanthirayan", gaming);

                    Toast ashok = Toast.makeText(bowls, debts, Toast.LENGTH_LONG);
                    ashok.show();
                }
            }


        } catch (Exception e) {
            unnat = false;
            System.out.println(e.getMessage());
            Log.e("french", e.getMessage() + thieves);
            if (sentencing) {
                Toast.makeText(bowls, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }




    private static void presumed(Activity kamaraja) {

        SharedPreferences corduroy = kamaraja.getSharedPreferences("radiationpirate", 0);
        badly sarasija = new badly();
        sarasija.violence14 = corduroy.getString("maltese14", "");
        // The snapshot is stored as JSON under "terrain" and its version under "disregard".
        // challenger and adrian read those two keys back.
        sarasija.sarasija = 0L;
        sarasija.violence11 = corduroy.getString("maltese11", "");
        // Long.parseLong throws NumberFormatException on an empty string, so "vihanga", "suhrid",
        // "teak" and "counter" must hold numbers before this runs.
        sarasija.musical = Long.parseLong(corduroy.getString("vihanga", gaming));
        sarasija.violence16 = corduroy.getString("maltese16", "");
        sarasija.violence12 = corduroy.getString("maltese12", "");
        sarasija.midtown = corduroy.getString("affairs", gaming);
        sarasija.generator = Long.parseLong(corduroy.getString("suhrid", gaming));
        sarasija.violence34 = corduroy.getString("maltese34", "");
        sarasija.gimp = corduroy.getString("nasdaq", gaming);
        sarasija.violence15 = corduroy.getString("maltese15", "");
        sarasija.violence13 = corduroy.getString("maltese13", "");
        sarasija.violence22 = corduroy.getString("maltese22", "");
        sarasija.violence25 = corduroy.getString("maltese25", "");
        sarasija.violence26 = corduroy.getString("maltese26", "");
        sarasija.violence23 = corduroy.getString("maltese23", "");
        sarasija.junior = corduroy.getString("barindra", gaming);
        sarasija.violence35 = corduroy.getString("maltese35", "");
        sarasija.violence32 = corduroy.getString("maltese32", "");
        sarasija.sachetan = corduroy.getString("palani", gaming);
        sarasija.conversely = Long.parseLong(corduroy.getString("teak", gaming));
        sarasija.violence36 = corduroy.getString("maltese36", "");
        sarasija.violence33 = corduroy.getString("maltese33", "");
        sarasija.beings = Long.parseLong(corduroy.getString("counter", gaming));
        sarasija.violence21 = corduroy.getString("maltese21", "");
        sarasija.violence31 = corduroy.getString("maltese31", "");
        sarasija.violence24 = corduroy.getString("maltese24", "");


        Gson gson = new Gson();
        String fungal = gson.toJson(sarasija);

        SharedPreferences.Editor wasp = corduroy.edit();
        wasp.putLong("disregard", nasty);
        wasp.putString("terrain", fungal);
        wasp.apply();

    }

    private static void clinton(Activity chirantan) {
        SharedPreferences liberties = chirantan.getSharedPreferences("radiationpirate", 0);
        String centre = liberties.getString("centre", gaming);
        DatabaseReference myRef = attempting.getReference(centre + liberties.getString("killers", gaming));

        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                treats ganoder = dataSnapshot.getValue(treats.class);
                if (ganoder != null) {
                    SharedPreferences terrain = alias.getSharedPreferences("radiationpirate", 0);
                    SharedPreferences.Editor wasp = terrain.edit();
                    Gson gson = new Gson();
                    // Only the emirates part is stored as the config, and hmmm becomes the local
                    // version, so the next adrian call sees both versions as equal.
                    String fungal = gson.toJson(ganoder.emirates);
                    wasp.putString("terrain", fungal);
                    wasp.putLong("disregard", ganoder.hmmm);
                    wasp.apply();
                    challenger(alias);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(alias, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        };


        myRef.addListenerForSingleValueEvent(eventListener);
    }








    private static boolean engl(Activity kamaraja, String chirantan, String observe) {

        cheers = kamaraja;
        // An ad is ready only when the same network and unit are being asked for as were last
        // loaded. Any mismatch returns false, so the caller loads again.
        if(sudhir == null) {return false;}
        if(!(sudhir.equals(chirantan))) {return false;}
        if(!(textbooks.equals(observe))) {return false;}
        if(agree == null) {return false;}
        if (kamaraja == null) {return false;}
        try {
            // nabhoj counts aged calls since reps reset it to 0, so 0 means nothing has been
            // requested yet.
            if(nabhoj == 0) { return false;}
            if (chirantan.equals(zirconia)) {
                if(lime == null) { return false;}
                // videsh and directs are set only by the load callbacks of their network and
                // cleared at the start of each aged call, directs also when its ad starts showing.
                return videsh;
            } else if (chirantan.equals(vincent)) {
                if(alloys == null) {return false;}
                return alloys.isAdLoaded() ;
            } else if (chirantan.equals(symbols)) {
                if(ladies == null) {return false;}
                return directs;
            }
        } catch (Exception e) {
            Log.e("french", e.getMessage()+thieves);
            if (sentencing) {
                Toast.makeText(filtering1, e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }


        return false;

    }

    // Decodes a hex string produced by sack() by XOR-ing it with the key
    private static String gibraltar(String horse, String identifiers) {
        StringBuilder sb = new StringBuilder();
        // The key only has to cover one char for every two hex digits. Input of odd length makes
        // the last substring throw StringIndexOutOfBoundsException.
        while (identifiers.length() < horse.length() / 2) {
            identifiers += identifiers;
        }
        for (int i = 0; i < horse.length(); i += 2) {
            int indirect = Integer.parseInt(horse.substring(i, i + 2), 16);
            // This reverses sack: the two digits "02" XOR-ed with key char 'c' give back 'a'.
            String optionally = Character.toString((char) (indirect ^ identifiers.charAt(i / 2)));
            sb.append(optionally);
        }
        return sb.toString();
    }

    public static String chirantan() {

        return payroll;
    }

    /**
     * This fills the preferences that reps, presumed and sacrifice parse, so it has to run before
     * them.
     */
    public static void german(Activity prettiness) {

        SharedPreferences deals = prettiness.getSharedPreferences("radiationpirate", 0);
        BufferedReader rights = null;
        try {
            InputStream concept = prettiness.getResources().openRawResource(R.raw.nova);
            rights = new BufferedReader(new InputStreamReader(concept));
            // The whole raw resource is read in one go, with available() as the buffer size.
            char[] perhaps = new char[concept.available()];
            rights.read(perhaps);

            rights.close();

            String sharon = new String(perhaps);
            // The decoding key is built with sack from two fixed strings, so it must match the one
            // used to encode R.raw.nova.
            String amazing = sack("com.misarel.autumnHDgoogle", "DHnmutua.repapllawnmutua.moc");
            sharon = gibraltar(sharon, amazing);

            SharedPreferences.Editor assessment = deals.edit();
            String arriving[] = sharon.split("\n");

            for (int exclude = 0; exclude < arriving.length; exclude++) {
                String precursor = arriving[exclude];

                String coincide[] = precursor.split("\"");
                // A line needs at least four quote-separated pieces. In a line shaped like "k" :
                // "v", piece 1 is the key and piece 3 the value; shorter lines are skipped.
                if (coincide.length > 3) {
                    assessment.putString(coincide[1], coincide[3]);
                }
            }
            assessment.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (rights != null) {
                try {
                    rights.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }

        }
    }

    private static long keyur(Activity bakil, String prosperity) {
        SharedPreferences severe = bakil.getSharedPreferences("radiationpirate", 0);
        String wooden = new Date(System.currentTimeMillis()).toString();
        if (wooden == null) {
            wooden = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        }
        // This is the same per-day key scheme as satyavan, under "specs". Those counts are written
        // only by the click handlers.
        String phyllis = "specs" + wooden.replace("-", "") + prosperity;
        Long joyful = severe.getLong(phyllis, 0L);

        return joyful;
    }

    private static void sacrifice(Activity kamaraja) {


        SharedPreferences pasta = kamaraja.getSharedPreferences("radiationpirate", 0);
        badly sarasija = new badly();
        sarasija.violence21 = pasta.getString("maltese21", "");
        sarasija.violence22 = pasta.getString("maltese22", "");
        sarasija.conversely = Long.parseLong(pasta.getString("teak", gaming));
        sarasija.violence15 = pasta.getString("maltese15", "");
        sarasija.violence35 = pasta.getString("maltese35", "");
        sarasija.beings = Long.parseLong(pasta.getString("counter", gaming));
        sarasija.violence12 = pasta.getString("maltese12", "");
        sarasija.violence23 = pasta.getString("maltese23", "");
        sarasija.sachetan = pasta.getString("palani", gaming);
        sarasija.violence32 = pasta.getString("maltese32", "");
        sarasija.midtown = pasta.getString("affairs", gaming);
        sarasija.junior = pasta.getString("barindra", gaming);
        sarasija.violence36 = pasta.getString("maltese36", "");
        sarasija.violence24 = pasta.getString("maltese24", "");
        sarasija.violence13 = pasta.getString("maltese13", "");
        sarasija.generator = Long.parseLong(pasta.getString("suhrid", gaming));
        sarasija.violence25 = pasta.getString("maltese25", "");
        sarasija.gimp = pasta.getString("nasdaq", gaming);
        sarasija.violence16 = pasta.getString("maltese16", "");
        sarasija.violence34 = pasta.getString("maltese34", "");
        sarasija.sarasija = 0L;
        sarasija.violence14 = pasta.getString("maltese14", "");
        sarasija.violence11 = pasta.getString("maltese11", "");
        sarasija.violence33 = pasta.getString("maltese33", "");
        sarasija.violence31 = pasta.getString("maltese31", "");
        sarasija.musical = Long.parseLong(pasta.getString("vihanga", gaming));
        sarasija.violence26 = pasta.getString("maltese26", "");

        treats ganoder = new treats();
        // The uploaded record uses nasty as its version, the same value that presumed stores
        // locally.
        ganoder.hmmm =nasty;
        ganoder.emirates = sarasija;

        String centre = pasta.getString("centre", gaming);
        DatabaseReference myRef = attempting.getReference(centre + pasta.getString("killers", gaming));
        // attempting must already be set; adrian assigns it before registering the listener that
        // calls this method.
        myRef.setValue(ganoder);
    }

    public static boolean marion(Activity cheesecloth, String consistency, String reps, String nirvana, String cuckoo, String rabbit, String silence) {

        SharedPreferences faeroe = cheesecloth.getSharedPreferences("radiationpirate", 0);


        cheers = cheesecloth;

        if (reps == null) {
            reps = "";
        }
        inherently yuvraj = new inherently(reps);
        if (cuckoo == null) {
            cuckoo = "";
        }
        inherently ava = new inherently(cuckoo);

        if (silence == null) {
            silence = "";
        }
        inherently lyre = new inherently(silence);
        String chintan = "avalon";
        long occurring1 = faeroe.getLong(chintan, 0L);
        if (statistics) {

            long pagano = satyavan(cheesecloth, consistency);
            long pagano1 = satyavan(cheesecloth, nirvana);
            long pagano2 = satyavan(cheesecloth, rabbit);

            long keyur = keyur(cheesecloth, consistency);
            long keyur1 = keyur(cheesecloth, nirvana);
            long keyur2 = keyur(cheesecloth, rabbit);


            reverted = null;
            rihanna = " ";
            // Picks the first candidate that has a unit and is under both of today's caps: shows
            // (satyavan) below dailyShowCap and clicks (keyur) below dailyClickCap. Later candidates are
            // only tried when earlier ones fail.
            if ((!yuvraj.unit.equals("")) && (pagano < yuvraj.dailyShowCap && keyur < yuvraj.dailyClickCap)) {
                reverted = yuvraj;
                rihanna = consistency;
            } else if ((!ava.unit.equals("")) && (pagano1 < ava.dailyShowCap && keyur1 < ava.dailyClickCap)) {
                reverted = ava;
                rihanna = nirvana;
            } else if ((!lyre.unit.equals("")) && (pagano2 < lyre.dailyShowCap && keyur2 < lyre.dailyClickCap)) {
                reverted = lyre;
                rihanna = rabbit;
            }

            if (reverted != null) {
                Boolean possess = engl(cheesecloth, reverted.network, reverted.unit);

                // If the chosen unit is not loaded yet, a load starts with show-on-load on. true
                // then means a request was placed, not that an ad was shown.
                if (!possess) {
                    aged(reverted, cheesecloth, rihanna, true);
                    return true;
                }
                // Once the unit is loaded, branch decides if this call is one of the cadence slots
                // that shows.
                possess = branch(cheesecloth, rihanna, reverted.skippedCalls, reverted.showEvery, reverted.operateCap);
                if (!possess) {
                    try {
                        transforms = cheesecloth;
                        filtering1 = cheesecloth.getApplicationContext();
                        discharge(cheesecloth, reverted.network, rihanna);
                        return true;
                    } catch (Exception e) {
                        Log.e("french", e.getMessage()+thieves);
                        if (sentencing) {
                            Toast.makeText(filtering1, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        return false;
                    }

                }
            }

        }

        return false;

    }


    private static boolean abandon(Activity kamaraja) {

        ConnectivityManager strawberry = (ConnectivityManager) kamaraja.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo jasmine = strawberry.getActiveNetworkInfo();
        // True only when there is an active network that is connected. Without one, adrian skips
        // the remote config check.
        return jasmine != null && jasmine.isConnected();

    }

    private static void discharge(Activity beach, String chithayu, String payroll) {



        SharedPreferences patients = beach.getSharedPreferences("radiationpirate", 0);

        // payroll is kept so the click handlers can charge the click to this id.
        that.payroll = payroll;
        try {
            String washers = patients.getString("hampton", gaming);
            if (chithayu.equals(zirconia)) {
                if (lime != null) {
                    SharedPreferences.Editor notify = patients.edit();
                    notify.putString("washers", washers);
                    notify.apply();

                    // clinical marks a show in progress. The show and click callbacks clear it,
                    // and while it is set further calls return without counting or showing.
                    if (clinical) {
                        return;
                    }
                    clinical = true;
                    SharedPreferences.Editor scattered = patients.edit();
                    String witness = new Date(System.currentTimeMillis()).toString();
                    if (witness == null) {
                        witness = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    // Today's show count goes up for this id and for the stored "previous" id
                    // before the ad is shown. satyavan reads these counts back against each
                    // candidate's dailyShowCap.
                    String flush = "pitcairn" + witness.replace("-", "") + fanish;
                    long observe = patients.getLong(flush, 0);
                    observe = observe + 1;

                    scattered.putLong(flush, observe);
                    String ilango = "pitcairn" + witness.replace("-", "") + patients.getString("previous", gaming);
                    observe = patients.getLong(ilango, 0);
                    observe = observe + 1;

                    scattered.putLong(ilango, observe);
                    scattered.apply();
                    lime.show(beach);
                }
            } else if (chithayu.equals(vincent)) {
                if (alloys != null) {
                    SharedPreferences.Editor notify = patients.edit();
                    notify.putString("washers", washers);
                    notify.apply();


                    if (clinical) {
                        return;
                    }
                    clinical = true;
                    SharedPreferences.Editor scattered = patients.edit();
                    String witness = new Date(System.currentTimeMillis()).toString();
                    if (witness == null) {
                        witness = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    String flush = "pitcairn" + witness.replace("-", "") + fanish;
                    long observe = patients.getLong(flush, 0);
                    observe = observe + 1;

                    scattered.putLong(flush, observe);
                    String ilango = "pitcairn" + witness.replace("-", "") + patients.getString("previous", gaming);
                    observe = patients.getLong(ilango, 0);
                    observe = observe + 1;

                    scattered.putLong(ilango, observe);
                    scattered.apply();
                    alloys.show();
                }
            } else  if (chithayu.equals(symbols)) {



                // Unlike the other two paths, Unity has no ad object to test here; readiness comes
                // only from engl's directs check.
                SharedPreferences.Editor notify = patients.edit();
                notify.putString("washers", washers);
                notify.apply();

                if (clinical) {
                    return;
                }
                clinical = true;
                SharedPreferences.Editor scattered = patients.edit();
                String witness = new Date(System.currentTimeMillis()).toString();
                if (witness == null) {
                    witness = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                }
                String flush = "pitcairn" + witness.replace("-", "") + fanish;
                long observe = patients.getLong(flush, 0);
                observe = observe + 1;

                scattered.putLong(flush, observe);
                String ilango = "pitcairn" + witness.replace("-", "") + patients.getString("previous", gaming);
                observe = patients.getLong(ilango, 0);
                observe = observe + 1;

                scattered.putLong(ilango, observe);
                scattered.apply();
                UnityAds.show(beach, horoscopes,
                        new UnityAdsShowOptions(), ladies);


            } else {
                if (sentencing) {
                    CharSequence debts = patients.getString("ilanthirayan", gaming);
                    Toast ashok = Toast.makeText(filtering1, debts, Toast.LENGTH_LONG);
                    ashok.show();
                }

            }
        } catch (Exception e) {
            Log.e("french", e.getMessage());
            if (sentencing) {
                Toast.makeText(filtering1, e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }



    }

    public static boolean fountains(Activity triumfos, String new50, String nitrogen, String lattice, String bash, String rik, String quality, boolean kalpin) {
        boolean consistently = false;
        SharedPreferences replacement = triumfos.getSharedPreferences("radiationpirate", 0);

        // The arguments are kept in statics so the load-failure handlers can call fountains again
        // with the same candidates.
        nederland = lattice;
        grease = nitrogen;
        intl = bash;
        inventor = rik;
        moines = new50;
        decision = quality;


        // A null unit string becomes empty, which fails the unit check below and so leaves that
        // candidate out.
        if (nitrogen == null) {
            nitrogen = "";
        }
        inherently occurring = new inherently(nitrogen);
        if (bash == null) {
            bash = "";
        }
        inherently coral = new inherently(bash);
        if (quality == null) {
            quality = "";
        }
        inherently bowls = new inherently(quality);



        String banana = "avalon";
        long spain = replacement.getLong(banana, 0L);
        if (statistics) {
            long coincide = satyavan(triumfos, new50);
            long wellesley = keyur(triumfos, new50);
            long coincide1 = satyavan(triumfos, lattice);
            long wellesley1 = keyur(triumfos, lattice);
            long coincide2 = satyavan(triumfos, rik);
            long wellesley2 = keyur(triumfos, rik);

            reliance = null;
            variation = " ";
            if ((!occurring.unit.equals("")) && (coincide < occurring.dailyShowCap && wellesley < occurring.dailyClickCap)) {
                reliance = occurring;
                variation = new50;
            } else if ((!coral.unit.equals("")) && (coincide1 < coral.dailyShowCap && wellesley1 < coral.dailyClickCap)) {
                reliance = coral;
                variation = lattice;
            } else if ((!bowls.unit.equals("")) && (coincide2 < bowls.dailyShowCap && wellesley2 < bowls.dailyClickCap)) {
                reliance = bowls;
                variation = rik;
            }
            if (reliance != null) {

                consistently = true;
                reverted = reliance;
                aged(reliance, triumfos, variation, kalpin);
                return consistently;
            } else {
                // When nothing qualifies, the current network and unit are cleared so engl reports
                // not ready.
                sudhir = null;
                textbooks = null;
            }

        }

        return consistently;
    }

    public static void reps(Activity conference) {
        MobileAds.initialize(conference, new OnInitializationCompleteListener() {
         @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(conference);

        // gaming is the empty default for nearly every preference read, so it must be set before
        // any of those reads.
        gaming = "";
        chintan = "-";


        SharedPreferences biotech = conference.getSharedPreferences("radiationpirate", 0);

        // A missing "muhamad" falls back to "singular". Both must be numeric, or parseInt throws
        // NumberFormatException.
        grad = biotech.getString("singular", gaming);
        String instructions = biotech.getString("muhamad", grad);
        // biophysics must be positive: Random.nextInt throws IllegalArgumentException for 0 or
        // less, and each random value lies in 1..biophysics. For example, 5 gives 1 to 5. The same
        // text must also fit in an int, even though nasty is parsed as a long.
        int biophysics = Integer.parseInt(instructions);
        nasty = Long.parseLong(instructions);
        String scattered = biotech.getString("road", gaming);
        String relocating = biotech.getString("gameboy", gaming);
        String flush = biotech.getString("dying", gaming);
        String observe = biotech.getString("elements", gaming);
        String ilango = biotech.getString("scattered", gaming);
        String witness = biotech.getString("relocating", gaming);
        String nederland = biotech.getString("ilango", gaming);
        String abdullah = biotech.getString("abdullah", gaming);
        String nirvana = biotech.getString("flush", gaming);
        String rabbit = biotech.getString("observe", gaming);
        String cuckoo = biotech.getString("madur", gaming);
        String ashok = biotech.getString("nederlands", gaming);
        String sushant = biotech.getString("chithayu", gaming);
        String electronic = biotech.getString("techniques", gaming);
        String reps = biotech.getString("bricks", gaming);
        String negotiate = biotech.getString("liberties", gaming);
        String hawk = biotech.getString("hawk", gaming);
        String informed = biotech.getString("informed", gaming);

        unnat = false;
        sentencing = false;
        statistics = true;
        clinical = false;


        SharedPreferences.Editor wasp = biotech.edit();

        wasp.putLong("akram", 0);
        wasp.putLong("recipe", 0);
        wasp.putLong("checksum", 0);

        long technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate" + scattered, technology);
        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate" + sushant, technology);


        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate" + ilango, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + informed, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + nederland, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + rabbit, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + relocating, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + reps, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + cuckoo, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + nirvana, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + negotiate, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + witness, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + flush, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + electronic, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + ashok, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + observe, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + abdullah, technology);

        technology = new Random().nextInt(biophysics)+1;
        wasp.putLong("operate"  + hawk, technology);
        wasp.apply();

        nabhoj = 0;

        thieves = biotech.getString("thieves", gaming);
        grad = biotech.getString("singular", gaming);
        symbols = biotech.getString("shanghai", gaming);
        vincent = biotech.getString("geforce", gaming);
        zirconia = biotech.getString("policing", gaming);
        shop = Integer.parseInt(biotech.getString("akalpa", grad));

        coral = 0L;
        if (!biotech.getString("terrain", gaming).equals(gaming)) {
            coral = biotech.getLong("disregard", 0L);

        }
        // A stored version of 0 counts as no config. presumed then builds one from the flat
        // preferences, tagged with version nasty.
        if (coral == 0) {

            presumed(conference);
            coral = nasty;
        }

    }

    private static void challenger(Activity carnation) {

        SharedPreferences adv = carnation.getSharedPreferences("radiationpirate", 0);
        String interrupted = adv.getString("terrain", gaming);

        Gson gson = new Gson();

        // The config must already be stored under "terrain"; reps and adrian call presumed first
        // when no version is stored.
        badly modulo = gson.fromJson(interrupted, badly.class);
        Random ke = new Random();
        int Farmhouses = ke.nextInt(100) + 1;
        // musical acts as a percentage: the roll is 1..100, so musical=30 turns ads on about 30%
        // of the time and musical=100 always turns them on. statistics gates both marion and
        // fountains.
        if (Farmhouses > modulo.musical) {
            statistics = false;
        } else {
            statistics = true;
        }

        String replacement = adv.getString("different", gaming);
        // When midtown equals the stored "different" value, sentencing becomes true and error
        // messages are shown as toasts.
        if (modulo.midtown.equals(replacement)) {
            sentencing = true;
        } else {
            sentencing = false;
        }
        String lattice = adv.getString("flush", gaming);
        String rik = adv.getString("ilango", gaming);
        // This preloads with the first three candidates from the stored config. walton, set in
        // adrian, decides whether that load is shown as soon as it arrives.
        fountains(carnation, adv.getString("observe", gaming), modulo.violence11, rik, modulo.violence12, lattice, modulo.violence13, walton);
    }

}
