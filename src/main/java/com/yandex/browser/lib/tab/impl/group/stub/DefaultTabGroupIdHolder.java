/*
 * Provides an active-group id that never changes. The id given at construction is returned as the
 * current value, as the live value and as the only element of the last values. Activation does not
 * switch it, and deactivation does nothing.
 */
package com.yandex.browser.lib.tab.impl.group.stub;

import androidx.lifecycle.SafeImmutableLiveData;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.Collections;

public final class DefaultTabGroupIdHolder implements ActiveTabGroupId {

	/**
	 * Immutable live data created once around the fixed id, so observers only ever see that value.
	 */
	public final SafeImmutableLiveData<TabGroupId> liveValue;
	public final TabGroupId groupId;

	public DefaultTabGroupIdHolder(TabGroupId groupId) {
		this.groupId = groupId;
		this.liveValue = new SafeImmutableLiveData<>(groupId);
	}

	// Kind 1 holds the standalone group id, any other kind the default one
	public DefaultTabGroupIdHolder(int kind) {
		this(kind == 1 ? (TabGroupId) StandaloneTabGroupId.INSTANCE : (TabGroupId) DefaultTabGroupId.INSTANCE);
	}

	@Override
	public void activate(TabGroupId groupId, int modelPosition) {
		// When asserts are not ignored, calling toString makes a null id throw
		// NullPointerException; the returned string is discarded.
		if (!DBUtilApp.assertsAreIgnored()) {
			groupId.toString();
		}
	}

	@Override
	public void deactivateSource(TabGroupId tabGroupId) {
	}

	@Override
	public SafeImmutableLiveData<TabGroupId> getLiveValue() {
		return liveValue;
	}

	@Override
	public TabGroupId getValue() {
		return groupId;
	}

	@Override
	public Iterable<TabGroupId> getLastValues() {
		return Collections.singletonList(groupId);
	}
}
