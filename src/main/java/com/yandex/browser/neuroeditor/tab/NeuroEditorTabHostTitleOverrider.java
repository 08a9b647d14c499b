/*
 * Supplies tab host text for neuro tool pages. $r8$classId picks which URL helper to test, and a
 * match returns a localized tab title from the context; otherwise the result is null. Value 0
 * checks ConfigCore, 1 checks NeuroTranslatorTabUrlHelper, and any other value checks
 * NeuroSummarizerTabUrlHelper. overrideTitle returns null for every id.
 */
package com.yandex.browser.neuroeditor.tab;

import android.content.Context;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.config.NeuroTranslatorTabUrlHelper;
import com.yandex.browser.lib.tab.content.TabHostTitleOverrider;
import com.yandex.browser.neuro.commons.R;

public final class NeuroEditorTabHostTitleOverrider implements TabHostTitleOverrider {
    public final /* synthetic */ int $r8$classId;
    public final Context context;

    public NeuroEditorTabHostTitleOverrider(Context context, int i) {
        this.$r8$classId = i;
        this.context = context;
    }

    @Override // com.yandex.browser.lib.tab.content.TabHostTitleOverrider
    public final String overrideHost(String url) {
        // Example: with id 1 and a URL the translator helper accepts, this returns the neuro
        // translator title string. A URL that does not match yields null.
        switch (this.$r8$classId) {
            case 0:
                if (ConfigCore.isUrlMatches(url)) {
                    return this.context.getString(R.string.bro_tab_title_neuro_editor);
                }
                return null;
            case 1:
                if (NeuroTranslatorTabUrlHelper.isUrlMatches(url)) {
                    return this.context.getString(R.string.bro_tab_title_neuro_translator);
                }
                return null;
            default:
                if (NeuroSummarizerTabUrlHelper.isUrlMatches(url)) {
                    return this.context.getString(R.string.bro_tab_title_neuro_summarizer);
                }
                return null;
        }
    }

    @Override // com.yandex.browser.lib.tab.content.TabHostTitleOverrider
    public final String overrideTitle(String url) {
        // Every branch returns null, so this class supplies only a host and never a title.
        switch (this.$r8$classId) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }
}
