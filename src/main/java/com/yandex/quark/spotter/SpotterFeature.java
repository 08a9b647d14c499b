/*
 * Quark feature for controlling a spotter: set the model paths and the activation word, then start
 * or stop it. Each call returns a Result of Unit on success or a StopFailed error.
 */
package com.yandex.quark.spotter;

import androidx.annotation.NonNull;

import com.yandex.quark.contracts.QuarkFeature;
import com.yandex.quark.utils.Result;

import java.util.Map;

import kotlin.Unit;

import yads.AnalyticsEvent2;

public interface SpotterFeature extends QuarkFeature {
    @NonNull
    Result<Unit, SpotterError$StopFailed> setModelPaths(@NonNull Map<String, String> models);
    @NonNull
    Result<Unit, SpotterError$StopFailed> setSpotterWord(@NonNull AnalyticsEvent2 spotterWord);
    @NonNull
    Result<Unit, SpotterError$StopFailed> start();
    @NonNull
    Result<Unit, SpotterError$StopFailed> stop();
}
