// Stand-in for the browser engine's PopupController (its native library is not available).
package org.chromium.content.browser;

public class PopupController {
}
