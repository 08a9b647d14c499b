// Stand-in for the browser engine's UserCountryService (its native library is not available).
package org.chromium.chrome.browser.yandex;

public class UserCountryService {
}
