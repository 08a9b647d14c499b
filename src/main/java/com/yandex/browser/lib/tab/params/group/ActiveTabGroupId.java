/*
 * Observable active tab group: getValue casts the live data's current value to TabGroupId, and
 * callers activate or deactivate groups through it.
 */
package com.yandex.browser.lib.tab.params.group;

import androidx.lifecycle.SafeImmutableLiveData;

public interface ActiveTabGroupId {
    public SafeImmutableLiveData getLiveValue();

    public Iterable getLastValues();

    default TabGroupId getValue() {
        return (TabGroupId)this.getLiveValue().getValue();
    }

    public void activate(TabGroupId value, int key);

    public void deactivateSource(TabGroupId value);
}
