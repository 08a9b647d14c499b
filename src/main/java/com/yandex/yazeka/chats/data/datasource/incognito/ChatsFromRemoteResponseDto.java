/*
 * Holds a response code with success and failure text, and gives value semantics over all three.
 * equals requires the same code and equal strings, so a null string throws. hashCode folds code,
 * then successData, then failureData, and toString prints them in that order.
 */
package com.yandex.yazeka.chats.data.datasource.incognito;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

public final class ChatsFromRemoteResponseDto {
    public final int code;
    public final String failureData;
    public final String successData;

    /**
     * Parameter order (code, successData, failureData) differs from the field order, so callers
     * must pass the success text second.
     */
    public ChatsFromRemoteResponseDto(int code, String successData, String failureData) {
        this.code = code;
        this.successData = successData;
        this.failureData = failureData;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChatsFromRemoteResponseDto)) {
            return false;
        }
        return this.code == ((ChatsFromRemoteResponseDto)other).code && this.successData.equals(((ChatsFromRemoteResponseDto)other).successData) && this.failureData.equals(((ChatsFromRemoteResponseDto)other).failureData);
    }

    @Override
    public final int hashCode() {
        // The helper receives code * 31, the multiplier 31 and successData, and failureData's hash
        // is added to its result.
        return this.failureData.hashCode() + Key$$ExternalSyntheticOutline0.m(this.code * 0x1F, 0x1F, this.successData);
    }

    @Override
    public final String toString() {
        // The label strings fix the printed order: code, successData, failureData.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(CachePolicy$EnumUnboxingLocalUtility.m("ChatsFromRemoteResponseDto(code=", ", successData=", this.successData, ", failureData=", this.code), this.failureData, ")");
    }
}
