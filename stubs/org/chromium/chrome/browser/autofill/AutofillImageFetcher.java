// Stand-in for the browser engine's AutofillImageFetcher (its native library is not available).
package org.chromium.chrome.browser.autofill;

public class AutofillImageFetcher {
}
