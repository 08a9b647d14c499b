/*
 * Matches the editor's Mojo factory for the translator: it is an interface factory that can be
 * stored as user data, and its createImpl returns null.
 */
package com.yandex.browser.neuro.translator.mojo;

import org.chromium.base.UserData;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

public final class NeuroTranslatorMojoFactories implements InterfaceFactory, UserData {
    @Override
    public final Interface createImpl() {
        return null;
    }
}
