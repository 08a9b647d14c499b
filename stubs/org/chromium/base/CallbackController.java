// Stand-in for the browser engine's CallbackController (its native library is not available).
package org.chromium.base;

public class CallbackController {
}
