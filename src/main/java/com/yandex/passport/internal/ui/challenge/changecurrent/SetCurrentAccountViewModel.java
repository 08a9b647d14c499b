/*
 * View model that builds its challenge model through the process-wide component.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.ui.challenge.ChallengeData$NullableChallengeUid;
import com.yandex.passport.internal.ui.challenge.ChallengeModel;
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel;
import com.yandex.xplat.xflags.Flag;

public final class SetCurrentAccountViewModel extends ChallengeViewModel {
    @Override // com.yandex.passport.internal.ui.challenge.ChallengeViewModel
    public final ChallengeModel createModel(Flag flag) {
        // The flag is cast to ChallengeData$NullableChallengeUid, so any other flag type throws
        // ClassCastException, and the provider's result is cast to SetCurrentAccountModel.
        return (SetCurrentAccountModel) DaggerWrapper.getPassportProcessGlobalComponent().createSetCurrentAccountComponent().challengeData((ChallengeData$NullableChallengeUid) flag).viewModel(this).build().getSessionProvider().get();
    }
}
