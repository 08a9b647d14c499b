// Stand-in for the browser engine's MediaDrmBridge.5 (its native library is not available).
package org.chromium.media;

public class MediaDrmBridge$5 {
}
