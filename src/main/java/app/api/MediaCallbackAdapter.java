/*
 * Implements many callback and provider interfaces at once, so one object can be passed wherever
 * any of them is expected. Most members do nothing or return constants. The mode set by the
 * constructors is read only by onSuccess, onError and onFailure, and every branch of those returns
 * without acting. The members with real work are independent of each other: openConnection starts
 * an HTTP GET, the bitmap methods allocate and recycle bitmaps, and setElevation syncs a card's
 * ShadowDrawable and padding. onDataReady writes a GIF's bytes to a file.
 */
package app.api;

import anim.AlphaBounds;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.COM2_2;
import androidx.fragment.app.FragmentActivity;

import callback.BitmapCallback;

import collection.ListFactory;

import com.google.gson.CON_2;

import connection.ConnectionWrapper;

import encode.EncodeOptions;
import encode.FileEncoder;

import gif.GifImage;
import gif.GifSource;

import graphics.DrawableRef;

import lifecycle.ActivityHost;

import http.ApiCall;
import http.ApiResponse;
import http.RequestCallback;

import io.BufferFiles;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import lifecycle.DrawableProvider;
import lifecycle.ProcessLifecycle;
import lifecycle.StartListener;

import app.io.MediaCallback;

import org.json.JSONObject;

import resource.ResourceHolder;

import shape.ShadowDrawable;
import shape.ShadowMetrics;

import ui.CardShadowHost;
import app.database.TaskWrapper;

import app.feedback.AppUtils;

public class MediaCallbackAdapter implements RequestCallback, ListFactory, JsonResponseListener, MediaCallback, FileEncoder, ActivityHost, DrawableProvider, ProcessLifecycle, AlphaBounds, BitmapCallback {

    public final int mode;

    /**
     * Values 0 to 19 match explicit cases in onSuccess; anything else falls to default, with the
     * same empty result.
     */
    public MediaCallbackAdapter(int i) {
        this.mode = i;
    }

    private final void onJsonResult(JSONObject object) {
    }

    private final void onIdle() {
    }

    private final void onReset() {
    }

    private final void onCleared() {
    }

    private final void onDone() {
    }

    private final void onValue(Object value) {
    }

    private final void onJsonLoaded(JSONObject object) {
    }

    private final void onJsonReceived(JSONObject object) {
    }

    private final void onStopped() {
    }

    private final void onPaused() {
    }

    @Override
    public void onBitmapReady(BitmapCallback bitmapCallback, Bitmap bitmap) {
    }

    @Override
    public void onRelease() {
    }

    // Opens a GET connection to the given URL.
    public static ConnectionWrapper openConnection(String str) throws IOException {
        // A malformed string makes new URL throw MalformedURLException, an IOException; connect()
        // does network I/O, which Android forbids on the main thread. The returned wrapper holds
        // the open connection, and nothing here disconnects it.
        HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new ConnectionWrapper(connection);
    }

    @Override
    public DrawableRef getCurrentDrawable() {
        // Callers must not reach this or accepts, both of which throw.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float getMaxAlpha() {
        // Together with getMinAlpha, this bounds alpha to the full range 0.0 to 1.0.
        return 1.0f;
    }

    @Override
    public float getMinAlpha() {
        return 0.0f;
    }

    @Override
    public boolean isReadyDrawable(float value) {
        // Reports no drawable as ready for any value.
        return false;
    }

    @Override
    public boolean accepts(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isEmpty() {
        // Always reports empty, whatever has been added elsewhere.
        return true;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFailure() {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public void onError() {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // All twenty explicit cases and default return at once, and the JSON argument is never
        // read.
        switch (this.mode) {
            case 0:
            default:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
        }
    }

    @Override
    public void onRequestError(ApiCall call, Throwable error) {
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // The parsed JSONObject is discarded and every exception is swallowed, so no listener
        // hears about any response.
        try {
            CON_2 body = (CON_2) response.body;
            if (response.raw.isSuccessful() && body != null) {
                new JSONObject(AppUtils.decrypt(body.case_().if_()));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Object newList() {
        // Each call returns a new, independent ArrayList typed as Object.
        return new ArrayList<>();
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // Allocates a fresh bitmap rather than reusing one; Bitmap.createBitmap throws
        // IllegalArgumentException when width or height is zero or less.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // After recycle, the bitmap's pixels are freed, and drawing it throws, so the caller must
        // hold no further references in use.
        bitmap.recycle();
    }

    // Applies the elevation to the card's background and updates the card's shadow padding.
    public void setElevation(CardShadowHost host, float elevation) {
        ShadowDrawable drawable = (ShadowDrawable) (Drawable) host.background;
        CardView cardView = (CardView) host.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is only changed when elevation or either CardView flag differs, so repeated
        // calls with the same values skip the bounds recomputation and redraw.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            // Bounds are recomputed before invalidating, so the redraw uses the new elevation and
            // flags.
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding, all four shadow paddings are reset to zero and no metrics are
        // computed.
        if (!cardView.getUseCompatPadding()) {
            host.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // Re-reads the background after the update above, so the padding uses the elevation just
        // applied.
        ShadowDrawable currentDrawable = (ShadowDrawable) (Drawable) host.background;
        float currentElevation = currentDrawable.elevation;
        float radius = currentDrawable.radius;
        // Math.ceil rounds any fraction up, so a computed 2.1 becomes 3 and the padding is never
        // smaller than the shadow metric.
        int horizontal = (int) Math.ceil(ShadowMetrics.horizontalPadding(currentElevation, radius, cardView.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowMetrics.verticalPadding(currentElevation, radius, cardView.getPreventCornerOverlap()));
        // The horizontal value goes in the first and third arguments and the vertical value in the
        // second and fourth.
        host.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public int getPriority(EncodeOptions options) {
        // Returns 1 for any options, including null.
        return 1;
    }

    @Override
    public void startProcessing(StartListener listener) {
        // Calls onStart synchronously, before this method returns.
        listener.onStart();
    }

    @Override
    public void stopProcessing(StartListener listener) {
    }

    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
    }

    @Override
    public boolean onDataReady(Object data, File file, EncodeOptions options) {
        // data must be a ResourceHolder holding a GifImage whose source is a GifSource; anything
        // else throws ClassCastException, which is not caught.
        GifImage image = (GifImage) ((ResourceHolder) data).get();
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing the file
            // leaves the source buffer's position unchanged.
            BufferFiles.writeToFile(((GifSource) image.state.source).data.buffer.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 5);
            // An IOException is reported to the caller only as false.
            return false;
        }
    }

    /**
     * The other adapter is ignored, and the copy always gets mode 0.
     */
    public MediaCallbackAdapter(MediaCallbackAdapter other) {
        this.mode = 0;
    }

    public MediaCallbackAdapter(TaskWrapper taskWrapper, COM2_2 com2_2) {
        // Fixes mode at 19, the last explicit case in onSuccess, and keeps neither argument.
        this.mode = 19;
    }
}
