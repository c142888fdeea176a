// Stand-in for the consent service's consent information.
package consent;

public final class ConsentInformation {
}
