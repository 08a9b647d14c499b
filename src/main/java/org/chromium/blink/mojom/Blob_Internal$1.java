package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * One helper serves unrelated interfaces, and classId picks which one. buildProxy, buildStub
 * and getName must all map the same id to the same interface, or a proxy, its stub and its
 * reported name will disagree.
 */
public final class Blob_Internal$1 extends BindingsHelper {
    // Selects which mojo interface this helper builds proxies and stubs for.
    public final int classId;

    /**
     * classId is stored without any check. Ids 0, 27 and 28 pick a named case; every other value,
     * negative ones included, falls to the BlobReaderClient default.
     */
    public Blob_Internal$1(int i) {
        super();
        this.classId = i;
    }

    /**
     * Builds the client-side proxy for the interface selected by classId, wrapping the given
     * router.
     */
    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        switch (this.classId) {
            case 0:
                return new Blob_Internal$Proxy(core, autoCloseableRouter);
            // Ids 1-26 moved, bodies unchanged, to NeuroTranslateBackend_Internal$1 (1-2),
            // PayStickyButtonBackend_Internal$1 (3-4), AppBackend_Internal$1 (5-19),
            // RendererDelegateBackend_Internal$1 (20) and YazekaChatBackend_Internal$1 (21-26); no
            // file creates them here.
            case 27:
                return new AndroidFontLookup_Internal$Proxy(core, autoCloseableRouter);
            case 28:
                return new Authenticator_Internal$Proxy(core, autoCloseableRouter);
            // Reached for 29 and for any id without a case, so an unknown id yields a
            // BlobReaderClient proxy instead of failing.
            default:
                return new BlobReaderClient_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    /**
     * Wraps impl in a stub for the selected interface. Each cast throws ClassCastException when
     * impl is not of that case's type, so a manager must only be given implementations matching
     * its own id.
     */
    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        switch (this.classId) {
            case 0:
                // The third argument repeats the id so the stub handles the matching interface. In
                // every named case it equals classId.
                return new Blob_Internal$Stub(core, (Blob_Internal$Proxy) impl, 0);
            // Ids 1-26 moved, bodies unchanged, to NeuroTranslateBackend_Internal$1 (1-2),
            // PayStickyButtonBackend_Internal$1 (3-4), AppBackend_Internal$1 (5-19),
            // RendererDelegateBackend_Internal$1 (20) and YazekaChatBackend_Internal$1 (21-26); no
            // file creates them here.
            case 27:
                return new Blob_Internal$Stub(core, (AndroidFontLookup) impl, 27);
            case 28:
                return new Blob_Internal$Stub(core, (Authenticator) impl, 28);
            // Passes a fixed 29 rather than classId, so an out-of-range id still gets a stub
            // consistent with the BlobReaderClient proxy and name.
            default:
                return new Blob_Internal$Stub(core, (BlobReaderClient) impl, 29);
        }
    }

    /**
     * Returns the mojo interface name for the selected id. The strings are written out by hand
     * rather than derived from Java class or package names, so they can differ from both.
     */
    @Override
    public final String getName() {
        switch (this.classId) {
            case 0:
                return "blink.mojom.Blob";
            // Ids 1-26 moved, bodies unchanged, to NeuroTranslateBackend_Internal$1 (1-2),
            // PayStickyButtonBackend_Internal$1 (3-4), AppBackend_Internal$1 (5-19),
            // RendererDelegateBackend_Internal$1 (20) and YazekaChatBackend_Internal$1 (21-26); no
            // file creates them here.
            case 27:
                return "blink.mojom.AndroidFontLookup";
            case 28:
                return "blink.mojom.Authenticator";
            default:
                return "blink.mojom.BlobReaderClient";
        }
    }
}
