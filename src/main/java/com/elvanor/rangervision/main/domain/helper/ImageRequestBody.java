/*
 * An OkHttp request body that streams a file in 2048-byte chunks and reports progress for one
 * upload, identified by index, through UploadCallbacks. Progress is posted to the main thread
 * through a Handler, while onError and onFinish run on whichever thread OkHttp uses to write the
 * body.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ImageRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;
    private final File file;
    private final int index;
    private final UploadCallbacks listener;
    private final String mimeType;
    private String path;


    public ImageRequestBody(int index, final File file, String mimeType, final UploadCallbacks listener) {
        this.file = file;
        this.index = index;
        this.listener = listener;
        this.mimeType = mimeType;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mimeType);
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each post reports the bytes written before that chunk. For a 5000-byte file the posts
        // are 0, 40 and 81, so the loop never posts 100.
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;

        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());

            while ((read = in.read(buffer)) != -1) {

                // A new Runnable captures uploaded at this moment, so later increments do not
                // change the value it reports.
                handler.post(new ProgressUpdater(index, uploaded, fileLength));
                sink.write(buffer, 0, read);
                uploaded += read;
            }
        } catch (Exception e) {
            // Failures inside the loop go to onError and then on to the HTTP client, so the
            // request fails; onFinish runs after the stream is closed.
            listener.onError(e);
            throw e;
        } finally {
            in.close();
            // Runs after both success and failure, and can arrive before progress posts still
            // queued on the main thread.
            listener.onFinish();
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int index, int percentage);

        void onError(Exception e);

        void onFinish();
    }

    private class ProgressUpdater implements Runnable {
        private long uploaded;
        private long total;
        private final int index;

        public ProgressUpdater(int index, long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
            this.index = index;
        }

        @Override
        public void run() {
            // Computed in long before the cast, for example 100 * 2048 / 5000 = 40.
            listener.onProgressUpdate(index, (int) (100 * uploaded / total));
        }
    }
}
