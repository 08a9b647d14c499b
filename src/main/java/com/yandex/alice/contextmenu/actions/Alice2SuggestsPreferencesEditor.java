/*
 * Holds a DefaultAlicePreferences instance in a public final field and adds no behavior of its
 * own.
 */
package com.yandex.alice.contextmenu.actions;

import com.yandex.alice.impl.DefaultAlicePreferences;

public final class Alice2SuggestsPreferencesEditor {

    public final DefaultAlicePreferences alicePreferences;

    public Alice2SuggestsPreferencesEditor(DefaultAlicePreferences alicePreferences) {
        this.alicePreferences = alicePreferences;
    }
}
