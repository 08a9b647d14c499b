// Stand-in for the browser engine's SyncService (its native library is not available).
package org.chromium.components.sync;

public class SyncService {
}
