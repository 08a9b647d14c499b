/*
 * Keeps the current tab group in live data and in step with the group controller. The constructor
 * takes a starting group from saved cold-start state, or else creates one with the default id. It
 * then listens to restoration events and to the list of all groups, so a newer group with the
 * cached id replaces the cached one. onActiveGroupChanged switches to a different group by id.
 */
package com.yandex.browser.lib.tab.impl.group;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.lib.tab.group.TabGroupController$RestorationObserver;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupId;

/**
 * Holds last actual value of {@link TabGroup}
 */
public final class ActiveTabGroupHolder {

	public final SafeLiveData<TabGroup> liveData;
	public final TabGroupControllerImpl tabGroupController;

	@SuppressWarnings("ConstantConditions")
	public ActiveTabGroupHolder(AssertionDialog tabGroupFactory, TabGroupControllerImpl tabGroupController, ColdStartStateHolder coldStartStateHolder) {
		TabGroupColdStartState groupState = coldStartStateHolder.mColdStartState.mGroupState;
		// A saved cold-start group state wins. Without one, the factory builds a group for the
		// default id, using the manufacturer from its device info provider.
		TabGroup initialValue = groupState != null
				? AssertionDialog.createFromColdState(groupState)
				: tabGroupFactory.createInitial(DefaultTabGroupId.INSTANCE,
						((TabGroupDeviceInfoProvider) tabGroupFactory.viewHolder).getManufacturer());
		SafeLiveData<TabGroup> liveData = new SafeLiveData<>(initialValue);
		this.liveData = liveData;
		this.tabGroupController = tabGroupController;

		// After restoration, replace the cached group with the restored one of the same id
		TabGroupController$RestorationObserver restorationObserver = () -> {
			TabGroup cachedGroup = liveData.getValue();
			TabGroupId cachedGroupId = cachedGroup.getId();

			TabGroup restoredTabGroup = tabGroupController.groupById(cachedGroupId);
			// The equality check skips setting a value equal to the cached one, so observers get
			// no duplicate emission.
			if (restoredTabGroup != null && !liveData.getValue().equals(restoredTabGroup)) {
				liveData.setValue(restoredTabGroup);
			}
		};
		tabGroupController.restorationObservers.addObserver(restorationObserver);

		LiveData allGroups = tabGroupController.allGroups;
		allGroups.observeForever(groups -> {
			TabGroup cachedGroup = liveData.getValue();
			TabGroupId cachedGroupId = cachedGroup.getId();

			// The first group whose id matches is taken and the loop stops. If none matches, the
			// cached group stays as it is.
			for (Object item : (Iterable) groups) {
				TabGroup updatedGroup = (TabGroup) item;
				if (updatedGroup.getId().equals(cachedGroupId)) {
					liveData.setValue(updatedGroup);
					return;
				}
			}
		});
	}

	/**
	 * Caches the group that became active. An id with no group in the list keeps the cached one.
	 */
	public void onActiveGroupChanged(ActiveTabGroupController controller, TabGroupId id) {
		TabGroup group = tabGroupController.groupById(id);
		if (group != null) {
			liveData.setValue(group);
		}
	}

	public TabGroup getValue() {
		return liveData.getValue();
	}
}
