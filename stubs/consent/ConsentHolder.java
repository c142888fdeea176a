// Stand-in for the consent service's holder of an application's consent information.
package consent;

public final class ConsentHolder {
    private final ConsentInformation information = new ConsentInformation();

    public ConsentInformation get() {
        return information;
    }
}
