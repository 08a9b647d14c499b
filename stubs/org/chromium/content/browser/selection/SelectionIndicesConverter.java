// Stand-in for the browser engine's SelectionIndicesConverter (its native library is not available).
package org.chromium.content.browser.selection;

public class SelectionIndicesConverter {
}
