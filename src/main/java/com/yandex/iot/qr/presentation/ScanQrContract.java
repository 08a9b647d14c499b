/*
 * Packs many activity-result contracts into one class, and the integer contractId fixed at
 * construction picks which one each instance acts as. Per the androidx ActivityResultContract
 * flow, getSynchronousResult may answer at once without launching, createIntent builds the launch
 * intent from the typed input, and parseResult turns the returned result code and intent into a
 * typed output. Each method casts the untyped input or output by contractId, so a caller must pass
 * the type that the chosen id expects or get a ClassCastException. Ids 0 and 15 open the QR
 * screens, ids 1 to 12 and 14 build platform and androidx intents, and 13, 16, 23 and 25 start
 * login, logout and sloth screens.
 */
package com.yandex.iot.qr.presentation;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;

import coil.util._FileSystems;

import com.facebook.internal.Utility;
import com.evraro.android.ResultCode$Ok;
import com.yandex.browser.sync.ui.SyncActivityProperties;
import com.yandex.browser.sync.ui.SyncLoginActivity;
import com.yandex.iot.qr.core.QrData;
import com.yandex.iot.qr.ui.QrActivity;
import com.yandex.iot.qr_multiple.ui.QrMultipleActivity;
import com.yandex.passport.api.PassportAccountType$Companion;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.PassportLogoutPropertiesImpl;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeActivity;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothProperties;

import flex.engine.event.tracker.Event;

import java.util.Map;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * The same contractId drives all three overridden methods, so the input type createIntent casts
 * and the output type parseResult returns must agree for each id.
 */
public final class ScanQrContract extends ActivityResultContract {
    /**
     * Set once by the constructor and never changed; each switch below reads it, and an id no
     * switch handles reaches the default branch.
     */
    public final int contractId;

    /**
     * Answers without launching only for ids 7 and 8, when every requested permission is already
     * granted; a null return tells the launcher to go on to createIntent. Ids with no case here
     * use the base class behaviour.
     */
    @Override // androidx.activity.result.contract.ActivityResultContract
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        Boolean boolValueOf;
        int i = this.contractId;
        Map emptyMap = MapsKt.emptyMap();
        switch (i) {
            // These ids never have an immediate answer, so the activity is always launched.
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                // The input is the array of permission names; an empty array returns an empty map
                // at once, so nothing is launched for no permissions.
                String[] permissions = (String[]) obj;
                if (permissions.length == 0) {
                    return new ActivityResultContract.SynchronousResult(emptyMap);
                }
                for (String requested : permissions) {
                    // Zero is the granted value; one permission not yet granted returns null, so
                    // the whole request goes to the system dialog rather than a partial answer.
                    if (ContextCompat.checkSelfPermission(context, requested) != 0) {
                        return null;
                    }
                }
                // The capacity from mapCapacity is raised to at least 16, so a request for, say,
                // two permissions still builds a map of capacity 16.
                int capacity = MapsKt.mapCapacity(permissions.length);
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps the request order, so the result map lists permissions as
                // the caller gave them, each mapped to true.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (String str : permissions) {
                    linkedHashMap.put(str, Boolean.TRUE);
                }
                return new ActivityResultContract.SynchronousResult(linkedHashMap);
            case 8:
                // Single-permission form: granted yields a synchronous true, anything else yields
                // null and a launch.
                String permission = (String) obj;
                if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                    boolValueOf = Boolean.TRUE;
                } else {
                    boolValueOf = null;
                }
                if (boolValueOf != null) {
                    return new ActivityResultContract.SynchronousResult(Boolean.valueOf(boolValueOf.booleanValue()));
                }
                return null;
            case 11:
                return null;
            // Ids 0, 9, 10, 12 to 16, 23 and 25 fall here and get the base class result.
            default:
                return super.getSynchronousResult(context, obj);
        }
    }

    /**
     * Builds the intent for the chosen id from obj; ids without a case throw, so only the listed
     * ids can be launched.
     */
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        String visualMimeType$activity_release;
        switch (this.contractId) {
            // The QR screen gets an empty extras bundle, replacing any extras, and then the QrData
            // under the "IOT_QR_DATA" key read by the screen.
            case 0:
                QrData qrdata = (QrData) obj;
                Bundle qrBundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                Intent intentCreateIntent = new Intent(context, QrActivity.class);
                intentCreateIntent.replaceExtras(qrBundle);
                // getClass() on a null QrData throws NullPointerException, so a null input fails
                // here before the extra is written.
                qrdata.getClass();
                intentCreateIntent.putExtra("IOT_QR_DATA", qrdata);
                return intentCreateIntent;
            case 1:
                // The Uri input is where the capture app is asked to write the video; parseResult
                // for this id reports only success or failure.
                return new Intent("android.media.action.VIDEO_CAPTURE").putExtra("output", (Uri) obj);
            case 2:
                return new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType((String) obj);
            case 3:
                return new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType((String) obj).putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            case 4:
                return new Intent("android.intent.action.OPEN_DOCUMENT").putExtra("android.intent.extra.MIME_TYPES", (String[]) obj).setType("*/*");
            case 5:
                return new Intent("android.intent.action.OPEN_DOCUMENT").putExtra("android.intent.extra.MIME_TYPES", (String[]) obj).putExtra("android.intent.extra.ALLOW_MULTIPLE", true).setType("*/*");
            case 6:
                // Three paths in order: the system photo picker, else any activity that answers
                // the androidx PICK_IMAGES action, else a plain OPEN_DOCUMENT intent.
                PickVisualMediaRequest input = (PickVisualMediaRequest) obj;
                if (ActivityResultContracts.PickVisualMedia.Companion.isSystemPickerAvailable$activity_release()) {
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    visualMimeType$activity_release = ActivityResultContracts.PickVisualMedia.Companion.getVisualMimeType$activity_release(input.getMediaType());
                    intent.setType(visualMimeType$activity_release);
                    // The default tab is only null-checked; the launch tab extra written next is
                    // the constant 1 whatever tab was asked for.
                    input.getDefaultTab().getClass();
                    intent.putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                    return intent;
                } else if (context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null) {
                    ResolveInfo resolveInfoResolveActivity = context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112);
                    if (resolveInfoResolveActivity != null) {
                        ActivityInfo activityInfo = resolveInfoResolveActivity.activityInfo;
                        Intent intent2 = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
                        intent2.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        visualMimeType$activity_release = ActivityResultContracts.PickVisualMedia.Companion.getVisualMimeType$activity_release(input.getMediaType());
                        intent2.setType(visualMimeType$activity_release);
                        input.getDefaultTab().getClass();
                        intent2.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                        return intent2;
                    }
                    mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                    return null;
                } else {
                    // Fallback for devices with neither picker: the request's media type sets the
                    // MIME type.
                    Intent intentPutExtra = new Intent("android.intent.action.OPEN_DOCUMENT");
                    visualMimeType$activity_release = ActivityResultContracts.PickVisualMedia.Companion.getVisualMimeType$activity_release(input.getMediaType());
                    intentPutExtra.setType(visualMimeType$activity_release);
                    if (intentPutExtra.getType() == null) {
                        intentPutExtra.setType("*/*");
                        intentPutExtra.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
                    }
                    return intentPutExtra;
                }
            case 7:
                // Both permission ids use the androidx request action; id 8 wraps its single name
                // in a one-element array so parseResult can read the same extras.
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) obj);
            case 8:
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{(String) obj});
            case 9:
                // The caller supplies the complete intent, which is launched as given.
                return (Intent) obj;
            case 10:
                return new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", (IntentSenderRequest) obj);
            case 11:
                return new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", (Uri) obj);
            case 12:
                // A fill-in intent's options bundle is moved to the outer intent and taken off the
                // fill-in intent, so the options go with the launch and not into the sender's
                // fill-in data.
                IntentSenderRequest input2 = (IntentSenderRequest) obj;
                Intent intentPutExtra2 = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = input2.getFillInIntent();
                Bundle bundleExtra;
                if (fillInIntent != null && (bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) != null) {
                    intentPutExtra2.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    // When the fragment flag is set, the request is rebuilt without a fill-in
                    // intent, keeping the sender and both flag values.
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        input2 = new IntentSenderRequest(input2.getIntentSender(), null, input2.getFlagsMask(), input2.getFlagsValues());
                    }
                }
                intentPutExtra2.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input2);
                return intentPutExtra2;
            case 13:
                // Opens the sync login screen with the caller's login source and always asks it to
                // show a snack bar.
                SyncActivityProperties input3 = (SyncActivityProperties) obj;
                Intent intent3 = new Intent(context, (Class<?>) SyncLoginActivity.class);
                intent3.putExtra("com.yandex.browser.sync.ui.EXTRA_LOGIN_SOURCE", input3.loginSource);
                intent3.putExtra("com.yandex.browser.sync.ui.EXTRA_SHOW_SNACK_BAR", true);
                return intent3;
            case 14:
                Intent intentAddCategory = new Intent("android.intent.action.GET_CONTENT");
                intentAddCategory.setType("image/*");
                intentAddCategory.addCategory("android.intent.category.OPENABLE");
                return intentAddCategory;
            case 15:
                QrData qrdata2 = (QrData) obj;
                Bundle qrBundle2 = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                Intent intentCreateIntent2 = new Intent(context, QrMultipleActivity.class);
                intentCreateIntent2.replaceExtras(qrBundle2);
                qrdata2.getClass();
                intentCreateIntent2.putExtra("IOT_QR_DATA", qrdata2);
                return intentCreateIntent2;
            case 16:
                // The login properties' bundle is copied into a new Bundle, and that copy goes to
                // _FileSystems.createIntent with BouncerActivity as the target.
                Bundle loginBundle = new Bundle();
                loginBundle.putAll(((LoginProperties) obj).toBundle());
                return _FileSystems.createIntent(context, BouncerActivity.class, loginBundle);
            case 23:
                // The input is a pair of logout properties and behaviour, unpacked in that order
                // and passed to Event.createIntent.
                Pair input10 = (Pair) obj;
                return Event.createIntent(context, (PassportLogoutPropertiesImpl) input10.getFirst(), (LogoutBehaviour) input10.getSecond());
            case 25:
                // The properties travel under the "StandaloneSlothProperties" key in the bundle
                // given to the target activity.
                StandaloneSlothProperties input11 = (StandaloneSlothProperties) obj;
                Bundle standaloneComposeBundle = new Bundle();
                standaloneComposeBundle.putAll(BundleKt.bundleOf(new Pair("StandaloneSlothProperties", input11)));
                return _FileSystems.createIntent(context, StandaloneSlothComposeActivity.class, standaloneComposeBundle);
            // Kinds 17-22, 24, 26-28 and the default (29 on) are cut: no file creates them, and
            // they used classes in no file (DomikActivity, PassportDeleteAccountPropertiesImpl,
            // DeleteForeverActivity, StandaloneSlothActivity, AuthSdkSlothActivity,
            // ManagingPlusDevicesSlothActivity, WebCardComposeActivity, AuthSdkResult$Companion,
            // PassportAccountType$Companion, Utf8$SafeProcessor).
            default:
                throw new IllegalStateException("kind " + this.contractId + " is cut: no file creates it");
        }
    }

    /**
     * Turns the result code i and returned intent into the typed output for the id; -1 is
     * RESULT_OK and 0 is RESULT_CANCELED. Ids without a case throw.
     */
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        switch (this.contractId) {
            case 0:
                // The extras, or null when no intent came back, go with the code to
                // Utility.QrResult; id 15 does the same for the multi-QR screen.
                return Utility.QrResult(i, intent != null ? intent.getExtras() : null);
            case 1:
                boolean succeeded = false;
                // The video capture result is only whether the code was RESULT_OK; the file itself
                // is at the Uri the caller passed in.
                if (i == -1) {
                    succeeded = true;
                }
                return Boolean.valueOf(succeeded);
            case 2:
                // A code other than RESULT_OK discards the intent, so a cancelled pick returns
                // null even if an intent came back.
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    return intent.getData();
                }
                return null;
            case 3:
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    // The single data Uri and every clip item Uri are gathered into a
                    // LinkedHashSet, which drops repeats and keeps first-seen order: data A with
                    // clip items A and B gives [A, B].
                    LinkedHashSet clipDataUris = new LinkedHashSet();
                    Uri data = intent.getData();
                    if (data != null) {
                        clipDataUris.add(data);
                    }
                    ClipData clipData = intent.getClipData();
                    // With no clip data and no data Uri the result is the empty list, not null; a
                    // lone data Uri still produces a one-element list.
                    if (clipData != null || (!clipDataUris.isEmpty())) {
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            for (int i2 = 0; i2 < itemCount; i2++) {
                                Uri uri = clipData.getItemAt(i2).getUri();
                                if (uri != null) {
                                    clipDataUris.add(uri);
                                }
                            }
                        }
                        return new ArrayList(clipDataUris);
                    }
                }
                return CollectionsKt.emptyList();
            case 4:
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    return intent.getData();
                }
                return null;
            case 5:
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    LinkedHashSet clipDataUris2 = new LinkedHashSet();
                    Uri data2 = intent.getData();
                    if (data2 != null) {
                        clipDataUris2.add(data2);
                    }
                    ClipData clipData2 = intent.getClipData();
                    if (clipData2 != null || (!clipDataUris2.isEmpty())) {
                        if (clipData2 != null) {
                            int itemCount2 = clipData2.getItemCount();
                            for (int i3 = 0; i3 < itemCount2; i3++) {
                                Uri uri2 = clipData2.getItemAt(i3).getUri();
                                if (uri2 != null) {
                                    clipDataUris2.add(uri2);
                                }
                            }
                        }
                        return new ArrayList(clipDataUris2);
                    }
                }
                return CollectionsKt.emptyList();
            case 6:
                if (i != -1) {
                    intent = null;
                }
                if (intent == null) {
                    return null;
                }
                // A single picked Uri in the data field is returned as is; otherwise the first
                // clip item Uri is used.
                Uri pickedUri = intent.getData();
                if (pickedUri != null) {
                    return pickedUri;
                }
                // At this point the data Uri is known to be null, so the set holds only clip item
                // Uris, and firstOrNull returns null when there are none.
                LinkedHashSet clipDataUris3 = new LinkedHashSet();
                Uri data3 = intent.getData();
                if (data3 != null) {
                    clipDataUris3.add(data3);
                }
                ClipData clipData3 = intent.getClipData();
                List list3;
                if (clipData3 == null && clipDataUris3.isEmpty()) {
                    list3 = CollectionsKt.emptyList();
                } else {
                    if (clipData3 != null) {
                        int itemCount3 = clipData3.getItemCount();
                        for (int i4 = 0; i4 < itemCount3; i4++) {
                            Uri uri3 = clipData3.getItemAt(i4).getUri();
                            if (uri3 != null) {
                                clipDataUris3.add(uri3);
                            }
                        }
                    }
                    list3 = new ArrayList(clipDataUris3);
                }
                return CollectionsKt.firstOrNull(list3);
            case 7:
                // A cancelled request, a missing intent or missing extras all produce an empty map
                // rather than a map of false values.
                if (i != -1) {
                    return MapsKt.emptyMap();
                }
                if (intent == null) {
                    return MapsKt.emptyMap();
                }
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (intArrayExtra == null || stringArrayExtra == null) {
                    return MapsKt.emptyMap();
                }
                // Each grant code becomes true only when it equals 0, the granted value.
                ArrayList zipped = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    zipped.add(Boolean.valueOf(grantResult == 0));
                }
                // Null names are dropped and zip stops at the shorter list, so names ["A","B"]
                // with results [0,-1] give {A=true, B=false}.
                return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), zipped));
            case 8:
                // For the single-permission request, any grant code of 0 returns true; a cancel,
                // no intent or no results returns false.
                if (intent != null && i == -1) {
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        for (int grantResult : grantResults) {
                            if (grantResult == 0) {
                                return Boolean.TRUE;
                            }
                        }
                    }
                }
                return Boolean.FALSE;
            case 9:
                // Ids 9, 10 and 12 hand back the raw code and intent unchanged for the caller to
                // inspect.
                return new ActivityResult(i, intent);
            case 10:
                return new ActivityResult(i, intent);
            case 11:
                return Boolean.valueOf(i == -1);
            case 12:
                return new ActivityResult(i, intent);
            case 13:
                // The sync login screen and the logout flow (id 23) both report only the raw
                // result code, boxed as an Integer.
                return Integer.valueOf(i);
            case 14:
                // Returns a one-element list with the picked image Uri, or an empty list on cancel
                // or when no data Uri came back.
                if (i == -1 && intent != null) {
                    Uri data4 = intent.getData();
                    if (data4 != null) {
                        return Collections.singletonList(data4);
                    }
                }
                return CollectionsKt.emptyList();
            case 15:
                return Utility.QrResult(i, intent != null ? intent.getExtras() : null);
            case 16:
                // The raw code and intent go to
                // PassportAccountType$Companion.from$passport_release_2 unchanged.
                return PassportAccountType$Companion.from$passport_release_2(i, intent);
            case 23:
                return Integer.valueOf(i);
            case 25:
                ResultCode$Ok resultCode$Ok2 = ResultCode$Ok.INSTANCE;
                // RESULT_OK maps to INSTANCE and RESULT_CANCELED to INSTANCE$1; any other code
                // gets a new ResultCode$Ok built from it, and the intent goes alongside in the
                // wrapper.
                if (i != -1) {
                    resultCode$Ok2 = i != 0 ? new ResultCode$Ok(i, 11) : ResultCode$Ok.INSTANCE$1;
                }
                return new com.evraro.android.ActivityResult(resultCode$Ok2, intent);
            // Kinds 17-22, 24, 26-28 and the default are cut, as in createIntent.
            default:
                throw new IllegalStateException("kind " + this.contractId + " is cut: no file creates it");
        }
    }

    /**
     * The id given here decides the contract for this instance's whole life; a launcher built from
     * it always uses the same branches.
     */
    public ScanQrContract(int i) {
        this.contractId = i;
    }
}
