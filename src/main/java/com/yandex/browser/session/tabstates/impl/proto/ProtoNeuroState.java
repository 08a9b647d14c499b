/*
 * Holds a neuro state's prompt and editor type as immutable strings and exposes them through
 * NeuroState. The static Companion hands out the kotlinx.serialization serializer that writes both
 * strings as protobuf fields.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.api.params.NeuroState;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ProtoNeuroState
        implements NeuroState {

    @NotNull
    public static final ProtoNeuroState$Companion Companion = new ProtoNeuroState$Companion();

    public final String prompt;

    public final String editorType;

    public ProtoNeuroState(String prompt, String editorType) {
        this.prompt = prompt;
        this.editorType = editorType;
    }

    // Used by the serializer; bits of seen mark the decoded fields.
    public ProtoNeuroState(int seen, String prompt, String editorType) {
        // Both bits must be set: bit 0 (1) for prompt and bit 1 (2) for editorType. A seen of 1
        // gives 1 & 3 = 1 and is rejected, and the throw that follows keeps the fields from being
        // assigned.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3,
                    ProtoNeuroState$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.prompt = prompt;
        this.editorType = editorType;
    }

    @Override
    public final String getEditorType() {
        return editorType;
    }

    @Override
    public final String getPrompt() {
        return prompt;
    }
}
