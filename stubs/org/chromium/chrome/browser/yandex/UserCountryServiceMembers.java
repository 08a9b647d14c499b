// Stand-in for the browser engine's UserCountryService: the member types that callers name UserCountryService.X, over the UserCountryService$X classes.
package org.chromium.chrome.browser.yandex;

public interface UserCountryServiceMembers {
    interface IUserCountryServiceObserver extends UserCountryService$IUserCountryServiceObserver {
    }
}
