/*
 * One Function1 implementation serves many unrelated small conversions, and the int given to the
 * constructor picks which branch invoke runs. Branches set up JSON builders, map a Bundle to a
 * fixed Method object, turn ids, bytes and statuses into strings, join and parse lists of ids, and
 * describe serial elements. Each branch casts the argument to the type it expects, so passing any
 * other type throws ClassCastException. Nothing is kept between calls, and the selector never
 * changes after construction.
 */
package com.yandex.passport.internal.report;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import com.yandex.alicekit.core.views.animator.ViewAnimatorBuilder;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.passport.api.PassportAccountUpgradeStatus;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.data.network.CompleteStatusRequest;
import com.yandex.passport.data.network.core.JsonFormatKt;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult;
import com.yandex.passport.internal.push.PushPayload;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.json.JsonBuilder;
import ru.yandex.mt.image_tracker.FrameMeta;
import kotlin.NoWhenBranchMatchedException;

/* Shared Function1 whose behaviour is selected by switching_field. */
public final /* synthetic */ class ParamKt$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Fixed for the life of the instance; every invoke call switches on it, so one instance always
     * behaves the same way.
     */
    public final /* synthetic */ int switching_field;

    public /* synthetic */ ParamKt$$ExternalSyntheticLambda0(int i) {
        this.switching_field = i;
    }

    /**
     * Returns Unit.INSTANCE for the branches that only act on their argument or ignore it, such as
     * 1, 23 and 28.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ResolveInfo resolveInfo;
        CorruptionException corruptionException;
        Bundle bundle;
        Bundle bundle2;
        Bundle bundle3;
        Bundle bundle4;
        Bundle bundle5;
        Bundle bundle6;
        PushPayload pushPayload;
        CompleteStatusRequest.Result result;
        Exception exception;
        Uid uid;
        switch (this.switching_field) {
            case 0:
                String text = (String) p0;
                return Fragment$5$$ExternalSyntheticOutline0.m('"', "\"", text);
            case 1:
                CommonPopupParams.Builder popupBuilder = (CommonPopupParams.Builder) p0;
                return Unit.INSTANCE;
            case 2:
                // Unlike branch 3, this builder also encodes properties that still hold their
                // default values.
                JsonBuilder jsonBuilder = (JsonBuilder) p0;
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setEncodeDefaults(true);
                return Unit.INSTANCE;
            case 3:
                JsonBuilder jsonBuilder2 = (JsonBuilder) p0;
                jsonBuilder2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            // Kind 4 (the shared JSON format's configuration) moved to
            // com.yandex.passport.data.network.core.JsonFormatKt$JsonConfig.
            case 5:
                resolveInfo = (ResolveInfo) p0;
                return resolveInfo.activityInfo.packageName;
            case 6:
                // Branches 6 and 7 ignore the exception and return a fixed value: an empty set
                // here, and null in branch 7.
                corruptionException = (CorruptionException) p0;
                return SetsKt.emptySet();
            case 7:
                corruptionException = (CorruptionException) p0;
                return null;
            // Kind 8 (the provided Json's configuration) moved to
            // com.yandex.passport.internal.di.module.ServiceModule_ProvideClockFactory$JsonConfig.
            case 9:
                // Branches 9 to 15 ignore the Bundle's contents and return the same Method
                // singleton on every call.
                bundle = (Bundle) p0;
                return Method.GetCurrentAccount.INSTANCE;
            case 10:
                bundle3 = (Bundle) p0;
                return Method.GetDebugJSon.INSTANCE;
            case 11:
                bundle3 = (Bundle) p0;
                return Method.IsAutoLoginFromSmartlockDisabled.INSTANCE;
            case 12:
                bundle2 = (Bundle) p0;
                return Method.UploadDiary.INSTANCE;
            case 13:
                bundle4 = (Bundle) p0;
                return Method.GetFlagCredentialManagerForAutoLogin.INSTANCE;
            case 14:
                bundle5 = (Bundle) p0;
                return Method.GetSilentPushConfig.INSTANCE;
            case 15:
                bundle6 = (Bundle) p0;
                return Method.GetSavedPushPayload.INSTANCE;
            case 16:
                // Null-safe: a null payload yields null rather than throwing.
                pushPayload = (PushPayload) p0;
                return pushPayload != null ? pushPayload.getPushId() : null;
            case 17:
                // Formats the byte as two lowercase hex digits, for example 10 gives "0a";
                // Formatter treats negative bytes as unsigned, so -1 gives "ff".
                byte value = ((Byte) p0).byteValue();
                String str = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
                return str;
            // Kind 18 (ResultParam's default converter) moved to ResultParam$ToString.
            case 19:
                // Both key and value are cast to String, so any other key or value type throws
                // ClassCastException; for example, key "a" and value "b" give "a-b".
                Map.Entry entry = (Map.Entry) p0;
                return (String) entry.getKey() + "-" + (String) entry.getValue();
            case 20:
                result = (CompleteStatusRequest.Result) p0;
                // Serializes with the shared jsonFormat instance, so the output follows that
                // format's settings.
                return JsonFormatKt.jsonFormat.encodeToString(CompleteStatusRequest.Result.Companion.serializer(), result);
            case 21:
                PassportAccountUpgradeStatus status = (PassportAccountUpgradeStatus) p0;
                // The mapping relies on enum ordinal order, so reordering
                // PassportAccountUpgradeStatus constants changes the labels; any ordinal above 3
                // throws NoWhenBranchMatchedException.
                switch (status.ordinal()) {
                    case 0:
                        return "not_needed";
                    case 1:
                        return "needed";
                    case 2:
                        return "skipped";
                    case 3:
                        return "required";
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 22:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) p0;
                // Adds two elements in order, environment then value, each with an empty
                // annotation list; the order sets the element indices of the descriptor.
                descriptorBuilder.element("environment", FrameMeta.PrimitiveSerialDescriptor("Environment", PrimitiveKind.INT.INSTANCE$8), CollectionsKt.emptyList());
                descriptorBuilder.element("value", FrameMeta.PrimitiveSerialDescriptor("Value", PrimitiveKind.INT.INSTANCE$6), CollectionsKt.emptyList());
                return Unit.INSTANCE;
            case 23:
                exception = (Exception) p0;
                return Unit.INSTANCE;
            case 24:
                uid = (Uid) p0;
                // Produces "environment:value", for example environment integer 1 and value 42
                // give "1:42"; a null Uid gives an empty string.
                return uid != null ? uid.getEnvironment().getInteger() + ":" + uid.getValue() : "";
            case 25:
                List ids = (List) p0;
                // Joins with ";" and no prefix or postfix; the limit of -1 means no truncation, so
                // "..." never appears, and [1, 2, 3] gives "1;2;3".
                return CollectionsKt.joinToString(ids, ";", "", "", -1, "...", null);
            case 26:
                // Reverses branch 25: splits on ";" and keeps only parts that parse as base-10
                // longs, so "1;x;3" gives [1, 3] and an empty string gives an empty list.
                String joined = (String) p0;
                List<String> parts = StringsKt.split(joined, new String[]{";"}, false, 0);
                ArrayList parsedIds = new ArrayList();
                for (String part : parts) {
                    Long id = StringsKt.toLongOrNull(part, 10);
                    if (id != null) {
                        parsedIds.add(id);
                    }
                }
                return parsedIds;
            case 27:
                // Returns the permission's title.
                return ((ExternalApplicationPermissionsResult.Permission) p0).getTitle();
            case 28:
                String ignored = (String) p0;
                return Unit.INSTANCE;
            default:
                // Any switching_field value not listed above lands here and treats the argument as
                // the ViewAnimatorBuilder that DslTargetBuilder.invoke hands on.
                ((ViewAnimatorBuilder) p0).alpha(new Pair(0.0F, 1.0F));
                return Unit.INSTANCE;
        }
    }
}
