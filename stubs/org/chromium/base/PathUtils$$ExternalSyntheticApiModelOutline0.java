// Stand-in for the browser engine's PathUtils..ExternalSyntheticApiModelOutline0 (its native library is not available).
package org.chromium.base;

public class PathUtils$$ExternalSyntheticApiModelOutline0 {
}
