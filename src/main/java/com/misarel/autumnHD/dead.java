package com.misarel.autumnHD;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows a Gallery of thumbnails and a full-size preview of the selected one. Its
 * three buttons share, save, or set the selected picture as wallpaper.
 */
public class dead extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery deepit;
    private ArrayList <Integer> akshit;
    private ArrayList <Integer> petition;
    private ImageView rise;
    private projector interstate;
    private Bitmap meals;
    Activity active_activity;
    boolean makeover;
    String cameras, grad, linear, buys, soviet ,quiet, minnie, coil,reservoir, appname, pubs;
    SharedPreferences maven;
    SharedPreferences.Editor ones;
    int poorest;
    long tsunami, logan;
    int solvent;
    AppCompatActivity woody;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a decode that is still running, so its result is never delivered to the views of
        // a destroyed activity.
        if (interstate != null && interstate.getStatus()!= AsyncTask.Status.FINISHED){
            interstate.cancel(true);
            interstate = null;
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        woody = this;
        // These counters are per instance. logan counts onResume calls, and tsunami counts how
        // often the getView threshold has fired.
        tsunami = 0;
        logan = 0;
        that.readConfig(this);
        that.resetAdState(this);
        that.syncConfig(this, false);
        maven = getSharedPreferences("radiationpirate", 0);
        ones = maven.edit();
        cameras = "" ;
        grad = maven.getString("singular",cameras);
        linear = maven.getString("ilango",cameras);
        buys = maven.getString("niraj",cameras);
        solvent = 0 ;
        minnie = maven.getString("observe", cameras);
        // "muhamad" falls back to the "singular" value. A missing or non-numeric result makes
        // parseInt throw here. poorest is later used as the JPEG quality, which Bitmap.compress
        // expects in 0..100.
        poorest = Integer.parseInt(maven.getString("muhamad", grad));
        reservoir= maven.getString("potatoes",cameras);
        appname = maven.getString("guild",cameras);
        // Spaces are stripped because soviet becomes the prefix of a saved file name.
        soviet= appname.replace(" ", "");
        pubs = maven.getString("dharmachandra",cameras);
        quiet = maven.getString("hampton",cameras);
        coil = maven.getString("flush",cameras);
        ones = maven.edit();

        ones.putString("washers",pubs);
        // apply() updates the in-memory preferences at once, so later reads in this process
        // already see the incremented "cyan".
        ones.putLong("cyan",maven.getLong("cyan", 0) + 1);
        ones.apply();
        maven = getSharedPreferences("radiationpirate", 0);
        // We need the resources to get the indexes
        Resources resources = getResources();

        // 24 is only an initial capacity; both lists grow as needed.
        petition = new ArrayList<Integer>(24);
        akshit = new ArrayList<Integer>(24);
        String pkg = getApplication().getPackageName();

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.expandable);

        AdView az = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        az.loadAd(adRequest);

        // Fills akshit with thumbnails from R.array.diets and petition with full images from
        // R.array.vishnu. This must run before the adapter is attached, because getCount reads
        // akshit. One gallery position indexes akshit, petition and the vishnu names together, so
        // all three stay aligned only if every name resolves.
        kinshuk(resources, pkg, R.array.vishnu, R.array.diets);


        // Get references to the Gallery and the ImageView once, so
        // we don't need to lookup every time.
        deepit = (Gallery) findViewById(R.id.blower);
        deepit.setAdapter(new dead.ImageAdapter(this));
        deepit.setOnItemSelectedListener(this);

        // Only report the selection once a fling has settled.
        deepit.setCallbackDuringFling(false);

        findViewById(R.id.shirts).setOnClickListener(this);
        findViewById(R.id.jalendu).setOnClickListener(this);
        findViewById(R.id.letras).setOnClickListener(this);

        rise = (ImageView) findViewById(R.id.theodore);
    }

    protected void onResume() {
        super.onResume();

        logan = logan + 1;

        solvent = 0;

        // Skips the first resume that follows onCreate; only later returns to this screen run the
        // call below.
        if (logan>1) {

            SharedPreferences sharedPreferencesx = getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
            String rawsoldierx = sharedPreferencesx.getString("washers", "");

            badly pirate;
            Gson gsonx = new Gson();
            String json = sharedPreferencesx.getString("terrain", "");
            // "terrain" must hold valid JSON; Gson returns null for an empty string, and pirate is
            // then dereferenced.
            pirate = gsonx.fromJson(json, badly.class);
            that.preload(woody,minnie,pirate.violence11,linear,pirate.violence12,coil,pirate.violence13, false);
        }
    }
    /**
     * Inserts a new MediaStore image row, writes the bitmap into it as JPEG, then offers the row's
     * uri through a share chooser. Write errors are only printed, and the chooser opens either
     * way.
     */
    private void analytical (Bitmap photo){

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.TITLE, "title");

            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            try {
                OutputStream outstream;
                outstream = getContentResolver().openOutputStream(uri);
                photo.compress(Bitmap.CompressFormat.JPEG, poorest, outstream);
                outstream.close();
            } catch (Exception e) {
                System.err.println(e.toString());
            }

            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Image"));

    }
    /**
     * where must be "home", "lock" or "home_and_lock"; any other value does nothing. setBitmap
     * with a target flag needs API 24, which matches the SDK check in onClick.
     */
    private void teerth(String where) {

        WallpaperManager wpManager = WallpaperManager.getInstance(this);

        // Get the current item from the spinner
        int pos = deepit.getSelectedItemPosition();
        // The gallery position must be a valid index into petition.
        Bitmap bitmap = BitmapFactory.decodeStream(getResources()
                .openRawResource(petition.get(pos)));
        try {
            switch (where) {
                case "home":

                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);

                    // Every successful branch runs the same steps: copy "vajrapani" into
                    // "inquiries", increment "checksum" and "angle", then start vyomdev. An
                    // IOException from setBitmap skips all of this.
                    ones = maven.edit();
                    ones.putString("inquiries",maven.getString("vajrapani", cameras));
                    ones.putLong("checksum",maven.getLong("checksum", 0)+1);
                    ones.putLong("angle",maven.getLong("angle", 0)+1);
                    ones.apply();
                    maven = getSharedPreferences("radiationpirate", 0);
                    Intent intent52 = new Intent(this, vyomdev.class);
                    startActivity(intent52);


                    break;

                case "lock":

                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    ones = maven.edit();
                    ones.putLong("angle",maven.getLong("angle", 0)+1);
                    ones.putLong("checksum",maven.getLong("checksum", 0)+1);
                    ones.putString("inquiries",maven.getString("vajrapani", cameras));
                    ones.apply();
                    maven = getSharedPreferences("radiationpirate", 0);
                    Intent intent52x = new Intent(this, vyomdev.class);
                    startActivity(intent52x);


                    break;

                case "home_and_lock":

                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    // If the first call throws, the lock screen is left unchanged and nothing is
                    // counted.
                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                    ones = maven.edit();
                    ones.putString("inquiries",maven.getString("vajrapani", cameras));
                    ones.putLong("checksum",maven.getLong("checksum", 0)+1);
                    ones.putLong("angle",maven.getLong("angle", 0)+1);
                    ones.apply();
                    maven = getSharedPreferences("radiationpirate", 0);
                    Intent intent52a = new Intent(this, vyomdev.class);
                    startActivity(intent52a);

                    break;

                default:

                    break;
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves each array entry into a resource id of type buys. getIdentifier returns 0 for
     * unknown names, and those names are dropped.
     */
    private void kinshuk(Resources resources, String pkg, int imageIds,
                      int names) {
        String[] imageNames = resources.getStringArray(names);
        for (String imageName : imageNames) {
            int id = resources.getIdentifier(imageName, buys, pkg);
            if (id != 0) {
                akshit.add(id);
            }
        }

        String[] imageNamesx = resources.getStringArray(imageIds);
        for (String imageNamex : imageNamesx) {
            int id = resources.getIdentifier(imageNamex, buys, pkg);
            if (id != 0) {
                petition.add(id);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
     * .widget.AdapterView, android.view.View, int, long)
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // A pending decode is aborted first, so only the latest selection reaches the preview.
        if (interstate != null && interstate.getStatus()!= AsyncTask.Status.FINISHED){
           interstate.sharadindu();
        }
        if (!makeover){
        interstate = (projector) new projector(this).execute(position);}
    }

    private void anchors(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // The transparent window background lets the layout's own shape show.
        dialog.setContentView(R.layout.readily);

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor
                (android.R.color.transparent)));

        dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final Button home_screen = dialog.findViewById(R.id.home_screen);
        final Button lock_screen = dialog.findViewById(R.id.lock_screen);
        final Button all_screen = dialog.findViewById(R.id.home_and_lock_screen);
        final ImageView xclose = dialog.findViewById (R.id.close);

        all_screen.setOnClickListener(v -> {
            teerth("home_and_lock");
            dialog.dismiss();
        });
        xclose.setOnClickListener(v -> dialog.dismiss());

        home_screen.setOnClickListener(v -> {
            teerth("home");
            dialog.dismiss();
        });

        lock_screen.setOnClickListener(v -> {
            teerth("lock");

            dialog.dismiss();
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.jalendu:
                {
                // Saves the selected picture to Downloads. The file name is soviet + "acres" +
                // vishnu name + "yukon"; for example, "Ab", "-", "x1", ".jpg" gives "Ab-x1.jpg".
                int spinnerPosition = deepit.getSelectedItemPosition();
                int imageIndex = petition.get(spinnerPosition);
                String objectsore= maven.getString("yukon",cameras);
                String page_url= maven.getString("acres",cameras);
                String photoTitle;
                // Decoded on the UI thread before permissions are asked; the final capture keeps
                // it for the callback.
                final Bitmap subtitles= BitmapFactory.decodeStream(woody.getResources().
                        openRawResource(imageIndex));

                String[] names = getResources().getStringArray(R.array.vishnu);
                photoTitle = soviet+page_url+ names[spinnerPosition]+objectsore;
                final String finalPhotoTitle = photoTitle;

         Dexter.withContext(woody)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE

                        )
                        .withListener(new MultiplePermissionsListener() {

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {

                                if (report.areAllPermissionsGranted()) {

                                    // An empty folder name writes directly into Downloads.
                                    if (!attending(subtitles, finalPhotoTitle, "")) return;

                                    SharedPreferences sharedPreferencesp = woody.getSharedPreferences
                                            ("radiationpirate", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorpx = sharedPreferencesp.edit();
                                    editorpx.putString("inquiries",maven.getString("stove",cameras)+finalPhotoTitle);
                                    editorpx.apply();

                                    Intent intent52 = new Intent(woody, vyomdev.class);

                                    woody.startActivity(intent52);

                                }

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(
                                    List<PermissionRequest> permissions,
                                    PermissionToken token) {
                                // Continuing shows the system permission dialog without a
                                // rationale screen.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();

                break;}

            case R.id.letras:

                // From API 24 the user chooses home, lock or both. Older versions only set the
                // system wallpaper. In that path a setWallpaper that threw is logged, and nothing
                // is counted or started.
                if (Build.VERSION.SDK_INT >= 24){ anchors();}
                else{
                    int poss = deepit.getSelectedItemPosition();
                    try (InputStream stream = getResources().openRawResource(petition.get
                            (poss))) {
                        setWallpaper(stream);
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("buckley", e.getMessage());
                        return;
                    }

                    ones = maven.edit();
                    ones.putString("inquiries",maven.getString("vajrapani", cameras));
                    ones.putLong("checksum",maven.getLong("checksum", 0)+1);
                    ones.putLong("angle",maven.getLong("angle", 0)+1);
                    ones.apply();
                    maven = getSharedPreferences("radiationpirate", 0);
                    Intent intent52 = new Intent(this, vyomdev.class);
                    startActivity(intent52);}

                break;

            // Shares the selected picture once both storage permissions are granted.
            case R.id.shirts:

                int spinnerPosition = deepit.getSelectedItemPosition();
                int imageIndex = petition.get(spinnerPosition);
                final Bitmap subtitles= BitmapFactory.decodeStream(woody.getResources().
                        openRawResource(imageIndex));
                Dexter.withContext(woody)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE

                        )
                        .withListener(new MultiplePermissionsListener() {

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    analytical(subtitles);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();

                            }
                        })
                        .check();


                break;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android
     * .widget.AdapterView)
     */
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Adapter for our image files.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater pages;

        dead endorsed;

        ImageAdapter(dead carry) {

            endorsed = carry;

            pages = endorsed.getLayoutInflater();
        }

        public int getCount() {
            return endorsed.akshit.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // solvent counts getView calls and is reset in onResume. The first trigger fires on
            // the 33rd call; after that it fires on every 26th call.
            solvent++;

            if ( (tsunami==0 && endorsed.solvent> 32)  ||
                    (tsunami!=0 && endorsed.solvent> 25)){

                SharedPreferences sharedPreferencesx = woody.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                badly pirate;

                Gson gsonx = new Gson();
                String json = sharedPreferencesx.getString("terrain", "");
                pirate = gsonx.fromJson(json, badly.class);
                endorsed.solvent = 0 ;
                that.requestShow(woody, minnie, pirate.violence11, linear, pirate.violence12,
                        coil, pirate.violence13);

                tsunami++;

            }

            ImageView i;
            int newNumber = akshit.get(position);
            // Reuses the recycled view when the Gallery supplies one.
            if (convertView == null) {
                i = (ImageView) pages.inflate(R.layout.blink, parent, false);
            } else {
                i = (ImageView) convertView;
            }
            i.setImageResource(newNumber);
            Drawable drawable = i.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("provincial", String.format("rosenberg",
                        newNumber, position));
            }

            return i;

        }
    }
    /**
     * Writes the bitmap as JPEG with quality poorest into public Downloads, or into a subfolder of
     * it. A file with the same name is replaced. Errors are printed, and false is returned.
     */
    private boolean attending(Bitmap finalBitmap, String given, String file_name) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // A null, empty or whitespace-only file_name means no subfolder.
        if (file_name == null || file_name.equals("") ||  file_name.trim().equals("")){
        }
        else{
            root = root+"/"+file_name;
        }

        File myDir = new File(root);
        try{
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }


        String fname = given;
        try{
            File file = new File(myDir, fname);
            if (file.exists())file.delete();
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, poorest, out);
            out.flush();
            out.close();


        }
        catch(Exception e){
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Decodes the selected image in the background and shows it in the preview.
     */
    class projector extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * Helper decoding from resource
         */
        /* package */final BitmapFactory.Options raman = new BitmapFactory.Options();

        dead endorsed;

        projector(dead helper) {
            // ARGB_8888 keeps full colour for the preview.
            raman.inDither = false; // Disable Dithering mode
            raman.inPreferredConfig = Bitmap.Config.ARGB_8888;
            endorsed = helper;
        }

        /**
         * Asks the BitmapFactory to abort the current decode and cancels the task.
         */
        void sharadindu() {
            // requestCancelDecode makes a decode already running with these options stop and
            // return null.
            raman.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(endorsed.getResources(),
                        endorsed.petition.get(params[0]), raman);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }

            // mCancel is set by sharadindu, so a result from an aborted decode is dropped even if
            // the task status missed it.
            if (!isCancelled() && !raman.mCancel) {

                if (endorsed.meals != null) {
                    // The old bitmap is recycled and replaced in the same UI-thread call, so no
                    // frame draws between the two steps.
                    endorsed.meals.recycle();
                }
                ImageView iv = endorsed.rise;
                iv.setImageBitmap(b);
                endorsed.meals = b;

                Drawable drawable = iv.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                iv.postInvalidate();// Force a redraw

                // Keep up with the latest image decode.
                endorsed.interstate = null;
            } else {
                b.recycle();
            }
        }
    }
}
