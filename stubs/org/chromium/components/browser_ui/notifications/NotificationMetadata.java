// Stand-in for the browser engine's NotificationMetadata (its native library is not available).
package org.chromium.components.browser_ui.notifications;

/** Which notification a wrapper holds: its UMA type, its tag (may be null) and its id. */
public class NotificationMetadata {
    public final int type;

    public final String tag;

    public final int id;

    public NotificationMetadata(int type, String tag, int id) {
        this.type = type;
        this.tag = tag;
        this.id = id;
    }
}
