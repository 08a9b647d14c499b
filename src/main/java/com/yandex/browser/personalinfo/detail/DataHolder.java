/*
 * Contract for a field to copy its value into an ActivitiesInit.
 */
package com.yandex.browser.personalinfo.detail;

import com.yandex.browser.root.ActivitiesInit;

public interface DataHolder {
    void acceptConstructor(ActivitiesInit init);
}
