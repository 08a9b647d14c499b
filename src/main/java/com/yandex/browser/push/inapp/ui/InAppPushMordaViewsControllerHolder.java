/*
 * Mutable holder for a Morda header controller; the field starts null until assigned.
 */
package com.yandex.browser.push.inapp.ui;

import com.yandex.searchapp.flexntp.MordaHeaderVariableController;

public final class InAppPushMordaViewsControllerHolder {
    public MordaHeaderVariableController controller;
}
