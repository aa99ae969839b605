/*
 * Central table of fixed strings: log and error texts, message prefixes and separators, keys,
 * content types and a few codec, cipher and platform names. Code elsewhere reads these fields
 * instead of repeating the literals. The fields are static but not final, so an assignment to one
 * changes the value that every later reader sees.
 */
package app.messages;

public class MessageStrings {
    /** Report field that carries the reported template or category. */
    public static String REPORT_KEY = "template_id";

    public static String crashed = "crashed";

    public static String formContentType = "application/x-www-form-urlencoded";

    public static String animationNotFoundSuffix = " however it was not found in the animation.";

    public static String classHiddenPrefix = "class JavaCPP_hidden ";

    public static String nullListenerMessage = "Listener type must not be null";

    public static String attachedTwiceMessage = "AdComponentViewApi can't be attached more then once.";

    /**
     * The trailing space separates the appended error, e.g. prefix + "3" gives "Failed to load
     * rewarded ad with error: 3".
     */
    public static String rewardedLoadFailedPrefix = "Failed to load rewarded ad with error: ";

    public static String requests = "requests";

    public static String isLoadedMainThreadMessage = "isLoaded must be called on the main UI thread.";

    public static String emptyString1 = "";

    public static String zzdTag = "zzd";

    /**
     * Same literal as the hi field below.
     */
    public static String hindiTag = "hi";

    public static String toSeparator = " to ";

    public static String emptyString2 = "";

    /**
     * A line of C source that keeps its four-space indent, so it can be emitted as is.
     */
    public static String jniClassLookupLine = "    if (cls == NULL && (cls = JavaCPP_getClass(env, i)) == NULL) {";

    public static String db = "db";

    /**
     * Exactly 64 characters in index order: digits 0-9, then a-z, then A-Z, then '-' and '_';
     * index 10 is 'a' and index 63 is '_'.
     */
    public static String base64Alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_";

    /**
     * Starts with a newline, so each use begins a new indented comment line.
     */
    public static String javadocLinePrefix = "\n   * ";

    public static String usesMediaView = "uses_media_view";

    public static String fileNotFoundPrefix = "file not found: ";

    public static String mediaCodecName = "c2.mtk.avc.decoder";

    public static String startTicks = "start_ticks";

    public static String defaultConsentMessage = "Default ad personalization consent from Manifest";

    public static String chaCha20 = "ChaCha20";

    public static String billingOverrideSetupMessage = "Starting Billing Override Service setup.";

    public static String opera = "Opera";

    public static String dueToSeparator = " due to: ";

    /**
     * A format pattern: String.format with "x" yields "x/app_indexing_session".
     */
    public static String appIndexingSessionPath = "%s/app_indexing_session";

    public static String cv64fc1 = "CV_64FC1";

    public static String bytes = "bytes";

    public static String opaqueValue = "jIv42z2v6FXxayFh75bTXtsxRSsCK/ciQjkFKmgks8cLq7HP+HDebRZyGvyOBC97";

    public static String isFlowFromFirstPartyClient = "IS_FLOW_FROM_FIRST_PARTY_CLIENT";

    public static String unexpectedResultCodeMessage = "Unexpected resultCode from authorization.";

    public static String invalidAdSizeMessage = "Invalid request: Invalid ad size.";

    public static String auto = "auto";

    /**
     * Built for toString-style concatenation: appending true gives ", isFirstSession=true".
     */
    public static String isFirstSessionSeparator = ", isFirstSession=";

    public static String is = "IS";

    public static String oneTimePurchaseOfferDetails = "oneTimePurchaseOfferDetails";

    public static String layoutDirectionSeparator = ", mLayoutDirection=";

    public static String templateId = "template_id";

    public static String apps = "apps";

    public static String contentProviderQueryFailed = "ContentProvider query failed";

    public static String isReadyPrefix = "isReady() ";

    public static String z80 = "Z80";

    public static String postSessionScore = "postSessionScore";

    public static String hi = "hi";

    public static String dvbAitMimeType = "application/vnd.dvb.ait";

    public static String gaExtraParameter = "ga_extra_parameter";

    /**
     * The caller appends the offending id after the colon and space.
     */
    public static String requestIdPrefix = "requestId is null or too long: ";

    public static String nullToIntegerMessage = "NULL can't be converted to a integer value";

    public static String emptyString3 = "";

    /**
     * The leading space is part of the value, so it can follow other text directly.
     */
    public static String enableQuerySignalsTimeout = " enableQuerySignalsTimeout";

    public static String fbRegistrationMethod = "fb_registration_method";

    public static String adVerificationsSeparator = ", adVerifications=";
}
