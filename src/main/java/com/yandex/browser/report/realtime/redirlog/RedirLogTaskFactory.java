package com.yandex.browser.report.realtime.redirlog;

/**
 * Names the upload runnable AsyncBackgroundTask builds: 23 builds it from the context on the
 * dedicated RTM thread, any other id from the pending events (21 retrieves them).
 */
public final class RedirLogTaskFactory {
    public final int $r8$classId;

    public RedirLogTaskFactory(int id) {
        $r8$classId = id;
    }
}
