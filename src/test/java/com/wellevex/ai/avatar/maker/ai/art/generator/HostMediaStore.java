/*
 * Stands in for the platform media store inside Robolectric tests. install registers one instance
 * under the "media" authority, so the app's content resolver calls land here. Every row is a
 * ContentValues in one list that insert, query, update, delete, getType and openFile share under
 * the instance lock. insert stamps each row with an _id, a media_kind taken from the uri path and
 * a _data file path. select then narrows rows by that kind, an optional id and a small selection
 * grammar. A test seeds rows with addImage or addPhoto before the app queries, and reads back what
 * the app inserted with rows.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store as the host plays it (Robolectric's MediaStore returns no rows): a
 * provider on the "media" authority whose rows are real files. A test adds photos with addImage;
 * what the app inserts is kept as a file under {@code <external storage>/<relative_path>/<display_name>}
 * and written through openFile. Queries filter on "column = ?" and "column IS NOT NULL" clauses
 * joined by AND, and sort on one column.
 */
public final class HostMediaStore extends ContentProvider {
    /**
     * Rows in insertion order; once insert has run, each row holds _id, media_kind and _data.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    public static HostMediaStore install() {
        // Returns the instance Robolectric attached to the authority, so the test and the app work
        // on the same rows.
        return Robolectric.setupContentProvider(HostMediaStore.class, "media");
    }

    /** A photo of a bucket (album), as the camera or a download would have added it. */
    public Uri addImage(File file, String bucket) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        // Albums are keyed by the bucket name's hashCode as text, so every photo added with
        // "Camera" shares one bucket_id.
        values.put("bucket_id", String.valueOf(bucket.hashCode()));
        values.put("bucket_display_name", bucket);
        // Both dates are whole seconds, and they are equal for a new photo.
        long now = System.currentTimeMillis() / 1000;
        values.put("date_added", now);
        values.put("date_modified", now);
        values.put("_size", file.length());
        values.put("mime_type", "image/png");
        // Goes through insert like an app insert, so the row gets its _id and media_kind "images";
        // _data is already set, so the given path is kept.
        return insert(Uri.parse("content://media/external/images/media"), values);
    }

    /** A photo the user took: the bitmap as a PNG file in the camera folder, listed in its bucket. */
    public File addPhoto(String name, Bitmap bitmap) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        // The folder must exist before the stream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the file decodes back to
            // the same pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addImage(file, "Camera");
        return file;
    }

    /** The rows of one kind ("images", "video"). */
    public List<ContentValues> rows(String kind) {
        List<ContentValues> out = new ArrayList<>();
        // media_kind is the second path segment that insert stored, so "images" picks rows
        // inserted under a uri whose path is external/images/media.
        for (ContentValues row : rows) if (kind.equals(row.getAsString("media_kind"))) out.add(row);
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values, so later changes to them do not reach the stored row.
        ContentValues row = new ContentValues(values);
        // The id is the list size plus one: the first row gets 1, the third gets 3. The returned
        // uri ends in that id, which select later matches.
        long id = rows.size() + 1;
        row.put("_id", id);
        row.put("media_kind", uri.getPathSegments().get(1));
        // Rows the app inserts carry relative_path and _display_name instead of a path. For
        // relative_path "Pictures/X" and name "a.png", _data becomes <external
        // storage>/Pictures/X/a.png, the file that openFile later opens.
        if (!row.containsKey("_data")) {
            File file = new File(new File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path")), row.getAsString("_display_name"));
            row.put("_data", file.getAbsolutePath());
        }
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> found = new ArrayList<>(select(uri, selection, args));
        if (sortOrder != null && !sortOrder.isEmpty()) {
            // Only the first word is the sort column; a second word of DESC, in any case, reverses
            // the order.
            String[] sort = sortOrder.trim().split("\\s+");
            // Values compare as text with nulls first, so "10" sorts before "9"; under DESC the
            // nulls come last.
            Comparator<ContentValues> order = Comparator.comparing(r -> r.getAsString(sort[0]), Comparator.nullsFirst(String::compareTo));
            found.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        String[] columns = projection;
        // With no projection the columns are the first row's keys; with no rows, a lone _id column
        // still gives a valid empty cursor.
        if (columns == null) columns = found.isEmpty() ? new String[]{"_id"} : found.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            // A column that a row lacks reads as null.
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = select(uri, selection, args);
        // putAll merges into the stored rows in place, so keys that are not given keep their
        // values; the count of matched rows is returned.
        for (ContentValues row : found) row.putAll(values);
        return found.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = select(uri, selection, args);
        // Removes the matched rows from the shared list; a uri ending in an id removes at most
        // that one row.
        rows.removeAll(found);
        return found.size();
    }

    @Override
    public String getType(Uri uri) {
        List<ContentValues> found = select(uri, null, null);
        // The type is known only when exactly one row matches, normally for a uri ending in an id;
        // a kind with several rows yields null.
        return found.size() == 1 ? found.get(0).getAsString("mime_type") : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> found = select(uri, null, null);
        // The resolver sees FileNotFoundException unless exactly one row matches.
        if (found.size() != 1) throw new FileNotFoundException(uri.toString());
        File file = new File(found.get(0).getAsString("_data"));
        // Creates the row's folder, so a row just inserted under a new relative_path can be opened
        // for writing.
        file.getParentFile().mkdirs();
        // parseMode turns the resolver's mode string, such as "r" or "w", into open flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The rows of the uri's kind (and id, when it ends in one) that the selection keeps. */
    private synchronized List<ContentValues> select(Uri uri, String selection, String[] args) {
        // For external/images/media/5 the kind is "images" and the id is "5". With two or three
        // segments there is no id; with fewer there is no kind, and every row passes that check.
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : null;
        String id = path.size() > 3 ? path.get(3) : null;
        List<ContentValues> out = new ArrayList<>();
        for (ContentValues row : rows) {
            if (kind != null && !kind.equals(row.getAsString("media_kind"))) continue;
            // _id is stored as a long, and getAsString gives its text so it can equal the path
            // segment.
            if (id != null && !id.equals(row.getAsString("_id"))) continue;
            if (matches(row, selection, args)) out.add(row);
        }
        return out;
    }

    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) return true;
        int arg = 0;
        // Clauses split on AND in any case, and each "= ?" clause takes the next arg in order. For
        // "bucket_id = ? AND _data IS NOT NULL" with args {"42"}, a row passes only if its
        // bucket_id reads "42" and its _data is set.
        for (String clause : selection.split("(?i)\\s+AND\\s+")) {
            String c = clause.trim();
            if (c.toUpperCase().endsWith(" IS NOT NULL")) {
                // 12 is the length of " IS NOT NULL", so what remains is the column name.
                if (row.get(c.substring(0, c.length() - 12).trim()) == null) return false;
            } else if (c.endsWith("?") && c.contains("=")) {
                String column = c.substring(0, c.indexOf('=')).trim();
                // Values compare as text, so a long 5 equals "5"; a missing value becomes "null"
                // and fails any other arg.
                if (!String.valueOf(row.get(column)).equals(args[arg++])) return false;
            } else {
                // Any other clause form, such as "<" or OR, fails the whole call rather than being
                // ignored.
                throw new IllegalArgumentException("selection not understood: " + c);
            }
        }
        return true;
    }
}
