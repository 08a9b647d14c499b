/*
 * Value object holding one language string, with equality and hashing based solely on that string,
 * so two holders with the same lang are equal. TranslateAsrProviderImpl stores one when recording
 * audio is not yet permitted.
 */
package ru.yandex.searchplugin.translate.providers;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class TranslateAsrProviderImpl$AsrDataHolder {
    public final String lang;

    public TranslateAsrProviderImpl$AsrDataHolder(String str) {
        this.lang = str;
    }

    /**
     * Compares only lang, calling equals on this holder's value, so lang must be non-null here and
     * in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateAsrProviderImpl$AsrDataHolder)) {
            return false;
        }
        TranslateAsrProviderImpl$AsrDataHolder translateAsrProviderImpl$AsrDataHolder = (TranslateAsrProviderImpl$AsrDataHolder) obj;
        if (this.lang.equals(translateAsrProviderImpl$AsrDataHolder.lang)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.lang.hashCode();
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("AsrDataHolder(lang=", this.lang, ")");
    }
}
