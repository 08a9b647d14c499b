/*
 * Decides whether the tab grid drag-and-drop popup is held back, with isActive returning true to
 * block it. It stays blocked in incognito groups, once the promo-shown preference is set, and in
 * landscape. Otherwise it is allowed only when some tab after the first in the active group has no
 * folder or a folder other than the first tab's.
 */
package com.yandex.browser.onboarding.restrictions

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.ui.OrientationController
import com.yandex.onboarding.ShowRestriction

import kotlin.sequences.drop
import kotlin.sequences.firstOrNull

class TabGridDragAndDropPopupRestriction(
    activeTabGroupId: ActiveTabGroupController,
    private val tabModel: TabModelAdapter,
    private val orientationController: OrientationController,
) : ShowRestriction("TabGridDragAndDropPopupRestriction") {
    private val activeTabGroupId: ActiveTabGroupId = activeTabGroupId

    override fun isActive(): Boolean {
        if (activeTabGroupId.value.isIncognito || CommonPreferences.getBoolean("tab_list_drag_and_drop_promo_shown", false)) {
            return true
        }

        val tabs = tabModel.allTabs(activeTabGroupId.value) as Sequence<BaseTabController>
        // A first tab without a folder falls back to a marker that no tab's folder equals
        val firstFolderId: Any = tabs.firstOrNull()?.folderId ?: true
        val hasUntrainedFolder = tabs.drop(1).find {
            // Example: folders [A, A, null] match on the third tab and release the popup in
            // portrait, while [A, A] never match and keep it blocked.
            it.folderId == null || it.folderId != firstFolderId
        } != null

        return !hasUntrainedFolder || orientationController.isLandscape
    }
}
