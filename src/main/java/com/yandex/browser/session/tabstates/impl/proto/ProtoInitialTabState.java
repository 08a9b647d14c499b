/*
 * Stateless tab state that is both an InitialContentState and a ProtoTabState. It stores no
 * fields, so its serializer writes an empty structure and its title and url getters return fixed
 * empty strings.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.InitialContentState;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoInitialTabState implements InitialContentState, ProtoTabState {
    @NotNull
    public static final ProtoInitialTabState$Companion Companion = new ProtoInitialTabState$Companion();

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final String getUrl() {
        return "";
    }
}
