// Stand-in for the browser engine's MediaDrmSessionManager.1 (its native library is not available).
package org.chromium.media;

public class MediaDrmSessionManager$1 {
}
