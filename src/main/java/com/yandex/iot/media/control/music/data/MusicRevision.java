/*
 * Immutable holder of one int revision, built by MusicRevision$$serializer. Its constructor checks
 * which fields were decoded, and equality and hashing look only at that int.
 */
package com.yandex.iot.media.control.music.data;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class MusicRevision {

    @NotNull
    public static final MusicRevision$Companion Companion = new MusicRevision$Companion();

    public final int revision;

    // Bit 0 of seenFields tells whether the required "revision" field was decoded.
    public MusicRevision(int seenFields, int revision) {
        if (1 != (seenFields & 1)) {
            // Example: seenFields 0 has bit 0 clear, so this reports "revision" as missing against
            // the serializer's descriptor before any field is assigned.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, MusicRevision$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.revision = revision;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicRevision)) {
            return false;
        }
        return this.revision == ((MusicRevision) obj).revision;
    }

    public final int hashCode() {
        // Matches equals, which compares only revision, so equal objects hash alike.
        return Integer.hashCode(this.revision);
    }

    @NotNull
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.revision, "MusicRevision(revision=", ")");
    }
}
