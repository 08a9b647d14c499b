/*
 * Holds a ProfileInfo given at construction as a final field and has no behaviour of its own.
 */
package com.yandex.browser.speech.alice.cloud.second;

import com.yandex.browser.profiles.ProfileInfo;

public final class AliceCloud2ClientContentController$VocalizerListenerImpl {
    public final ProfileInfo profileInfo;
    public AliceCloud2ClientContentController$VocalizerListenerImpl(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

}
