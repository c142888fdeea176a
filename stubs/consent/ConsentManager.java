// Stand-in for the consent service's manager: the consent service is not rebuilt here.
package consent;

import android.app.Application;

public final class ConsentManager {
    public static ConsentManager instance;

    public final ConsentHolder holder;

    public ConsentManager(Application application) {
        this.holder = new ConsentHolder();
    }
}
