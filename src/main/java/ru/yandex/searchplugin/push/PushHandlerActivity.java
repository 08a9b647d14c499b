/*
 * Handles the intent built by getClickIntent, which carries a notification id as the authority of
 * a push: URI and the push extras. handlePush reads these back and cancels that notification's
 * expiry. It then either opens the link in the "l" extra, or forwards all extras plus a JSON copy
 * of them to MessageActivity, and it finishes on every path. It runs from onCreate and again from
 * onNewIntent when an existing instance is reused.
 */
package ru.yandex.searchplugin.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.service.push.PushNotificationCancelReceiver;
import ru.yandex.searchplugin.utils.Device;

public class PushHandlerActivity extends Activity {
    public static Intent getClickIntent(Context context, Bundle extras, String id) {
        Intent intent = new Intent(context, PushHandlerActivity.class);
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("push").authority(id);
        intent.setData(builder.build());
        // With CLEAR_TOP and SINGLE_TOP, an instance already on top receives onNewIntent instead
        // of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pushBundle", extras);
        return intent;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    public final void handlePush() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Without data the activity only finishes; every path ends in finish(), so none leaves it
        // open.
        if (data != null) {
            PushNotificationCancelReceiver.cancelNotificationExpire(getApplicationContext(), data.getAuthority());

            Bundle extras = intent.getBundleExtra("pushBundle");

            Bundle priorityBundle;
            if (extras != null) {
                String urlToShow = extras.getString("l");

                // A non-empty link wins: it opens in a new task through ACTION_VIEW, and
                // MessageActivity is skipped.
                if (!TextUtils.isEmpty(urlToShow)) {
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToShow));
                    urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Device.startActivity(this, urlIntent);
                    priorityBundle = null;
                } else {
                    priorityBundle = extras;
                }
            } else {
                priorityBundle = null;
            }

            if (priorityBundle != null) {
                // if the link extra is absent, show MessageActivity
                JSONObject json = new JSONObject();
                for (String key : priorityBundle.keySet()) {
                    // userdata arrives as a plain string; parse it as JSON
                    if ("u".equals(key)) {
                        try {
                            final String userData = priorityBundle.getString("u");
                            if (userData != null) {
                                final Object modifiedObject;
                                // Only text that starts with { or [ is parsed; any other text
                                // yields null, and JSONObject.put with a null value removes the
                                // key, so no "userdata" entry appears.
                                if (userData.startsWith("{")) {
                                    modifiedObject = new JSONObject(userData);
                                } else if (userData.startsWith("[")) {
                                    modifiedObject = new JSONArray(userData);
                                } else {
                                    modifiedObject = null;
                                }
                                json.put("userdata", modifiedObject);
                            }
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                    // This runs for every key, including "u", so the raw user-data string is kept
                    // under "u" even when parsing it failed.
                    try {
                        json.put(key, priorityBundle.get(key));
                    } catch (JSONException e) {
                        // ignored
                    }
                }

                final String jsonString = json.toString();
                final Intent activityIntent = new Intent(this, MessageActivity.class);
                // MessageActivity receives both the original extras and their JSON form under
                // PUSH_RECEIVE_EVENT.
                activityIntent.putExtras(priorityBundle);
                activityIntent.putExtra("PUSH_RECEIVE_EVENT", jsonString);

                // setFlags replaces any earlier flags on this intent with NEW_TASK alone.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Device.startActivity(this, activityIntent);
            }
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        handlePush();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in handlePush return this new intent instead of the one that
        // created the activity.
        setIntent(intent);
        handlePush();
    }
}
