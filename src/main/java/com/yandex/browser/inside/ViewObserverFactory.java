/*
 * Interface for obtaining an InsideInfoBarManager observer through createViewObserver.
 */
package com.yandex.browser.inside;

public interface ViewObserverFactory {
    InsideInfoBarManager$Observer createViewObserver();
}
