/*
 * Immutable description of one activation request: a bit set of action flags plus the entry, tab
 * group, source code and optional folder info, with helpers that test flag masks against the bit
 * set.
 */
package com.yandex.browser.activator;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.Objects;

public final class ActivationInfo {
    public final long mActions;
    public final ActivationFolderInfo mFolderInfo;
    public final ActivationEntry mEntry;
    public final TabGroupId mTabGroupId;
    public final int mActivationSource;

    public ActivationInfo(long actions, ActivationEntry activationEntry, TabGroupId tabGroupId, int activationSource, ActivationFolderInfo folderInfo) {
        this.mActions = actions;
        this.mEntry = activationEntry;
        this.mTabGroupId = tabGroupId;
        this.mActivationSource = activationSource;
        this.mFolderInfo = folderInfo;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ActivationInfo)) {
            return false;
        }
        ActivationInfo info = (ActivationInfo) other;
        // Entry and tab group compare by reference and folder info is ignored; equal objects still
        // share actions and tab group, which is all hashCode uses.
        if (this.mActions != info.mActions || this.mEntry != info.mEntry || this.mActivationSource != info.mActivationSource || this.mTabGroupId != info.mTabGroupId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.mActions), this.mTabGroupId);
    }

    public final boolean isActionEnabled(long action) {
        // True only when every bit of the mask is set: with actions 3, mask 1 passes and mask 5
        // fails, and mask 0 always passes.
        if ((this.mActions & action) == action) {
            return true;
        }
        return false;
    }

    public final boolean isTransparent() {
        return isActionEnabled(4294967296L) || isActionEnabled(1125899906842624L);
    }

    public final boolean isCurrentTab() {
        // Neither flag 1 nor flag 2 set means the current tab is used.
        return !isActionEnabled(2) && !isActionEnabled(1);
    }

    public final String toString() {
        return "ActivationInfo:" + this.mEntry;
    }
}
