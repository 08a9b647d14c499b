/*
 * Holds a fixed list of seven query-parameter names: the three utm_ names plus from, from_block, c
 * and source_id.
 */
package ru.yandex.searchplugin.dialog.impl;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DialogUriParserKt {
    public static final List<String> PARAMS_UTM = CollectionsKt.listOf(new String[]{"utm_source", "utm_medium", "utm_campaign", "from", "from_block", "c", "source_id"});
}
