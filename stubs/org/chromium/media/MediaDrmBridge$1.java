// Stand-in for the browser engine's MediaDrmBridge.1 (its native library is not available).
package org.chromium.media;

public class MediaDrmBridge$1 {
}
