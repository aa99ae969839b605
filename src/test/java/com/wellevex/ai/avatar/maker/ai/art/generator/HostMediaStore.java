package com.wellevex.ai.avatar.maker.ai.art.generator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's part of the media store under the host (Robolectric's MediaStore has no rows): one
 * row per image file, answering the picker's queries, and a row inserted by the app becomes a real
 * file at {@code <external storage>/<relative_path>/<display_name>}, written through openFile.
 */
public class HostMediaStore extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "bucket_id",
            "bucket_display_name", "date_added", "date_modified", "mime_type"};
    private final List<Map<String, Object>> rows = new ArrayList<>();

    /** Registers the provider for the "media" authority, as the system's MediaProvider is. */
    public static HostMediaStore install() {
        return Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds an image file the user has on the device, in the folder (bucket) it lies in. */
    public void addImage(File file) {
        Map<String, Object> row = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        row.put("_id", (long) rows.size() + 1);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("_size", file.length());
        row.put("bucket_id", String.valueOf(file.getParentFile().getAbsolutePath().hashCode()));
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("date_added", now);
        row.put("date_modified", now);
        row.put("mime_type", "image/png");
        rows.add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        long id = idOf(uri);
        for (Map<String, Object> row : rows) {
            if (id >= 0 && !row.get("_id").equals(id)) continue;
            if (selection != null && selection.contains("bucket_id") && !row.get("bucket_id").equals(selectionArgs[0])) continue;
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file = values.containsKey(MediaStore.MediaColumns.DATA)
                ? new File(values.getAsString(MediaStore.MediaColumns.DATA))
                : new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        addImage(file);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = idOf(uri);
        for (Map<String, Object> row : rows) {
            if (row.get("_id").equals(id)) {
                return ParcelFileDescriptor.open(new File((String) row.get("_data")), ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
