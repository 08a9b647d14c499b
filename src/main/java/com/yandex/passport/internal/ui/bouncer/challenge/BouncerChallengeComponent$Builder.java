/*
 * Builder that takes a ChallengeWebCase through a chainable setter, then builds the challenge
 * component.
 */
package com.yandex.passport.internal.ui.bouncer.challenge;

import com.yandex.passport.internal.ui.challenge.ChallengeWebCase;

public interface BouncerChallengeComponent$Builder {
    BouncerChallengeComponent$Builder setWebCase(ChallengeWebCase webCase);

    BouncerChallengeComponent build();
}
