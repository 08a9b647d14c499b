/*
 * Immutable holder pairing a target object with an integer class id, both set once in the
 * constructor.
 */
package com.yandex.browser.sync.onboarding;

public final class SyncOnboardingPassportFacadeImpl$launch$1 {

    public final int classId;

    public final Object target;

    public SyncOnboardingPassportFacadeImpl$launch$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
