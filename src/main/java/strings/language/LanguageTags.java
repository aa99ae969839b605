/*
 * Holds one compile-time constant, inlined into the classes that read it.
 */
package strings.language;

/** Root view tag of the language screen's layout, checked by DataBinderMapperImpl. */
public final class LanguageTags {
    public static final String LANGUAGE_TAG = "layout/activity_language_0";
}
