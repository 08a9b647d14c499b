package com.galraro.mvi;

/** A method reference made by compiled code; the last number told its merged form apart and has no use here. */
public final class Store$wireWith$3 extends MethodReference {
    public Store$wireWith$3(int arity, Object receiver, Class<?> ownerClass, String name, String signature, int flags, int id) {
        super(arity, receiver, ownerClass, name, signature, flags);
    }
}
