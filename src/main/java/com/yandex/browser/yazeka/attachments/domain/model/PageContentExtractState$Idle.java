/*
 * Stateless marker for no extraction running, shared as the single INSTANCE.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

public final class PageContentExtractState$Idle extends PageContentExtractState {
    public static final PageContentExtractState$Idle INSTANCE = new PageContentExtractState$Idle();
}
