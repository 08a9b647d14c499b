/*
 * Turns each account-loading request into one Show action carrying what the account picker needs.
 * The incoming filter is first adjusted, the matching accounts are loaded once as a snapshot, and
 * that snapshot then serves the later lookups: the preselected account, per-account badges, the
 * account being bound to a phone and, behind a flag, extra member accounts. Child lists are
 * collected for non-child accounts along the way. Flow map runs the suspend loader for one action
 * at a time, so each Show is emitted only after all its loads finish.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.bitflag.BitFlag
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.ModernAccountFactory
import com.yandex.passport.internal.badges.GetAllowedBadgesUseCase
import com.yandex.passport.internal.badges.GetBadgesForAccountUseCase
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutAccount
import com.yandex.passport.internal.usecase.GetNotLoggedInMembersUseCase
import com.yandex.passport.internal.usecase.ui.GetChildrenInfoUseCase
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase
import com.yandex.xplat.xflags.FlagsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import java.util.EnumSet

/**
 * Загружает список доступных аккаунтов и создаёт
 * [действие с обновлёнными параметрами][BouncerAction.Show].
 *
 * Также загружает дополнительные данные:
 * - childrenPerParent: список детей, привязанных к указанных аккаунтам;
 * - значки аккаунтов.
 */
internal class LoadAccountsMiddleware(
    private val loadAccountsUseCase: LoadAccountsUseCase,
    private val getChildrenInfoUseCase: GetChildrenInfoUseCase,
    private val getAllowedBadgesUseCase: GetAllowedBadgesUseCase,
    private val getBadgesForAccountUseCase: GetBadgesForAccountUseCase,
    private val getNotLoggedInMembersUseCase: GetNotLoggedInMembersUseCase,
    private val flagRepository: FlagRepository,
) : Middleware<BouncerAction> {

    /**
     * Actions of any other type are dropped from this middleware's output stream; each
     * LoadAccounts yields exactly one Show.
     */
    override fun accept(actions: Flow<BouncerAction>): Flow<BouncerAction> {
        return actions.filterIsInstance<BouncerAction.LoadAccounts>().map { loadAccounts ->
            BouncerAction.Show(loadLoginParameters(loadAccounts))
        }
    }

    private suspend fun loadLoginParameters(action: BouncerAction.LoadAccounts): BouncerParameters {
        val properties = action.loginProperties

        val baseFilter = properties.filter
        val hasSocialVisualProperty = properties.visualProperties.isSocialAuthorizationEnabled
        val builder = Filter.Builder()
        builder.replaceWith(baseFilter)
        val flagHolder = builder.flagHolder
        // Collects every account type whose bit is set in the copied filter, so the phonish-only
        // case below can be detected.
        val accountTypes = EnumSet.noneOf(PassportAccountType::class.java)
        accountTypes.addAll(PassportAccountType.values().filter { flagHolder.wrapped.get(BitFlag(it.value)) })
        // A filter that only allows phonish accounts is left unchanged
        if (accountTypes.size != 1 || accountTypes.first() != PassportAccountType.PHONISH) {
            val wrapped = flagHolder.wrapped
            val socialMask = 1 shl PassportAccountType.SOCIAL.value
            // OR with the mask sets the social bit; AND with its inverse clears it and leaves
            // every other type bit as it was.
            wrapped.flags = if (hasSocialVisualProperty) {
                socialMask or wrapped.flags
            } else {
                socialMask.inv() and wrapped.flags
            }
            builder.include(PassportAccountType.LITE)
        }
        // This adjusted filter, not the original, is reused for loading accounts, children and
        // members, so all three agree on allowed types.
        val filter = builder.build()

        val loadAccountsResult = loadAccountsUseCase.execute(
            LoadAccountsUseCase.Params(
                filter = filter,
            )
        )
        val accountsSnapshot = loadAccountsResult.accountsSnapshot
        val relevantAccounts = loadAccountsResult.relevantAccounts

        val selectedUid = properties.selectedUid
        // A selected uid takes priority: if it is set but absent from the snapshot, the result is
        // null and the login hint is not consulted.
        val selectedAccount = if (selectedUid != null) {
            accountsSnapshot.getModernAccount(Uid.from(selectedUid))
        } else {
            properties.loginHint?.let {
                ModernAccountFactory.findMasterAccount(
                    accountsSnapshot.accountRows,
                    null,
                    it,
                    accountsSnapshot.accountMapper
                )
            }
        }

        val badgeLabels = getAllowedBadgesUseCase.execute(Unit)

        val accounts = ArrayList<RoundaboutAccount>()
        val childrenPerParent = buildMap {
            for ((_, account) in relevantAccounts) {
                // Badge lookup is skipped entirely when no labels are allowed; an account without
                // a stored row or user info body also gets no badges.
                val badges = if (badgeLabels.isEmpty()) {
                    emptyList()
                } else {
                    val userInfoBody = accountsSnapshot.getAccountRow(account.account)?.userInfoBody
                    if (userInfoBody == null) {
                        emptyList()
                    } else {
                        getBadgesForAccountUseCase.execute(
                            GetBadgesForAccountUseCase.Params(userInfoBody, badgeLabels)
                        )
                    }
                }
                accounts.add(
                    RoundaboutAccount.CommonAccount(
                        account,
                        badges,
                    )
                )
                // Child accounts are not queried for children of their own.
                if (!account.userInfo.isChild) {
                    getChildrenInfoUseCase.execute(
                        GetChildrenInfoUseCase.Params(
                            account.accountName,
                            account.uid.environment,
                            filter
                        )
                    ).onSuccess {
                        // Only successful lookups are stored, so a failure just leaves that parent
                        // out of the map; parents with the same account name overwrite each other.
                        put(account.accountName, it)
                    }
                }
            }
        }

        // Resolved from the same snapshot, so a uid not present there gives null.
        val newBoundPhone = properties.bindPhoneProperties?.uid?.let {
            loadAccountsResult.accountsSnapshot.getModernAccount(Uid.from(it))
        }

        // Members are appended after all regular accounts, so the list keeps loaded accounts
        // first.
        if (flagRepository.get(PassportFlags.SHOW_MASTER_MEMBERS)) {
            getNotLoggedInMembersUseCase.execute(
                FlagsLogger(
                    filter,
                    relevantAccounts.mapNotNull { it.value.masterUid },
                    relevantAccounts.map { it.value.uid },
                    accountsSnapshot,
                    14
                )
            ).forEach { member ->
                accounts.add(
                    RoundaboutAccount.MemberAccount(
                        member.uid,
                        member.masterUid,
                        member.displayLogin,
                        member.publicName,
                        member.phoneNumber,
                        member.avatarUrl,
                        member.accountType,
                        member.assignedBadges.contains("has_plus"),
                        GetBadgesForAccountUseCase.getBadgesForAccount(badgeLabels, member.assignedBadges)
                    )
                )
            }
        }

        // The final flag is true when a selected uid resolved to an account, or whenever the login
        // hint is non-empty, even if the hint matched nothing.
        return BouncerParameters(
            properties,
            accounts,
            childrenPerParent,
            selectedAccount,
            newBoundPhone,
            properties.selectedUid != null && selectedAccount != null
                    || !properties.loginHint.isNullOrEmpty(),
        )
    }
}
