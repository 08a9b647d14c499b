/*
 * A record of media edits: trim range in milliseconds, audio flag, entity list, canvas parameters,
 * crop rectangle and crop transform. withCrop builds a new record with a replaced crop. It copies
 * the other fields from an existing record, or builds defaults from the file when there is none.
 */
package com.yandex.attachments.common;

import android.graphics.RectF;

import com.caverock.androidsvg.SVG;
import com.yandex.attachments.base.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import yads.yf1;

public final class EditInfo {
    public final long startMs;
    public final long endMs;
    public final boolean keepAudio;
    public final ArrayList entities;
    public final yf1 canvasParameters;
    public final RectF crop;
    public final SVG.Box cropTransform;

    public EditInfo(long startMs, long endMs, boolean keepAudio, List entities, yf1 canvasParameters, RectF crop, SVG.Box cropTransform) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.keepAudio = keepAudio;
        // Copied into a new list, so later changes to the caller's list do not change this record.
        this.entities = new ArrayList(entities);
        this.canvasParameters = canvasParameters;
        this.crop = crop;
        this.cropTransform = cropTransform;
    }

    /**
     * With no prior edit, file must be non-null and the defaults span the whole file: start 0, end
     * at durationMillis, audio kept, no entities and a new yf1. For example, a 5000 ms file gives
     * the range 0 to 5000.
     */
    public static EditInfo withCrop(FileInfo file, EditInfo edit, RectF crop, SVG.Box cropTransform) {
        if (edit != null) {
            return new EditInfo(edit.startMs, edit.endMs, edit.keepAudio, edit.entities, edit.canvasParameters, crop, cropTransform);
        } else {
            return new EditInfo(0L, file.durationMillis, true, Collections.emptyList(),
                    new yf1(), crop, cropTransform);
        }
    }
}
