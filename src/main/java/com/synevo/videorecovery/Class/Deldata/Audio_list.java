/*
 * Hosts a one-tab pager holding a single Audio_Frag for the "Video" category, plus toolbar buttons
 * that delete or restore the selected items. Selections are kept in static lists.
 * delClassArrayList feeds the delete confirmation dialog, and restoreClassArrayList feeds
 * RestorePicturesandroid11, which copies each file in the background and then shows a summary
 * dialog of the folders it wrote to. The views are stored in static fields by onCreate, so the
 * static helpers and listeners only affect the screen once onCreate has run. Restoring first
 * checks the read permission and, if it is missing, requests it; the grant callback then starts
 * the same task.
 */
package com.synevo.videorecovery.Class.Deldata;

import app.recovery.ui.DeleteConfirmListener;
import app.recovery.ui.FinishOnAdCallback;
import app.recovery.ui.InterstitialLoadCallback;
import app.recovery.ui.TabPageChangeListener;
import app.recovery.ui.TabSelectListener;
import app.ui.CancelOnClickListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager;
import com.synevo.videorecovery.Fragment.Audio_Frag;
import com.synevo.videorecovery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Views and selection lists are static so the static methods and nested listeners can reach them
 * without an instance; they point at whichever instance last ran onCreate.
 */
public class Audio_list extends AppCompatActivity {


    /**
     * Applied to tab 0 in onCreate, so the index order must match the tab order built in
     * setupViewPager.
     */
    public final int[] tabIcons = {
            R.drawable.play_vid

    };
    public static int currentPos = 0;
    /**
     * Passed to the fragment as "mysel"; "Video" is the only category that the switch statements
     * in this class act on.
     */
    public final String[] selectionTypes =  {"Video"};
    /**
     * Holds the context from the most recent Del_vault call.
     */
    public static Context appContext;


@SuppressLint({"Recycle", "Range"})

public static void Del_vault(ArrayList<Path_withdate> files, String folderName, Context context,String titledata ) {

    StringBuilder stringBuilder5 = new StringBuilder();
    appContext = context;
    // Reset here so that the confirm listener's count for the toast starts from zero for this
    // dialog.
    pendingCount = 0;
    AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
    final AlertDialog profileDialog = dialog.create();
    String satpath = "";
    // Each "Video" entry appends two spaces and "Video", so two selected videos give satpath "
    // Video  Video"; entries in other categories add nothing.
    for (int i = 0; i < delClassArrayList.size(); i++) {
        Del_RestoreClass ff = delClassArrayList.get(i);

            String e =  ff.getSelect();

            switch (e){


                case "Video":
                    stringBuilder5.append("  ");
                    stringBuilder5.append(delClassArrayList.get(i).getSelect().toString());
                    satpath = stringBuilder5.toString();
                    removeDuplicates(satpath, "//" + ff.getSelect() + ",");
                    break;


            }

        }

    // With two videos, the title reads "2    Video  Video " followed by the text of R.string.del.
    profileDialog.setTitle(delClassArrayList.size()+"  "+satpath+"  "+  context.getResources().getString(R.string.del));

    String msg =context.getResources().getString(R.string.are_you_sure) ;


    profileDialog.setMessage(msg);
    // DeleteConfirmListener carries out the deletion on "Yes"; "No" only cancels, so nothing is
    // removed until the user confirms.
    profileDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DeleteConfirmListener(context));
    profileDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new CancelOnClickListener());



    delete_vaultfile.setOnClickListener(new Del_Action3(profileDialog,2,context));


}

    /**
     * Click listener that only shows the confirmation dialog it was given; the position field is
     * stored but is not read by onClick.
     */
    private static class Del_Action3 implements  View.OnClickListener{

        AlertDialog profileDialog;
        int position;
        Context context;

        public Del_Action3(AlertDialog profileDialog, int position, Context context) {
            this.profileDialog = profileDialog;
            this.position = position;
            this.context = context;

        }

        @Override
        public void onClick(View v) {
            // asks for confirmation before the selected files are deleted
            profileDialog.show();

        }
    }




    @SuppressLint({"Recycle", "Range", "ClickableViewAccessibility"})
    public static void unlock_vault(ArrayList<Path_withdate> files, String folderName, Context context,String titledata ) {


        unlock_vaultfile.setOnClickListener(new Rstoreappvideos3(context,3));
    }


    /**
     * Click handler for the restore button. Its context must be an Audio_list, because onClick
     * casts it.
     */
    private static class Rstoreappvideos3 implements View.OnClickListener{
        Context context;
       int  position;



        public Rstoreappvideos3(Context context, int position) {
            this.context = context;
            this.position = position;

        }


        @Override
        public void onClick(View v) {


            // From API 33 the READ_MEDIA_VIDEO grant is what this check looks at; earlier
            // versions check READ_EXTERNAL_STORAGE. The context must be an Audio_list, or the
            // casts below throw ClassCastException.
            int res = ContextCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                            Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE);


            if (res == PackageManager.PERMISSION_GRANTED) {


                // The task receives the static restoreClassArrayList, so the restore copies
                // whatever is selected at the moment of the click.
                new RestorePicturesandroid11((Audio_list)context,restoreClassArrayList).execute();


            } else {
                // Request code 1 is matched in onRequestPermissionsResult, which starts the
                // restore only if the user grants both permissions.
                ActivityCompat.requestPermissions((Audio_list)context, getPermissions(), 1);

            }


        }
    }

    /**
     * Toolbar navigation handler; routing through onBackPressed lets the interstitial be shown
     * before the screen closes.
     */
    private static class oncick implements View.OnClickListener {
        Context context;
        int position;

        public oncick(Context context, int position) {
            this.context = context;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((Activity) context).onBackPressed();
        }
    }



    /**
     * Either way two permissions are returned; onRequestPermissionsResult reads grantResults[0]
     * and grantResults[1], so it relies on that count.
     */
    public static String[] getPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO} :
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Shows the toolbar and both action buttons only when all three views exist, which means after
     * onCreate; otherwise it does nothing. The select argument is not read.
     */
    public static void allvisprivate(String select) {
        if (toolbar != null) {

            if (unlock_vaultfile != null) {
                if (delete_vaultfile != null) {
                    toolbar.setVisibility(View.VISIBLE);

                    unlock_vaultfile.setVisibility(View.VISIBLE);
                    delete_vaultfile.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Only "Video" is handled. For it, the selection marker is always reset, and the buttons are
     * hidden only when check is "delpath". check must not be null here, or equals throws.
     */
    public static void allgoneprivate(String select, String check) {


            switch (select){
                case "Video":
                    // -1 marks that no video item is selected.
                    selectedItemvid=-1;
                    if(check.equals("delpath")){
                        if (unlock_vaultfile != null) {
                            if (delete_vaultfile != null) {

                                unlock_vaultfile.setVisibility(View.GONE);
                                delete_vaultfile.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
            }




    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        // Rebinds the static views to this instance; the static helpers act on these views from
        // here on.
        toolbar = findViewById(R.id.toolbar);
        unlock_vaultfile = findViewById(R.id.unlock_vaultfile);
        delete_vaultfile = findViewById(R.id.delete_vaultfile);
        headText = findViewById(R.id.head_txt);
        // Fresh lists discard any selections and restored paths left over from an earlier instance
        // of this screen.
        restoredPaths = new ArrayList<>();
        delClassArrayList = new ArrayList<>();
        restoreClassArrayList = new ArrayList<>();
        restoredPaths.clear();
        delClassArrayList.clear();
        restoreClassArrayList.clear();
        setSupportActionBar(toolbar);
        SharedPreferences sharedPreferencestest = getSharedPreferences("ADS", Context.MODE_PRIVATE);
        // Defaults to "0", so unless the stored flag is exactly "1" no interstitial is loaded.
        String  ad_interstitial =sharedPreferencestest.getString("whatsapp_admob_inter","0");

        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
        // Ads are initialised and requested only when the consent manager allows it; without
        // consent the screen still works, with no interstitial.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            MobileAds.initialize(this);
            if (ad_interstitial!=null&&ad_interstitial.equals("1")){
             InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                     new InterstitialLoadCallback(this));}
        }

        // SRC_IN tints the arrow's opaque pixels white and keeps its shape.
        PorterDuffColorFilter porterDuffColorFilter =
                new PorterDuffColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        Drawable upArrow = getDrawable(R.drawable.arrow);
        upArrow.setColorFilter(porterDuffColorFilter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upArrow);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new oncick(this,2));

        viewPager = findViewById(R.id.viewpager);
        headText.setText(getResources().getString(R.string.del));
        unlock_vaultfile.setImageResource(R.drawable.restore);
        // Must run before setupWithViewPager, because the tabs are created from the adapter that
        // this call installs.
        setupViewPager(Audio_list.this, viewPager,"del" );



        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);







        // getTabAt(0) only returns a tab after setupWithViewPager has built tabs from the adapter;
        // reordering these calls would leave vi1 null.
        TabLayout.Tab  vi1 = tabLayout.getTabAt(0);
        vi1.setIcon(tabIcons[0]);
        viewPager.addOnPageChangeListener(new TabPageChangeListener());


        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, 0));


    }

    /**
     * Selections for deletion and for restoring. The delete dialog reads the first, and
     * RestorePicturesandroid11 iterates the second.
     */
    public static ArrayList<Del_RestoreClass> delClassArrayList = new ArrayList<>();
    public static ArrayList<Del_RestoreClass> restoreClassArrayList = new ArrayList<>();
    /**
     * Raw list of String directory paths written by the restore task; onPostExecute casts each
     * entry back to String to build its message.
     */
    public static ArrayList restoredPaths = new ArrayList<String>();


    public static Toolbar toolbar;
    public TabLayout tabLayout;
    public String[] tabTitles;
    public InterstitialAd interstitialAd;

    public static ViewPager viewPager;
    public static ImageView unlock_vaultfile;
    public static ImageView delete_vaultfile;
    public TextView headText;





    public static int selectedItemvid;
    // Files removed by DeleteConfirmListener, counted for its toast.
    public static int pendingCount = 0;
    public static final String[] permissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};


    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {

            interstitialAd.setFullScreenContentCallback(new FinishOnAdCallback(this));
            interstitialAd.show(this);

        }else {
            super.onBackPressed();
        }
    }


    /**
     * Only the key "del" installs an adapter, with one Audio_Frag receiving "myInt" 0 and "mysel"
     * "Video"; any other key leaves the pager without an adapter.
     */
    public void setupViewPager(Context context, ViewPager viewPager, String key) {
        tabTitles = new String[]{
                "Video"

        };



        isFragmentLoaded = false;
        ViewPagerAdapter adapter = new ViewPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager());
        if (key.equals("del")) {
            for (int i = 0; i <tabTitles.length ; i++) {
                Bundle bundle;
                switch (i) {



                    case 0:
                        bundle = new Bundle();
                        bundle.putInt("myInt", 0);
                        bundle.putString("mysel", selectionTypes[0]);
                        Audio_Frag fragment0 =  new Audio_Frag();
                        fragment0.setArguments(bundle);
                        adapter.addFragment(fragment0, tabTitles[0]);
                        viewPager.setAdapter(adapter);
                        break;

                }
            }

        }
    }


    /**
     * Keeps the first occurrence of each piece in its original order and joins the pieces with
     * commas. The delimiter is a regular expression, and the list lookup makes this quadratic in
     * the number of pieces.
     */
    public static String removeDuplicates(String s, String delimiter) {
        ArrayList processed = new ArrayList();
        // For example, "x//Video,y//Video,x" with delimiter "//Video," splits into x, y, x, and
        // the method returns "x,y".
        String[] split = s.split(delimiter);
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < split.length; i++) {
            if (!processed.contains(split[i])) {
                processed.add(split[i]);
                stringBuilder.append(",").append(split[i]);
            }
        }

        // Every kept piece is preceded by a comma, so dropping the first character removes only
        // the leading one.
        return stringBuilder.substring(1);
    }


    /**
     * Recursively mirrors a directory tree, creating target folders as needed, or copies a single
     * file byte for byte with a 1 KB buffer. It throws IOException when a folder cannot be
     * created.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException {

        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                if (targetLocation.mkdirs() == false) {
                    throw new IOException("Cannot create dir " +
                            targetLocation.getAbsolutePath());
                }
            }

            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // make sure the parent directory of the target exists
            File directory = targetLocation.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            InputStream in = new FileInputStream(sourceLocation);
            // FileOutputStream truncates an existing target, so a file already at that path is
            // overwritten.
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from in stream to out stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    // copies the content behind sourceUri into Movies/<folderName> through MediaStore (Android 10 and later only)
    public static void saveFile(Context context, Uri sourceUri, String folderName, File file) {
        ContentValues values = new ContentValues();
        // Below API 29, RELATIVE_PATH and this code path do not apply, and the method returns
        // without doing anything.
        if (Build.VERSION.SDK_INT > 28) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + folderName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, folderName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
            // If MediaStore refuses the insert, newUri is null and nothing is copied.
            Uri newUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (newUri != null) {
                try {
                    InputStream in = context.getContentResolver().openInputStream(sourceUri);
                    OutputStream out = context.getContentResolver().openOutputStream(newUri);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                } catch (Exception e) {
                    // Copy errors are only logged and are not passed to the caller, so callers
                    // cannot tell a failed copy from a successful one.
                    Log.d("ReactNative", "Error copying file: " + e.getMessage());
                }
            }
        }
    }

    public static boolean del_check = false;
    public static boolean isFragmentLoaded = false;
    /**
     * Background restore of the selected items. The context must be an Activity, because
     * onPostExecute casts it and reads its intent. doInBackground iterates the static
     * restoreClassArrayList directly rather than the list passed in.
     */
    public static class RestorePicturesandroid11 extends AsyncTask<Void, Void,Void> {
        public final Context context;
        private ArrayList<Del_RestoreClass> model;
        public String businessVideoDir;
        public String videoDir;

        public File destFile;
        public KProgressHUD progressHud;
        /**
         * Counts items whose copy finished without an exception; a value of zero suppresses the
         * result dialog.
         */
        public int doneCount = 0;

        public RestorePicturesandroid11(Context context, ArrayList<Del_RestoreClass> list) {
            this.context = context;
            this.model = new ArrayList<>();
            this.model = list;

        }


        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            KProgressHUD hud = KProgressHUD.create(this.context);
            hud.setStyle();
            KProgressHUD.ProgressDialog hudDialog = hud.mProgressDialog;
            hudDialog.mLabel = "Please wait";
            TextView textView = hudDialog.mLabelText;
            if (textView != null) {
                textView.setText("Please wait");
                hudDialog.mLabelText.setVisibility(View.VISIBLE);
            }

            hud.mProgressDialog.setCancelable(false);
            hud.mAnimateSpeed = 2;
            hud.mDimAmount = 0.5f;
            Dialog dialog = hud.mProgressDialog;
            if (dialog != null && dialog.isShowing()) {

            } else {

                dialog.show();
            }
            // Kept so that onPostExecute can dismiss the same overlay.
            progressHud = hud;
        }

        @Override
        public final Void doInBackground(Void... voids) {

            try {
                for (Del_RestoreClass ff : restoreClassArrayList) {
                    // The name is the last "/" segment, so "/a/b/VID-1.mp4" gives "VID-1.mp4";
                    // each extension branch keeps that segment unchanged.
                    String[] splita = ff.getObj().split("/");

                    File file = new File(ff.getObj());

                    String outputvalue = "";
                    if (file.getAbsolutePath().endsWith(".png")) {

                        outputvalue = splita[(splita.length - 1)].replace(".png", ".png");

                    } else if (file.getAbsolutePath().endsWith(".jpg")) {

                        outputvalue = splita[(splita.length - 1)].replace(".jpg", ".jpg");




                    } else if (file.getAbsolutePath().endsWith(".jpeg")) {

                        outputvalue = splita[(splita.length - 1)].replace(".jpeg", ".jpeg");

                    } else if (file.getAbsolutePath().endsWith(".mp3")) {

                        outputvalue = splita[(splita.length - 1)].replace(".mp3", ".mp3");
                    }else if (file.getAbsolutePath().endsWith(".opus")) {

                        outputvalue = splita[(splita.length - 1)].replace(".mp3", ".mp3");
                    }
                    else if (file.getAbsolutePath().endsWith(".mp4")) {

                        outputvalue = splita[(splita.length - 1)].replace(".mp4", ".mp4");

                    }
                    else if (file.getAbsolutePath().endsWith(".doc")) {

                        outputvalue = splita[(splita.length - 1)].replace(".doc", ".doc");

                    }
                    else if (file.getAbsolutePath().endsWith(".docx")) {

                        outputvalue = splita[(splita.length - 1)].replace(".docx", ".docx");

                    }
                    else if (file.getAbsolutePath().endsWith(".pdf")) {

                        outputvalue = splita[(splita.length - 1)].replace(".pdf", ".pdf");

                    }


                    Log.d("SWQW", "  rr  " + file.getAbsolutePath());



                    // From API 30, the WhatsApp folders sit under Android/media; earlier versions
                    // use the legacy top-level WhatsApp folders.
                    if (Build.VERSION.SDK_INT >= 30) {
                        String select = ff.getSelect();

                        switch (select){



                            case "Video":
                                videoDir = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video" + "/";
                                businessVideoDir = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video" + "/";

                                break;

                        }

                    } else {
                        String select = ff.getSelect();

                        switch (select){



                            case "Video":
                                videoDir = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Video" + "/";
                                businessVideoDir = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/WhatsApp Business Video" + "/";
                                break;



                        }

                    }

                    // The regular video folder wins if it exists; otherwise the business folder is
                    // used, whether or not that one exists.
                    if ((new File(videoDir)).exists()){
                        destFile = new File(videoDir + outputvalue);
                       restoredPaths.add(videoDir);
                    }
                    else{
                        destFile = new File(businessVideoDir + outputvalue);
                        restoredPaths.add(businessVideoDir);
                    }
                    // Passing through a HashSet removes repeated folders but does not keep the
                    // insertion order.
                    Set<String> unique = new HashSet<String>();
                    unique.addAll(restoredPaths);
                    restoredPaths.clear();
                    restoredPaths.addAll(unique);

                    try {
                        String  select = ff.getSelect();
                        switch (select){


                            case "Video":
                                // Below API 30 the file is copied straight into the WhatsApp
                                // folder; from API 30 it goes through MediaStore instead.
                                if (Build.VERSION.SDK_INT < 30) {

                                    copyDirectory(file, destFile);
                                } else {
                                    saveVideo(context, file,Environment.DIRECTORY_MOVIES + "/RestoredVideosAcme/");
                                    // From API 30 the only location reported is the MediaStore
                                    // Movies subfolder, which replaces any WhatsApp folders
                                    // recorded above.
                                    restoredPaths.clear();
                                    restoredPaths.add( Environment.DIRECTORY_MOVIES + "/RestoredVideosAcme/");
                                }
                                break;

                        }
                        // Reached only when the copy did not throw, so doneCount counts successful
                        // restores.
                        doneCount++;
                        int restore_percent = (doneCount * 100) / restoreClassArrayList.size();
                        // Triggers onProgressUpdate on the main thread, which does nothing beyond
                        // the default.
                        publishProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

         /**
          * Each call creates a new entry named video_<millis>.mp4, so restoring the same file
          * twice gives two copies. destinationFile is read as the source. On a failed copy the
          * entry is deleted and the error is rethrown.
          */
         public static void saveVideo(Context context, File destinationFile, String path) throws IOException {
            // Millisecond time keeps names distinct for calls that fall in different milliseconds.
            String fileName = "video_" + System.currentTimeMillis() + ".mp4";
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, path);
            }
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so 5,000 ms becomes
            // 5 for DATE_ADDED.
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // IS_PENDING 1 keeps the new entry hidden from other apps until the copy
                // completes.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);
            }
            Uri collection = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            }
            // collection is set only from API Q upward, which matches the caller's use from API
            // 30.
            Uri itemUri = resolver.insert(collection, values);
            try {
                // Open a file descriptor for the item URI, an output stream on it and the source
                // file; all three are closed however the copy ends
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(itemUri, "w");
                     FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                     FileInputStream inputStream = new FileInputStream(destinationFile)) {
                    // Copy the contents of the input stream to the output stream
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                }
                // The values are cleared so that the update changes only the pending flag and not
                // the fields set at insert time.
                values.clear();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.IS_PENDING, 0);
                    values.put(MediaStore.Video.Media.IS_PENDING, 0);
                }
                // Clearing IS_PENDING publishes the finished video to the media library.
                context.getContentResolver().update(itemUri, values, null, null);
            } catch (Exception e) {
                // A failed copy leaves no entry behind, and the caller does not count it.
                if (itemUri != null) {
                    resolver.delete(itemUri, null, null);
                }
                throw e;
            }
        }



         /**
          * Inserts an image record and writes the bitmap to it at quality 95, then returns its
          * URI. If the record cannot be created, the stream cannot be opened or compression fails,
          * it throws IOException and removes any partly created record.
          */
         public Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType, String displayName, String path) throws IOException {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
            }
            final ContentResolver resolver = context.getContentResolver();
            Uri uri = null;
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                try (OutputStream stream = resolver.openOutputStream(uri)) {

                    if (stream == null) {
                        throw new IOException("Failed to open output stream.");
                    }
                    if (!bitmap.compress(format, 95, stream)) {
                        throw new IOException("Failed to save bitmap.");
                    }
                }

                return uri;
            } catch (IOException e) {
                // The record is deleted so that a failed save does not leave an empty image entry.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        }



        @Override
        public final void onPostExecute(Void v) {
            super.onPostExecute(v);
            progressHud.dismiss();
            if (this.doneCount == 0) {
            }
            else{
                Activity c = (Activity) context;
                // The launching intent must carry a "check" extra, because the switch below throws
                // on null; only "del" sets a title and message.
                String type = c.getIntent().getStringExtra("check");

                AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                final AlertDialog profileDialog = dialog.create();
                profileDialog.setCancelable(false);

                String itemname = "";
                String selectedDate;
                StringBuilder stringBuilder5 = new StringBuilder();
                selectedDate  =  context.getResources().getString(R.string.below_path);
                ArrayList<String> itemnameList = new ArrayList<>();





                // selectedDate starts with the below_path text and is never empty, so each folder
                // is preceded by two line separators, for example
                // "<below_path>\n\n<dir1>\n\n<dir2>".
                for (int i = 0; i < restoredPaths.size(); i++) {


                    String item = (String) restoredPaths.get(i);


                    if (selectedDate.length() > 0) {
                            selectedDate = selectedDate
                                    + System.getProperty("line.separator");


                    }
                    selectedDate = selectedDate + System.getProperty("line.separator") + item;
                    itemnameList.add(item);


                }


                // As in Del_vault, each restored "Video" item adds "  Video", so three items give
                // "  Video  Video  Video".
                for (int i = 0; i < restoreClassArrayList.size(); i++) {
                    Del_RestoreClass ff = restoreClassArrayList.get(i);

                    String se =  ff.getSelect();

                    switch (se){



                        case "Video":
                            stringBuilder5.append("  ");
                            stringBuilder5.append(restoreClassArrayList.get(i).getSelect().toString());
                            itemname = stringBuilder5.toString();
                            removeDuplicates(itemname, "//" + ff.getSelect() + ",");
                            break;


                    }

                }




            // Both branches build the same message; it starts with the count, for example "2 Data
            // Video  Video " followed by the restore_to text and the folder list.
            switch (type){
                case "del":
                profileDialog.setTitle(context.getResources().getString(R.string.restorepath));
                if((new File(videoDir)).exists()){
                    String msg = doneCount+" Data "+itemname+" " +context.getResources().getString(R.string.restore_to)+" "+ (selectedDate);
                    profileDialog.setMessage(msg);
                }
                else{
                    String msg = doneCount+" Data "+itemname+" " +context.getResources().getString(R.string.restore_to)+" "+(selectedDate);

                    profileDialog.setMessage(msg);
                }
            }
            // Button -1 is BUTTON_POSITIVE; its listener only dismisses the dialog.
            profileDialog.setButton(-1,"OK",new oncik5(this,1));
            // Skipping show when the activity is finishing avoids attaching a window to a screen
            // that is closing.
            if(!((Activity) context).isFinishing() && !profileDialog.isShowing())
            {
                 profileDialog.show();
            }

            }



        }




        @Override
        public final void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }


    }

    /**
     * Dialog listener that dismisses the result dialog; the task and position it stores are not
     * read.
     */
    private static class  oncik5 implements DialogInterface.OnClickListener{
        RestorePicturesandroid11 task;
        int position;

        public oncik5(RestorePicturesandroid11 task, int position) {
            this.task = task;
            this.position = position;
        }



        @Override
        public void onClick(DialogInterface dialog, int which) {

       dialog.dismiss();



        }
    }







    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        {
            switch (requestCode) {
                case 1: {
                    // grantResults[1] is indexed directly, which depends on getPermissions always
                    // requesting two permissions.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        new RestorePicturesandroid11((Audio_list)this,restoreClassArrayList).execute();
                    }

                    break;
                }

            }
        }
    }
}
