/*
 * Bundles the eleven middleware objects of the bouncer model into one immutable holder. Each final
 * field is set once from the constructor argument in the same position, with no null checks, so a
 * null passed in stays in the field.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class BouncerMiddlewares {
    public final LoadAccountsMiddleware loadAccounts;
    public final SortAccountsMiddleware sortAccounts;
    public final SelectAccountMiddleware selectAccount;
    /**
     * The field is named showLogin but holds a ShowMansionMiddleware, so search by the type when
     * tracing its uses.
     */
    public final ShowMansionMiddleware showLogin;
    public final StartSlothMiddleware startSloth;
    public final ProcessFallbackResultMiddleware processFallbackResult;
    public final ChallengeStartMiddleware challengeStart;
    public final ChallengeFinishMiddleware challengeFinish;
    public final SetCurrentAccountMiddleware setCurrentAccount;
    public final DeleteBlockedMiddleware deleteBlockedMiddleware;
    public final CheckConnectionMiddleware checkConnectionMiddleware;

    /**
     * Parameter order matches the field declaration order, unlike the constructor of the actors
     * holder.
     */
    public BouncerMiddlewares(
        LoadAccountsMiddleware loadAccounts,
        SortAccountsMiddleware sortAccounts,
        SelectAccountMiddleware selectAccount,
        ShowMansionMiddleware showLogin,
        StartSlothMiddleware startSloth,
        ProcessFallbackResultMiddleware processFallbackResult,
        ChallengeStartMiddleware challengeStart,
        ChallengeFinishMiddleware challengeFinish,
        SetCurrentAccountMiddleware setCurrentAccount,
        DeleteBlockedMiddleware deleteBlockedMiddleware,
        CheckConnectionMiddleware checkConnectionMiddleware
    ) {
        this.loadAccounts = loadAccounts;
        this.sortAccounts = sortAccounts;
        this.selectAccount = selectAccount;
        this.showLogin = showLogin;
        this.startSloth = startSloth;
        this.processFallbackResult = processFallbackResult;
        this.challengeStart = challengeStart;
        this.challengeFinish = challengeFinish;
        this.setCurrentAccount = setCurrentAccount;
        this.deleteBlockedMiddleware = deleteBlockedMiddleware;
        this.checkConnectionMiddleware = checkConnectionMiddleware;
    }
}
