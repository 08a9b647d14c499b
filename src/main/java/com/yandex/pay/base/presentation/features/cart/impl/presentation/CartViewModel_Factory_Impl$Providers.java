package com.yandex.pay.base.presentation.features.cart.impl.presentation;

/**
 * The four providers CartViewModel_Factory_Impl reads on each create call: the merged
 * com.yandex.music.view.MusicBarSwitch's kind 12 (its (Object, Object, Object, Object, int)
 * constructor); the slot names are kept so the reader's body stays unchanged.
 */
public final class CartViewModel_Factory_Impl$Providers {
    public Object controllers;

    public Object supportedControllers;

    public Object currentController;

    public Object listener;

    public CartViewModel_Factory_Impl$Providers(Object controllers, Object supportedControllers, Object currentController, Object listener) {
        this.controllers = controllers;
        this.supportedControllers = supportedControllers;
        this.currentController = currentController;
        this.listener = listener;
    }
}
