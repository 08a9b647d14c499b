package com.yandex.browser.extensions;

/**
 * The browser's delegate for extension install prompts: once the application sets it as
 * ExtensionInstallPrompt.sDelegate, the engine's install requests show the prompt dialog.
 */
public final class ExtensionInstallPromptDelegate {
}
