// Stand-in for the browser engine's TabPrinter (its native library is not available).
package org.chromium.chrome.browser.printing;

public class TabPrinter {
}
