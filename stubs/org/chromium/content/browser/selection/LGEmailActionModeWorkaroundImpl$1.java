// Stand-in for the browser engine's LGEmailActionModeWorkaroundImpl.1 (its native library is not available).
package org.chromium.content.browser.selection;

public class LGEmailActionModeWorkaroundImpl$1 {
}
