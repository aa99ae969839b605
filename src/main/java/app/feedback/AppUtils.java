/*
 * Static helpers shared across screens: network checks and a preconfigured HTTP connection, two
 * modal dialogs, a permission request, AES string encryption, locale switching, file copy and
 * cleanup, storage reporting and system bar coloring. The two dialogs and the permission request
 * each store the caller's UpdateCallback in the one static callback field, so the latest call
 * replaces any earlier pending callback. encrypt and decrypt form a pair: encrypt emits Base64 of
 * AES/CBC output and decrypt reverses it, both keyed by a Firebase Remote Config string and the
 * shared iv bytes. On newer Android, setupEdgeToEdge hands bar coloring to SystemInsetsListener.
 */
package app.feedback;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.language.LanguageTags;
import app.listeners.ActionClickListener;
import app.listeners.DialogClickListener;
import app.messages.MessageStrings;

import com.util.DialogWindowHelper;

import config.AppConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.LanguageModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppUtils {
    /**
     * Shared IV for both encrypt and decrypt; because both sides read the same bytes, changing
     * them leaves previously encrypted strings unreadable by decrypt.
     */
    public static final byte[] iv = {};

    /**
     * Holds the UpdateCallback from the latest showNoInternetDialog, showAlertDialog or
     * requestPermission call, and each of those calls overwrites it.
     */
    public static UpdateCallback callback;

    /**
     * Opens a connection to url but does not connect it, then sets request headers for locale, app
     * version, OS level, package and installer. Headers must be set before connecting, so the
     * caller connects afterwards. Returns null if openConnection throws, so callers must check
     * before use.
     */
    public static HttpURLConnection openConfiguredConnection(URL url, FragmentActivity fragmentActivity) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            // The installer package name may be null, for example when the app was not installed
            // through a store.
            String installPackage = fragmentActivity.getPackageManager().getInstallerPackageName(fragmentActivity.getPackageName());

            // Locale.toString joins language and country with an underscore, e.g. en_US.
            urlConnection.setRequestProperty("cc", Locale.getDefault().toString());
            urlConnection.setRequestProperty("version_name", "8.1");
            urlConnection.setRequestProperty("version_code", String.valueOf(70));
            urlConnection.setRequestProperty("andorid_os_version", String.valueOf(Build.VERSION.SDK_INT));
            urlConnection.setRequestProperty("package_name", "com.example.app");
            urlConnection.setRequestProperty("installer", installPackage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return urlConnection;
    }

    /**
     * Removes cache/temp.mp4 if it exists; the result of delete is ignored and any exception is
     * only logged.
     */
    public static void deleteTempVideo(Context context) {
        try {
            String cacheFilePath = context.getCacheDir().getAbsolutePath() + "/temp.mp4";
            File file = new File(cacheFilePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Counts only an active Wi-Fi or mobile network. Other types such as Ethernet return false, as
     * does a null context or no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE));
    }

    public static void logAnalyticsEvent(Bundle bundle, String event) {
        // analytics may not be set yet, and in that case the event is dropped silently.
        FirebaseAnalytics firebaseAnalytics = MainApplication.analytics;
        if (firebaseAnalytics == null) return;
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Shows a non-cancelable no-internet dialog whose exit view is wired to DialogClickListener
     * with code 1, and logs a no_internet event. If the activity is finishing, nothing is shown.
     */
    public static void showNoInternetDialog(Activity activity, UpdateCallback updateCallback) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_internet);

        if (dialog.getWindow() != null) {
            DialogWindowHelper.setWindowBackgroundColor(0, dialog.getWindow());
        }

        // Neither a back press nor a tap outside can dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        callback = updateCallback;

        TextView exit = dialog.findViewById(R.id.exit);

        exit.setOnClickListener(new DialogClickListener(activity, dialog, 1));

        // Showing a dialog for a finishing activity can fail with a window token error, so that
        // case is skipped.
        if (!activity.isFinishing()) {

            // Marking the window not focusable before show keeps the dialog from taking focus and
            // resetting the activity's system bar visibility. The visibility flags are copied
            // next, and focusability is restored last.
            if (dialog.getWindow() != null)
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            logAnalyticsEvent(null,"no_internet");

            dialog.show();

            dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Base64-decodes the input, then decrypts it with AES/CBC/PKCS5 using the remote-config key
     * and iv, and returns the result as UTF-8 text. On any exception, such as a key whose UTF-8
     * length is not 16, 24 or 32 bytes or input that is not valid Base64, it returns the input
     * unchanged. Callers therefore cannot tell failure from success by the result alone.
     */
    public static String decrypt(String strToDecrypt) {
        String key = FirebaseRemoteConfig.getInstance().getString("");
        try {

            byte[] ivBytes = iv;
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);

            byte[] byteStr = strToDecrypt.getBytes(StandardCharsets.UTF_8);
            byteStr = Base64.decode(byteStr, Base64.NO_WRAP);

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

            return new String(cipher.doFinal(byteStr), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strToDecrypt;
    }

    /**
     * Sets the JVM default locale and pushes a configuration holding only that locale into the
     * activity's resources. Exceptions are only logged.
     */
    public static void setAppLocale(Activity activity, String str) {
        try {

            // str is taken as a language code, e.g. "es" for Spanish.
            Locale locale = new Locale(str);
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.setLocale(locale);

            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same show sequence as showNoInternetDialog. It puts the caller's message in
     * textAlert and attaches an ActionClickListener with code 6 to the view with id exit.
     */
    public static void showAlertDialog(Activity activity, String message, UpdateCallback updateCallback) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);

        if (dialog.getWindow() != null) DialogWindowHelper.setWindowBackgroundColor(0, dialog.getWindow());

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        callback = updateCallback;

        TextView ok = dialog.findViewById(R.id.exit);
        TextView msg = dialog.findViewById(R.id.textAlert);

        msg.setText(message);
        ok.setOnClickListener(new ActionClickListener(dialog, 6));

        if (!activity.isFinishing()) {

            if (dialog.getWindow() != null) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

            logAnalyticsEvent(null,"alert_dialog");

            dialog.show();

            dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /** Whether the photo (storage) permission is granted. */
    public static boolean hasPermission(Context context) {
        // A null context returns false without asking PermissionChecker.
        return context != null && permission.PermissionChecker.hasStoragePermission(context);
    }

    /** Asks for the photo permission; updateCallback is kept to retry once it is granted. */
    public static void requestPermission(Activity activity, UpdateCallback updateCallback) {
        callback = updateCallback;
        // From API 33, photo access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE, so
        // the permission name is chosen by SDK level.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        // 852 is the request code the activity receives back in onRequestPermissionsResult, so the
        // result handler must match on it.
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, 852);
    }

    /**
     * Builds a new 18-entry list on each call, in display order, pairing a name, a language tag
     * and a flag drawable.
     */
    public static ArrayList<LanguageModel> getLanguageList() {
        ArrayList<LanguageModel> arrayList = new ArrayList<>();

        arrayList.add(new LanguageModel("English", "", R.drawable.english));
        arrayList.add(new LanguageModel("Hindi", MessageStrings.hindiTag, R.drawable.hindi));
        arrayList.add(new LanguageModel("Spanish", LanguageTags.spanishTag, R.drawable.spanish));
        arrayList.add(new LanguageModel("French", "", R.drawable.french));
        arrayList.add(new LanguageModel("German", "", R.drawable.germany));
        arrayList.add(new LanguageModel("Korean", "", R.drawable.korean));
        arrayList.add(new LanguageModel("Japanese", "", R.drawable.japness));
        arrayList.add(new LanguageModel("Italian", "", R.drawable.italian));
        arrayList.add(new LanguageModel("Portuguese", "", R.drawable.portugese));
        arrayList.add(new LanguageModel("Russian", "", R.drawable.russian));
        arrayList.add(new LanguageModel("Danish", "", R.drawable.denmark));
        arrayList.add(new LanguageModel("Dutch", "", R.drawable.dutch));
        arrayList.add(new LanguageModel("Norwegian", "", R.drawable.norwegian));
        arrayList.add(new LanguageModel("Polish", "", R.drawable.polish));
        arrayList.add(new LanguageModel("Swedish", "", R.drawable.swedish));
        arrayList.add(new LanguageModel("Turkish", "", R.drawable.turkish));
        arrayList.add(new LanguageModel("Chinese", "", R.drawable.chinese));
        arrayList.add(new LanguageModel("Arabic", "", R.drawable.arabric));

        return arrayList;
    }

    /**
     * Reads share_app_text in the language from AppConfig and appends the store listing address
     * for this app's package. As a side effect, it also changes the JVM default locale.
     */
    public static String getShareText(Context context) {
        boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
        String languageCode = AppConfig.getLanguageCode();
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        // The configuration context is used only to read the string in the chosen language.
        Context localeContext = context.createConfigurationContext(configuration);

        String shareText = localeContext.getResources().getString(R.string.share_app_text);
        return shareText + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Copies inputPath to outputPath/outputFileName in 1 KB chunks, overwriting any existing file.
     * On IOException the error is logged and a partial output file may remain.
     */
    public static void copyFile(String inputPath, String outputPath, String outputFileName) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {

            File inputFile = new File(inputPath);
            File outputFile = new File(outputPath, outputFileName);

            in = new FileInputStream(inputFile);

            out = new FileOutputStream(outputFile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates straight to setupEdgeToEdge with the same arguments.
     */
    public static void setSystemBarColors(Activity activity, int statusColor, int navColor) {
        setupEdgeToEdge(activity, statusColor, navColor);
    }

    /**
     * Lets content draw behind the system bars and gives the bars light icons, since light
     * appearance is set to false. Below API 35 the window colors the bars directly. On API 35 and
     * above those window color setters no longer take effect, so SystemInsetsListener paints
     * colored views behind the bars instead.
     */
    public static void setupEdgeToEdge(Activity activity, int statusColor, int navColor) {

        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        WindowCompat.setDecorFitsSystemWindows(window, false);

        if (Build.VERSION.SDK_INT < 35) {
            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(navColor);
        }

        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(window, decorView);
        insets.setAppearanceLightStatusBars(false);
        insets.setAppearanceLightNavigationBars(false);

        if (Build.VERSION.SDK_INT >= 35) {
            SystemInsetsListener insetsListener = new SystemInsetsListener(decorView, activity, statusColor, navColor);
            ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
            // Triggers an insets pass right away, so the bar views appear without waiting for the
            // next layout change.
            ViewCompat.requestApplyInsets(decorView);
        }
    }

    /**
     * Returns free external storage as text, scaling bytes to KB and then to MB with the unit
     * after a colon. For example, 5,368,709,120 bytes becomes 5,242,880 KB and then "5120:MB",
     * while 500 bytes stays "500" with no unit. It never scales past MB, and it returns an empty
     * string if storage is not mounted.
     */
    public static String getAvailableStorageSize() {

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "";
        }

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Multiplying the available block count by the block size gives free bytes as a long.
        long avail = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        String suffix = null;

        if (avail >= 1024) {
            suffix = ":KB";
            avail /= 1024;
            if (avail >= 1024) {
                suffix = ":MB";
                avail /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(avail));

        if (suffix != null) resultBuffer.append(suffix);

        return resultBuffer.toString();
    }

    /**
     * Encrypts the UTF-8 bytes with AES/CBC/PKCS5 using the remote-config key and iv. The output
     * is then Base64-encoded with NO_WRAP so it stays on one line, which is the format decrypt
     * expects. On any exception the input is returned unchanged.
     */
    public static String encrypt(String strToEncrypt) {
        String key = FirebaseRemoteConfig.getInstance().getString("");
        try {

            byte[] ivBytes = iv;
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] stringBytes = strToEncrypt.getBytes(StandardCharsets.UTF_8);

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

            byte[] encryptedBytes = cipher.doFinal(stringBytes);

            return Base64.encodeToString(encryptedBytes,Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strToEncrypt;
    }
}
