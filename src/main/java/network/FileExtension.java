/*
 * A single constant for the .zip ending that file names are built with.
 */
package network;

/**
 * File name endings of downloaded files.
 */
public final class FileExtension {
    public static final String ZIP = ".zip";
}
