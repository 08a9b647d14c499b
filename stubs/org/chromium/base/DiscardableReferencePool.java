// Stand-in for the browser engine's DiscardableReferencePool (its native library is not available).
package org.chromium.base;

public class DiscardableReferencePool {
}
