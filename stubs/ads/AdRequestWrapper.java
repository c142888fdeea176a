// Stand-in for the ad service's ad request.
package ads;

public final class AdRequestWrapper {
    public AdRequestWrapper(AdRequestOptions options) {
    }
}
