/*
 * Builder for the set-current-account component: it takes challenge data and a view model, then
 * builds.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.ui.challenge.ChallengeData$NullableChallengeUid;

public interface SetCurrentAccountComponent$Builder {
    SetCurrentAccountComponent build();

    SetCurrentAccountComponent$Builder challengeData(ChallengeData$NullableChallengeUid challengeData);

    SetCurrentAccountComponent$Builder viewModel(SetCurrentAccountViewModel viewModel);
}
