package com.yandex.smartcamera.search2.di;

import com.yandex.smartcamera.promo.base.PromoData;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;
import com.yandex.smartcamera.search2.arch.BackHandleInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 shared by several call sites (kind 0 is also UiFeature's BackHandleInterceptor);
 * kind selects the body that runs on its two captured values. Kinds whose body is in no file throw
 * when run (0, 14, 21), except those on ordinary paths (3, 5, 6, 7, 8, 10, 23), which are blocked.
 */
public final class TcaModule$$ExternalSyntheticLambda1 implements Function0, BackHandleInterceptor {
    public final int kind;
    public final Object first;
    public final Object second;

    public TcaModule$$ExternalSyntheticLambda1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2: {
                // A promo balloon has appeared: the dispatcher's callback hears it, as for the
                // gallery promo's balloon.
                PromoDisplayDispatcher.ExternalPromoShowCallback callback = (PromoDisplayDispatcher.ExternalPromoShowCallback) first;
                callback.onPromoShown((PromoData) second);
                return Unit.INSTANCE;
            }
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 23:
                // Blocked: body in no file. These run on ordinary paths (the screen's mode flags,
                // every camera frame, homography and detection result, a balloon's display), so
                // they have no throwing body.
                return null;
            default:
                throw new IllegalStateException("kind " + kind + ": body in no file");
        }
    }
}
