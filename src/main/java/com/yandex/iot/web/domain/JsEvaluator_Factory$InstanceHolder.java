/*
 * Holds the two shared factory instances: id 0 for JsEvaluator, id 1 for WebWindowManager.
 */
package com.yandex.iot.web.domain;

public abstract class JsEvaluator_Factory$InstanceHolder {
    public static final JsEvaluator_Factory INSTANCE = new JsEvaluator_Factory(0);
    public static final JsEvaluator_Factory WEB_WINDOW_MANAGER_INSTANCE = new JsEvaluator_Factory(1);
}
