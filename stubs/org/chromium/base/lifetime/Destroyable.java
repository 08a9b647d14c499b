// Stand-in for the browser engine's Destroyable (its native library is not available).
package org.chromium.base.lifetime;

public interface Destroyable {
}
