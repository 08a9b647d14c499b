/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;

/** The SDK's debug panel; the stand-in never starts it. */
public class IntegrationInspectorActivity extends Activity {
}
