/*
 * Empty marker interface that lets a Container or a Thesis appear as content.
 */
package com.yandex.browser.summarization.internal.ui.content;

public interface ThesisContent {
}
