/*
 * Holds a changed-this-session flag and the open counts 1 and 3 for showing the tooltip; the
 * preferences argument is not kept.
 */
package com.yandex.browser.speech.alice;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AliceSuggestTooltipController {
    public boolean changedInCurrentSession;
    public final List countOpensToShowTooltip = CollectionsKt.listOf(1, 3);

    public AliceSuggestTooltipController(CommonPreferencesWrapperImpl commonPreferencesWrapperImpl) {
    }
}
