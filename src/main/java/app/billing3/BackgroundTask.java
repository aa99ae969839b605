/*
 * Runs one of three jobs on whatever thread executes it, chosen by `kind`. Kind 0 builds an emoji
 * font provider from a font request, gives it a worker executor and registers a result callback.
 * If any step throws, it reports the failure and shuts the executor down. Kind 1 forwards a stored
 * response to a callback target. Any other kind queries the content resolver for video rows and
 * keeps those with a usable duration as `VideoInfo` objects. It then posts the list to a `Handler`
 * as message 15, together with a `FragmentHolder`.
 */
package app.billing3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.FontLoadCallback;
import app.dispatch.CallbackTarget;
import app.dispatch.ResponseItem;
import app.dispatch.ResultCallback;
import app.fonts.FontRequestConfig;
import app.handlers.HandlerMessage;
import app.io.VideoInfo;
import app.io.VideoMediaQuery;
import R.ResultHolder;
import app.support.StatusBarHelper;

import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.FragmentHolder;
import com.util.DialogWindowHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The three Object fields are cast differently for each `kind`, so the casts in `run` must match
 * how the task was built. The constructor takes `kind` last, after request, callback and extra.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object request;
    public final Object callback;
    public final Object extra;

    public BackgroundTask(Object request, Object callback, Object extra, int kind) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FontRequestConfig installer = (FontRequestConfig) request;
                FontLoadCallback loaderCallback = (FontLoadCallback) callback;
                ThreadPoolExecutor workerExecutor = (ThreadPoolExecutor) extra;
                try {
                    // A null provider is turned into an exception so that it takes the same catch
                    // path as any other failure.
                    androidx.recyclerview.widget.NUL_2 fontProvider = StatusBarHelper.createConfig(installer.fontRequest);
                    if (fontProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    WindowStyleHelper windowStyleHelper = (WindowStyleHelper) fontProvider.for_;
                    // The executor is written under the helper's own lock, so code that
                    // synchronizes on that lock sees the assigned value.
                    synchronized (windowStyleHelper.mLock) {
                        windowStyleHelper.mContentWidth = workerExecutor;
                    }
                    ((BinderDeathRecipient) fontProvider.for_).register(new FontResultCallback(loaderCallback, workerExecutor));
                    return;
                } catch (Throwable throwable) {
                    loaderCallback.onFailure(throwable);
                    workerExecutor.shutdown();
                    return;
                }
            }
            
            case 1: {
                ResultHolder result = (ResultHolder) request;
                int callbackId = result.id;
                CallbackTarget target = (CallbackTarget) callback;
                ResultCallback resultCallback = (ResultCallback) extra;
                // `result.response` must be a `ResponseItem`; anything else throws
                // `ClassCastException` out of `run`.
                target.onResult(callbackId, (ResponseItem) result.response, resultCallback);
                break;
            }
            
            default: {
                VideoMediaQuery mediaQuery = (VideoMediaQuery) request;
                ArrayList<VideoInfo> videos = new ArrayList<>();
                // Replaces the query's selection arguments with a single element: the callback
                // string with "%" appended, for example "abc" becomes "abc%". This has to happen
                // before the arguments are read back a few lines below.
                mediaQuery.cachedResult = new String[]{DialogWindowHelper.appendTwoStrings(new StringBuilder(), (String) callback, "%")};
                ContentResolver resolver = ((FragmentActivity) mediaQuery.primaryLoader).getContentResolver();
                Uri videoUri = (Uri) mediaQuery.videoUri;
                String[] projection = (String[]) mediaQuery.secondaryLoader;
                String selection = (String) mediaQuery.selectionClause;
                String[] selectionArgs = (String[]) mediaQuery.cachedResult;
                // Rows come back newest first by modification time. A null cursor skips the loop,
                // and an empty list is still posted.
                Cursor cursor = resolver.query(videoUri, projection, selection, selectionArgs, "date_modified DESC");
                if (cursor != null) {
                    // Any of these columns missing from the projection throws
                    // `IllegalArgumentException`. Nothing here catches it, so `run` ends before
                    // anything is posted.
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    int durationColumn = cursor.getColumnIndexOrThrow("duration");
                    int displayNameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    int titleColumn = cursor.getColumnIndexOrThrow("title");
                    int widthColumn = cursor.getColumnIndexOrThrow("width");
                    int heightColumn = cursor.getColumnIndexOrThrow("height");
                    int dateModifiedColumn = cursor.getColumnIndexOrThrow("date_modified");
                    int resolutionColumn = cursor.getColumnIndexOrThrow("resolution");
                    int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                    int mimeTypeColumn = cursor.getColumnIndexOrThrow("mime_type");
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    while (cursor.moveToNext()) {
                        VideoInfo video = new VideoInfo();
                        // Normalizes duration to "HH:MM:SS". A null becomes "" and is later
                        // dropped because it splits into one part. A plain millisecond count such
                        // as 3723000 becomes "01:02:03". A value that already contains ":" is kept
                        // as is. Non-numeric text without ":" throws `NumberFormatException`
                        // uncaught.
                        String durationString = cursor.getString(durationColumn);
                        if (durationString == null) {
                            durationString = "";
                        } else if (!durationString.contains(":")) {
                            long duration = Long.parseLong(durationString);
                            durationString = String.format("%02d:%02d:%02d",
                                    TimeUnit.MILLISECONDS.toHours(duration),
                                    TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1L),
                                    TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1L));
                        }

                        // Only three-part durations go on; for example "02:03" has two parts and
                        // the row is skipped.
                        if (durationString.split(":").length == 3) {
                            String rawDuration = cursor.getString(durationColumn);
                            // Colon-formatted values pass as they are; millisecond values pass only
                            // if at least 2000 ms long, because integer division turns 1999 into 1.
                            if (rawDuration != null && (rawDuration.contains(":") || Integer.parseInt(rawDuration) / 1000 > 1)) {
                                long id = cursor.getLong(idColumn);
                                Uri contentUri = ContentUris.withAppendedId((Uri) mediaQuery.videoUri, id);
                                contentUri.toString();
                                if (cursor.getString(displayNameColumn) != null) {
                                    cursor.getString(displayNameColumn);
                                } else {
                                    cursor.getString(titleColumn);
                                }
                                // The title, width and height columns are copied as strings into
                                // `title`, `mediaId` and `category`.
                                video.title = cursor.getString(titleColumn);
                                video.mediaId = cursor.getString(widthColumn);
                                video.category = cursor.getString(heightColumn);
                                try {
                                    // `date_modified` is in seconds, hence the multiplication by
                                    // 1000. A null or non-numeric value throws
                                    // `NumberFormatException`, a subclass of
                                    // `IllegalArgumentException`, so the catch lets the row
                                    // continue.
                                    long modifiedSeconds = Long.parseLong(cursor.getString(dateModifiedColumn));
                                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyy hh:mm:ss", Locale.US);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(modifiedSeconds * 1000L);
                                    format.format(calendar.getTime());
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                }
                                cursor.getString(resolutionColumn);
                                try {
                                    cursor.getLong(sizeColumn);
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                }
                                long sizeBytes = cursor.getLong(sizeColumn);
                                if (sizeBytes >= 1024) {
                                    String.format(Locale.US, "%.1f %sB", sizeBytes / Math.pow(1024.0, (int) (Math.log(sizeBytes) / Math.log(1024.0))), "" + "KMGTPE".charAt((int) (Math.log(sizeBytes) / Math.log(1024.0)) - 1));
                                }
                                cursor.getString(mimeTypeColumn);
                                // The `_data` column fills both `location` and `path`.
                                video.location = cursor.getString(dataColumn);
                                video.path = cursor.getString(dataColumn);
                                videos.add(video);
                            }
                        }
                    }
                    cursor.close();
                }
                ((Handler) mediaQuery.handler).post(new HandlerMessage(15, (FragmentHolder) extra, videos));
                break;
            }
        }
    }
}
