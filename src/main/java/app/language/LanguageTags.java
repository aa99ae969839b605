/*
 * Holds the Spanish code in a non-final static, so any caller can change it for the whole app.
 */
package app.language;

/**
 * Language codes of the language list.
 */
public class LanguageTags {
    public static String spanishTag = "es";
}
