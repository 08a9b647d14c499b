package com.yandex.browser.rtm;

/**
 * How far a message's stack trace is cut: the causes shrunk, the frames kept of each, and the
 * longest line. The values are those RTErrorDelegate.setStacktrace cuts a trace to.
 */
public final class RTMMessageConstraints {
    public final int stacktraceCausesMaxDepth = 1;
    public final int stacktraceSingleCauseMaxDepth = 4;
    public final int stacktraceLineMaxLength = 250;
}
