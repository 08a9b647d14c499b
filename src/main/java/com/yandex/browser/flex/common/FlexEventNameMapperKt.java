/*
 * Holds a fixed list of pairs, each mapping a path prefix to a short name. The list is sorted once
 * at class load with the comparator ViewPagerApp$1(22).
 */
package com.yandex.browser.flex.common;

import androidx.viewpager.widget.ViewPagerApp$1;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class FlexEventNameMapperKt {
    public static final List pathToName = CollectionsKt.sortedWith(new ViewPagerApp$1(22), CollectionsKt.listOf((Object[]) new Pair[]{new Pair("portal/api/yabrowser/2", "browserMain"), new Pair("div/details/", "divDetails"), new Pair("portal/api/search/2", "searchAppMain"), new Pair("portal/api/search/2/feeds", "feeds"), new Pair("portal/vizor/app/author", "vizorAuthor"), new Pair("portal/vizor/app/search", "vizorSearch")}));
}
