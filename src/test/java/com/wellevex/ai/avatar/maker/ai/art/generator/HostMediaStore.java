package com.wellevex.ai.avatar.maker.ai.art.generator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store, the host's part of a picker run (Robolectric's MediaStore has no rows):
 * images as rows of a table whose _data points at real files, queried as the app asks; an insert
 * without _data is stored at external/relative_path/_display_name, and opening a row opens its file.
 */
public final class HostMediaStore extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER, "
            + "bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, "
            + "relative_path TEXT, _display_name TEXT, title TEXT, mime_type TEXT, width INTEGER, height INTEGER";
    private SQLiteDatabase db;

    /** Registers the store under the "media" authority. */
    public static HostMediaStore install() {
        return Robolectric.setupContentProvider(HostMediaStore.class, "media");
    }

    /** Adds a photo the user took, as the device's scanner would. */
    public void addPhoto(File file, String bucket) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        long now = System.currentTimeMillis() / 1000;
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        values.put("bucket_id", String.valueOf(bucket.hashCode()));
        values.put("bucket_display_name", bucket);
        values.put("date_added", now);
        values.put("date_modified", now);
        values.put("_display_name", file.getName());
        values.put("mime_type", size.outMimeType);
        values.put("width", size.outWidth);
        values.put("height", size.outHeight);
        db.insert("images", null, values);
    }

    private static String[] idArg(Uri uri) {
        return new String[]{String.valueOf(ContentUris.parseId(uri))};
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().size() > 3) {
            selection = "_id = ?";
            selectionArgs = idArg(uri);
        }
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("_data")) {
            File dir = new File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path"));
            dir.mkdirs();
            row.put("_data", new File(dir, row.getAsString("_display_name")).getAbsolutePath());
        }
        long now = System.currentTimeMillis() / 1000;
        row.put("date_added", now);
        row.put("date_modified", now);
        return ContentUris.withAppendedId(uri, db.insert("images", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, "_id = ?", idArg(uri));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("images", "_id = ?", idArg(uri));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("images", new String[]{"_data"}, "_id = ?", idArg(uri), null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
