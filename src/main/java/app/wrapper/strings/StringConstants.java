/*
 * Shared literal texts in one class: error and log messages, lookup keys, names, a MIME type and
 * an SQL fragment. Every field is static and not final, so any code can reassign one and later
 * reads see the new value.
 */
package app.wrapper.strings;

public class StringConstants {
    public static String serviceNullMessage = "service component must not be null";
    public static String purchaseHistoryCallback = "onPurchaseHistoryResponse";
    public static String modeKey = "mode";
    /**
     * The text ends with a newline and "See ", so anything joined onto it starts on a second line.
     */
    public static String classDeserializeMessage = "Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?\nSee ";
    public static String diskCacheName = "disk-cache";
    /**
     * Ends in ": ", as do several messages below, so a value joined onto it reads as the detail.
     */
    public static String audioTrackWriteError = "AudioTrack write failed: ";
    public static String metadataTitleKey = "android.media.metadata.TITLE";
    public static String errorDescriptionKey = "error_description";
    public static String modelRequestName = "ModelRequest";
    public static String classKey = "class";
    public static String deviceKey = "device";
    public static String renderProcessGoneAction = "com.applovin.render_process_gone";
    public static String noBodyResponseMessage = "response is not eligible for a body and must not be closed";
    public static String rtbInterstitialError = "Remote exception loading a interstitial RTB ad";
    public static String cylindricalWarperName = "DetailCylindricalWarper";
    public static String nameKey = "name";
    public static String emptyString = "";
    public static String automotiveFeature = "android.hardware.type.automotive";
    /**
     * Opens a parenthesis that this text does not close.
     */
    public static String longSizePrefix = "long size(";
    public static String passwordSeparator = "; password: ";
    public static String networkInfoKey = "networkInfo";
    public static String unspecifiedName = "UNSPECIFIED";
    /**
     * The double spaces inside the text belong to the string.
     */
    public static String layerEffectsMessage = "Lottie doesn't support layer effects. If you are using them for  fills, strokes, trim paths etc. then try adding them directly as contents  in your shape. Found: ";
    public static String telemetryFlag = "measurement.gmscore_client_telemetry";
    public static String opaqueValue = "ZfusKpZJ8SBLRBp0x6BWNud7pIzhvWIkVd0V0uxTu84aE2cfWFwKn+FMoh4smXgk";
    public static String importanceKey = "importance";
    public static String cratKey = "crat";
    public static String mp4vEsMime = "video/mp4v-es";
    public static String unityVersionMessage = "Unity Editor version is: ";
    public static String malformedHevcMessage = "Ignoring malformed HEVC codec string: ";
    public static String inappSignatureKey = "INAPP_DATA_SIGNATURE";
    public static String dynamiteLoaderError = "Failed to create IDynamiteLoader.";
    public static String omidSessionMessage = "Created omid javascript session service.";
    public static String requestsKey = "requests";
    public static String emptyBuilderMessage = "Cannot add data to empty builder";
    /**
     * Opens a brace with a threads= key, and this text does not close the brace.
     */
    public static String executionPrefix = "Execution{threads=";
    public static String dotSeparator = ".";
    public static String appLovinAdViewName = "AppLovinAdView";
    /**
     * SQL condition matching the rows of messages with the smallest rowids, where ? takes the
     * count; binding 3 matches the three lowest rowids.
     */
    public static String trimMessagesQuery = "rowid in (select rowid from messages order by rowid asc limit ?)";
    public static String adPersonalizationKey = "AD_PERSONALIZATION";
    public static String nullDefaultInstanceMessage = "Null messageDefaultInstance";
    public static String callKey = "call";
}
