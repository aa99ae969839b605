/*
 * Renders one export frame on the UI thread and hands it to a worker thread for encoding. Mode 0
 * only reposts itself as mode 1 through the container view. Mode 1 draws the animation at the
 * export thread's frameIndex into a bitmap, adds the watermark unless it is disabled, reports
 * progress and starts an ExportStepTask on a new thread.
 */
package app.io;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Stack;

import app.render.BitmapPool;

public final class FrameRenderTask implements Runnable {
  public final int mode;
  public final VideoExportThread task;
  public final float totalFrames;

  public FrameRenderTask(VideoExportThread videoExportThread, float f6, int mode) {
    this.mode = mode;
    this.task = videoExportThread;
    this.totalFrames = f6;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // Posting through the container queues the draw behind work already waiting in the UI
        // thread's message queue.
        task.session.container.post(new FrameRenderTask(task, totalFrames, 1));
        return;
      default:
        VideoExportThread videoExportThread = task;
        VideoPlaybackConfig videoPlaybackConfig = videoExportThread.session;
        videoPlaybackConfig.animationView.setFrame(videoExportThread.frameIndex);
        BitmapPool bitmapPool = videoExportThread.frameBuffer;
        Stack pool = (Stack) bitmapPool.pool;
        Bitmap frame;
        // Takes a pooled bitmap when one is available; otherwise it allocates one at the pool's
        // width, height and config.
        if (pool.isEmpty()) {
          frame =
              Bitmap.createBitmap(
                  bitmapPool.width, bitmapPool.height, (Bitmap.Config) bitmapPool.config);
        } else {
          frame = (Bitmap) pool.pop();
        }
        Canvas frameCanvas = new Canvas(frame);
        int width = videoPlaybackConfig.measuredWidth;
        int height = videoPlaybackConfig.measuredHeight;
        View view = videoPlaybackConfig.container;
        // Forces the container to its measured size before drawing it into the frame.
        view.layout(0, 0, width, height);
        view.draw(frameCanvas);
        videoExportThread.frameBitmap = frame;
        if (!videoPlaybackConfig.watermarkDisabled) {
          // The watermark height is 5% of the frame height when ratioX is 9 and 7% otherwise. At
          // height 1920 with a 200 px watermark, 7% gives 134.4 px, a scale of 0.672.
          float f = videoPlaybackConfig.ratioX == 9 ? 0.05f : 0.07f;
          Bitmap bitmap =
              Bitmap.createBitmap(
                  videoPlaybackConfig.width,
                  videoPlaybackConfig.height,
                  Bitmap.Config.ARGB_8888);
          Paint paint = new Paint(7);
          Canvas canvas = new Canvas(bitmap);
          canvas.drawBitmap(videoExportThread.frameBitmap, 0.0f, 0.0f, paint);
          Bitmap bitmap2 = videoPlaybackConfig.watermark;
          float fHeight = (videoPlaybackConfig.height * f) / bitmap2.getHeight();
          Matrix matrix = new Matrix();
          matrix.postScale(fHeight, fHeight);
          RectF rectF = new RectF(0.0f, 0.0f, bitmap2.getWidth(), bitmap2.getHeight());
          matrix.mapRect(rectF);
          // Stage 1 puts the watermark at the top right, 25 px from the right edge and 28 px from
          // the top; any other stage puts it 5 px in from the bottom left.
          if (videoExportThread.stage == 1) {
            matrix.postTranslate(
                (videoPlaybackConfig.width - rectF.width()) - 25.0f, 28.0f);
          } else {
            matrix.postTranslate(
                5.0f, (videoPlaybackConfig.height - rectF.height()) - 5.0f);
          }
          canvas.drawBitmap(bitmap2, matrix, paint);
          videoExportThread.frameBitmap = bitmap;
        }
        // Progress is the share of frames done: frame 45 of 90 gives 50, and the value is capped
        // at 100.
        int progress = (int) ((videoExportThread.frameIndex / totalFrames) * 100.0f);
        if (progress > 100) {
          progress = 100;
        }
        if (videoPlaybackConfig.callback != null) {
          videoPlaybackConfig.callback.updateProgress(progress);
        }
        new Thread(new ExportStepTask(task, 4)).start();
        return;
    }
  }
}
