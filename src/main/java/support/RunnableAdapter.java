/*
 * Lets a MainActivity action be posted as a Runnable; id 7 asks the activity's AdManager to load
 * an ad. adManager is only set in onCreate, so this step must run after onCreate.
 */
package support;

import com.codelove.apps.MainActivity;

/**
 * A UI-thread step of MainActivity, chosen by its id.
 */
public final class RunnableAdapter implements Runnable {
    public final int id;
    public final MainActivity activity;

    public RunnableAdapter(int id, MainActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (id) {
            case 7:
                activity.adManager.loadAd();
                break;
        }
    }
}
