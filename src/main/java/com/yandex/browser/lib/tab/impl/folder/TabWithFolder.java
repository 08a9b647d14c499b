/*
 * Exposes the tab-scoped folder attached to a tab through a single accessor.
 */
package com.yandex.browser.lib.tab.impl.folder;

import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder;

public interface TabWithFolder {

	/**
	 * Returns {@link TabScopedFolder} instance
	 */
	TabScopedFolder getFolder();
}
