/*
 * Holds the fixed description of one dialog: its type, id, title, links, menu items, light and
 * dark styles, raw JSON and optional metadata such as subtitle, logo, creation time and model
 * type. Every field is final and set once by the constructor, which reads a defaults bitmask so
 * callers can skip arguments and get preset values.
 */
package com.yandex.alice.model;

import com.yandex.alice.DialogModelType;
import com.yandex.alice.DialogType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AliceDialogInfo {
    public final DialogType dialogType;
    public final String dialogId;
    public final String title;
    public final String imageUrl;
    public final String url;
    public final List<AliceDialogMenuItem> menuItems;
    public final AliceDialogStyle lightStyle;
    public final AliceDialogStyle darkStyle;
    public final String json;
    public final String adBlockId;
    public final String subtitle;
    public final String logoUrl;
    public final Long creationTime;
    public final DialogModelType modelType;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public AliceDialogInfo(final DialogType dialogType,
                           final String dialogId,
                           final String title,
                           final String imageUrl,
                           final String url,
                           final ArrayList<AliceDialogMenuItem> menuItems,
                           final AliceDialogStyle darkStyle,
                           final AliceDialogStyle lightStyle,
                           final String json,
                           final String adBlockId,
                           final String subtitle,
                           final String logoUrl,
                           final Long creationTime,
                           final DialogModelType modelType,
                           final int defaultsMask) {
        // dialogType, dialogId and title have no mask bit and are always stored as given; bits
        // 0x1, 0x2, 0x4 and 0x400 are not read.
        this.dialogType = dialogType;
        this.dialogId = dialogId;
        this.title = title;
        this.imageUrl = (defaultsMask & 0x8) != 0 ? "" : imageUrl;
        this.url = (defaultsMask & 0x10) != 0 ? "" : url;
        // Example: defaultsMask 0x30 sets url to "" and menuItems to an empty list, while imageUrl
        // keeps its argument because bit 0x8 is clear.
        this.menuItems = (defaultsMask & 0x20) != 0 ? CollectionsKt.emptyList() : menuItems;
        // Both styles default to null, not to an empty style, so readers must cope with a dialog
        // that has no style.
        this.darkStyle = (defaultsMask & 0x40) != 0 ? null : darkStyle;
        this.lightStyle = (defaultsMask & 0x80) != 0 ? null : lightStyle;
        this.json = (defaultsMask & 0x100) != 0 ? "" : json;
        this.adBlockId = (defaultsMask & 0x200) != 0 ? "" : adBlockId;
        // subtitle, logoUrl and creationTime default to null, unlike imageUrl, url, json and
        // adBlockId, which default to "".
        this.subtitle = (defaultsMask & 0x800) != 0 ? null : subtitle;
        this.logoUrl = (defaultsMask & 0x1000) != 0 ? null : logoUrl;
        this.creationTime = (defaultsMask & 0x2000) != 0 ? null : creationTime;
        // modelType defaults to the UNDEFINED constant rather than null.
        this.modelType = (defaultsMask & 0x4000) != 0 ? DialogModelType.UNDEFINED : modelType;
    }
}
