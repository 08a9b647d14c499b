// Stand-in for the browser engine's CleanupReference (its native library is not available).
package org.chromium.content.common;

public class CleanupReference {
}
