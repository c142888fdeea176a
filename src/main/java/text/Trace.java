package text;

/**
 * The marker MainActivity.TRACE that the app's steps take up.
 */
public final class Trace {
}
