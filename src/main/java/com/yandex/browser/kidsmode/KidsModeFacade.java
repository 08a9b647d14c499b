/*
 * Kids mode state queries plus observer registration; KidsModeFacadeImpl answers all three queries
 * from one enabled flag.
 */
package com.yandex.browser.kidsmode;

public interface KidsModeFacade {
    void addObserver(KidsModeFacade$Observer observer);
    boolean getEnabled();
    boolean isContentFilterPreferenceBlocked();
    boolean isIncognitoBlocked();
    void removeObserver(KidsModeFacade$Observer observer);
}
