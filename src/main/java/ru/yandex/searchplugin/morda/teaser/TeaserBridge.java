/*
 * Gathers the providers, helpers and controllers that teasers draw on into public final fields set
 * once in the constructor. One object can then be passed where several dependencies are needed.
 */
package ru.yandex.searchplugin.morda.teaser;

import com.yandex.android.assistant.AssistantHelper;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.plus.PlusController;
import ru.yandex.searchplugin.searchlib.SearchLibProviderImpl;
import ru.yandex.searchplugin.widgets.autoinstall.AppWidgetInstaller;

public final class TeaserBridge {
    /**
     * Providers are stored rather than resolved, so building the bridge fetches none of their
     * objects.
     */
    public final Lazy mWhoCallsManagerProvider;
    public final AppWidgetInstaller mAppWidgetTeaserInstaller;
    public final Lazy mAssistantWizardProvider;
    /**
     * SearchLibProviderImpl and PlusController are the two types that SearchBarTeaser casts its
     * untyped collaborator to.
     */
    public final SearchLibProviderImpl mSearchLibProvider;
    public final Lazy mTeaserAccountDelegateProvider;
    public final AssistantHelper mAssistantHelper;
    public final PlusController mPlusController;

    public TeaserBridge(Lazy teaserAccountDelegateProvider, PlusController plusController, Lazy whoCallsManagerProvider, Lazy assistantWizardProvider, AssistantHelper assistantHelper, Lazy assistantWizardProvider1, SearchLibProviderImpl searchLibProvider, AppWidgetInstaller appWidgetInstaller) {
        mTeaserAccountDelegateProvider = teaserAccountDelegateProvider;
        mPlusController = plusController;
        mWhoCallsManagerProvider = whoCallsManagerProvider;
        mAssistantHelper = assistantHelper;
        mAssistantWizardProvider = assistantWizardProvider1;
        mSearchLibProvider = searchLibProvider;
        // Has the same type as the installer that SearchWidget4x2Teaser uses for installAsync.
        mAppWidgetTeaserInstaller = appWidgetInstaller;
    }
}
