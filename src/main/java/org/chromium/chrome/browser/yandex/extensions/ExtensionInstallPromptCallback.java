package org.chromium.chrome.browser.yandex.extensions;

/**
 * Hands the prompt to its buttons' and dismiss listeners, which record the answer in it.
 */
public final class ExtensionInstallPromptCallback {
    public final ExtensionInstallPrompt prompt;

    public ExtensionInstallPromptCallback(ExtensionInstallPrompt prompt) {
        this.prompt = prompt;
    }
}
