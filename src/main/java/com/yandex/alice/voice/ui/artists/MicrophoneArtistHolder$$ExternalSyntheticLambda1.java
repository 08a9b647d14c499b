/*
 * When invoked, asks the captured MicrophoneArtistHolder to build an artist from the captured
 * drawable resource, tinted with the captured colour. Both class ids make the same call. The int
 * colour is boxed into a non-null Integer, so createArtist always applies a tint on this path.
 */
package com.yandex.alice.voice.ui.artists;

import kotlin.jvm.functions.Function0;

public final class MicrophoneArtistHolder$$ExternalSyntheticLambda1 implements Function0 {
    public final int $r8$classId;
    public final MicrophoneArtistHolder f$0;
    public final int f$1;
    public final int f$2;

    public MicrophoneArtistHolder$$ExternalSyntheticLambda1(MicrophoneArtistHolder holder, int drawableRes, int tintColor, int classId) {
        $r8$classId = classId;
        f$0 = holder;
        f$1 = drawableRes;
        f$2 = tintColor;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                {
                    Integer tint = f$2;
                    return f$0.createArtist(f$1, tint);
                }
            default:
                {
                    Integer tint = f$2;
                    return f$0.createArtist(f$1, tint);
                }
        }
    }
}
