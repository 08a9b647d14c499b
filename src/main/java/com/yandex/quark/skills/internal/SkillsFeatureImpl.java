/*
 * Bridges native skill callbacks to Java listeners and to an action executor. getNativePointer
 * lazily creates the native object, registering this instance as its listener and passing the
 * current logger; setLogger later forwards any new logger to it once it exists. Native callbacks
 * for opening, closing and updating a dialog fan out to every registered listener in insertion
 * order, and an open also turns each directive blob into a voice BinaryAction run through the
 * executor. The public methods synchronize on this instance, so these calls are serialized with
 * each other.
 */
package com.yandex.quark.skills.internal;

import com.yandex.quark.alice.actions.Action;

import android.net.Uri;

import com.yandex.quark.alice.AliceSessionType;
import com.yandex.quark.alice.actions.executor.ActionExecutor;
import com.yandex.quark.alice.actions.executor.ActionExecutor$Companion;
import com.yandex.quark.contracts.QuarkFeature;
import com.yandex.quark.contracts.QuarkNativeFeature;
import com.yandex.quark.dependencies.ActionExecutorConsumer;
import com.yandex.quark.dependencies.LoggerConsumer;
import com.yandex.quark.dialog.DialogId;
import com.yandex.quark.dialog.DialogType;
import com.yandex.quark.logger.DefaultLogger;
import com.yandex.quark.logger.Logger;
import com.yandex.quark.skills.SkillsListener;
import com.yandex.quark.skills.internal.jni.JniSkillsListener;
import com.yandex.quark.skills.internal.jni.NativeSkills;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import okio.ByteString;

import ru.yandex.quasar.protobuf.quark.OpenDialogAction;

public final class SkillsFeatureImpl implements QuarkNativeFeature, JniSkillsListener, LoggerConsumer, ActionExecutorConsumer, QuarkFeature {
    /**
     * Starts as ActionExecutor$Companion.NULL until set replaces it, so handleOpenDialog has an
     * executor to call before set runs.
     */
    public ActionExecutor actionExecutor;
    /**
     * LinkedHashSet keeps insertion order for callbacks and ignores a listener added twice.
     */
    public final LinkedHashSet<SkillsListener> listeners;
    public Logger logger;
    /**
     * Null until the first getNativePointer call creates it.
     */
    public NativeSkills native_;

    public SkillsFeatureImpl() {
        this.logger = new DefaultLogger(1);
        this.actionExecutor = ActionExecutor$Companion.NULL;
        this.listeners = new LinkedHashSet<>();
    }

    @Override
    public final synchronized void setLogger(Logger logger) {
        this.logger = logger;
        // The native object may not exist yet; getNativePointer hands it this.logger when it is
        // created, so the new logger still takes effect.
        NativeSkills n = this.native_;
        if (n != null) {
            n.setLogger(logger);
        }
    }

    @Override
    public final synchronized void set(ActionExecutor actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    @Override
    public final synchronized NativeSharedPtr getNativePointer() {
        NativeSkills result;
        result = this.native_;
        // Created once on first request; later calls return the pointer of the same native object.
        if (result == null) {
            NativeSkills nativeSkills = new NativeSkills();
            // Listener and logger are wired before the object is stored in native_ and its pointer
            // handed out.
            nativeSkills.setSkillsListener(this);
            nativeSkills.setLogger(this.logger);
            this.native_ = nativeSkills;
            result = nativeSkills;
        }
        return result.getPointer();
    }

    @Override
    public final synchronized void handleUpdateDialogInfo(String dialogId, String openUri) {
        for (SkillsListener skillsListener : this.listeners) {
            // Arguments go as (parsed URI, dialog id), the reverse of this method's own parameter
            // order.
            skillsListener.onSkillInfoUpdated(Uri.parse(openUri), dialogId);
        }
    }

    @Override
    public final synchronized void handleOpenDialog(byte[] actionBytes) {
        try {
            // Decoding failure throws IOException, caught below, so no listener or executor is
            // called for malformed bytes.
            OpenDialogAction data = OpenDialogAction.ADAPTER.decode(actionBytes);
            // Every DialogId built in this class is tagged SKILL.
            DialogId dialogId = new DialogId(data.getDialog_id(), DialogType.SKILL);
            LinkedHashSet<SkillsListener> set = this.listeners;
            Iterator<SkillsListener> it = set.iterator();
            // Listeners are told of the open before any directive action runs.
            while (it.hasNext()) {
                it.next().onOpenSkill(dialogId);
            }
            Iterable<ByteString> iterableDirective_blobs = data.getDirective_blobs();
            // Capacity is the blob count when the iterable is a Collection, otherwise 10.
            ArrayList<Action.BinaryAction> listCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableDirective_blobs, 10));
            for (ByteString sectionBytes : iterableDirective_blobs) {
                // Each blob becomes one BinaryAction bound to the same dialog and the VOICE
                // session type; for example, three blobs yield three actions executed in blob
                // order.
                listCollection.add(new Action.BinaryAction(sectionBytes.toByteArray(), dialogId, AliceSessionType.VOICE));
            }
            Iterator<Action.BinaryAction> it2 = listCollection.iterator();
            while (it2.hasNext()) {
                // Actions run on the calling thread while this object's lock is held.
                this.actionExecutor.executeAction(it2.next());
            }
        } catch (IOException e) {
            // Only IOException is caught here; runtime exceptions from listeners or the executor
            // reach the caller.
            this.logger.error("SkillsFeature", "Failed to parse OpenDialogActionProto", e);
        }
    }

    @Override
    public final synchronized void handleCloseDialog(String dialogId) {
        // Only the string id comes from the native side; the SKILL type is fixed here, as in
        // handleOpenDialog.
        DialogId dialogId2 = new DialogId(dialogId, DialogType.SKILL);
        LinkedHashSet<SkillsListener> set = this.listeners;
        Iterator<SkillsListener> it = set.iterator();
        while (it.hasNext()) {
            it.next().onCloseSkill(dialogId2);
        }
    }
}
