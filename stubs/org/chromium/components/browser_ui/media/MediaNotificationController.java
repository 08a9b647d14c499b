// Stand-in for the browser engine's MediaNotificationController (its native library is not available).
package org.chromium.components.browser_ui.media;

public class MediaNotificationController {
}
