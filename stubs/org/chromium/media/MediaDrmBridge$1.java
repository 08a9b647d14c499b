// Stand-in for the browser engine's MediaDrmBridge.1 (its native library is not available): the
// engine's runnable type only. The app kinds the tree builds under this merged name (15, 23, 24,
// 27, 28) have their bodies in no file, so they stay blocked.
package org.chromium.media;

public abstract class MediaDrmBridge$1 implements java.lang.Runnable {
}
