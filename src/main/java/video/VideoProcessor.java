/*
 * Holds the state of one photo-to-video job as public fields that other tasks fill and read;
 * ZipExtractTask, for one, sets progress and completed and reports through errorHandler.
 * loadCachedFrames fills the bitmaps of imageDetails from their cached files.
 */
package video;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.ImageDetails;

import java.io.File;
import java.util.List;

import app.tasks.ProcessErrorHandler;

/**
 * One photo-to-video job: the effect (id, type, size, archive), where its files are cached, and
 * the frame images the animation shows. The effect id holds the aspect ratio as "<w>_<h>".
 */
public class VideoProcessor {
    public int outputWidth;
    public int outputHeight;
    public String sourceUrl;
    public String effectId;
    public int effectType;
    public String archiveName;
    public String zipPath;
    public String folderPath;
    public String imageDir;
    public String imageAssetsFolder;
    public String tempDirectory;
    public List layerList;
    public List assetList;
    public List<String> frameNames;
    public List<String> frameQueue;
    public List<ImageDetails> imageDetails;
    public int progress;
    public boolean completed;
    public ProcessErrorHandler errorHandler;
    public Activity activity;

    /**
     * Reads from the cache every frame image that has no bitmap yet; frames whose file is missing
     * stay empty.
     */
    public final void loadCachedFrames() {
        for (ImageDetails details : imageDetails) {
            // A frame is read only when it has no bitmap yet, has a path, and that file exists, so
            // calling this again decodes nothing already loaded and never fails on a missing file.
            if (details.getBitmap() == null && details.getPath() != null && new File(details.getPath()).exists()) {
                details.setBitmap(BitmapFactory.decodeFile(details.getPath()));
            }
        }
    }
}
