/*
 * Synthesis mode whose int value, 0 or 1, is passed to native synthesis calls.
 */
package com.yandex.io;

public enum VocalizerCapability$TextSynthesizingMode
{
    TEXT_SYNTHESIZING_MODE_APPEND(0), 
    TEXT_SYNTHESIZING_MODE_INTERRUPT(1);
    
    public final int value;
    
    private VocalizerCapability$TextSynthesizingMode(final int value) {
        this.value = value;
    }
}
