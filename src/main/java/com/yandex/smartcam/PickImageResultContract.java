/*
 * Builds launch intents and parses results for several unrelated screens, selected by an integer
 * fixed at construction: image picking (0 and any unlisted value), card binding (2), payment (3),
 * launching a class named in the input bundle (4) and a web card (1). createIntent and parseResult
 * switch on the same contractType, so each instance pairs its launch intent with the matching
 * result parser. The input type depends on the mode (Unit, Bundle or SlothParams), and a
 * mismatched input fails at the cast inside the matching case.
 */
package com.yandex.smartcam;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import coil.util._FileSystems;

import com.yandex.passport.internal.ui.sloth.webcard.WebCardResult;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothActivity;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.payment.sdk.core.PaymentInitFactory;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentMethod;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.data.PaymentToken;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.payment.sdk.transportcards.ui.FlexThemeKt;
import com.yandex.payment.sdk.transportcards.ui.PaymentActivityResult;
import com.yandex.payment.sdk.ui.DefaultTheme;
import com.yandex.payment.sdk.ui.SplashResult;
import com.yandex.payment.sdk.ui.UtilsKt;
import com.yandex.payment.sdk.ui.bind.BindCardActivity;
import com.yandex.payment.sdk.ui.payment.PaymentActivity;

import kotlin.Unit;

import ru.rustore.sdk.appupdate.NotificationBarController;

import yads.bl0$$ExternalSyntheticLambda0;

public final class PickImageResultContract extends ActivityResultContract {

    /**
     * Chooses the branch in both createIntent and parseResult; values other than 1 to 4 take the
     * default branch, which behaves exactly like 0.
     */
    public final int contractType;

    public PickImageResultContract(int i) {
        this.contractType = i;
    }

    /**
     * Returns an intent for the mode chosen by contractType; the payment modes can also return
     * null or an empty Intent, as traced in their branches.
     */
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object input) {
        switch (this.contractType) {
            case 0:
                Unit unitInput = (Unit) input;
                if (ActivityResultContracts.PickVisualMedia.Companion.isSystemPickerAvailable$activity_release() || context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    return intent;
                }
                Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                return intent2;
            case 2:
                Bundle bundle = (Bundle) input;
                // Each extra is read only when the bundle is non-null, so a null bundle or an
                // absent key leaves the value null.
                PaymentSdkEnvironment paymentSdkEnvironment = bundle != null ? (PaymentSdkEnvironment) bundle.getParcelable("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT") : null;
                Payer payer = bundle != null ? (Payer) bundle.getParcelable("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA") : null;
                Merchant merchant = bundle != null ? (Merchant) bundle.getParcelable("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA") : null;
                AdditionalSettings additionalSettings = bundle != null ? (AdditionalSettings) bundle.getParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS") : null;
                Intent intent3 = new Intent();
                // All four values are required; if any is null, the bare intent3 is returned, with
                // no action or target component.
                if (paymentSdkEnvironment != null && payer != null && merchant != null && additionalSettings != null) {
                    Context applicationContext = context.getApplicationContext();
                    // With no application context, the message is passed to the helper and null is
                    // returned instead of an intent.
                    if (applicationContext == null) {
                        bl0$$ExternalSyntheticLambda0.m$1("Provide application context");
                        return null;
                    } else {
                        new PaymentInitFactory(applicationContext, paymentSdkEnvironment, ConsoleLoggingMode.AUTOMATIC, 2);
                        boolean isFlexLightTheme = FlexThemeKt.isFlexLightTheme(context);
                        DefaultTheme defaultTheme = DefaultTheme.LIGHT;
                        DefaultTheme defaultTheme2 = isFlexLightTheme ? defaultTheme : DefaultTheme.DARK;
                        // 0x30 & 8 is 0, so this test always holds and the theme follows
                        // isFlexLightTheme: LIGHT for a light flex theme, otherwise DARK.
                        if ((0x30 & 8) == 0) {
                            defaultTheme = defaultTheme2;
                        }
                        // Builds the intent from the same payer, merchant, environment and
                        // settings that were checked above, using the application context's own
                        // application context.
                        NotificationBarController intentBuilder = new NotificationBarController(applicationContext.getApplicationContext(), payer, merchant, paymentSdkEnvironment, additionalSettings);
                        // The chosen theme goes into two static fields, state shared outside this
                        // call, and both are written before the base intent is created.
                        UtilsKt.value = defaultTheme;
                        FlexThemeKt.value = defaultTheme;
                        Intent baseIntent = intentBuilder.createBaseIntent$app(BindCardActivity.class, false);
                        // Marks the bind-card launch as part of the transport cards flow.
                        baseIntent.putExtra("EXTRA_IS_TRANSPORT_CARDS_FLOW", true);
                        return baseIntent;
                    }
                }
                return intent3;
            case 3:
                Bundle bundle3 = (Bundle) input;
                PaymentSdkEnvironment paymentSdkEnvironment2 = bundle3 != null ? (PaymentSdkEnvironment) bundle3.getParcelable("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT") : null;
                Payer payer2 = bundle3 != null ? (Payer) bundle3.getParcelable("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA") : null;
                AdditionalSettings additionalSettings2 = bundle3 != null ? (AdditionalSettings) bundle3.getParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS") : null;
                PaymentToken paymentToken = bundle3 != null ? (PaymentToken) bundle3.getParcelable("com.yandex.payment.sdk.ui.network.extra.PAYMENT_TOKEN") : null;
                PaymentMethod paymentMethod = bundle3 != null ? (PaymentMethod) bundle3.getParcelable("com.yandex.payment.sdk.ui.network.extra.SELECTED_METHOD") : null;
                Merchant merchant2 = bundle3 != null ? (Merchant) bundle3.getParcelable("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA") : null;
                Intent intent4 = new Intent();
                // Payment needs six values, adding the token and the selected method to the four
                // used for binding; if any is missing, the empty intent4 is returned.
                if (paymentSdkEnvironment2 != null && payer2 != null && additionalSettings2 != null && paymentToken != null && paymentMethod != null && merchant2 != null) {
                    Context applicationContext2 = context.getApplicationContext();
                    if (applicationContext2 == null) {
                        bl0$$ExternalSyntheticLambda0.m$1("Provide application context");
                        return null;
                    } else {
                        new PaymentInitFactory(applicationContext2, paymentSdkEnvironment2, ConsoleLoggingMode.AUTOMATIC, 2);
                        boolean isFlexLightTheme2 = FlexThemeKt.isFlexLightTheme(context);
                        DefaultTheme defaultTheme3 = DefaultTheme.LIGHT;
                        DefaultTheme defaultTheme4 = isFlexLightTheme2 ? defaultTheme3 : DefaultTheme.DARK;
                        if ((0x30 & 8) == 0) {
                            defaultTheme3 = defaultTheme4;
                        }
                        NotificationBarController intentBuilder2 = new NotificationBarController(applicationContext2.getApplicationContext(), payer2, merchant2, paymentSdkEnvironment2, additionalSettings2);
                        UtilsKt.value = defaultTheme3;
                        FlexThemeKt.value = defaultTheme3;
                        Intent baseIntent2 = intentBuilder2.createBaseIntent$app(PaymentActivity.class, false);
                        // The token and the selected method are not passed to the builder, so they
                        // are attached to the base intent here under their original keys.
                        baseIntent2.putExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_TOKEN", paymentToken);
                        baseIntent2.putExtra("com.yandex.payment.sdk.ui.network.extra.SELECTED_METHOD", paymentMethod);
                        baseIntent2.putExtra("EXTRA_IS_TRANSPORT_CARDS_FLOW", true);
                        return baseIntent2;
                    }
                }
                return intent4;
            case 4:
                Bundle bundle5 = (Bundle) input;
                // The target class comes from the serializable CLASS_NAME extra, and the whole
                // bundle, class-name key included, is then copied into the intent as extras.
                Intent intent5 = new Intent(context, (Class<?>) (bundle5 != null ? bundle5.getSerializable("com.yandex.payment.sdk.ui.network.extra.CLASS_NAME") : null));
                intent5.putExtras(bundle5);
                return intent5;
            case 1:
                SlothParams params = (SlothParams) input;
                Bundle bundle6 = new Bundle();
                // Wrapping in a one-element array and taking element 0 yields params.toBundle()
                // itself; its entries are copied into a fresh bundle that is handed to the intent
                // helper along with WebCardSlothActivity.
                Bundle bundle7 = new Bundle[]{params.toBundle()}[0];
                bundle6.putAll(bundle7);
                return _FileSystems.createIntent(context, WebCardSlothActivity.class, bundle6);
            default:
                Unit unitInput2 = (Unit) input;
                if (ActivityResultContracts.PickVisualMedia.Companion.isSystemPickerAvailable$activity_release() || context.getPackageManager().resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null) {
                    Intent intent6 = new Intent("android.intent.action.GET_CONTENT");
                    intent6.setType("image/*");
                    return intent6;
                }
                Intent intent7 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                return intent7;
        }
    }

    /**
     * Turns the activity's result code and data into the result type of the mode chosen by
     * contractType.
     */
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        switch (this.contractType) {
            case 0:
                Uri uri = null;
                // Only RESULT_OK (-1) keeps the data; any other code drops the intent, so the
                // picker returns null.
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    uri = intent.getData();
                    // When getData is null, the first ClipData item is used; for example, data
                    // null with three clip items returns the first item's URI, and an empty clip
                    // returns null.
                    if (uri == null) {
                        ClipData clipData = intent.getClipData();
                        if (clipData != null && clipData.getItemCount() != 0) {
                            uri = clipData.getItemAt(0).getUri();
                        }
                    }
                }
                return uri;
            case 2:
                // Binding and payment both wrap the raw code and intent without checking either
                // one.
                return new PaymentActivityResult(i, intent);
            case 3:
                return new PaymentActivityResult(i, intent);
            case 4:
                // Mode 4 also wraps the raw code and intent, in a SplashResult.
                return new SplashResult(i, intent);
            case 1:
                // WebCardResult.from builds the web card result from the code and intent.
                return WebCardResult.from(i, intent);
            default:
                // Same URI extraction as case 0, so unlisted contract types behave as the image
                // picker.
                Uri uri2 = null;
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    uri2 = intent.getData();
                    if (uri2 == null) {
                        ClipData clipData2 = intent.getClipData();
                        if (clipData2 != null && clipData2.getItemCount() != 0) {
                            uri2 = clipData2.getItemAt(0).getUri();
                        }
                    }
                }
                return uri2;
        }
    }
}
