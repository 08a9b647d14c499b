// Stand-in for the browser engine's Parsed (its native library is not available).
package org.chromium.url;

public class Parsed {
}
