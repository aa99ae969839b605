/*
 * Lets the user pick a photo from the device gallery, changing the screen for full access,
 * user-selected (partial) access on Android 14+, or no access. onCreate reads the launch extras
 * and builds the loading dialog, then calls refreshPermissionState, which goes on to showImageGrid
 * when access exists. requestMediaPermission asks for the permissions that fit the OS level and
 * target SDK, and onRequestPermissionsResult then shows a settings prompt or continues to
 * showImageGrid. showImageGrid queues album-loading tasks on a single-thread executor and builds
 * the recent-photo strip, while onItemClick queries MediaStore for one album and passes the rows
 * to showImages. Several fields are static, so their values outlive one instance until finish
 * clears the handler.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;


import insets.InsetsHelper;

import app.binding.ViewBindingInflater;

import app.database.ArrayHolder;
import app.database.ConfigResultHandler;
import app.database.TaskWrapper;
import app.feedback.AppUtils;
import app.listeners.DismissClickListener;
import app.listeners.GalleryAdapter;
import app.listeners.HandlerCallbackDispatcher;
import app.listeners.AlbumLoaderTask;
import app.listeners.ImageSelectionClickListener;
import app.listeners.ImageSelectionHolder;
import app.listeners.MultiCallbackListener;
import app.listeners.PermissionDialogListener;
import app.ui.ActivityThemeHelper;
import app.ui.binding.MainScreenBinding;

import androidx.activity.result.ActivityResultLauncher;

import contract.ResultContract;

import permissions.PermissionUtils;

import config.AppConfig;

import compat.ColorCompat;

import ads.AdController;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.PhotoAlbum;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ui.adapter.MediaSelectionAdapter;

public class ImageSelectionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Used as the context when showImages creates the grid adapter.
     */
    public final ImageSelectionActivity activity = this;
    /**
     * Single thread, so album-loading tasks run one at a time in the order they are queued.
     */
    public final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public final Handler defaultHandler = new Handler(Looper.getMainLooper());
    public static ArrayList sharedAlbumList;
    /**
     * Mode flags are read from the launch intent in onCreate, and each one stays false when its
     * extra is absent.
     */
    public boolean replaceMode = false;
    public boolean outFitMode = false;
    public boolean upScaleMode = false;
    public boolean faceSwapMode = false;
    public boolean faceImageMode = false;
    public String categoryName;
    public String unusedText;
    public EffectModel effectModel;
    public List ratioModels;
    public ToolsDatum toolsModel;
    public int categoryType;
    public ArrayList effectList;
    /**
     * Static, so it keeps the recent-strip adapter beyond this instance; showImageGrid replaces it
     * on each call that finds recent images.
     */
    public static MediaSelectionAdapter selectedAdapter;
    public List imageList = new ArrayList<>();
    public List pendingList = new ArrayList<>();
    public ArrayList albumList;
    public GalleryAdapter imageAdapter;
    public GalleryAdapter bucketAdapter;
    /**
     * Created in onCreate, then emptied and set to null in finish.
     */
    public static Handler callbackHandler;
    /**
     * Static flag that onResume checks to turn app-open ads back on for non-premium users.
     */
    public static Boolean resumeFlag = false;
    public AdView adView;
    public AlertDialog loadingDialog;
    public MainScreenBinding binding;
    public GalleryAdapter photoAdapter;
    public TaskWrapper photoDao;
    public ArrayHolder effectDao;
    /**
     * Registered during construction, because activity result launchers must be registered before
     * the activity starts.
     */
    public final ActivityResultLauncher pickImageLauncher;
    public boolean isLaunching;

    public ImageSelectionActivity() {
        registerForActivityResult(new ResultContract(3), new MultiCallbackListener(1));
        pickImageLauncher = registerForActivityResult(new ResultContract(3), new ConfigResultHandler(this, 12));
        isLaunching = false;
    }

    /**
     * Sets the layout for the current media access level and loads photos when access allows. On
     * Android 14+ it acts only when user-selected access is granted: without full image access it
     * shows the add-more controls and loads the selected photos, and with it the full grid. Below
     * 14 it shows the full grid and loads only if hasMediaPermission passes. On 14+ with no
     * user-selected grant, the views are left as they are.
     */
    public final void refreshPermissionState() {
        if (Build.VERSION.SDK_INT >= 34) {
            if (ColorCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                // Only the user-selected photos are accessible
                if (ColorCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    binding.frameLayout6.setVisibility(View.VISIBLE);
                    binding.ivAddMore.setVisibility(View.VISIBLE);
                    binding.gvMore.setVisibility(View.VISIBLE);
                    binding.lv.setVisibility(View.GONE);
                    showImageGrid();
                } else {
                    binding.frameLayout5.setVisibility(View.GONE);
                    binding.gvMore.setVisibility(View.VISIBLE);
                    binding.lv.setVisibility(View.GONE);
                    binding.ivAddMore.setVisibility(View.GONE);
                    binding.frameLayout6.setVisibility(View.GONE);
                    if (PermissionUtils.hasMediaPermission(this)) {
                        showImageGrid();
                    }
                }
            }
        } else {
            binding.frameLayout5.setVisibility(View.GONE);
            binding.gvMore.setVisibility(View.VISIBLE);
            binding.lv.setVisibility(View.GONE);
            binding.ivAddMore.setVisibility(View.GONE);
            binding.frameLayout6.setVisibility(View.GONE);
            if (PermissionUtils.hasMediaPermission(this)) {
                showImageGrid();
            }
        }
    }
    
    /**
     * Binds a photo list to the grid. The adapter is created on first use and attached to the grid
     * only once, and later calls swap the items and notify. An empty list is ignored, so the grid
     * keeps its previous contents. The click holder is replaced on every non-empty call.
     */
    public final void showImages(ArrayList arrayList) {
        if (arrayList.size() > 0) {
            if (this.photoAdapter == null) {
                this.photoAdapter = new GalleryAdapter(activity, 2);
            }
            GalleryAdapter photoAdapter = this.photoAdapter;
            photoAdapter.items = arrayList;
            photoAdapter.notifyDataSetChanged();
            if (this.binding.gvMore.getAdapter() == null) {
                this.binding.gvMore.setAdapter(this.photoAdapter);
            }
            this.photoAdapter.holder = new ImageSelectionHolder(this);
        }
    }

    /**
     * Loads at once when access exists. Otherwise it picks the permission set from partial-access
     * support, the OS level and the app's target SDK, then requests it with code 10086, which
     * onRequestPermissionsResult checks. For example, with partial access supported and target SDK
     * 33, only READ_MEDIA_IMAGES is requested. Below Android 13 without partial access, both read
     * and write external storage are requested.
     */
    public final void requestMediaPermission() {
        if (PermissionUtils.hasMediaPermission(this)) {
            showImageGrid();
        } else {
            String[] permissions;
            if (PermissionUtils.isPartialAccessSupported()) {
                int targetSdk = getApplicationInfo().targetSdkVersion;
                // Target 34+ puts the user-selected grant first, ahead of full image access.
                if (targetSdk >= 34) {
                    permissions = new String[]{
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                            "android.permission.READ_MEDIA_IMAGES"
                    };
                } else if (targetSdk == 33) {
                    permissions = new String[]{
                            "android.permission.READ_MEDIA_IMAGES"
                    };
                } else {
                    permissions = new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE"
                    };
                }
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    int targetSdk = getApplicationInfo().targetSdkVersion;
                    if (targetSdk >= 33) {
                        permissions = new String[]{
                                "android.permission.READ_MEDIA_IMAGES"
                        };
                    } else {
                        permissions = new String[]{
                                "android.permission.READ_EXTERNAL_STORAGE"
                        };
                    }
                } else {
                    permissions = new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    };
                }
            }

            new ArrayList<>().add(permissions);
            requestPermissions(permissions, 10086);
        }
    }


    /**
     * Switches from the no-access view to the photo area and queues the album-loading tasks behind
     * the loading dialog. It then builds the recent-photo strip from imageList. The dialog cannot
     * be dismissed by touch or back, and it is not shown while the activity is finishing.
     */
    public final void showImageGrid() {
        this.binding.frameLayout4.setVisibility(View.GONE);
        this.binding.frameLayout3.setVisibility(View.VISIBLE);
        // Same partial/full split as refreshPermissionState, limited to the add-more and grid
        // views.
        if (Build.VERSION.SDK_INT >= 34) {
            if (ColorCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                if (ColorCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    this.binding.frameLayout6.setVisibility(View.VISIBLE);
                    this.binding.ivAddMore.setVisibility(View.VISIBLE);
                } else {
                    this.binding.gvMore.setVisibility(View.VISIBLE);
                    this.binding.lv.setVisibility(View.GONE);
                    this.binding.frameLayout5.setVisibility(View.GONE);
                    this.binding.ivAddMore.setVisibility(View.GONE);
                    this.binding.frameLayout6.setVisibility(View.GONE);
                }
            }
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        if (!isFinishing()) loadingDialog.show();
        // These tasks run on loadExecutor after any task queued earlier, such as the one from
        // onCreate.
        AlbumLoaderTask task = new AlbumLoaderTask(this, 4);
        loadExecutor.execute(task);


        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        if (!isFinishing()) loadingDialog.show();
        loadExecutor.execute(new AlbumLoaderTask(this, 3));
        // imageList is read at this moment, and the tasks just queued run on the executor thread.
        // A non-empty list is reversed in place and shown in a strip with no item selected (-1).
        if (!this.imageList.isEmpty()) {
            this.binding.bottomNavigationView2.setVisibility(View.GONE);
            this.binding.bottomNavigationView.setVisibility(View.VISIBLE);
            Collections.reverse(this.imageList);
            this.binding.tvMoreRecent.setVisibility(View.VISIBLE);
            this.binding.rv.setVisibility(View.VISIBLE);
            // 0 is the horizontal orientation, and items are not laid out in reverse.
            this.binding.rv.setLayoutManager(new LinearLayoutManager(this, 0, false));
            MediaSelectionAdapter adapter = new MediaSelectionAdapter(1);
            adapter.selectedPosition = -1;
            adapter.activity = this;
            adapter.items = this.imageList;
            selectedAdapter = adapter;
            this.binding.rv.setAdapter(adapter);
            selectedAdapter.payload = new ImageSelectionHolder(this);
            return;
        }
        // With no recent images, the alternate bottom bar is shown and the strip and its label are
        // hidden.
        this.binding.bottomNavigationView2.setVisibility(View.VISIBLE);
        this.binding.bottomNavigationView.setVisibility(View.GONE);
        this.binding.rv.setVisibility(View.GONE);
        this.binding.tvMoreRecent.setVisibility(View.GONE);
    }

    @Override // android.app.Activity
    public final void finish() {
        super.finish();
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
        }
        callbackHandler = null;
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        if (binding.gvMore.getVisibility() == View.VISIBLE) {
            binding.gvMore.setVisibility(View.GONE);
            binding.lv.setVisibility(View.VISIBLE);
            binding.gvRecent.setVisibility(View.GONE);
            return;
        }
        GalleryAdapter.selectedIndex = -1;
        GalleryAdapter.selectedListIndex = -1;
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v == this.binding.bottomNavigationView || v == this.binding.bottomNavigationView2) {
            if (this.binding.ivPhotos.getVisibility() == View.VISIBLE || this.binding.ivSaved.getVisibility() == View.VISIBLE) {
                this.binding.ivHelp.setVisibility(View.VISIBLE);
                this.binding.ivEffects.setVisibility(View.GONE);
                this.binding.ivPhotos.setVisibility(View.GONE);
                this.binding.ivSaved.setVisibility(View.GONE);
                this.binding.ivSettings.setVisibility(View.VISIBLE);
                this.binding.ivShare.setVisibility(View.VISIBLE);
                this.binding.gvMore.setVisibility(View.GONE);
                this.binding.lv.setVisibility(View.VISIBLE);
                this.binding.gvRecent.setVisibility(View.GONE);
            } else if (this.binding.ivSettings.getVisibility() == View.VISIBLE || this.binding.ivShare.getVisibility() == View.VISIBLE) {
                this.binding.ivHelp.setVisibility(View.VISIBLE);
                this.binding.ivEffects.setVisibility(View.GONE);
                this.binding.ivPhotos.setVisibility(View.VISIBLE);
                this.binding.ivSaved.setVisibility(View.VISIBLE);
                this.binding.ivSettings.setVisibility(View.GONE);
                this.binding.ivShare.setVisibility(View.GONE);
                this.binding.lv.setVisibility(View.GONE);
                this.binding.gvRecent.setVisibility(View.VISIBLE);
                this.binding.gvMore.setVisibility(View.GONE);
            } else if (this.binding.ivHelp.getVisibility() == View.VISIBLE) {
                this.binding.ivHelp.setVisibility(View.GONE);
                this.binding.ivEffects.setVisibility(View.VISIBLE);
                this.binding.ivPhotos.setVisibility(View.VISIBLE);
                this.binding.ivSaved.setVisibility(View.VISIBLE);
                this.binding.gvMore.setVisibility(View.GONE);
                this.binding.lv.setVisibility(View.GONE);
                this.binding.gvRecent.setVisibility(View.VISIBLE);
                String string = getString(R.string.title_all_photos);
                this.binding.tvPhotos.setText(string);
                this.binding.tvSaved.setText(string);
                this.binding.ivEffects.setOnClickListener(this);
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        this.binding = (MainScreenBinding) ViewBindingInflater.inflate(this, R.layout.activity_image_selection);
        InsetsHelper.setInsetsListener(findViewById(R.id.main), new MultiCallbackListener(2));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.safe_scaffold), ColorCompat.getColor(this, R.color.safe_scaffold));
        AppUtils.logAnalyticsEvent(null, "Activity_ImageSelection");
        // Both DAOs come from the database object returned by ConfigResultHandler.getInstance.
        photoDao = ((AppDatabase) ConfigResultHandler.getInstance(this).database).photoDao();
        effectDao = ((AppDatabase) ConfigResultHandler.getInstance(this).database).effectDao();
        // Extras missing from the intent leave these fields null, false, or 0 for categoryType.
        effectModel = (EffectModel) getIntent().getSerializableExtra("effectModel");
        ratioModels = (List) getIntent().getSerializableExtra("ratioModel");
        toolsModel = (ToolsDatum) getIntent().getSerializableExtra("toolsModel");
        replaceMode = getIntent().getBooleanExtra("isReplace", false);
        outFitMode = getIntent().getBooleanExtra("isOutFit", false);
        upScaleMode = getIntent().getBooleanExtra("isUpScale", false);
        faceSwapMode = getIntent().getBooleanExtra("isFaceSwap", false);
        faceImageMode = getIntent().getBooleanExtra("isgetFaceImage", false);
        categoryType = getIntent().getIntExtra("categoryType", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        effectList = (ArrayList) getIntent().getSerializableExtra("effectList");
        // No looper is passed, so the handler uses the current thread's looper, which is the main
        // one during onCreate.
        callbackHandler = new Handler(new HandlerCallbackDispatcher(this, 0));
        if (AppConfig.isPremium()) {
            binding.flHome.setVisibility(View.GONE);
        }
        // Queued before any permission check, so it runs on the loader thread ahead of tasks
        // queued later.
        loadExecutor.execute(new AlbumLoaderTask(this, 2));
        binding.bottomNavigationView.setOnClickListener(this);
        binding.bottomNavigationView2.setOnClickListener(this);
        binding.ivHelp.setOnClickListener(new ImageSelectionClickListener(this, 0));
        binding.ivEffects.setOnClickListener(new ImageSelectionClickListener(this, 1));
        binding.tvHelp.setOnClickListener(new ImageSelectionClickListener(this, 2));
        binding.tvEffects.setOnClickListener(new ImageSelectionClickListener(this, 3));
        binding.ivAddMore.setOnClickListener(new ImageSelectionClickListener(this, 4));
        binding.tvAddMore.setOnClickListener(new ImageSelectionClickListener(this, 5));
        binding.ivLanguage.setOnClickListener(new ImageSelectionClickListener(this, 6));
        AlertDialog.Builder dialogBuild = new AlertDialog.Builder(this);
        dialogBuild.setView(getLayoutInflater().inflate(R.layout.progress, null));
        loadingDialog = dialogBuild.create();
        refreshPermissionState();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.binding.lv.setVisibility(View.GONE);
        this.binding.gvRecent.setVisibility(View.GONE);
        this.binding.gvMore.setVisibility(View.VISIBLE);
        String name = (String) ((HashMap) this.albumList.get(position)).get("album_name");
        this.binding.tvPhotos.setText(name);
        this.binding.tvSaved.setText(name);
        this.binding.ivEffects.setOnClickListener(this);
        String albumId = (String) ((HashMap) this.albumList.get(position)).get("album_id");
        try {
            ArrayList<PhotoAlbum> tempList = new ArrayList<>();
            // Android 10+ uses the external volume's content URI, and older versions use the fixed
            // external URI.
            Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_data", "_size", "bucket_display_name", "date_modified"};
            String selection = (albumId == null || albumId.equals(PhotoAlbum.ALL_PHOTOS_ALBUM_ID)) ? null : "bucket_id = ?";
            String[] selectionArgs = selection == null ? null : new String[]{albumId};
            Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, "date_added");
            while (cursor != null && cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String sizeRaw = cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                String dateTaken = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                try {
                    tempList.add(PhotoAlbum.create(albumId, title, data, dateTaken, PhotoAlbum.parseDate(dateTaken), null, sizeRaw));
                } catch (Exception ignored) {
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            Collections.reverse(tempList);
            showImages(tempList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public final void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 10086) {
            if (!granted) {
                new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog).setMessage(R.string.what_allaow).setPositiveButton(R.string.go_to_settings, new PermissionDialogListener(this, 1)).setNegativeButton(R.string.dismiss, new DismissClickListener(0)).create().show();
                refreshPermissionState();
                this.binding.frameLayout4.setVisibility(View.VISIBLE);
                this.binding.frameLayout3.setVisibility(View.GONE);
                return;
            }
            if (!AppConfig.isPremium()) {
                AdController.getInstance().excludedActivities.remove(ImageSelectionActivity.class);
            }
            showImageGrid();
        }
    }


    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
        if (resumeFlag.booleanValue() && !AppConfig.isPremium()) {
            AdController.getInstance().appOpenEnabled = true;
        }
    }
}
