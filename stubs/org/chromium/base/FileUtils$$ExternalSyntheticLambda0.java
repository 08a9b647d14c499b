// Stand-in for the browser engine's FileUtils..ExternalSyntheticLambda0 (its native library is not available):
// the app's build merged several one-argument functions under this name; each kind is the one its creator maps with.
package org.chromium.base;

public class FileUtils$$ExternalSyntheticLambda0 implements java.util.function.Function<Object, Object> {
    public final int kind;
    public final com.yandex.browser.push.portal.channels.PushChannelsController controller;

    public FileUtils$$ExternalSyntheticLambda0() {
        this(0);
    }

    public FileUtils$$ExternalSyntheticLambda0(com.yandex.browser.push.portal.channels.PushChannelsController p0, int p1) {
        this.controller = p0;
        this.kind = p1;
    }

    public FileUtils$$ExternalSyntheticLambda0(int p0) {
        this(null, p0);
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 6: // ExternalAutofillService: a fill context's view structure
                return ((android.service.autofill.FillContext) o).getStructure();
            case 12: // ClientMetadata: one autofill field as text
                return String.valueOf(o);
            case 15: // DismissPopupsSessionObserver: a tracked popup, already filtered as a PopupWindow, as that type
                return o;
            case 19: // PassportUidProvider: the account's uid as the stored puid
                return o == null ? null : String.valueOf(((com.yandex.auth.browser.api.account.PassportAccountInfo) o).getUid().getValue());
            default: // 16 and 17 (PushChannelsController's group and topic mappings)
                throw new IllegalStateException("kind " + kind + ": body in no file");
        }
    }
}
