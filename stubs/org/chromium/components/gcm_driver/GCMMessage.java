// Stand-in for the browser engine's GCMMessage (its native library is not available).
package org.chromium.components.gcm_driver;

public class GCMMessage {
}
