/*
 * Marker type implemented here by Loading, Result and Web.
 */
package com.yandex.passport.internal.ui.challenge;

public interface ChallengeViewModel$State {
}
