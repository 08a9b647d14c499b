/*
 * Supplies an adapter delegate with a LayoutInflater for a parent view through the Kotlin
 * one-argument function interface. Three shared instances exist, told apart only by classId.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class DelegateInflater implements Function1 {
    public static final DelegateInflater INSTANCE = new DelegateInflater(0);
    public static final DelegateInflater WIZARD_SETTINGS_INSTANCE = new DelegateInflater(1);
    public static final DelegateInflater WIZARD_ITEM_INSTANCE = new DelegateInflater(2);

    // Identifies the delegate this inflater belongs to; all variants inflate the same way.
    public final int classId;

    public DelegateInflater(int classId) {
        this.classId = classId;
    }

    /**
     * The argument must be a ViewGroup, or the cast throws ClassCastException. The inflater comes
     * from the parent's Context, so inflated views take that context's theme.
     */
    @Override
    public final Object invoke(Object parent) {
        switch (classId) {
            case 0:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            case 1:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            default:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
