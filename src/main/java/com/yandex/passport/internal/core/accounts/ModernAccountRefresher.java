/*
 * Holds the collaborators for refreshing account user info: an updater, a clock, a use case
 * fetching all user info, the database helper, the UI language source and a user info mapper. A
 * maximum age for user info is fixed at construction.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.mappers.UserInfoMapper;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;

public final class ModernAccountRefresher {
    public final AccountsUpdater accountsUpdater;
    public final Clock clock;
    public final DatabaseHelper databaseHelper;
    public final GetAllUserInfoUseCase getAllUserInfoUseCase;
    public final UiLanguageProvider uiLanguage;
    public final UserInfoMapper userInfoMapper;
    public final long userInfoMaxAge;

    /**
     * The age limit is the only primitive argument and comes first. The UiLanguageProvider is
     * stored in the field named uiLanguage.
     */
    public ModernAccountRefresher(long userInfoMaxAge, AccountsUpdater accountsUpdater, Clock clock, GetAllUserInfoUseCase getAllUserInfoUseCase, DatabaseHelper databaseHelper, UiLanguageProvider uiLanguageProvider, UserInfoMapper userInfoMapper) {
        this.userInfoMaxAge = userInfoMaxAge;
        this.accountsUpdater = accountsUpdater;
        this.clock = clock;
        this.getAllUserInfoUseCase = getAllUserInfoUseCase;
        this.databaseHelper = databaseHelper;
        this.uiLanguage = uiLanguageProvider;
        this.userInfoMapper = userInfoMapper;
    }
}
