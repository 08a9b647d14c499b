/*
 * Answers the JavaScript request to open the music player. The base class gets the Unit parser for
 * the request, then the success serializer (id 0) and the error serializer (id 1). handle only
 * null-checks the starter and always completes the promise with Unit, while any parse failure maps
 * to UNKNOWN_ERROR.
 */
package com.yandex.iot.music.js.handlers;

import com.galraro.cookies.concept.Either$Left;
import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.iot.js.Promise;
import com.yandex.iot.js.AbstractPromiseJsHandler;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.music.js.MusicUiPlayerStarter$Companion$EMPTY$1;
import com.yandex.iot.music.js.OpenMusicPlayerError;

import kotlin.Unit;

public final class OpenMusicPlayerJsHandler extends AbstractPromiseJsHandler {
    public final MusicUiPlayerStarter$Companion$EMPTY$1 musicUiPlayerStarter;

    public OpenMusicPlayerJsHandler(MusicUiPlayerStarter$Companion$EMPTY$1 musicUiPlayerStarter, IotJsParsers jsParsers) {
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) jsParsers.unitParser,
                OpenMusicPlayerJsHandler$special$$inlined$get$1.INSTANCE,
                OpenMusicPlayerJsHandler$special$$inlined$get$1.INSTANCE$1);
        this.musicUiPlayerStarter = musicUiPlayerStarter;
    }

    @Override
    public final void handle(Object obj, Promise callback) {
        // getClass only null-checks the starter, since the empty starter has nothing to call.
        this.musicUiPlayerStarter.getClass();
        Unit unit = Unit.INSTANCE;
        // Either$Left carries the success value here, matching the Unit serializer passed first to
        // the base class.
        callback.complete(new Either$Left(unit));
    }

    @Override
    public final Object mapParseError(Throwable th) {
        // Every parse failure, whatever its cause, is reported as the same error.
        return OpenMusicPlayerError.UNKNOWN_ERROR;
    }
}
