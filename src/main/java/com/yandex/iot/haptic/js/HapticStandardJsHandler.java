/*
 * Receives haptic requests from the web page, already parsed into HapticData by the parser passed
 * to the base class, and plays system haptic feedback on the activity's root view. It picks a
 * feedback constant from the requested type and the device's API level. It does nothing when no
 * constant applies.
 */
package com.yandex.iot.haptic.js;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.iot.js.AbstractVoidJsHandler;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * WebView JavaScript bridge handler carrying haptic feedback.
 */
public final class HapticStandardJsHandler extends AbstractVoidJsHandler {
    @NotNull
    public final ComponentActivity activity;

    @NotNull
    public final ClidIntentReporter hapticEffectMapper;

    public HapticStandardJsHandler(@NotNull ComponentActivity activity, @NotNull ClidIntentReporter hapticEffectMapper) {
        super(HapticStandardJsHandler$special$$inlined$get$1.INSTANCE, 0);
        this.activity = activity;
        this.hapticEffectMapper = hapticEffectMapper;
    }

    @Override  // com.yandex.iot.js.AbstractVoidJsHandler
    public final void handle(@NotNull Object o) {
        HapticData data = (HapticData) o;
        // Feedback plays on the root of the activity's content view, which is looked up on each
        // call.
        View view0 = ((ViewGroup)activity.findViewById(android.R.id.content)).getRootView();
        // Haptic feedback constant for the type, or null for no feedback
        Integer integer0;
        switch (data.type) {
            case ERROR:
                // API 30 and above get a dedicated constant, and older devices fall back to 6, so
                // ERROR on API 29 performs 6.
                integer0 = Build.VERSION.SDK_INT >= 30 ? 17 : 6;
                break;
            case SUCCESS:
                integer0 = Build.VERSION.SDK_INT >= 30 ? 16 : 6;
                break;
            case WARNING:
                integer0 = Build.VERSION.SDK_INT >= 30 ? 17 : 6;
                break;
            case LIGHT:
            case RIGID:
                integer0 = 4;
                break;
            case MEDIUM:
            case HEAVY:
            case SOFT:
                integer0 = 6;
                break;
            case SELECTION_ON:
                // This pair needs API 34. Below that, both selection states fall back to 6.
                integer0 = Build.VERSION.SDK_INT >= 34 ? 21 : 6;
                break;
            case SELECTION_OFF:
                integer0 = Build.VERSION.SDK_INT >= 34 ? 22 : 6;
                break;
            case SELECTION:
                // null here means no feedback is played.
                integer0 = null;
                break;
            default:
                // Any other value goes to the helper, and the method returns without feedback.
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }
        if(integer0 != null) {
            view0.performHapticFeedback(((int)integer0));
        }
    }
}
