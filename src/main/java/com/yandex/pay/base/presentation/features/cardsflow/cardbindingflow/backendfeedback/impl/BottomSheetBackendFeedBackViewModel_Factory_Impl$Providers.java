package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

/**
 * The four providers BottomSheetBackendFeedBackViewModel_Factory_Impl reads on each create call: the merged
 * com.yandex.music.view.MusicBarSwitch's kind 11 (its (Object, Object, Object, Object, int)
 * constructor); the slot names are kept so the reader's body stays unchanged.
 */
public final class BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers {
    public Object controllers;

    public Object supportedControllers;

    public Object currentController;

    public Object listener;

    public BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers(Object controllers, Object supportedControllers, Object currentController, Object listener) {
        this.controllers = controllers;
        this.supportedControllers = supportedControllers;
        this.currentController = currentController;
        this.listener = listener;
    }
}
