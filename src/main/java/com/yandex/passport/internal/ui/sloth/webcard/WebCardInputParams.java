/*
 * Models the input as one of two subclasses: NotificationPush carries a Bundle of extras and Sloth
 * carries SlothParams, each storing its constructor argument unchanged in a public final field.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.SlothParams;
import android.os.Bundle;
public abstract class WebCardInputParams {

    public static final class NotificationPush extends WebCardInputParams {
        public final Bundle extras;

        public NotificationPush(Bundle bundle) {
            this.extras = bundle;
        }
    }

    public static final class Sloth extends WebCardInputParams {
        public final SlothParams slothParams;

        public Sloth(SlothParams slothParams) {
            this.slothParams = slothParams;
        }
    }
}
