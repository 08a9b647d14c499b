/*
 * Builds one of three objects from the same six providers, chosen by the class id fixed at
 * construction: a BouncerComposeView, a LoadAccountsMiddleware or a ChangePasswordUseCase. Each
 * get call pulls every provider once, casts each value to the type the chosen constructor expects
 * at that position, and builds a new object. So the caller must pair the id with providers whose
 * order matches that constructor.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.AppTheme;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.badges.GetAllowedBadgesUseCase;
import com.yandex.passport.internal.badges.GetBadgesForAccountUseCase;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.TimeTracker;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetNotLoggedInMembersUseCase;
import com.yandex.passport.internal.usecase.ui.ChangePasswordUseCase;
import com.yandex.passport.internal.usecase.ui.GetChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory: the class id selects which object the six providers build.
 */
public final class BouncerComposeView_Factory implements Factory {
    /**
     * Selects the branch in get: 0 builds the view, 1 the middleware, and any other value the
     * password use case.
     */
    public final int $r8$classId;
    /**
     * The six provider fields are named after the view's arguments but carry whatever the chosen
     * branch needs in the same slot; for id 1 this one supplies LoadAccountsUseCase, and for other
     * ids CoroutineDispatchers.
     */
    public final Provider rendererComponentBuilderProvider;
    public final Provider activityProvider;
    public final Provider isWhiteLabelProvider;
    public final Provider appThemeProvider;
    public final Provider timeTrackerProvider;
    public final Provider reporterProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get; the id comes
     * last, after the six providers.
     */
    public BouncerComposeView_Factory(Provider rendererComponentBuilderProvider, Provider activityProvider, Provider isWhiteLabelProvider, Provider appThemeProvider, Provider timeTrackerProvider, Provider reporterProvider, int classId) {
        this.$r8$classId = classId;
        this.rendererComponentBuilderProvider = rendererComponentBuilderProvider;
        this.activityProvider = activityProvider;
        this.isWhiteLabelProvider = isWhiteLabelProvider;
        this.appThemeProvider = appThemeProvider;
        this.timeTrackerProvider = timeTrackerProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {
        // A provider of the wrong type for the branch fails with ClassCastException on its cast
        // here, not at construction.
        switch (this.$r8$classId) {
            case 0: {
                RendererComponent$Builder rendererComponentBuilder = (RendererComponent$Builder) rendererComponentBuilderProvider.get();
                BouncerActivity activity = (BouncerActivity) activityProvider.get();
                // Unboxing the Boolean throws NullPointerException if the provider yields null.
                boolean isWhiteLabel = (Boolean) isWhiteLabelProvider.get();
                AppTheme appTheme = (AppTheme) appThemeProvider.get();
                TimeTracker timeTracker = (TimeTracker) timeTrackerProvider.get();
                BouncerReporter bouncerReporter = (BouncerReporter) reporterProvider.get();
                // A new view is returned on every call; the factory keeps no instance.
                return new BouncerComposeView(rendererComponentBuilder, activity, isWhiteLabel, appTheme, timeTracker, bouncerReporter);
            }
            case 1: {
                // Same provider slots, read differently: the first slot now carries the accounts
                // use case and the last the flag repository.
                LoadAccountsUseCase loadAccountsUseCase = (LoadAccountsUseCase) rendererComponentBuilderProvider.get();
                GetChildrenInfoUseCase getChildrenInfoUseCase = (GetChildrenInfoUseCase) activityProvider.get();
                GetAllowedBadgesUseCase getAllowedBadgesUseCase = (GetAllowedBadgesUseCase) isWhiteLabelProvider.get();
                GetBadgesForAccountUseCase getBadgesForAccountUseCase = (GetBadgesForAccountUseCase) appThemeProvider.get();
                GetNotLoggedInMembersUseCase getNotLoggedInMembersUseCase = (GetNotLoggedInMembersUseCase) timeTrackerProvider.get();
                FlagRepository flagRepository = (FlagRepository) reporterProvider.get();
                return new LoadAccountsMiddleware(loadAccountsUseCase, getChildrenInfoUseCase, getAllowedBadgesUseCase, getBadgesForAccountUseCase, getNotLoggedInMembersUseCase, flagRepository);
            }
            // Reached for every id other than 0 and 1, including negatives; for example, id 2 and
            // id -1 both build ChangePasswordUseCase.
            default: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) rendererComponentBuilderProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) activityProvider.get();
                ClientChooser clientChooser = (ClientChooser) isWhiteLabelProvider.get();
                UiLanguageProvider uiLanguageProvider = (UiLanguageProvider) appThemeProvider.get();
                TldResolver tldResolver = (TldResolver) timeTrackerProvider.get();
                GetAuthorizationUrlUseCase getAuthorizationUrlUseCase = (GetAuthorizationUrlUseCase) reporterProvider.get();
                return new ChangePasswordUseCase(coroutineDispatchers, accountsRetriever, clientChooser, uiLanguageProvider, tldResolver, getAuthorizationUrlUseCase);
            }
        }
    }
}
