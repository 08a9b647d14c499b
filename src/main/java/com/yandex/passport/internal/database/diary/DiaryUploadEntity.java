/*
 * Immutable pair of longs, id and uploadedAt, whose equality, hash and text form all use both
 * fields.
 */
package com.yandex.passport.internal.database.diary;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class DiaryUploadEntity {
    public final long id;
    public final long uploadedAt;

    public DiaryUploadEntity(long id, long uploadedAt) {
        this.id = id;
        this.uploadedAt = uploadedAt;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A same reference returns true at once; otherwise null or another type gives false, and
        // both fields must match.
        if (this != obj) {
            if (!(obj instanceof DiaryUploadEntity)) {
                return false;
            }
            DiaryUploadEntity diaryUploadEntity = (DiaryUploadEntity) obj;
            if (this.id != diaryUploadEntity.id || this.uploadedAt != diaryUploadEntity.uploadedAt) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 * hash(id) + hash(uploadedAt); for example id 1 and uploadedAt 2 give 31 + 2
        // = 33, and because this uses the same fields as equals, equal entities hash alike.
        return Long.hashCode(this.uploadedAt) + (Long.hashCode(this.id) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiaryUploadEntity(id=");
        sb.append(this.id);
        sb.append(", uploadedAt=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(sb, this.uploadedAt, ')');
    }
}
