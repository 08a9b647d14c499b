/*
 * Provides a stateless singleton predicate that keeps only uploadable omnibox attachments.
 */
package com.yandex.browser.yazeka.attachments.data;

import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxUploadableAttachment;

import kotlin.jvm.functions.Function1;

public final class YazekaUploadableAttachmentPredicate implements Function1 {
    public static final YazekaUploadableAttachmentPredicate INSTANCE = new YazekaUploadableAttachmentPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(Object input) {
        // instanceof is false for null, so null inputs and other attachment types both yield
        // false.
        return input instanceof YazekaOmniboxUploadableAttachment;
    }
}
