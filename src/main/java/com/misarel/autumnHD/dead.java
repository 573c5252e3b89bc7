/*
 * Shows a gallery of thumbnails and a full-size preview of the selected position, which the
 * projector task decodes off the main thread. Three buttons act on the selected full picture:
 * share it as JPEG through MediaStore, save it into Downloads, or set it as wallpaper. Saving and
 * setting then update entries in the "radiationpirate" preferences and start vyomdev. onCreate
 * must run first, because it reads the resource type, JPEG quality and file prefix from those
 * preferences and fills the two id lists that each gallery position indexes.
 */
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

public class dead extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    /**
     * Thumbnail resource ids; getCount returns this size, so it fixes the gallery's valid
     * positions.
     */
    private ArrayList <Integer> thumbnails;
    /**
     * Full-size picture ids read with the gallery position by the preview decode, share, save and
     * wallpaper paths.
     */
    private ArrayList <Integer> pictures;
    private ImageView preview;
    /**
     * The decode started for the latest selection; it is set to null once its bitmap reaches the
     * preview or the activity is destroyed.
     */
    private projector decodeTask;
    /**
     * The bitmap now in the preview, recycled when a newer decode replaces it.
     */
    private Bitmap previewBitmap;
    Activity active_activity;
    /**
     * While true, selecting an item starts no decode, so the preview keeps its current image.
     */
    boolean makeover;
    /**
     * All filled from preferences in onCreate; keys that are missing read as defaultValue.
     */
    String defaultValue, defaultNumber, secondId, pictureType, filePrefix ,adMarker, firstId, thirdId,vyomdevMarker, appname, screenMarker;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Parsed once in onCreate and used by both shareImage and saveToDownloads.
     */
    int jpegQuality;
    long adTriggers, resumeCount;
    int viewCount;
    /**
     * Set to this in onCreate so that anonymous listeners and the adapter can reach the activity.
     */
    AppCompatActivity activity;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with interrupt means onPostExecute is not run for that task, so a late decode
        // cannot touch the views of a destroyed activity.
        if (decodeTask != null && decodeTask.getStatus()!= AsyncTask.Status.FINISHED){
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // These counters are per instance. resumeCount counts onResume calls, and adTriggers counts
        // how often the getView threshold has fired.
        adTriggers = 0;
        resumeCount = 0;
        that.readConfig(this);
        that.resetAdState(this);
        that.syncConfig(this, false);
        prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
        editor = prefs.edit();
        defaultValue = "" ;
        defaultNumber = prefs.getString("singular",defaultValue);
        secondId = prefs.getString("ilango",defaultValue);
        // The resource type name handed to getIdentifier in loadImageIds; it has to be read before
        // loadImageIds runs, or no id resolves.
        pictureType = prefs.getString("niraj",defaultValue);
        viewCount = 0 ;
        firstId = prefs.getString("observe", defaultValue);
        // "muhamad" falls back to the "singular" value. A missing or non-numeric result makes
        // parseInt throw here. jpegQuality is later used as the JPEG quality, which Bitmap.compress
        // expects in 0..100.
        jpegQuality = Integer.parseInt(prefs.getString("muhamad", defaultNumber));
        vyomdevMarker= prefs.getString("potatoes",defaultValue);
        appname = prefs.getString("guild",defaultValue);
        // Spaces are stripped because filePrefix becomes the prefix of a saved file name.
        filePrefix= appname.replace(" ", "");
        screenMarker = prefs.getString("dharmachandra",defaultValue);
        adMarker = prefs.getString("hampton",defaultValue);
        thirdId = prefs.getString("flush",defaultValue);
        editor = prefs.edit();

        // Each onCreate copies the "dharmachandra" value into "washers" and adds one to "cyan", so
        // a stored 4 becomes 5.
        editor.putString("washers",screenMarker);
        editor.putLong("cyan",prefs.getLong("cyan", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
        // We need the resources to get the indexes
        Resources resources = getResources();

        // 24 is only the initial capacity; the lists grow to however many names resolve.
        pictures = new ArrayList<Integer>(24);
        thumbnails = new ArrayList<Integer>(24);
        String pkg = getApplication().getPackageName();

        // Must come before every findViewById below, which look up views in this layout.
        setContentView(R.layout.expandable);

        // Requests and loads the banner ad placed in the layout.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Fills thumbnails from R.array.diets and pictures with full images from R.array.vishnu.
        // This must run before the adapter is attached, because getCount reads thumbnails. One
        // gallery position indexes thumbnails, pictures and the vishnu names together, so all three
        // stay aligned only if every name resolves.
        loadImageIds(resources, pkg, R.array.vishnu, R.array.diets);


        // Get references to the Gallery and the ImageView once, so
        // we don't need to lookup every time.
        gallery = findViewById(R.id.blower);
        gallery.setAdapter(new dead.ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);

        // Only report the selection once a fling has settled.
        gallery.setCallbackDuringFling(false);

        // The save, share and wallpaper buttons all route to onClick, which tells them apart by
        // view id.
        findViewById(R.id.shirts).setOnClickListener(this);
        findViewById(R.id.jalendu).setOnClickListener(this);
        findViewById(R.id.letras).setOnClickListener(this);

        // projector.onPostExecute writes decoded bitmaps into this view.
        preview = findViewById(R.id.theodore);
    }

    /**
     * The first resume comes straight after onCreate and is skipped; from the second on, returning
     * to the screen calls that.preload. For example, resumeCount 1 does nothing and 2 reloads.
     */
    protected void onResume() {
        super.onResume();

        resumeCount = resumeCount + 1;

        // Restarts the getView count, so the adapter threshold counts again from zero after each
        // resume.
        viewCount = 0;

        if (resumeCount>1) {

            SharedPreferences sharedPreferences = getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);

            badly config;
            Gson gson = new Gson();
            String json = sharedPreferences.getString("terrain", "");
            // "terrain" must hold valid JSON; Gson returns null for an empty string, and config is
            // then dereferenced.
            config = gson.fromJson(json, badly.class);
            that.preload(activity,firstId,config.violence11,secondId,config.violence12,thirdId,config.violence13, false);
        }
    }
    /**
     * Inserts an empty MediaStore image row, writes the bitmap into it as JPEG, then offers that
     * row's uri to a chooser. A write error is only printed, and the chooser still opens.
     */
    private void shareImage (Bitmap photo){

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
                photo.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
                outstream.close();
            } catch (Exception e) {
                System.err.println(e.toString());
            }

            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Image"));

    }
    /**
     * Decodes the full picture at the selected position and hands it to WallpaperManager with the
     * flag for the chosen screen. Each known target then copies "vajrapani" into "inquiries", adds
     * one to "checksum" and "angle", and starts vyomdev. Any other value of where does nothing. An
     * IOException shows a toast and skips the counters and navigation.
     */
    private void applyWallpaper(String where) {

        WallpaperManager wpManager = WallpaperManager.getInstance(this);

        // Get the current item from the spinner
        int pos = gallery.getSelectedItemPosition();
        // The gallery position must be a valid index into pictures.
        Bitmap bitmap = BitmapFactory.decodeStream(getResources()
                .openRawResource(pictures.get(pos)));
        try {
            switch (where) {
                case "home":

                    // The flagged setBitmap overload exists from API 24, which is why onClick only
                    // opens this path from that level.
                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);

                    editor = prefs.edit();
                    editor.putString("inquiries",prefs.getString("vajrapani", defaultValue));
                    editor.putLong("checksum",prefs.getLong("checksum", 0)+1);
                    editor.putLong("angle",prefs.getLong("angle", 0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
                    startActivity(new Intent(this, vyomdev.class));


                    break;

                case "lock":

                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putLong("angle",prefs.getLong("angle", 0)+1);
                    editor.putLong("checksum",prefs.getLong("checksum", 0)+1);
                    editor.putString("inquiries",prefs.getString("vajrapani", defaultValue));
                    editor.apply();
                    prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
                    startActivity(new Intent(this, vyomdev.class));


                    break;

                case "home_and_lock":

                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    // The two screens are set by separate calls; if the lock call throws, the home
                    // wallpaper has already changed but nothing is counted.
                    wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    editor.putString("inquiries",prefs.getString("vajrapani", defaultValue));
                    editor.putLong("checksum",prefs.getLong("checksum", 0)+1);
                    editor.putLong("angle",prefs.getLong("angle", 0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
                    startActivity(new Intent(this, vyomdev.class));

                    break;

                default:

                    break;
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves each array entry into a resource id of type pictureType. getIdentifier returns 0 for
     * unknown names, and those names are dropped.
     */
    private void loadImageIds(Resources resources, String pkg, int pictureArray,
                      int thumbnailArray) {
        // Because unresolved names are skipped, later entries shift down. If the second thumbnail
        // name fails, position 1 shows the third thumbnail but still maps to the second picture.
        String[] thumbnailNames = resources.getStringArray(thumbnailArray);
        for (String thumbnailName : thumbnailNames) {
            int id = resources.getIdentifier(thumbnailName, pictureType, pkg);
            if (id != 0) {
                thumbnails.add(id);
            }
        }

        String[] pictureNames = resources.getStringArray(pictureArray);
        for (String pictureName : pictureNames) {
            int id = resources.getIdentifier(pictureName, pictureType, pkg);
            if (id != 0) {
                pictures.add(id);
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
        // Aborting the unfinished decode keeps an older selection from overwriting the preview of
        // the newer one.
        if (decodeTask != null && decodeTask.getStatus()!= AsyncTask.Status.FINISHED){
           decodeTask.abort();
        }
        if (!makeover){
        // The selected position becomes params[0] of the task's doInBackground.
        decodeTask = (projector) new projector(this).execute(position);}
    }

    /**
     * Builds a title-less dialog with a transparent background that sizes to its content. Each of
     * the three buttons sets the wallpaper for its target and then dismisses, and the close image
     * only dismisses.
     */
    private void showWallpaperDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.readily);

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor
                (android.R.color.transparent)));

        dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // The dialog is shown first, then its buttons are looked up from the content view set
        // above.
        dialog.show();
        final Button home_screen = dialog.findViewById(R.id.home_screen);
        final Button lock_screen = dialog.findViewById(R.id.lock_screen);
        final Button all_screen = dialog.findViewById(R.id.home_and_lock_screen);
        final ImageView close = dialog.findViewById (R.id.close);

        all_screen.setOnClickListener(v -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });
        close.setOnClickListener(v -> dialog.dismiss());

        home_screen.setOnClickListener(v -> {
            applyWallpaper("home");
            dialog.dismiss();
        });

        lock_screen.setOnClickListener(v -> {
            applyWallpaper("lock");

            dialog.dismiss();
        });
    }

    public void onClick(View v) {
        // The three cases match the button ids registered in onCreate; clicks from any other view
        // do nothing.
        switch (v.getId()) {

            case R.id.jalendu:
                {
                // Saves the selected picture to Downloads. The file name is filePrefix + "acres" +
                // vishnu name + "yukon"; for example, "Ab", "-", "x1", ".jpg" gives "Ab-x1.jpg".
                int position = gallery.getSelectedItemPosition();
                int pictureId = pictures.get(position);
                String extension= prefs.getString("yukon",defaultValue);
                String separator= prefs.getString("acres",defaultValue);
                String photoTitle;
                // The full picture is decoded on the main thread before permission is asked, so it
                // is decoded even if the user denies.
                final Bitmap bitmap= BitmapFactory.decodeStream(activity.getResources().
                        openRawResource(pictureId));

                // names is read by the same gallery position as pictures, so the title belongs to
                // the selected image only if both arrays resolved every name.
                String[] names = getResources().getStringArray(R.array.vishnu);
                photoTitle = filePrefix+separator+ names[position]+extension;

         // Requests both storage permissions; the listener runs once the user has answered.
         Dexter.withContext(activity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE

                        )
                        .withListener(new MultiplePermissionsListener() {

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {

                                if (report.areAllPermissionsGranted()) {

                                    // A failed save records nothing and does not leave this
                                    // screen.
                                    if (!saveToDownloads(bitmap, photoTitle, "")) return;

                                    SharedPreferences sharedPreferences = activity.getSharedPreferences
                                            ("radiationpirate", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor saveEditor = sharedPreferences.edit();
                                    // "inquiries" becomes the "stove" value followed by the saved
                                    // file name.
                                    saveEditor.putString("inquiries",prefs.getString("stove",defaultValue)+photoTitle);
                                    saveEditor.apply();

                                    activity.startActivity(new Intent(activity, vyomdev.class));

                                }

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(
                                    List<PermissionRequest> permissions,
                                    PermissionToken token) {
                                // Lets the system permission dialog go ahead without showing a
                                // rationale of its own first.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();

                break;}

            case R.id.letras:

                // From API 24 the user chooses home, lock or both. Older versions only set the
                // system wallpaper. In that path a setWallpaper that threw is logged, and nothing
                // is counted or started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){ showWallpaperDialog();}
                else{
                    int position = gallery.getSelectedItemPosition();
                    try (InputStream stream = getResources().openRawResource(pictures.get
                            (position))) {
                        // The Context-level setWallpaper reads the raw stream and always sets the
                        // system wallpaper.
                        setWallpaper(stream);
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("buckley", e.getMessage());
                        return;
                    }

                    editor = prefs.edit();
                    editor.putString("inquiries",prefs.getString("vajrapani", defaultValue));
                    editor.putLong("checksum",prefs.getLong("checksum", 0)+1);
                    editor.putLong("angle",prefs.getLong("angle", 0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("radiationpirate", MODE_PRIVATE);
                    startActivity(new Intent(this, vyomdev.class));}

                break;

            case R.id.shirts:

                // The share path only runs when both permissions are granted; a denial does
                // nothing.
                int position = gallery.getSelectedItemPosition();
                int pictureId = pictures.get(position);
                final Bitmap bitmap= BitmapFactory.decodeStream(activity.getResources().
                        openRawResource(pictureId));
                Dexter.withContext(activity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE

                        )
                        .withListener(new MultiplePermissionsListener() {

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    shareImage(bitmap);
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
        /**
         * Reused to inflate each thumbnail view.
         */
        private LayoutInflater inflater;

        /**
         * The enclosing activity, so owner.viewCount and the bare viewCount in getView are the
         * same field.
         */
        dead owner;

        ImageAdapter(dead screen) {

            owner = screen;

            inflater = owner.getLayoutInflater();
        }

        /**
         * Gallery positions run from 0 to this size minus one.
         */
        public int getCount() {
            return owner.thumbnails.size();
        }

        /**
         * Item and id are the position itself; the adapter keeps no other data per item.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // viewCount counts getView calls and is reset in onResume. The first trigger fires on
            // the 33rd call; after that it fires on every 26th call.
            viewCount++;

            if ( (adTriggers==0 && owner.viewCount> 32)  ||
                    (adTriggers!=0 && owner.viewCount> 25)){

                // On each trigger the "terrain" JSON is parsed again, and its first three violence
                // strings are paired with firstId, secondId and thirdId for that.requestShow.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("radiationpirate", Context.MODE_PRIVATE);
                badly config;

                Gson gson = new Gson();
                String json = sharedPreferences.getString("terrain", "");
                config = gson.fromJson(json, badly.class);
                // Resetting here starts the next count; adTriggers then switches the threshold
                // from 32 to 25.
                owner.viewCount = 0 ;
                that.requestShow(activity, firstId, config.violence11, secondId, config.violence12,
                        thirdId, config.violence13);

                adTriggers++;

            }

            ImageView i;
            int thumbnailId = thumbnails.get(position);
            // A recycled convertView is reused instead of inflating a new one, so gallery
            // scrolling does not create a view per item.
            if (convertView == null) {
                i = (ImageView) inflater.inflate(R.layout.blink, parent, false);
            } else {
                i = (ImageView) convertView;
            }
            i.setImageResource(thumbnailId);
            Drawable drawable = i.getDrawable();
            if (drawable != null) {
                // Dithering smooths colour banding when the thumbnail is drawn.
                drawable.setDither(true);
            } else {
                Log.e("provincial", String.format("rosenberg",
                        thumbnailId, position));
            }

            return i;

        }
    }
    /**
     * Writes the bitmap as JPEG with quality jpegQuality into public Downloads, or into a subfolder
     * of it. A file with the same name is replaced. Errors are printed, and false is returned.
     */
    private boolean saveToDownloads(Bitmap bitmap, String fileName, String folder) {

        // Builds the target path from the public Downloads directory, adding folder as a
        // subdirectory when it holds text.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // A null, empty or whitespace-only folder means no subfolder.
        if (folder == null || folder.equals("") ||  folder.trim().equals("")){
        }
        else{
            root = root+"/"+folder;
        }

        // A failed mkdirs is not reported here; the FileOutputStream below then fails, and the
        // method returns false.
        File myDir = new File(root);
        try{
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }


        try{
            File file = new File(myDir, fileName);
            // Removing the old file first makes a save replace an existing picture of the same
            // name.
            if (file.exists())file.delete();
            FileOutputStream out = new FileOutputStream(file);
            // JPEG is lossy, so quality changes the file size and the detail kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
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
        /* package */final BitmapFactory.Options options = new BitmapFactory.Options();

        /**
         * The activity whose pictures, preview and decodeTask this task reads and writes.
         */
        dead owner;

        projector(dead helper) {
            // ARGB_8888 keeps full colour depth for the preview, at four bytes per pixel.
            options.inDither = false; // Disable Dithering mode
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            owner = helper;
        }

        /**
         * Asks the BitmapFactory to abort the current decode and cancels the task.
         */
        void abort() {
            // requestCancelDecode also sets options.mCancel, which onPostExecute checks.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it started skips decoding entirely.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.pictures.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }

            // mCancel is set by abort, so a result from an aborted decode is dropped even if
            // the task status missed it.
            if (!isCancelled() && !options.mCancel) {

                // The old bitmap is recycled before the new one is set, releasing its pixel
                // memory.
                if (owner.previewBitmap != null) {
                    owner.previewBitmap.recycle();
                }
                ImageView iv = owner.preview;
                iv.setImageBitmap(b);
                owner.previewBitmap = b;

                Drawable drawable = iv.getDrawable();
                // Filtering and dithering smooth the scaled preview image.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                iv.postInvalidate();// Force a redraw

                // Keep up with the latest image decode.
                owner.decodeTask = null;
            } else {
                // A result that will not be shown is recycled at once, so its memory is not held.
                b.recycle();
            }
        }
    }
}
