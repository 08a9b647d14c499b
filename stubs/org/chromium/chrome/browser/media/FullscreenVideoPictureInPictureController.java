// Stand-in for the browser engine's FullscreenVideoPictureInPictureController (its native library is not available).
package org.chromium.chrome.browser.media;

public class FullscreenVideoPictureInPictureController {
}
