/*
 * Holds one Compose lambda singleton that draws the compliments share view. The static block wraps
 * a six-argument function in a ComposableLambdaImpl under the key -1287120489. When Compose
 * invokes it, the arguments arrive as Objects and are cast to a bitmap, an enabled flag, title
 * text, a background type, the Composer and the changed flags. They are then passed to
 * ComplimentsBalloonKt.ComplimentsShareFakeView, with the background type turned into a brush by
 * toBrush.
 */
package com.yandex.smartcamera.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature;
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public abstract class ComposableSingletons$SearchCameraModeFacadeKt {

    public static final ComposableLambdaImpl _lambda$_1287120489;

    static {
        // This is fixed at 0, so the switch below always takes case 0; the default branch makes
        // the identical call.
        final int i = 0;
        _lambda$_1287120489 = new ComposableLambdaImpl(
                -1287120489,
                false,
                new Function6(){
                    @Override
                    public final Object invoke(Object bitmap, Object enabled, Object titleText, Object backgroundType, Object composer, Serializable changed) {
                        switch (i) {
                            case 0:
                                AndroidImageBitmap androidImageBitmap = (AndroidImageBitmap) bitmap;
                                boolean booleanValue = (Boolean) enabled;
                                String text = (String) titleText;
                                ResultsScreenFeature.BackgroundType type = (ResultsScreenFeature.BackgroundType) backgroundType;
                                Composer composer2 = (Composer) composer;
                                int intValue = (Integer) changed;

                                // Masking with 0x3FE keeps bits 1 to 9 of the changed flags and
                                // clears bit 0 and every bit above 9. For example, 0x7FF becomes
                                // 0x3FE. The fifth parameter is passed as null.
                                ComplimentsBalloonKt.ComplimentsShareFakeView(androidImageBitmap, booleanValue, text, ComplimentsBalloonKt.toBrush(type), null, composer2, intValue & 0x3FE);
                                return Unit.INSTANCE;
                            default:
                                androidImageBitmap = (AndroidImageBitmap) bitmap;
                                booleanValue = (Boolean) enabled;
                                text = (String) titleText;
                                type = (ResultsScreenFeature.BackgroundType) backgroundType;
                                composer2 = (Composer) composer;
                                intValue = (Integer) changed;

                                ComplimentsBalloonKt.ComplimentsShareFakeView(androidImageBitmap, booleanValue, text, ComplimentsBalloonKt.toBrush(type), null, composer2, intValue & 0x3FE);
                                return Unit.INSTANCE;
                        }
                    }
                }
        );
    }
}
