// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): a throwable's stack trace as text, at most 16 frames per throwable.
package io.appmetrica.analytics.rtm.internal.client;

public final class Utils {
    private static final int MAX_FRAMES = 16;

    private Utils() {
    }

    public static String getShrunkStacktrace(Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t != throwable) {
                builder.append("Caused by: ");
            }
            builder.append(t).append('\n');
            StackTraceElement[] frames = t.getStackTrace();
            for (int i = 0; i < Math.min(frames.length, MAX_FRAMES); i++) {
                builder.append("\tat ").append(frames[i]).append('\n');
            }
        }
        return builder.toString();
    }
}
