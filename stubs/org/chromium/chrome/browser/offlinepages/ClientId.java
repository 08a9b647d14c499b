// Stand-in for the browser engine's ClientId (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class ClientId {
}
