// Stand-in for the browser engine's SmartSelectionClient (its native library is not available).
package org.chromium.content.browser.selection;

public class SmartSelectionClient {
}
