/*
 * A View that does one of four jobs, chosen by kind, using the object held in mBrick. Kind 0 saves
 * and restores a SkillStoreBrick's instance id through SaveStateView$SavedState. Kind 1 copies two
 * values from a FrameLayout onto its parent once attached, then removes itself. Kind 2 draws a
 * filled CircleArtist fitted to the view's size, and kind 3 tells a WindowAndroid when pointer
 * capture is lost; any other kind, and any callback a kind does not handle, falls back to plain
 * View behaviour.
 */
package com.yandex.bricks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.FlowExtAppKt;

import com.yandex.quark.oknyx.CircleArtist;
import com.yandex.yazeka.R;

import flex.engine.event.tracker.Event;

import java.util.UUID;

import org.chromium.ui.base.WindowAndroid;

import ru.yandex.searchplugin.dialog.ui.SkillStoreBrick;

import yads.ax3;

public final class SaveStateView extends View {
    /**
     * Set once at construction and switched on in every override; mBrick's type must match it
     * because each branch casts mBrick without a check.
     */
    public final int kind;
    public final Object mBrick;

    /**
     * For kind 1 obj must be a FrameLayout, and for kind 3 a WindowAndroid, or the matching
     * override throws ClassCastException.
     */
    public SaveStateView(int i, Context context, Object obj) {
        super(context);
        this.kind = i;
        this.mBrick = obj;
    }

    public SaveStateView(Context context, SkillStoreBrick skillStoreBrick) {
        super(context);
        this.kind = 0;
        this.mBrick = skillStoreBrick;
    }

    /**
     * Kind 2: the circle starts filled, visible and in the stub colour, but gets its centre and
     * size only once onSizeChanged runs.
     */
    public SaveStateView(Context context) {
        super(context);
        this.kind = 2;
        CircleArtist circleArtist = new CircleArtist(0);
        this.mBrick = circleArtist;
        circleArtist.mShouldUseClipWorkaround = true;
        circleArtist.setPaintStyle(Paint.Style.FILL);
        circleArtist.setColor(context.getResources().getColor(R.color.quark_oknyx_stub_color));
        circleArtist.mIsVisible = true;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        switch (this.kind) {
            case 1:
                super.onAttachedToWindow();
                // The parent must be a non-null ViewGroup here; after both values are copied the
                // view removes itself, so it does not stay in the hierarchy.
                ViewGroup parent = (ViewGroup) getParent();
                FrameLayout frameLayout = (FrameLayout) this.mBrick;
                FlowExtAppKt.set(parent, FlowExtAppKt.get(frameLayout));
                Event.set(parent, Event.get(frameLayout));
                parent.removeView(this);
                return;
            default:
                super.onAttachedToWindow();
                return;
        }
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        switch (this.kind) {
            case 2:
                ((CircleArtist) this.mBrick).draw(canvas);
                return;
            default:
                super.onDraw(canvas);
                return;
        }
    }

    @Override // android.view.View
    public void onPointerCaptureChange(boolean z) {
        switch (this.kind) {
            case 3:
                super.onPointerCaptureChange(z);
                WindowAndroid windowAndroid = (WindowAndroid) this.mBrick;
                // Only the loss of capture acts: it releases the window's pointer lock.
                if (!z) {
                    windowAndroid.releasePointerLockHelper(false, true);
                } else {
                    ax3 ax3Var = WindowAndroid.NULL_ACTIVITY_WEAK_REF;
                }
                return;
            default:
                super.onPointerCaptureChange(z);
                return;
        }
    }

    @Override // android.view.View
    public void onRestoreInstanceState(Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                SkillStoreBrick skillStoreBrick = (SkillStoreBrick) this.mBrick;
                // Foreign state goes to super as it is; our wrapper is unwrapped so that super
                // receives only its own nested state.
                if (parcelable instanceof SaveStateView$SavedState) {
                    SaveStateView$SavedState saveStateView$SavedState = (SaveStateView$SavedState) parcelable;
                    // The saved id replaces the brick's id only when the saved class name equals
                    // the brick's runtime class name; super state is restored either way.
                    if (saveStateView$SavedState.brickClassName.equals(skillStoreBrick.getClass().getName())) {
                        String instanceId = saveStateView$SavedState.instanceId;
                        String uniqueInstanceId = skillStoreBrick.mUniqueInstanceId;
                        if (uniqueInstanceId != null) {
                            uniqueInstanceId.equals(instanceId);
                        }
                        skillStoreBrick.mUniqueInstanceId = instanceId;
                    }
                    super.onRestoreInstanceState(saveStateView$SavedState.getSuperState());
                    return;
                }
                super.onRestoreInstanceState(parcelable);
                return;
            default:
                super.onRestoreInstanceState(parcelable);
                return;
        }
    }

    @Override // android.view.View
    public Parcelable onSaveInstanceState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                SkillStoreBrick skillStoreBrick = (SkillStoreBrick) this.mBrick;
                // The id is created lazily and then kept, so later saves write the same id and a
                // restore puts it back after recreation.
                if (skillStoreBrick.mUniqueInstanceId == null) {
                    skillStoreBrick.mUniqueInstanceId = UUID.randomUUID().toString();
                }
                String uniqueInstanceId = skillStoreBrick.mUniqueInstanceId;
                String name = SkillStoreBrick.class.getName();
                // The bundle stays empty; only the class name and the id carry data.
                return new SaveStateView$SavedState(super.onSaveInstanceState(), name, uniqueInstanceId, bundle);
            default:
                return super.onSaveInstanceState();
        }
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        switch (this.kind) {
            case 2:
                // Fits the circle to the shorter side from the top-left: a 200x120 view gives min
                // 120, centre (60, 60) and square size 120*56/100 = 67.2.
                int min = Math.min(i, i2);
                int i5 = min / 2;
                CircleArtist circleArtist = (CircleArtist) this.mBrick;
                circleArtist.setCenter(i5, i5);
                circleArtist.setSquareSize((min * 56.0f) / 100.0f);
                return;
            default:
                super.onSizeChanged(i, i2, i3, i4);
                return;
        }
    }
}
