/*
 * Keeps a tab's folder id, seeded from the startup params when the tab is created and replaceable
 * later through the setter.
 */
package com.yandex.browser.lib.tab.impl.folder.tabscoped;

import com.yandex.browser.lib.tab.TabCreate;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder;

import java.util.UUID;

public final class TabScopedFolderImpl implements TabScopedFolder, TabCreate {

	/**
	 * Null until onTabCreate or setFolderId first assigns it.
	 */
	public UUID folderId;

	@Override
	public void onTabCreate(TabStartupParams startupParams) {
		this.folderId = startupParams.getFolderId();
	}

	@Override
	public UUID getFolderId() {
		return folderId;
	}

	@Override
	public void setFolderId(UUID folderId) {
		this.folderId = folderId;
	}
}
