/*
 * Runs one of two actions on the given MainActivity, chosen by the action code passed at
 * construction, and returns the unit value.
 */
package app.webview;

import support.RunnableAdapter;

import com.codelove.apps.MainActivity;

import core.UnitValue;
import functions.Supplier;

public final class ActionRunner implements Supplier {
    public final int action;
    public final MainActivity activity;
    public ActionRunner(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final Object get() {
        switch (action) {
            // Clearing finishOnBack before loading the page means a back press walks the WebView
            // history instead of closing the activity.
            case 0:
                this.activity.finishOnBack = false;
                this.activity.getWebView().loadUrl("https://portal.example/instagram/");
                return UnitValue.unit;
            default:
                // Every code other than 0 posts the same RunnableAdapter to the UI thread.
                this.activity.runOnUiThread(new RunnableAdapter(7, this.activity));
                return UnitValue.unit;
        }
    }
}
