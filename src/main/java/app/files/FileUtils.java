/*
 * Reads the whole file into memory and decodes it as UTF-8; the path is used as given, and a
 * missing or unreadable file surfaces as an IOException.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers of the video effects.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The whole file as UTF-8 text. */
    public static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
