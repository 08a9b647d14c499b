/*
 * Builder for DeleteForeverComponent. The challenge data, whether a challenge is needed and the
 * DeleteForeverViewModel are set through chained calls, and build is called last.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.challenge.ChallengeData$RequiredChallengeUid;

public interface DeleteForeverComponent$Builder {
    DeleteForeverComponent build();

    DeleteForeverComponent$Builder challengeData(ChallengeData$RequiredChallengeUid requiredChallengeUid);

    DeleteForeverComponent$Builder isChallengeNeeded(boolean isChallengeNeeded);

    DeleteForeverComponent$Builder viewModel(DeleteForeverViewModel deleteForeverViewModel);
}
