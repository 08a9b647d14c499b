/*
 * Holds the Activity passed at construction and has no other state or behaviour.
 */
package ru.yandex.mt.translate.common.controllers;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ShareTextController {

    public final Activity activity;

    public ShareTextController(@NonNull Activity activity) {
        this.activity = activity;
    }
}
