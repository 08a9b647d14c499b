// Stand-in for the browser engine's FileUtils..ExternalSyntheticLambda0 (its native library is not available):
// the app's build merged several one-argument functions under this name; each kind is the one its creator maps with.
package org.chromium.base;

public class FileUtils$$ExternalSyntheticLambda0 implements java.util.function.Function<Object, Object> {
    public final int kind;

    public FileUtils$$ExternalSyntheticLambda0() {
        this(0);
    }

    // PushChannelsController's group and topic mappings (kinds 16 and 17, built at its construction)
    // are in no file: their (controller, kind) form is left out, so that caller stays blocked.
    public FileUtils$$ExternalSyntheticLambda0(int p0) {
        this.kind = p0;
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
            default: // no file creates another kind
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
