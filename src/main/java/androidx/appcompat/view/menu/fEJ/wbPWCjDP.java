/*
 * Three public static strings, each set to the text of its own field name.
 */
package androidx.appcompat.view.menu.fEJ;

/**
 * Holder of hidden strings; each field holds its own name.
 */
public final class wbPWCjDP {
    public static String bpJB = "bpJB";
    public static String ObM = "ObM";
    public static String HsigXdq = "HsigXdq";
}
