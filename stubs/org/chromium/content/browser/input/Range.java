// Stand-in for the browser engine's Range (its native library is not available).
package org.chromium.content.browser.input;

public class Range {
}
