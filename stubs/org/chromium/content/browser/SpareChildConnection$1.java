// Stand-in for the browser engine's SpareChildConnection.1 (its native library is not available).
package org.chromium.content.browser;

public class SpareChildConnection$1 {
}
