/*
 * Lists three messenger link states: linked, unlinked and unknown.
 */
package com.yandex.iot.interfaces.messenger;

public enum MessengerRegistrationStatus {
    LINKED,
    LINK_UNKNOWN,
    UNLINKED
}
