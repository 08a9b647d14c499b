/*
 * Value holder for a tab's group id, optional folder id and sync id. equals, hashCode and toString
 * each cover all three fields in declaration order.
 */
package com.yandex.browser.lib.tab

import com.yandex.browser.lib.tab.params.group.TabGroupId
import java.util.UUID

public class MutableTabInfo(
    public val groupId: TabGroupId,
    public val folderId: UUID?,
    public val syncId: UUID
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableTabInfo) return false

        if (groupId != other.groupId) return false
        if (folderId != other.folderId) return false
        if (syncId != other.syncId) return false

        return true
    }

    /**
     * A null folderId adds 0, so a tab without a folder differs only by the factor from the other
     * fields.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (folderId?.hashCode() ?: 0)
        result = 31 * result + syncId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MutableTabInfo(" +
                "groupId=" + groupId +
                ", folderId=" + folderId +
                ", syncId=" + syncId +
                ")"
    }
}
