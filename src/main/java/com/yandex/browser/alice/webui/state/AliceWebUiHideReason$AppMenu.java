/*
 * A single class stands for several parameterless hide reasons, told apart by classId. Nine shared
 * instances carry ids 0 through 8, and isAnimated switches on that id. Because equals is not
 * overridden, a reason is matched by identity. For example, the open-state code compares against
 * INSTANCE$1 itself.
 */
package com.yandex.browser.alice.webui.state;

public final class AliceWebUiHideReason$AppMenu implements AliceWebUiHideReason {
    public static final AliceWebUiHideReason$AppMenu INSTANCE = new AliceWebUiHideReason$AppMenu(0);

    @Override // com.yandex.browser.alice.webui.state.AliceWebUiHideReason
    public final boolean isAnimated() {
        // Only ids 2 and 6 animate. Ids 0, 1, 3, 4, 5 and 7 return false, and id 8 reaches the
        // default branch, which also returns false.
        switch (this.classId) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return true;
            case 7:
                return false;
            default:
                return false;
        }
    }

    public static final AliceWebUiHideReason$AppMenu INSTANCE$1 = new AliceWebUiHideReason$AppMenu(1);

    // Selects which hide reason this shared class stands for.
    public final int classId;

    public static final AliceWebUiHideReason$AppMenu INSTANCE$2 = new AliceWebUiHideReason$AppMenu(2);

    public static final AliceWebUiHideReason$AppMenu INSTANCE$3 = new AliceWebUiHideReason$AppMenu(3);

    public static final AliceWebUiHideReason$AppMenu INSTANCE$4 = new AliceWebUiHideReason$AppMenu(4);

    public static final AliceWebUiHideReason$AppMenu INSTANCE$5 = new AliceWebUiHideReason$AppMenu(5);

    public static final AliceWebUiHideReason$AppMenu INSTANCE$6 = new AliceWebUiHideReason$AppMenu(6);

    public static final AliceWebUiHideReason$AppMenu INSTANCE$7 = new AliceWebUiHideReason$AppMenu(7);

    public static final AliceWebUiHideReason$AppMenu INSTANCE$8 = new AliceWebUiHideReason$AppMenu(8);

    /**
     * The constructor is public, so other ids can be built. Any id outside 0 to 7 behaves like the
     * non-animated default, and such an instance never equals a shared one.
     */
    public AliceWebUiHideReason$AppMenu(int n) {
        this.classId = n;
    }
}
