// Stands in for Glide's bitmap provider (GifDecoder.BitmapProvider) and its ready callback.
package callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(BitmapCallback bitmapCallback, Bitmap bitmap);

    void onRelease();

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);
}
