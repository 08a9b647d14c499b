/*
 * Bundles twelve collaborators for accounts, tokens, linkage, network clients, analytics,
 * preferences, profiles, debug info and experiment overrides into one object. Each is a public
 * final field set once by the constructor and never replaced, so every reader sees the same
 * instances for the object's lifetime. The class has no logic of its own: users reach each
 * collaborator directly through its field.
 */
package com.yandex.passport.internal.provider;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.core.linkage.LinkagePerformer;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.DebugInfoUtil;

public final class InternalProviderHelper {
    public final PreferenceStorage preferenceStorage;
    public final AccountsRetriever accountsRetriever;
    public final AccountsUpdater accountsUpdater;
    public final ClientChooser clientChooser;
    public final EventReporter eventReporter;
    public final ClientTokenDroppingInteractor clientTokenDroppingInteractor;
    public final LinkageCandidateFinder linkageCandidateFinder;
    public final LinkagePerformer linkagePerformer;
    public final DebugInfoUtil debugInfoUtil;
    public final PersonProfileHelper personProfileHelper;
    public final AuthorizationInTrackHelper authorizationInTrackHelper;
    public final ExperimentsOverrides experimentsOverrides;

    /**
     * Stores each argument in the field of the same name exactly as passed, with no checks or
     * copies, so a null argument stays null in its field and the order of assignments has no
     * effect.
     */
    public InternalProviderHelper(PreferenceStorage preferenceStorage,
                                  AccountsRetriever accountsRetriever,
                                  AccountsUpdater accountsUpdater,
                                  ClientChooser clientChooser,
                                  EventReporter eventReporter,
                                  ClientTokenDroppingInteractor clientTokenDroppingInteractor,
                                  LinkageCandidateFinder linkageCandidateFinder,
                                  LinkagePerformer linkagePerformer,
                                  DebugInfoUtil debugInfoUtil,
                                  PersonProfileHelper personProfileHelper,
                                  AuthorizationInTrackHelper authorizationInTrackHelper,
                                  ExperimentsOverrides experimentsOverrides) {
        this.preferenceStorage = preferenceStorage;
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
        this.eventReporter = eventReporter;
        this.clientTokenDroppingInteractor = clientTokenDroppingInteractor;
        this.linkageCandidateFinder = linkageCandidateFinder;
        this.linkagePerformer = linkagePerformer;
        this.debugInfoUtil = debugInfoUtil;
        this.personProfileHelper = personProfileHelper;
        this.authorizationInTrackHelper = authorizationInTrackHelper;
        this.experimentsOverrides = experimentsOverrides;
    }
}
