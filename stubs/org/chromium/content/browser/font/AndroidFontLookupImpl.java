// Stand-in for the browser engine's AndroidFontLookupImpl (its native library is not available).
package org.chromium.content.browser.font;

public class AndroidFontLookupImpl {
}
