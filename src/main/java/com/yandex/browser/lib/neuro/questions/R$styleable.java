/*
 * Android styleable array of attribute ids for NeuroQuestionAnimatedStubView.
 */
package com.yandex.browser.lib.neuro.questions;

public abstract class R$styleable {
    public static final int[] NeuroQuestionAnimatedStubView = {2130969190};
}
