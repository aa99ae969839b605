/*
 * doInBackground fetches urls[0] on the AsyncTask worker thread and writes the body to
 * job.zipPath. onPostExecute, on the main thread, either resets job.progress and job.completed and
 * passes extraction to a new single-thread executor with a main-looper Handler, or calls
 * job.errorHandler.onFailure.
 */
package video;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;

import network.ApiClient;

/**
 * Downloads the effect zip of a job to its zipPath, then extracts it off the main thread; a
 * failed download goes to the job's failure handler. A relative URL is read against the API's
 * base-URL setting, as the API's own paths are.
 */
public final class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    public final VideoProcessor job;

    public DownloadTask(VideoProcessor job) {
        this.job = job;
    }

    @Override
    protected final Boolean doInBackground(String... urls) {
        try {
            // Resolving against the base URL plus a slash keeps an absolute URL as it is and
            // appends a relative one; for example a base ending in /api and the path v/x.zip
            // resolve to /api/v/x.zip.
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(ApiClient.getBaseUrl() + "/"), urls[0]).openConnection();
            connection.connect();
            // Any status other than 200 counts as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File zip = new File(job.zipPath);
            // Creates missing parent folders so the copy can open the file.
            zip.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream()) {
                ZipExtractTask.copy(in, zip);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean ok) {
        if (ok) {
            job.progress = 0;
            job.completed = false;
            Executors.newSingleThreadExecutor().execute(new ZipExtractTask(job, new Handler(Looper.getMainLooper())));
        } else {
            job.errorHandler.onFailure();
        }
    }
}
