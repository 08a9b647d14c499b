// Stand-in for the browser engine's ChromeHttpAuthHandler (its native library is not available).
package org.chromium.chrome.browser.login;

public class ChromeHttpAuthHandler {
}
