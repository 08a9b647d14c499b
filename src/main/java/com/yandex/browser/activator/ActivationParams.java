package com.yandex.browser.activator;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

/**
 * The activation being built: entry actions and mutators set its action flags, tab group, mode
 * and folder before the Activator turns it into an ActivationInfo.
 */
public final class ActivationParams {
    public long flags;
    public TabGroupId tabGroupId;
    public int mode;
    public ActivationFolderInfo folderInfo;

    public final boolean isActionEnabled(long action) {
        return (this.flags & action) == action;
    }
}
