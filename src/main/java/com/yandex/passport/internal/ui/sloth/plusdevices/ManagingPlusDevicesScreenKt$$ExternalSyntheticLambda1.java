/*
 * Routes values coming from a Sloth screen into ManagingPlusDevicesViewModel as Wish objects, so
 * the view model gets results, external requests and UI wishes through its single onWish entry
 * point. One class serves three callbacks, and the int given at construction fixes which kind of
 * value each instance expects.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices;

import com.yandex.passport.sloth.SlothExternalRequest;
import com.yandex.passport.sloth.SlothResult;
import com.yandex.passport.sloth.ui.SlothUiWish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManagingPlusDevicesScreenKt$$ExternalSyntheticLambda1 implements Function1 {
    /**
     * Selects the branch in invoke: 0 for SlothResult, 1 for SlothExternalRequest, and any other
     * value for SlothUiWish.
     */
    public final int $r8$classId;
    public final ManagingPlusDevicesViewModel viewModel;

    public ManagingPlusDevicesScreenKt$$ExternalSyntheticLambda1(ManagingPlusDevicesViewModel managingPlusDevicesViewModel, int i4) {
        this.$r8$classId = i4;
        this.viewModel = managingPlusDevicesViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the chosen branch's type, so a value of another type throws
        // ClassCastException; every branch returns Unit.INSTANCE after calling onWish.
        switch (this.$r8$classId) {
            case 0:
                SlothResult slothResult = (SlothResult) obj;
                ManagingPlusDevicesViewModel.Wish.SlothResultWish slothResultWish = new ManagingPlusDevicesViewModel.Wish.SlothResultWish(slothResult);
                this.viewModel.onWish(slothResultWish);
                return Unit.INSTANCE;
            case 1:
                SlothExternalRequest slothExternalRequest = (SlothExternalRequest) obj;
                ManagingPlusDevicesViewModel.Wish.SlothExternalRequestWish slothExternalRequestWish = new ManagingPlusDevicesViewModel.Wish.SlothExternalRequestWish(slothExternalRequest);
                this.viewModel.onWish(slothExternalRequestWish);
                return Unit.INSTANCE;
            default:
                SlothUiWish slothUiWish = (SlothUiWish) obj;
                ManagingPlusDevicesViewModel.Wish.SlothExternalUiWish slothExternalUiWish = new ManagingPlusDevicesViewModel.Wish.SlothExternalUiWish(slothUiWish);
                this.viewModel.onWish(slothExternalUiWish);
                return Unit.INSTANCE;
        }
    }
}
