/*
 * Holds the shared JniVocalizerCapability, created once when this class is first initialized.
 */
package com.yandex.io;

public abstract class JniVocalizerCapability$Holder
{
    public static final JniVocalizerCapability INSTANCE;
    
    static {
        INSTANCE = new JniVocalizerCapability(0);
    }
}
