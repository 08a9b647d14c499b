package com.yandex.smartcamera.search2.di;

import com.yandex.smartcam.util.QueryParamsBuilder;
import com.yandex.smartcamera.search2.freeze.SerpRequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 shared by several call sites (kind 0 is also SearchFeature's UrlOpener); kind
 * selects the body that runs on target. Kinds whose body is in no file (0, 4, 12, 20 to 23, 29)
 * throw when run; kind 14 (every lost object while tracking) is blocked without a throw.
 */
public final class TcaModule$$ExternalSyntheticLambda3 implements Function1, UrlOpener {
    public final Object target;
    public final int kind;

    public TcaModule$$ExternalSyntheticLambda3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 27: {
                // The result page request's query params: the app's and the user's, as the online
                // detectors add them.
                SerpRequestBuilder requestBuilder = (SerpRequestBuilder) target;
                QueryParamsBuilder params = (QueryParamsBuilder) arg;
                params.appInfo(requestBuilder.appInfoProvider);
                params.userInfo(requestBuilder.userInfoProvider, userInfo -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14:
                // Blocked: body in no file. A tracked object is lost on the ordinary tracking path,
                // so it has no throwing body.
                return null;
            default:
                throw new IllegalStateException("kind " + kind + ": body in no file");
        }
    }
}
