/*
 * Holds one gallery album or photo as a string map, so list code reads fields by key. create fills
 * a fixed set of keys, and formatDate turns MediaStore seconds into a shown date.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * A gallery album or photo row, read by key like the maps the gallery lists hold.
 */
public class PhotoAlbum extends HashMap<String, String> {
    /**
     * The "-1" id marks the album that holds every photo.
     */
    public static final String ALL_PHOTOS_ALBUM_ID = "-1";
    public static final String ALL_PHOTOS_ALBUM_NAME = "All Photos";

    public static PhotoAlbum create(String albumId, String albumName, String path, String timestamp,
                                    String date, String count, String size) {
        // Every field is stored as a string, so counts and sizes must be parsed by the reader.
        PhotoAlbum album = new PhotoAlbum();
        album.put("album_id", albumId);
        album.put("album_name", albumName);
        album.put("path", path);
        album.put(com.iab.omid.library.applovin.internal.Mj.jIDXmteTHiNhU.kpUOTpAEp, path);
        album.put("timestamp", timestamp);
        album.put("date", date);
        album.put("count", count);
        album.put("size", size);
        return album;
    }

    /** MediaStore date (seconds since the epoch) as a shown date. */
    public static String formatDate(String seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds, so "60" becomes 60000
        // ms; text that is not a number throws NumberFormatException, and the month name follows
        // the device locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    public static String parseDate(String seconds) {
        // Only another name for formatDate.
        return formatDate(seconds);
    }
}
