/*
 * Callback with no arguments that MenuTriggerPointController accepts as an observer.
 */
package com.yandex.omnibarmenu.sliding;

public interface TriggerPointObserver {

    void onTriggerPointChanged();

}
