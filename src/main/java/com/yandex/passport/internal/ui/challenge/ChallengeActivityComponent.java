package com.yandex.passport.internal.ui.challenge;

/**
 * The common base of the challenge activities' components; callers use only the members of its
 * subtypes.
 */
public interface ChallengeActivityComponent {
}
