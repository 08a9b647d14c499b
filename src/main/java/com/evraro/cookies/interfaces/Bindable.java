/*
 * Single-method contract: implementers receive one value through bind.
 */
package com.evraro.cookies.interfaces;

public interface Bindable {
    void bind(Object obj);
}
