/*
 * Turns each callback from a sloth screen into a typed wish on AuthSdkSlothComposeViewModel. The
 * same class serves three callbacks, told apart by $r8$classId. Each call wraps its argument and
 * passes it to onWish, then returns Unit.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.SlothExternalRequest;
import com.yandex.passport.sloth.SlothResult;
import com.yandex.passport.sloth.ui.SlothUiWish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthSdkSlothComposeScreenKt$$ExternalSyntheticLambda2 implements Function1 {
    public final int $r8$classId;
    public final AuthSdkSlothComposeViewModel f$0;

    public AuthSdkSlothComposeScreenKt$$ExternalSyntheticLambda2(AuthSdkSlothComposeViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = viewModel;
    }

    public final Object invoke(Object obj) {
        // 0 wraps a SlothResult, 1 wraps a SlothExternalRequest, and any other id wraps a
        // SlothUiWish. An argument of the wrong type for the id fails the cast with
        // ClassCastException before onWish runs.
        switch (this.$r8$classId) {
            case 0:
                SlothResult result = (SlothResult) obj;
                this.f$0.onWish(new AuthSdkSlothComposeViewModel$Wish$SlothResultWish(result));
                return Unit.INSTANCE;
            case 1:
                SlothExternalRequest request = (SlothExternalRequest) obj;
                this.f$0.onWish(new AuthSdkSlothComposeViewModel$Wish$SlothExternalRequestWish(request));
                return Unit.INSTANCE;
            default:
                SlothUiWish wish = (SlothUiWish) obj;
                this.f$0.onWish(new AuthSdkSlothComposeViewModel$Wish$SlothExternalUiWish(wish));
                return Unit.INSTANCE;
        }
    }
}
