/*
 * Builds the view provider for a tutorial page from a context and the page itself. The remaining
 * dependencies come from a TutorialPageDependencies holder: its callback, account and outer fields
 * are cast to the types CollapsedTeaserViewProvider expects. classId chooses a switch branch, but
 * both branches build an identical CollapsedTeaserViewProvider, so every classId yields the same
 * kind of provider.
 */
package com.yandex.browser.tutorial.pages.page;

import android.content.Context;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.lib.slidepanel.teaser.view.CollapsedTeaserViewProvider;
import com.yandex.browser.tutorial.TutorialFinalizer;
import com.yandex.browser.tutorial.reporter.TutorialReporter;

import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class TutorialPageViewFactory implements Function2<Context, TutorialPage, ViewProvider> {
    /**
     * classId is only used to choose a switch branch; 0 and every other value produce the same
     * provider.
     */
    public final int classId;
    /**
     * If callback, account or outer holds a type other than TutorialFinalizer, TutorialReporter or
     * MordaConfigModule$$ExternalSyntheticLambda3 respectively, the casts throw
     * ClassCastException.
     */
    public final TutorialPageDependencies reportEventBuilder;

    public TutorialPageViewFactory(final TutorialPageDependencies reportEventBuilder, int classId) {
        this.classId = classId;
        this.reportEventBuilder = reportEventBuilder;
    }

    @Override
    public ViewProvider invoke(final Context context, final TutorialPage page) {
        switch (classId) {
            case 0: {
                return new CollapsedTeaserViewProvider(
                        (Context) context,
                        (TutorialPage) page,
                        (TutorialFinalizer) reportEventBuilder.callback,
                        (TutorialReporter) reportEventBuilder.account,
                        (MordaConfigModule$$ExternalSyntheticLambda3) reportEventBuilder.outer);
            }
            default: {
                return new CollapsedTeaserViewProvider(
                        (Context) context,
                        (TutorialPage) page,
                        (TutorialFinalizer) reportEventBuilder.callback,
                        (TutorialReporter) reportEventBuilder.account,
                        (MordaConfigModule$$ExternalSyntheticLambda3) reportEventBuilder.outer);
            }
        }
    }
}
