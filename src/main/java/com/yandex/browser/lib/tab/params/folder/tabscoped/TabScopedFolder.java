/*
 * Contract for objects that carry a folder UUID, read and replaced through a getter and setter.
 */
package com.yandex.browser.lib.tab.params.folder.tabscoped;

import java.util.UUID;

public interface TabScopedFolder {

    public UUID getFolderId();

    public void setFolderId(UUID folderId);
}
