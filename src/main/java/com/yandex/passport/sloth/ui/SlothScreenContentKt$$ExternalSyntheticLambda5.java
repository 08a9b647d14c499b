package com.yandex.passport.sloth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlothScreenContentKt$$ExternalSyntheticLambda5 implements Function0 {
    public final int classId;
    public final SlothViewModel viewModel;

    /**
     * Id 0 shows progress, 1 sends a crash UI event, and any other id shows the WebView.
     */
    public SlothScreenContentKt$$ExternalSyntheticLambda5(SlothViewModel slothViewModel, int i) {
        this.classId = i;
        this.viewModel = slothViewModel;
    }

    @Override
    public final Object invoke() {
        // classId selects which of the merged lambda bodies this instance runs
        switch (this.classId) {
            case 0:
                this.viewModel.onWish(SlothViewModel.Wish.ShowProgress.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Sends OTHER_INSTANCE, so code matching this event by reference must compare
                // against that object.
                this.viewModel.onWish(new SlothViewModel.Wish.UiEvent(SlothUiEvent.Crash.OTHER_INSTANCE));
                return Unit.INSTANCE;
            default:
                this.viewModel.onWish(SlothViewModel.Wish.ShowWebView.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
