// Stand-in for the browser engine's MediaNotificationInfo (its native library is not available).
package org.chromium.components.browser_ui.media;

public class MediaNotificationInfo {
}
