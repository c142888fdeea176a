/*
 * Carries a file name, a URL and the activity, so that MainActivity can run the download step
 * later as a Runnable. With id 1, the URL goes to the system DownloadManager and a short toast
 * confirms it. After enqueue returns, the system fetches the file and posts the notification, not
 * this class.
 */
package app.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.codelove.apps.MainActivity;

/**
 * A UI-thread step on a file of MainActivity's WebView, chosen by its id.
 */
public final class DownloadStep implements Runnable {
    public final String fileName;
    public final String url;
    public final MainActivity activity;
    public final int id;

    public DownloadStep(String fileName, String url, MainActivity activity, int id) {
        this.fileName = fileName;
        this.url = url;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 1:
                // Saves url into the public Downloads folder, with a notification when it completes.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // fileName becomes the last part of the saved path, so "photo.jpg" is saved as
                // Download/photo.jpg and the toast reads "Downloading photo.jpg".
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
