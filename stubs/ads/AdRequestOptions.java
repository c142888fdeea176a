// Stand-in for the ad service's request options.
package ads;

public final class AdRequestOptions {
    public AdRequestOptions(int flags) {
    }
}
