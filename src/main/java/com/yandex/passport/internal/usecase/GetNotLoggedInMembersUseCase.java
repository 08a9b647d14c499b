/*
 * Lists the member accounts that may still be offered for login. It aggregates members from the
 * snapshot held in params, maps each member's account type to a PassportAccountType, and keeps
 * those that pass three checks against lists carried in the same params object. The result keeps
 * the order of the aggregated map's values.
 */
package com.yandex.passport.internal.usecase;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.passport.api.PassportAccountType;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.entities.Filter;
import com.yandex.passport.internal.entities.MemberAccount;
import com.yandex.xplat.xflags.FlagsLogger;

import java.util.AbstractCollection;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import yads.NoWhenBranch$$ExternalSyntheticLambda0;

public final class GetNotLoggedInMembersUseCase {
    public final MemberAccountRepository memberAccountRepository;

    public GetNotLoggedInMembersUseCase(MemberAccountRepository memberAccountRepository) {
        this.memberAccountRepository = memberAccountRepository;
    }

    /**
     * Reads four fields of params: serializer as an AccountsSnapshot, registeredFlags as a Filter,
     * exposedFlagLogs as master uids to accept, and metricaEnvironment as uids to exclude.
     */
    public final ArrayList execute(FlagsLogger params) {
        AccountsSnapshot accountsSnapshot = (AccountsSnapshot) params.serializer;
        // Throws NullPointerException if the repository field is null, even though the next call
        // is static.
        this.memberAccountRepository.getClass();
        // Copies the aggregated map's values into a list before iterating.
        Iterable members = (Iterable) CollectionsKt.toList((Iterable) MemberAccountRepository.extractAndAggregateMembers(accountsSnapshot).values());
        ArrayList result = new ArrayList<>();
        for (Object member : members) {
            MemberAccount account = (MemberAccount) member;
            // Read again for every member, so the Filter is consulted once per member rather than
            // once per call.
            AbstractCollection supportedAccountTypes = ((Filter) params.registeredFlags).getSupportedAccountTypes();
            PassportAccountType type;
            // Maps ordinals 0 to 8 one to one onto the PassportAccountType constants below.
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(account.accountType)) {
                case 0:
                    type = PassportAccountType.PORTAL;
                    break;
                case 1:
                    type = PassportAccountType.LITE;
                    break;
                case 2:
                    type = PassportAccountType.SOCIAL;
                    break;
                case 3:
                    type = PassportAccountType.PDD;
                    break;
                case 4:
                    type = PassportAccountType.PHONISH;
                    break;
                case 5:
                    type = PassportAccountType.MAILISH;
                    break;
                case 6:
                    type = PassportAccountType.MUSIC_PHONISH;
                    break;
                case 7:
                    type = PassportAccountType.CHILDISH;
                    break;
                case 8:
                    type = PassportAccountType.UNDEFINED;
                    break;
                default:
                    // Any ordinal outside 0 to 8 makes execute return null, discarding members
                    // already collected.
                    NoWhenBranch$$ExternalSyntheticLambda0.m();
                    return null;
            }
            // Keep members of a supported type whose master is listed and which are not yet logged in
            if (supportedAccountTypes.contains(type) && ((ArrayList) params.exposedFlagLogs).contains(account.masterUid)
                    && !((ArrayList) params.metricaEnvironment).contains(account.uid)) {
                // Example: a LITE member whose type the filter supports, whose masterUid is in
                // exposedFlagLogs and whose uid is absent from metricaEnvironment is added; the
                // same member with its uid in metricaEnvironment is skipped.
                result.add(member);
            }
        }
        return result;
    }
}
