/*
 * Contract for a serializable trigger: an id, the action dispatched when it fires, and an optional
 * condition, where null means unconditional.
 */
package com.yandex.browser.flexntp.triggers;

import flex.core.model.Action;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with=MordaTriggerSerializer.class)
public interface MordaTrigger {
    @NotNull
    public static final MordaTrigger$Companion Companion = MordaTrigger$Companion.$$INSTANCE;

    public Action getAction();

    public MordaTriggerCondition getCondition();

    public String getId();
}
