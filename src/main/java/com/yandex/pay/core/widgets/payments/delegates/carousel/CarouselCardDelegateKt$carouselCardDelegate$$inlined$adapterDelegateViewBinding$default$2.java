/*
 * Maps a parent ViewGroup to a LayoutInflater obtained from that parent's context, as the inflater
 * step for carousel delegates' view bindings. Five shared instances carry ids 0 to 4, yet every
 * branch runs the same expression, so each instance returns an equivalent inflater for the same
 * parent.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2(0);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$1 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2(1);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$2 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2(2);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$3 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2(3);
    public static final CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE$4 = new CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2(4);
    /**
     * The id only picks a switch branch; because all branches are identical, changing it never
     * changes the result.
     */
    public final int classId;

    public CarouselCardDelegateKt$carouselCardDelegate$$inlined$adapterDelegateViewBinding$default$2(int classId) {
        this.classId = classId;
    }

    public final Object invoke(Object parent) {
        switch (classId) {
            case 0:
                // The argument is cast to ViewGroup, so passing any other type throws
                // ClassCastException before an inflater is made; the inflater comes from the
                // parent's own context.
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            case 1:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            case 2:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            case 3:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
            default:
                return LayoutInflater.from(((ViewGroup) parent).getContext());
        }
    }
}
