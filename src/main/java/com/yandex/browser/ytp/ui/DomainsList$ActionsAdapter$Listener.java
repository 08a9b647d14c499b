/*
 * Callback that receives the integer code of the tracker action the user picked.
 */
package com.yandex.browser.ytp.ui;

public interface DomainsList$ActionsAdapter$Listener {
    void onClick(int trackerAction);
}
