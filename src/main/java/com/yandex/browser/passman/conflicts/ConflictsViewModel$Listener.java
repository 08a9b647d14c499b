/*
 * Marker interface with no methods for the listeners that ConflictsViewModel keeps; addObserver
 * accepts only objects of this type.
 */
package com.yandex.browser.passman.conflicts;

public interface ConflictsViewModel$Listener {}
