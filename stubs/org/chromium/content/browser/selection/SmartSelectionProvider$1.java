// Stand-in for the browser engine's SmartSelectionProvider.1 (its native library is not available).
package org.chromium.content.browser.selection;

public class SmartSelectionProvider$1 {
}
