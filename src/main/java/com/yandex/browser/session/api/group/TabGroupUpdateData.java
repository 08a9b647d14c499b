/*
 * Partial update to a tab group's saved data, where each nullable field holds a replacement value
 * and null means keep the saved one. apply builds a new TabGroupSavableData from an existing one,
 * taking each set field from this update and the rest from the existing data. Home data is rebuilt
 * only when updateHome is true; otherwise the existing home object, possibly null, is passed
 * through unchanged. The fields are final, so one instance can be applied to any number of saved
 * groups.
 */
package com.yandex.browser.session.api.group;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class TabGroupUpdateData {
    public final TabGroupId id;
    public final TabGroupColor color;
    public final String deviceId;
    public final Integer deviceType;
    public final String deviceName;
    public final UUID syncUuid;
    public final Long syncVersion;
    public final List pinnedSpaces;
    public final String title;
    public final Integer type;
    public final Integer windowNumber;
    public final boolean updateHome;

    /**
     * Bits 2 through 2048 each reset one argument, with bit 1024 making updateHome false; no bit
     * is tested for the id or syncVersion, so both are stored as passed. Example: i = 6 nulls only
     * the title and color.
     */
    public TabGroupUpdateData(TabGroupId tabGroupId, String str, TabGroupColor tabGroupColor, String str2, Integer num, String str3, UUID uuid, Long l, List list, Integer num2, boolean z, Integer num3, int i) {
        // Bits of i mark the arguments that take their default values.
        str = (i & 2) != 0 ? null : str;
        tabGroupColor = (i & 4) != 0 ? null : tabGroupColor;
        str2 = (i & 8) != 0 ? null : str2;
        num = (i & 16) != 0 ? null : num;
        str3 = (i & 32) != 0 ? null : str3;
        uuid = (i & 64) != 0 ? null : uuid;
        list = (i & 256) != 0 ? null : list;
        num2 = (i & 512) != 0 ? null : num2;
        z = (i & 1024) != 0 ? false : z;
        num3 = (i & 2048) != 0 ? null : num3;
        this.id = tabGroupId;
        this.title = str;
        this.color = tabGroupColor;
        this.deviceId = str2;
        this.deviceType = num;
        this.deviceName = str3;
        this.syncUuid = uuid;
        this.syncVersion = l;
        this.pinnedSpaces = list;
        this.windowNumber = num2;
        this.updateHome = z;
        this.type = num3;
    }

    public final TabGroupSavableData apply(TabGroupSavableData tabGroupSavableData) {
        String str;
        List list;
        int i;
        // The saved device type is the fallback both for the group's device type and, below, for
        // the rebuilt home's device type.
        int i2 = tabGroupSavableData.getDeviceType();
        // The group id always comes from the saved data; this update's own id field plays no part
        // in apply.
        TabGroupId tabGroupId = tabGroupSavableData.getId();
        String str2 = this.title;
        if (str2 == null) {
            str2 = tabGroupSavableData.getTitle();
        }
        String str3 = str2;
        TabGroupColor tabGroupColor = this.color;
        TabGroupColor tabGroupColor2 = tabGroupColor == null ? tabGroupSavableData.getColor() : tabGroupColor;
        String str4 = this.deviceId;
        if (str4 == null) {
            str4 = tabGroupSavableData.getDeviceId();
        }
        String str5 = str4;
        Integer num = this.deviceType;
        int intValue = num != null ? num.intValue() : i2;
        UUID uuid = this.syncUuid;
        if (uuid == null) {
            uuid = tabGroupSavableData.getSyncUuid();
        }
        UUID uuid2 = uuid;
        Long l = this.syncVersion;
        long longValue = l != null ? l.longValue() : tabGroupSavableData.getSyncVersion();
        boolean z = this.updateHome;
        HomeSavableData homeSavableData = tabGroupSavableData.getHome();
        HomeSavableData homeSavableData2 = homeSavableData;
        if (z) {
            // str4 already fell back to the saved device id, so the home gets the same device id
            // as the group.
            String str6 = str4 != null ? str4 : tabGroupSavableData.getDeviceId();
            String str7 = this.deviceName;
            // Without a new device name the saved home's name is kept, and with no saved home or
            // name the empty string is used.
            if (str7 == null) {
                str = homeSavableData != null ? homeSavableData.getDeviceName() : null;
                str7 = str == null ? "" : str;
            }
            int intValue2 = num != null ? num.intValue() : i2;
            List list2 = this.pinnedSpaces;
            // Pinned spaces fall back to the saved home's list and then to an empty list, so the
            // rebuilt home never receives null here.
            if (list2 == null) {
                list = homeSavableData != null ? homeSavableData.getPinnedSpaces() : null;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
            } else {
                list = list2;
            }
            // Window number falls back to the saved home's value, then to -1; for example, no new
            // number and no saved home gives -1.
            Integer num2 = this.windowNumber;
            if (num2 != null) {
                i = num2.intValue();
            } else {
                Integer num3 = homeSavableData != null ? homeSavableData.getWindowNumber() : null;
                i = num3 == null ? -1 : num3.intValue();
            }
            homeSavableData2 = new HomeSavableData(str6, str7, intValue2, list, i);
        }
        Integer num4 = this.type;
        // A type of 0 keeps the saved type.
        Integer num5 = null;
        if (num4 == null || num4.intValue() != 0) {
            num5 = num4;
        }
        // Example: a type of null or 0 takes the saved type, while a type of 2 gives 2.
        int i3 = num5 != null ? num5.intValue() : tabGroupSavableData.getType();
        return new TabGroupSavableData(tabGroupId, str3, tabGroupColor2, str5, intValue, uuid2, longValue, homeSavableData2, i3);
    }

    @Override
    public final String toString() {
        return "TabGroupUpdateData(id=" + this.id + ", title=" + this.title + ", color=" + this.color + ", deviceId=" + this.deviceId + ", deviceType=" + this.deviceType + ", deviceName=" + this.deviceName + ", syncUuid=" + this.syncUuid + ", syncVersion=" + this.syncVersion + ", pinnedSpaces=" + this.pinnedSpaces + ", windowNumber=" + this.windowNumber + ", updateHome=" + this.updateHome + "), type=" + this.type;
    }
}
