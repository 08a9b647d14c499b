// Stand-in for the browser engine's SchemeHostPort (its native library is not available).
package org.chromium.url.mojom;

public class SchemeHostPort {
}
