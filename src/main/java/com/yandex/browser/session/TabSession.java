/*
 * Holds one tab's fixed id, creation time and application id, plus a mutable state and parent
 * link, and exposes them through TabSavableData. The parent id is read from the parent link, the
 * sync id is the same as the local id, the folder id is always null and the group is always the
 * default instance.
 */
package com.yandex.browser.session;

import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.api.tab.TabSavableData;

import java.util.UUID;

public final class TabSession implements TabSavableData {
    public final long mTimeCreated;
    public final String mApplicationId;
    public final UUID mId;
    public TabState mState;
    /**
     * Set only by the second constructor; SessionServiceImpl.closeTab sets it to null when the
     * parent tab is closed.
     */
    public TabSession mParent;

    public TabSession(UUID id, long timeCreated, String applicationId, TabState tabData) {
        this.mId = id;
        this.mTimeCreated = timeCreated;
        this.mApplicationId = applicationId;
        this.mState = tabData;
    }

    /**
     * Takes id, creation time and application id from the arguments and links the given parent,
     * which may be null.
     */
    public TabSession(TabSession parent, TabArguments arguments, TabState tabData) {
        this.mParent = parent;
        this.mId = arguments.id;
        this.mTimeCreated = arguments.createTime;
        this.mApplicationId = arguments.applicationId;
        this.mState = tabData;
    }

    @Override
    public final String getApplicationId() {
        return this.mApplicationId;
    }

    @Override
    public final UUID getFolderId() {
        return null;
    }

    @Override
    public final UUID getId() {
        return this.mId;
    }

    /**
     * Returns null when there is no parent link.
     */
    @Override
    public final UUID getParentId() {
        TabSession parent = this.mParent;

        UUID uuid = null;
        if (parent != null) {
            uuid = parent.getId();
        }
        return uuid;
    }

    @Override
    public final TabState getState() {
        return this.mState;
    }

    /**
     * Same value as getId, so sync and local ids never differ.
     */
    @Override
    public final UUID getSyncId() {
        return this.mId;
    }

    @Override
    public final long getTimeCreated() {
        return this.mTimeCreated;
    }

    @Override
    public final TabGroupId getGroupId() {
        return DefaultTabGroupId.INSTANCE;
    }

    /**
     * mParent is appended through its own toString, so a chain of parents prints as nested
     * TabSession blocks.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TabSession{mId=");
        builder.append(this.mId);
        builder.append(", mTimeCreated=");
        builder.append(this.mTimeCreated);
        builder.append(", mParent=");
        builder.append(this.mParent);
        builder.append(", mApplicationId='");
        builder.append(this.mApplicationId);
        builder.append('\'');
        builder.append(", mState=");
        builder.append(this.mState);
        builder.append('}');
        return builder.toString();
    }
}
