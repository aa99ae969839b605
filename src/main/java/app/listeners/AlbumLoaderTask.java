/*
 * Runs one step of loading photo albums for ImageSelectionActivity, and the mode passed to the
 * constructor picks the step. Mode 3 scans MediaStore images into activity.albumList, one entry
 * per bucket, puts an "All Photos" entry first, and then posts mode 1 after 300 ms. Mode 1 reads
 * that list to show either the empty state or the album grid, a banner, or a dialog that closes
 * the activity. Mode 0 binds the static sharedAlbumList to the gvRecent grid, and mode 2 fills
 * activity.imageList from the photo DAO. Any other mode posts mode 0 after 300 ms. All state lives
 * in fields of the activity and in static fields of ImageSelectionActivity and GalleryAdapter.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.BaseAdapter;

import app.database.TaskWrapper;
import app.feedback.AppUtils;
import android.app.AlertDialog;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.PhotoAlbum;
import com.google.android.gms.ads.AdView;
import ads.AdManager;
import dbutil.AdLogger;
import config.AppConfig;
import dao.DaoQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AlbumLoaderTask implements Runnable {
    /**
     * Values 0 to 3 choose a step in run(); any other value only schedules mode 0.
     */
    public final int mode;
    public final ImageSelectionActivity activity;

    public AlbumLoaderTask(ImageSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImageSelectionActivity activity = this.activity;

        switch (mode) {
            case 0: {
                // gvRecent is made visible even when sharedAlbumList is null.
                activity.binding.gvRecent.setVisibility(View.VISIBLE);

                // The adapter is created once and reused on later runs; the 0 passed to
                // GalleryAdapter matches this mode.
                if (activity.bucketAdapter == null) {
                    activity.bucketAdapter = new GalleryAdapter(activity.activity, 0);
                }

                ArrayList sharedAlbumList = ImageSelectionActivity.sharedAlbumList;
                if (sharedAlbumList != null) {
                    // The reverse happens in place on the static list, so each mode-0 run flips
                    // the order again: [A,B,C] becomes [C,B,A], and a second run gives back
                    // [A,B,C].
                    Collections.reverse(sharedAlbumList);
                    // Clears the static selected index to -1 before the adapter redraws the
                    // reordered list.
                    GalleryAdapter.selectedIndex = -1;

                    BaseAdapter albumAdapter = activity.bucketAdapter;
                    sharedAlbumList = ImageSelectionActivity.sharedAlbumList;
                    ImageSelectionActivity.sharedAlbumList = sharedAlbumList;
                    albumAdapter.notifyDataSetChanged();

                    // The adapter and click listener are attached only on the first run; later
                    // runs just call notifyDataSetChanged.
                    if (activity.binding.gvRecent.getAdapter() == null) {
                        activity.binding.gvRecent.setAdapter(activity.bucketAdapter);
                        activity.binding.gvRecent.setOnItemClickListener(activity);
                    }

                    activity.bucketAdapter.items = new ImageSelectionHolder(activity);
                }

                // The loading dialog is dismissed whether or not the list was present, so it does
                // not stay up after this step.
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }

                return;
            }

            case 1: {
                // An empty album list shows frameLayout5 and ivAddMore and hides the banner
                // container, the list and both grids.
                if (activity.albumList.isEmpty()) {
                    activity.binding.frameLayout5.setVisibility(View.VISIBLE);

                    activity.binding.flHome.setVisibility(View.GONE);
                    activity.binding.lv.setVisibility(View.GONE);
                    activity.binding.gvMore.setVisibility(View.GONE);

                    activity.binding.frameLayout6.setVisibility(View.GONE);
                    activity.binding.ivAddMore.setVisibility(View.VISIBLE);

                    activity.binding.frameLayout5.setVisibility(View.VISIBLE);
                } else if (AppUtils.isNetworkAvailable(activity)
                        && !activity.isLaunching) {
                    // Setting isLaunching before the load means later mode-1 runs fail the check
                    // above, so the banner is requested at most once.
                    activity.isLaunching = true;

                    boolean initialized = MainApplication.isInitialized;
                    if (!AppConfig.isPremium()) {
                        activity.adView = new AdView(activity);
                        AdManager.loadBanner(activity, activity.binding.flHome, activity.adView,
                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "banner_imageSelect");
                    } else {
                        // Premium users get no AdView; the banner container is hidden instead.
                        activity.binding.flHome.setVisibility(View.GONE);
                    }
                } else {
                    // Reached with no network or after a banner was already requested; in both
                    // cases flHome is hidden.
                    activity.binding.flHome.setVisibility(View.GONE);
                }

                ArrayList arrayList = activity.albumList;
                ImageSelectionActivity context = activity.activity;
                // A null list shows a dialog that cannot be cancelled. Its ok button runs
                // PermissionDialogListener mode 0, which finishes the activity.
                if (arrayList == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    Resources resources = activity.getResources();
                    builder.setMessage(resources.getString(2131952150));
                    PermissionDialogListener permissionDialogListener = new PermissionDialogListener(activity, 0);
                    builder.setPositiveButton("ok", permissionDialogListener);
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    activity.binding.frameLayout5.setVisibility(activity.albumList.isEmpty() ? View.VISIBLE : View.GONE);

                    if (!activity.albumList.isEmpty()) {
                        activity.binding.frameLayout5.setVisibility(View.GONE);
                        activity.binding.gvMore.setVisibility(View.VISIBLE);

                        // Created once with mode 1; on every run its items are pointed at the
                        // activity's current albumList before the redraw.
                        if (activity.imageAdapter == null) {
                            activity.imageAdapter = new GalleryAdapter(context, 1);
                        }

                        GalleryAdapter albumAdapter = activity.imageAdapter;
                        albumAdapter.items = activity.albumList;
                        albumAdapter.notifyDataSetChanged();

                        // As in mode 0, the adapter and item listener are attached to lv only
                        // once.
                        if (activity.binding.lv.getAdapter() == null) {
                            activity.binding.lv.setAdapter(activity.imageAdapter);
                            activity.binding.lv.setOnItemClickListener(activity);
                        }
                    }
                }

                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }

                return;
            }

            case 2: {
                TaskWrapper tw = activity.photoDao;
                DaoQuery listQuery = new DaoQuery(5);
                // The query result is cast straight to a List and replaces imageList; nothing in
                // this class reads it.
                activity.imageList = (List) AdLogger.query((AppDatabase_Impl) tw.owner, true, false, listQuery);
                return;
            }

            case 3: {
                ArrayList sharedAlbumList = ImageSelectionActivity.sharedAlbumList;

                try {
                    // Each scan starts from a new list, so albums from an earlier scan are
                    // dropped; addedAlbumIds remembers which bucket ids already have an entry.
                    activity.albumList = new ArrayList();
                    ArrayList<String> addedAlbumIds = new ArrayList<>();
                    // On Android Q and later the content URI comes from the external volume name;
                    // older releases use the fixed EXTERNAL_CONTENT_URI.
                    Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = new String[]{
                            MediaStore.MediaColumns.DATA,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_MODIFIED,
                            MediaStore.Images.Media.SIZE
                    };

                    // Rows come newest-added first, so the first row seen for each bucket is its
                    // newest image, and that row supplies the album's cover, date and size.
                    Cursor allCursor = activity.getContentResolver().query(
                            contentUri, projection, MediaStore.MediaColumns.DATA + " IS NOT NULL", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    // Each pass reads one row. The loop ends through the break below once the
                    // cursor is null or used up, or when an exception escapes a pass.
                    while (true) {
                        boolean hasValidImages = false;
                        try {
                            if (allCursor == null || !allCursor.moveToNext()) {
                                if (allCursor != null) allCursor.close();
                                // All buckets read: put an "All Photos" album built from the first readable image in front
                                Cursor cursor = activity.getContentResolver().query(
                                        contentUri, projection, null, null,
                                        MediaStore.Images.Media.DATE_ADDED + " DESC");

                                // This second query has no DATA filter. Rows are tried newest
                                // first until one reads without an exception, and only that row
                                // builds the entry.
                                while (cursor != null && cursor.moveToNext() && !hasValidImages) {
                                    try {
                                        String id = PhotoAlbum.ALL_PHOTOS_ALBUM_ID;
                                        String name = PhotoAlbum.ALL_PHOTOS_ALBUM_NAME;
                                        String cover = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                                        String date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                                        String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

                                        // The count is the row total of the whole second query;
                                        // with 120 images on the device the entry shows "120".
                                        // Index 0 puts it ahead of every bucket album.
                                        activity.albumList.add(0, PhotoAlbum.create(id, name, cover, date, PhotoAlbum.formatDate(date), String.valueOf(cursor.getCount()), size));
                                        hasValidImages = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (cursor != null) cursor.close();
                                break;
                            }

                            try {
                                String albumId = allCursor.getString(allCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));

                                // Rows with a null bucket id, or with a bucket that already has an
                                // entry, are skipped.
                                if (albumId != null && !addedAlbumIds.contains(albumId)) {
                                    String albumName = allCursor.getString(allCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                                    String albumCover = allCursor.getString(allCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                                    String albumDate = allCursor.getString(allCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                                    String albumSize = allCursor.getString(allCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

                                    // Stays 1 if the count query throws or returns null. Otherwise
                                    // it is the number of rows in the bucket, so a folder of 14
                                    // images gets 14.
                                    int imagesCount = 1;
                                    try {
                                        ContentResolver contentResolver = activity.activity.getContentResolver();
                                        String countSelection = MediaStore.Images.Media.BUCKET_ID + "=?";

                                        Cursor countCursor = contentResolver.query(contentUri, null, countSelection, new String[]{albumId}, null);
                                        if (countCursor != null) {
                                            if (countCursor.moveToNext()) {
                                                imagesCount = countCursor.getCount();
                                            }
                                            countCursor.close();
                                        }
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }

                                    // Buckets are added in the order their newest image appears,
                                    // so the albums end up sorted by their most recent photo.
                                    activity.albumList.add(PhotoAlbum.create(
                                            albumId, albumName, albumCover, albumDate, PhotoAlbum.formatDate(albumDate),
                                            String.valueOf(imagesCount), albumSize));

                                    addedAlbumIds.add(albumId);
                                }

                            } catch (Exception e2) {
                                // A bad row is logged and skipped; the loop goes on with the next
                                // row.
                                e2.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }

                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }

                // Runs even after a failed scan, so mode 1 then works on whatever albumList holds,
                // which may be empty or partly filled.
                activity.defaultHandler.postDelayed(new AlbumLoaderTask(activity, 1), 300);
                return;
            }

            default:
                activity.defaultHandler.postDelayed(new AlbumLoaderTask(activity, 0), 300L);
                return;
        }
    }
}
