/*
 * Pairs a tab's current saved data with the new sync tab id and the new tab state.
 */
package com.yandex.browser.session.api.tab

import com.yandex.browser.lib.tab.state.TabState
import java.util.UUID

data class TabUpdateData(val currentData: TabSavableData,
                                  val newSyncTabId: UUID,
                                  val newTabState: TabState)
