/*
 * Holds a back reference to its facade. The facade registers this object on the manager's data
 * observers while it has listeners.
 */
package com.yandex.browser.passman.cardman;

public final class PersonalDataManagerFacadeObserver {

    public final PersonalDataManagerFacade facade;

    public PersonalDataManagerFacadeObserver(PersonalDataManagerFacade facade) {
        this.facade = facade;
    }
}
