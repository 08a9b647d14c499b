package com.yandex.browser.base.utils;

/**
 * One condition of a decision, such as whether to show the keyboard for a new tab.
 */
public interface Criterion {
    boolean isSatisfied();
}
