package com.yandex.browser.tutorial.pages.page;

import com.yandex.browser.tutorial.TutorialFinalizer;
import com.yandex.browser.tutorial.reporter.TutorialReporter;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

/**
 * What TutorialPageViewFactory hands each page it builds: the finalizer, the reporter and the
 * tutorial activity class provider, filled by the tutorial component.
 */
public final class TutorialPageDependencies {
    public TutorialFinalizer callback;
    public TutorialReporter account;
    public MordaConfigModule$$ExternalSyntheticLambda3 outer;
}
