package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.LinkagePair;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;

import java.util.List;

/**
 * Finds a linkage candidate from a fresh accounts snapshot taken on every call, so accounts added
 * or changed between calls are seen.
 */
public final class LinkageCandidateFinder {
    public final Clock clock;
    public final AccountsRetriever accountsRetriever;

    public LinkageCandidateFinder(AccountsRetriever accountsRetriever, Clock clock) {
        this.clock = clock;
        this.accountsRetriever = accountsRetriever;
    }

    /**
     * Returns an account that the account for a {@link Uid} can be linked with, or null if there is none.
     *
     * @throws PassportAccountNotFoundException when an {@link Uid} in unknown to the system
     */
    public final ModernAccount findLinkageCandidate(Uid uid)
            throws PassportAccountNotFoundException {
        AccountsSnapshot accountsSnapshot = this.accountsRetriever.retrieve();
        ModernAccount account = accountsSnapshot.getModernAccount(uid);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        List<LinkagePair> availablePairs = accountsSnapshot.getPossibleLinkagePairs(account);
        for (LinkagePair pair : availablePairs) {
            Uid candidate = pair.childModernAccount.uid;
            Linkage linkage = pair.parentModernAccount.linkage;
            // Current time in whole seconds, read again for each pair; it is compared directly
            // with the stored refusal values.
            int now = getCurrentTimestamp();
            List<Integer> delays = linkage.delays;
            List<Integer> refusals = linkage.refusals;
            // Линковка возможна только в состоянии 3 и если дочерний аккаунт есть среди кандидатов.
            if (linkage.state != 3 || !linkage.candidates.contains(candidate)) {
                continue;
            }
            // Если нет отказов линковки, возвращаем собранный аккаунт
            if (refusals.size() == 0) {
                return pair.candidateModernAccount;
            }
            // Если число отказов линковки больше числа задержек, линковку не выполняем.
            // Иначе ждём, пока не истечёт задержка после последнего отказа.
            if (refusals.size() <= delays.size()) {
                // Refusals and delays are matched by index, so the delay at the last refusal's
                // index applies. Example: refusals [1000, 5000] and delays [60, 3600] give a
                // candidate once now >= 8600.
                int lastRefusalIndex = refusals.size() - 1;
                int lastRefusal = refusals.get(lastRefusalIndex);
                int lastDelay = delays.get(lastRefusalIndex);

                if (now >= lastRefusal + lastDelay) {
                    return pair.candidateModernAccount;
                }
            }
        }
        // Also reached when there are no possible pairs at all.
        return null;
    }

    private int getCurrentTimestamp() {
        // Milliseconds are divided down to seconds and narrowed to int to match the int refusal
        // and delay values.
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
