/*
 * Holds seven shared predicate and mapping functions over omnibox attachments behind one Function1
 * class, with invoke choosing its body by $r8$classId. Each static instance is built with a fixed
 * id from 0 to 6. Id 0 maps an uploadable attachment to its attachment id. Ids 1, 2 and 4 test an
 * attachment's type. Ids 3, 5 and 6 test whether the upload state is Error, Success or Uploading.
 * Ids 0, 3, 5 and 6 cast without checking, so callers must hand them only uploadable attachments,
 * for example after filtering with INSTANCE$2 or INSTANCE$4; any other input throws
 * ClassCastException.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxAttachmentUploadState;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxUploadableAttachment;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;

import kotlin.jvm.functions.Function1;

public final class YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 implements Function1 {
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE$1;
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE$2;
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE;
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE$3;
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE$4;
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE$5;
    public static final YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2 INSTANCE$6;

    static {
        INSTANCE$1 = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(1);
        INSTANCE$2 = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(2);
        // INSTANCE carries id 0, the body that maps an attachment to its id, even though it is
        // assigned after INSTANCE$1 and INSTANCE$2.
        INSTANCE = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(0);
        INSTANCE$3 = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(3);
        INSTANCE$4 = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(4);
        INSTANCE$5 = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(5);
        INSTANCE$6 = new YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(6);
    }

    // Selects which of the shared lambda bodies invoke() runs
    public final int $r8$classId;

    /**
     * No range check is made, so any id outside 0 to 5 falls through to the default body, the
     * Uploading test.
     */
    public YazekaOmniboxAttachmentIdsProviderImpl$getAttachmentIdsByState$2(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: INSTANCE$5 has id 5, so invoke on an uploadable attachment whose state is
        // Success returns Boolean.TRUE.
        switch (this.$r8$classId) {
            case 0:
                return ((YazekaOmniboxUploadableAttachment) obj).getAttachmentId();
            case 1:
                // Predicate bodies return boxed Booleans because Function1 works on objects.
                return obj instanceof YazekaSsdkOmniboxAttachment.AskPage ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                // Ids 2 and 4 run identical type tests.
                return obj instanceof YazekaOmniboxUploadableAttachment ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                YazekaOmniboxUploadableAttachment uploadableAttachment = (YazekaOmniboxUploadableAttachment) obj;
                return uploadableAttachment.getUploadState() instanceof YazekaOmniboxAttachmentUploadState.Error ? Boolean.TRUE : Boolean.FALSE;
            case 4:
                return obj instanceof YazekaOmniboxUploadableAttachment ? Boolean.TRUE : Boolean.FALSE;
            case 5:
                YazekaOmniboxUploadableAttachment uploadableAttachment2 = (YazekaOmniboxUploadableAttachment) obj;
                return uploadableAttachment2.getUploadState() instanceof YazekaOmniboxAttachmentUploadState.Success ? Boolean.TRUE : Boolean.FALSE;
            // The default branch serves id 6 and any unlisted id.
            default:
                YazekaOmniboxUploadableAttachment uploadableAttachment3 = (YazekaOmniboxUploadableAttachment) obj;
                return uploadableAttachment3.getUploadState() instanceof YazekaOmniboxAttachmentUploadState.Uploading ? Boolean.TRUE : Boolean.FALSE;
        }
    }
}
