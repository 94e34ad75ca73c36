package app.helpers;

/**
 * The helper that utils.Helpers creates once and shares. Nothing in the first commit tells what it
 * does beyond being built with no arguments, so it holds nothing.
 */
public final class DefaultHelper {
}
