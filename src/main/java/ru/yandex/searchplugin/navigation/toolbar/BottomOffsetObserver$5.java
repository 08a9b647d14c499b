/*
 * Routes image-search shown and hidden callbacks by $r8$classId. With id 0 the target is a
 * BottomOffsetObserver: shown always sets its environment to 3 and recomputes, while hidden
 * restores 4 only when the environment is 3. Any other id casts the target to ActiveScreenProvider
 * and calls update$4$1 for both events.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider;

public final class BottomOffsetObserver$5 {
    public final int $r8$classId;
    public final Object this$0;

    public BottomOffsetObserver$5(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    public final void onShowImageSearchHidden() {
        switch (this.$r8$classId) {
            case 0:
                BottomOffsetObserver bottomOffsetObserver = (BottomOffsetObserver) this.this$0;
                // A hidden event while another environment is active changes nothing and triggers
                // no recalculation.
                if (bottomOffsetObserver.currentEnvironment == 3) {
                    bottomOffsetObserver.currentEnvironment = 4;
                    bottomOffsetObserver.updateCalculatedOffsets();
                    return;
                }
                return;
            default:
                ((ActiveScreenProvider) this.this$0).update$4$1();
                return;
        }
    }

    public final void onShowImageSearchShown() {
        switch (this.$r8$classId) {
            case 0:
                BottomOffsetObserver bottomOffsetObserver = (BottomOffsetObserver) this.this$0;
                // Sets 3 and recomputes even when the environment is already 3.
                bottomOffsetObserver.currentEnvironment = 3;
                bottomOffsetObserver.updateCalculatedOffsets();
                return;
            default:
                ((ActiveScreenProvider) this.this$0).update$4$1();
                return;
        }
    }
}
