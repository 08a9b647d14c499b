package com.yandex.browser.linklibrary;

/**
 * The runnable that hides the library and closes its current content.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 26), body unchanged.
 */
public final class ModernLinkLibrary$SessionStopCallback implements Runnable {
    public final ModernLinkLibrary mOwner;

    public ModernLinkLibrary$SessionStopCallback(ModernLinkLibrary owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        LinkLibraryViewController controller = ((ModernLinkLibrary) mOwner).getController();
        controller.hideLibrary();
        controller.closeCurrentContent();
        return;
    }
}
