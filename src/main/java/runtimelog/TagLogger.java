/*
 * Wraps android.util.Log so that each call prefixes the tag with a shared prefix and checks
 * Log.isLoggable for its level, and only then formats and writes the message. tagFor is the single
 * place the tag is derived, so every level gets the same prefixing and, before Android O, the same
 * truncation.
 */
package runtimelog;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    public static final String tagPrefix = "TRuntime.";
    public static final int maxTagLength = 23;

    /**
     * Returns the tag for logging with the common prefix added. Before Android O the tag is cut to
     * the maximum tag length.
     */
    public static String tagFor(String tag) {
        // Before API 26 the prefixed tag is cut to 23 characters, the limit older releases put on
        // log tags. The 9-character prefix leaves 14 characters for the caller, so
        // NetworkClientTask becomes TRuntime.NetworkClientT.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                ? buildTag(tagPrefix, tag)
                : tagPrefix + tag;
    }

    public static String buildTag(String prefix, String tag) {
        tag = prefix + tag;
        // A tag of exactly 23 characters passes unchanged; substring keeps the first 23 characters
        // and drops the rest.
        if (tag.length() <= maxTagLength) {
            return tag;
        } else {
            return tag.substring(0, maxTagLength);
        }
    }

    public static void error(final String tag, final String msg, final Throwable e) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.ERROR)) {
            Log.e(loggableTag, msg, e);
        }
    }

    /**
     * String.format runs only after the level check, so a disabled level costs no formatting, and
     * a format that doesn't match its arguments throws from here.
     */
    public static void warnFormat(final String tag, final String format, final Object arg) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.WARN)) {
            Log.w(loggableTag, String.format(format, arg));
        }
    }

    public static void debug(final String tag, final String msg) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.DEBUG)) {
            Log.d(loggableTag, msg);
        }
    }

    public static void debugFormatPair(
            final String tag, final String format, final Object arg1, final Object arg2) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.DEBUG)) {
            Log.d(loggableTag, String.format(format, arg1, arg2));
        }
    }

    public static void debugFormat(final String tag, final String format, final Object arg) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.DEBUG)) {
            Log.d(loggableTag, String.format(format, arg));
        }
    }

    public static void infoFormat(final String tag, final String format, final Object arg) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.INFO)) {
            Log.i(loggableTag, String.format(format, arg));
        }
    }

    public static void debugVarargs(final String tag, final String format, final Object... args) {
        final String loggableTag = tagFor(tag);
        if (Log.isLoggable(loggableTag, Log.DEBUG)) {
            Log.d(loggableTag, String.format(format, args));
        }
    }
}
