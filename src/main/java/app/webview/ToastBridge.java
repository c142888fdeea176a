/*
 * A function reference bound to a MainActivity. When invoked with a URL and a file name, it posts
 * the same DownloadStep to the UI thread that DownloadHandler uses for ordinary URLs.
 */
package app.webview;

import functions.Callback2;

import com.codelove.apps.MainActivity;

import core.UnitValue;
import runtime.Checks;

public final class ToastBridge extends runtime.FunctionReference implements Callback2 {
    public ToastBridge(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, boundReceiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String url = (String) p1;
        String fileName = (String) p2;
        Checks.checkNotNullParameter(url, "p0");
        Checks.checkNotNullParameter(fileName, "p1");
        // The bound receiver must be a MainActivity, otherwise this cast throws.
        MainActivity activity = (MainActivity) this.receiver;
        // DownloadStep takes the file name first and the URL second, the reverse of the order of
        // invoke's arguments.
        activity.runOnUiThread(new DownloadStep(fileName, url, activity, 1));
        return UnitValue.unit;
    }
}
