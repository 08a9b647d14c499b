/*
 * A Provider whose get result depends on $r8$classId. Id 0 returns, boxed as a Boolean, whether
 * the application held by f$0 is on the foreground. Any other id returns f$0's application
 * component.
 */
package com.yandex.browser.root;

import com.yandex.android.utils.UriUtils;

import javax.inject.Provider;

public final class YandexApplicationComponentInitializer$$ExternalSyntheticLambda0 implements Provider {
    public final int $r8$classId;
    public final YandexApplicationComponentInitializer f$0;

    public YandexApplicationComponentInitializer$$ExternalSyntheticLambda0(YandexApplicationComponentInitializer yandexApplicationComponentInitializer, int i) {
        // The id is fixed at construction, so each instance always serves the same branch of get.
        this.$r8$classId = i;
        this.f$0 = yandexApplicationComponentInitializer;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.$r8$classId;
        YandexApplicationComponentInitializer yandexApplicationComponentInitializer = this.f$0;
        switch (i) {
            case 0:
                return Boolean.valueOf(UriUtils.isAppOnForeground(yandexApplicationComponentInitializer.mApplication));
            // Every id other than 0 lands here, so ids 1 and 7, for example, both return
            // mAppliationComponent.
            default:
                return yandexApplicationComponentInitializer.mAppliationComponent;
        }
    }
}
