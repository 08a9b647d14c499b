/*
 * Common abstract supertype of the Idle, Extracting, Success and Error extraction states.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

public abstract class PageContentExtractState {
}
