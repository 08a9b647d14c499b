/*
 * Decides whether the free trial requests are used up by combining a pro-mode preference with an
 * optional holder of trial state.
 */
package com.yandex.alice.trialrequests;

import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.yatagan.Optional;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState;

public final class AliceTrialRequestsAvailabilityController {
    public final Optional<Alice2TrialStateInfoHolder> alice2TrialStateInfoHolder;
    public final DefaultAlicePreferences alicePreferences;

    public AliceTrialRequestsAvailabilityController(Optional<Alice2TrialStateInfoHolder> infoHolder, DefaultAlicePreferences alicePreferences) {
        this.alice2TrialStateInfoHolder = infoHolder;
        this.alicePreferences = alicePreferences;
    }

    /**
     * Pro mode returns false straight away. Otherwise requests are over unless the holder is
     * present, its state is non-null and LeftCount is positive; e.g. LeftCount 0, a null state or
     * an absent holder each give true.
     */
    public final boolean areTrialRequestsOver() {
        if (alicePreferences.getAliceProMode()) {
            return false;
        }
        if (alice2TrialStateInfoHolder.isPresent()) {
            TAlice2TrialState state = ((Alice2TrialStateInfoHolder) alice2TrialStateInfoHolder.get()).getState();
            if (state != null && state.LeftCount > 0) {
                return false;
            }
        }
        return true;
    }
}
