/*
 * Exposes one shared instance of a class that has no state or behaviour.
 */
package ru.yandex.mt.translate.dialog.mode;

public final class DialogTopicProviderStub {
    public static final DialogTopicProviderStub INSTANCE = new DialogTopicProviderStub();
}
