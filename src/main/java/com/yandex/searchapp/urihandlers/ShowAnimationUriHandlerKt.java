/*
 * Holds a one-element array with the show-animation URI scheme.
 */
package com.yandex.searchapp.urihandlers;

public abstract class ShowAnimationUriHandlerKt {

    public static final String[] SCHEMES = {"show-animation"};

}
