/*
 * Lists three shape constraints: none, square, or rectangle.
 */
package app.barcode;

public enum ForceMode {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
