package com.galraro.slab;

import com.galraro.mvi.MethodReference;

/** A method reference made by compiled code; the last number told its merged form apart and has no use here. */
public final class SlabSlot$attachToWrapper$2 extends MethodReference {
    public SlabSlot$attachToWrapper$2(int arity, Object receiver, Class<?> ownerClass, String name, String signature, int flags, int id) {
        super(arity, receiver, ownerClass, name, signature, flags);
    }
}
