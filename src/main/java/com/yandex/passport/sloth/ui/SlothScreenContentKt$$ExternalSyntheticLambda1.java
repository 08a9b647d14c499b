/*
 * Turns one-argument callbacks into SlothViewModel wishes. Each invoke casts its argument to the
 * type that classId expects, wraps it in the matching Wish and hands it to onWish, then returns
 * Unit. The view model and the selector are fixed at construction.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.webview.SlothWebViewError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlothScreenContentKt$$ExternalSyntheticLambda1 implements Function1 {
    public final int classId;
    public final SlothViewModel viewModel;

    public SlothScreenContentKt$$ExternalSyntheticLambda1(SlothViewModel slothViewModel, int i) {
        this.classId = i;
        this.viewModel = slothViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId selects which of the merged lambda bodies this instance runs
        switch (this.classId) {
            case 0:
                // A wrong argument type for the chosen classId fails here with ClassCastException
                // before onWish is reached.
                SlothUiEvent event = (SlothUiEvent) obj;
                this.viewModel.onWish(new SlothViewModel.Wish.UiEvent(event));
                return Unit.INSTANCE;
            case 1:
                String command = (String) obj;
                this.viewModel.onWish(new SlothViewModel.Wish.OnJsCommand(command));
                return Unit.INSTANCE;
            case 2:
                SlothWebViewError error = (SlothWebViewError) obj;
                this.viewModel.onWish(new SlothViewModel.Wish.OnWebViewError(error));
                return Unit.INSTANCE;
            // Any classId other than 0, 1 or 2, such as 3 or -1, lands here and reads the argument
            // as a phone number string.
            default:
                String phoneNumber = (String) obj;
                this.viewModel.onWish(new SlothViewModel.Wish.OnPhoneNumber(phoneNumber));
                return Unit.INSTANCE;
        }
    }
}
