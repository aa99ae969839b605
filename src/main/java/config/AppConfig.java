/*
 * Static access to the app's shared preferences, which MainApplication holds. Purchase state is
 * stored encrypted under two keys and decrypted on every read. isPremium needs both a stored
 * purchase with a token and a confirmed plan name, and the many other premium checks just call it.
 * Purchase writes use commit, while flag writes use apply. The language, ads id and API getters
 * are aliases over a few stored values and ApiClient.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.feedback.AppUtils;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import multipart.ContentType;

/**
 * App-wide settings kept in the app's preferences: the purchase state, onboarding and language
 * flags, the user's ads id, and the API service.
 *
 * The purchase state comes from two stored values: the purchase the billing handlers saved
 * ("riksha", encrypted purchase JSON; "tt", "" or any text that is no purchase means none) and the plan name the
 * server gave when it validated that purchase ("store"; "tt" or nothing means not confirmed). A user
 * is premium when a purchase is stored and the server has confirmed it.
 */
public final class AppConfig {
    static final String KEY_PURCHASE = "riksha";
    static final String KEY_VALIDATION = "store";
    /**
     * isPremium compares this with the decrypted plan name.
     */
    static final String NONE = "tt";

    private AppConfig() {}

    static SharedPreferences prefs() {
        // Reads MainApplication's static preferences, so every method here depends on that field
        // being set before it runs.
        return MainApplication.preferences;
    }

    private static String decrypted(String key) {
        String value = prefs().getString(key, "");
        // A missing or empty value skips decryption and yields "", which both checks in isPremium
        // treat as nothing stored.
        return value == null || value.isEmpty() ? "" : AppUtils.decrypt(value);
    }

    private static void put(String key, String value) {
        // commit writes before returning, unlike the apply used for the flags below, so a saved
        // purchase is on disk before the caller continues.
        prefs().edit().putString(key, value).commit();
    }

    // ---- purchase state ----

    public static boolean isPremium() {
        String plan = decrypted(KEY_VALIDATION);
        // Both conditions must hold. A stored purchase with a token but plan "tt" is not premium,
        // and neither is a confirmed plan with no stored purchase.
        return isPurchaseRecord(decrypted(KEY_PURCHASE)) && !plan.isEmpty() && !NONE.equals(plan);
    }

    /** Only a purchase as the store gives it (JSON with its purchase token) counts as one. */
    private static boolean isPurchaseRecord(String purchase) {
        try {
            // Text that is not a JSON object, including "" and "tt", throws here and counts as no
            // purchase. A JSON object without purchaseToken gets "" from optString and also fails.
            return !new JSONObject(purchase).optString("purchaseToken").isEmpty();
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * These aliases all return isPremium, so they always agree.
     */
    public static boolean isPro() { return isPremium(); }

    public static boolean isPremiumUser() { return isPremium(); }

    public static boolean isAdFree() { return isPremium(); }

    public static boolean isUnlocked() { return isPremium(); }

    public static boolean isVip() { return isPremium(); }

    public static boolean checkPurchase() { return isPremium(); }

    /** Saves the encrypted purchase JSON the billing handlers received. */
    public static void savePurchase(String encryptedPurchase) { put(KEY_PURCHASE, encryptedPurchase); }

    /**
     * Uses the same key as savePurchase, so whichever save runs last wins.
     */
    public static void saveRiksha(String encryptedPurchase) { put(KEY_PURCHASE, encryptedPurchase); }

    public static void saveRikshaNormal(String encryptedPurchase) { put(KEY_PURCHASE, encryptedPurchase); }

    /** "" when a purchase query found no purchase. */
    public static void saveLastPurchase(String encryptedPurchase) { put(KEY_PURCHASE, encryptedPurchase); }

    /** Stores the server's answer to the purchase validation (encrypted plan name, or "tt"). */
    public static void store(String encryptedName) { put(KEY_VALIDATION, encryptedName); }

    // ---- onboarding and language ----

    /** True once the user has chosen a language on first launch. */
    public static boolean isFirstLaunch() { return prefs().getBoolean("FirstTimeLaungage", false); }

    /**
     * The same flag as isFirstLaunch: false until the language choice is stored.
     */
    public static boolean isLanguageSet() { return isFirstLaunch(); }

    /**
     * Defaults to "en" when no language has been saved.
     */
    public static String getLanguageCode() { return prefs().getString("selectedShortLanguage", "en"); }

    /**
     * These three aliases return the same saved code.
     */
    public static String getLanguage() { return getLanguageCode(); }

    public static String getLocale() { return getLanguageCode(); }

    public static String getDefaultLanguageCode() { return getLanguageCode(); }

    /** Callers apply this as the app locale, so it is the saved language code. */
    public static String getAppVersion() { return getLanguageCode(); }

    /** Marks that the info screen before the photo picker has been shown. */
    public static void markFlowShown() { prefs().edit().putBoolean("info_flow_shown", true).apply(); }

    /**
     * Removes the key rather than storing an empty value.
     */
    public static void clearDefaultImageId() { prefs().edit().remove("default_image_id").apply(); }

    // ---- user ----

    /** The device's current ads id, as last stored by the tracking task. */
    public static String getAdsId() { return prefs().getString("new_ads_id", ""); }

    /**
     * The user id is the ads id, so it is "" until the tracking task stores one, and it changes
     * whenever that id does.
     */
    public static String getUserId() { return getAdsId(); }

    // ---- API ----

    public static ApiService getApiService(Context context) { return network.ApiClient.getApiService(context); }

    /**
     * These three aliases all return whatever ApiClient.getApiService gives for the context.
     */
    public static ApiService createApiService(Context context) { return getApiService(context); }

    public static ApiService createApiClient(Context context) { return getApiService(context); }

    public static ApiService getInstance(Context context) { return getApiService(context); }

    public static ContentType toMediaType(String type) { return ContentType.get(type); }
}
