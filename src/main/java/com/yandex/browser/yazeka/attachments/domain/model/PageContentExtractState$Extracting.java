/*
 * Stateless marker for extraction in progress, shared as the single INSTANCE.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

public final class PageContentExtractState$Extracting extends PageContentExtractState {
    public static final PageContentExtractState$Extracting INSTANCE = new PageContentExtractState$Extracting();
}
