/*
 * Holds string literals that other code reads by field name, among them message fragments, keys,
 * flags and a regular expression. Every field is public, static and not final, so any code can
 * reassign one, and every later reader then sees the new value. No field is read or combined
 * inside this class.
 */
package com.iab.omid.library.applovin.internal.constants;

public class Constants {
    /**
     * Each of these fields can be replaced at run time because none is final, so code that reads
     * it after a reassignment gets the new string, not the literal shown here.
     */
    public static String BASIC_SUBSCRIPTION_PLAN_YEARLY = "basic-subscription-base-plan-yearly";
    public static String BUILDER_BUILD = "builder.build()";
    /**
     * Starts and ends with a space so it can sit between two other strings, e.g. "x" +
     * BUT_GOT_INSTANCE_OF + "y" gives "x but got instance of y".
     */
    public static String BUT_GOT_INSTANCE_OF = " but got instance of ";
    public static String DISMISS = "dismiss";
    public static String F = "f";
    public static String OPEN_PAREN = "(";
    public static String PARTIAL = "PARTIAL";
    public static String POSTROLL = "POSTROLL";
    public static String REMOVE_CACHED_VIDEO_RESOURCE = "removeCachedVideoResourceForAd";
    public static String START = "start";
    public static String TEXT_PLAIN = "text/plain";
    public static String TWO = "2";
    public static String SESAME = "sesame";
    public static String GARAGE_ROCK = "Garage Rock";
    /**
     * Has the same leading and trailing spaces, so a value appended after it stays separated from
     * the label text.
     */
    public static String ELAPSED_TIME_NS = " elapsed time NS: ";
    public static String details = "details";
    public static String PREVIEW_IMAGE_LENGTH = "PreviewImageLength";
    public static String ZZG = "zzg";
    public static String CRUNCHY = "CRUNCHY";
    public static String RESET_ANALYTICS_MESSAGE = "Reset analytics data. app, records";
    public static String MESSAGE_OPEN = "MESSAGE_OPEN";
    public static String MUST_REVALIDATE = "must-revalidate";
    public static String ON_INTERSTITIAL_AD_DISPLAYED = "onInterstitialAdDisplayed";
    public static String S_TEXT_UTF8 = "S_TEXT/UTF8";
    public static String ALLOW_PAUSE_AUTO_REFRESH_IMMEDIATELY = "allow_pause_auto_refresh_immediately";
    public static String OMID_VERIFICATION_SCRIPT_RESOURCES = "omid_verification_script_resources";
    public static String CCT_V2_CSI_ENABLED = "gads:cct_v2_csi:enabled";
    public static String ACTIVITY_RETRIEVAL_ERROR = "Encountered error while retrieving activity from view";
    /**
     * Matches one or more whitespace characters in a row, so splitting "a  \tb" on it yields ["a",
     * "b"] rather than empty pieces between the separators.
     */
    public static String WHITESPACE_REGEX = "\\s+";
    public static String LISTENER_NULL_MESSAGE = "listener can't be null.";
    public static String PATH = "path";
    public static String ANCHOR_DESCENDANT_ERROR = "Anchor must not be a descendant of the anchored view";
    public static String GET_WEB_CHROME_CLIENT = "GET_WEB_CHROME_CLIENT";
    public static String MEDIA_EVENTS_ERROR = "Failed to create media events";
    public static String PARSE_ERROR_MESSAGE = "Failed to parse the message.";
    public static String NOT_NATIVE_ENGINE_ERROR = "Not an instance of native engine. This is most likely a transient error";
    public static String MAPPING = "mapping";
    /**
     * Ends with a dot, so appending a name to it, e.g. DEX_TIME_PREFIX + "x", gives the key
     * "dex.time.x".
     */
    public static String DEX_TIME_PREFIX = "dex.time.";
    public static String MINIMUM_RETENTION_DURATION = "minimum_retention_duration";
    public static String MAIN_THREAD_ERROR = "#008 Must be called on the main UI thread.";
    public static String ZZC = "zzc";
    public static String PN = "pn";
}
