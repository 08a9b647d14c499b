/*
 * Turns callback arguments into DeleteAccountViewModel.Wish values and hands each one to onWish of
 * the held view model f$0, then returns Unit. One class serves several callbacks and picks its
 * branch by $r8$classId. Ids 0 to 3 wrap an authorization result, a Sloth result, a Sloth external
 * request and a Sloth UI wish. Any other id forwards the argument as a Wish unchanged.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.api.PassportAuthorizationResult;
import com.yandex.passport.sloth.SlothExternalRequest;
import com.yandex.passport.sloth.SlothResult;
import com.yandex.passport.sloth.ui.SlothUiWish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DeleteAccountScreenKt$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Selects the branch in invoke and is set only at construction, so one instance always behaves
     * the same way.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * View model that receives every wish; it is the same instance for all calls on this object.
     */
    public final /* synthetic */ DeleteAccountViewModel f$0;

    public /* synthetic */ DeleteAccountScreenKt$$ExternalSyntheticLambda0(DeleteAccountViewModel deleteAccountViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = deleteAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.$r8$classId) {
            // Maps the result type to a wish: LoggedIn, Cancelled and Forbidden become their
            // singleton wishes, and FailedWithException becomes ReloginFailed with its throwable;
            // any other value, null included since instanceof is false for null, becomes
            // ReloginFailed with an IllegalStateException naming it.
            case 0: {
                PassportAuthorizationResult result = (PassportAuthorizationResult) arg;
                boolean loggedIn = result instanceof PassportAuthorizationResult.LoggedIn;
                DeleteAccountViewModel deleteAccountViewModel = this.f$0;
                if (loggedIn) {
                    deleteAccountViewModel.onWish(DeleteAccountViewModel.Wish.LoggedIn.INSTANCE);
                } else if (result instanceof PassportAuthorizationResult.Cancelled) {
                    deleteAccountViewModel.onWish(DeleteAccountViewModel.Wish.Cancel.INSTANCE);
                } else if (result instanceof PassportAuthorizationResult.FailedWithException) {
                    deleteAccountViewModel.onWish(new DeleteAccountViewModel.Wish.ReloginFailed(((PassportAuthorizationResult.FailedWithException) result).getThrowable()));
                } else if (result instanceof PassportAuthorizationResult.Forbidden) {
                    deleteAccountViewModel.onWish(DeleteAccountViewModel.Wish.Forbidden.INSTANCE);
                } else {
                    deleteAccountViewModel.onWish(new DeleteAccountViewModel.Wish.ReloginFailed(new IllegalStateException("Unsupported bouncer answer: " + result)));
                }
                return Unit.INSTANCE;
            }
            // Cases 1 to 3 only wrap the argument in the matching Wish type; a cast to the wrong
            // type throws ClassCastException before onWish runs.
            case 1: {
                SlothResult result = (SlothResult) arg;
                DeleteAccountViewModel.Wish.SlothResultWish wish = new DeleteAccountViewModel.Wish.SlothResultWish(result);
                this.f$0.onWish(wish);
                return Unit.INSTANCE;
            }
            case 2: {
                SlothExternalRequest request = (SlothExternalRequest) arg;
                DeleteAccountViewModel.Wish.SlothExternalRequestWish wish = new DeleteAccountViewModel.Wish.SlothExternalRequestWish(request);
                this.f$0.onWish(wish);
                return Unit.INSTANCE;
            }
            case 3: {
                SlothUiWish uiWish = (SlothUiWish) arg;
                DeleteAccountViewModel.Wish.SlothUiWish wish = new DeleteAccountViewModel.Wish.SlothUiWish(uiWish);
                this.f$0.onWish(wish);
                return Unit.INSTANCE;
            }
            default:
                // This is used by the phonish dialog (id 4). The cast fails if the argument is not
                // a DeleteAccountViewModel.Wish.
                this.f$0.onWish((DeleteAccountViewModel.Wish) arg);
                return Unit.INSTANCE;
        }
    }
}
