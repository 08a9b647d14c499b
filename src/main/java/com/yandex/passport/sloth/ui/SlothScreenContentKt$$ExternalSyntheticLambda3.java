/*
 * Turns no-argument callbacks into fixed UI wishes sent through the reporting wish consumer, so
 * each call is both forwarded and reported.
 */
package com.yandex.passport.sloth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlothScreenContentKt$$ExternalSyntheticLambda3 implements Function0 {
    public final int classId;
    public final SlothModule$provideSlothWishConsumer$1 consumer;

    public SlothScreenContentKt$$ExternalSyntheticLambda3(SlothModule$provideSlothWishConsumer$1 wishConsumer, int i) {
        this.classId = i;
        this.consumer = wishConsumer;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        SlothModule$provideSlothWishConsumer$1 wishConsumer = this.consumer;
        // classId selects which of the merged lambda bodies this instance runs
        switch (i) {
            // Ids 0 and 1 both send CANCEL, so those two callbacks behave the same way.
            case 0:
                wishConsumer.wish(SlothUiWish.CANCEL);
                return Unit.INSTANCE;
            case 1:
                wishConsumer.wish(SlothUiWish.CANCEL);
                return Unit.INSTANCE;
            case 2:
                wishConsumer.wish(SlothUiWish.BACK);
                return Unit.INSTANCE;
            // Any id other than 0, 1 or 2, such as 3, sends FINISH_LOGIN.
            default:
                wishConsumer.wish(SlothUiWish.FINISH_LOGIN);
                return Unit.INSTANCE;
        }
    }
}
