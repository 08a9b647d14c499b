// Stand-in for the browser engine's UserCountryService.IUserCountryServiceObserver (its native library is not available).
package org.chromium.chrome.browser.yandex;

public interface UserCountryService$IUserCountryServiceObserver {
    public default void onUserCountryChanged(boolean p0) {
    }
}
