package com.yandex.pay.core.navigation;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import java.util.Map;

/**
 * Navigation operations. Local moves and back steps take integer ids, while flows are addressed by
 * class.
 */
public interface Router {
    void navToScreenRoute(ScreenRoute route);

    void navToLocal(int toId, Bundle args, NavOptions navOptions);

    void navToFlow(Class<?> target, String key, NavOptions navOptions, Map<String, Object> payload);

    void newRootChainFlow(Class<?> target, Map<String, Object> payload, NavOptions navOptions);

    void backToScreen(int toId);

    void goBack();
}
