/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

import android.app.Activity;

/** The activity the SDK shows full-screen ads in; the stand-in never starts it. */
public class AdActivity extends Activity {
}
