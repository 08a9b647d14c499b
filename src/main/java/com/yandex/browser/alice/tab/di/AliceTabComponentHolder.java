/*
 * Wraps one component so it can be attached as Chromium UserData. Equality, hash code and string
 * form all delegate to the wrapped component, so two holders of equal components compare equal.
 */
package com.yandex.browser.alice.tab.di;

import org.chromium.base.UserData;

import yads.AliceTabComponent;

public final class AliceTabComponentHolder implements UserData {

    public final AliceTabComponent component;

    public AliceTabComponentHolder(AliceTabComponent aliceTabComponent) {
        this.component = aliceTabComponent;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or foreign object fails the instanceof test and yields false.
        if (obj instanceof AliceTabComponentHolder) {
            return this.component.equals(((AliceTabComponentHolder) obj).component);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return "AliceTabComponentHolder(component=" + this.component + ")";
    }
}
