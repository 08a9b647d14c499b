/*
 * A mutable pair of ints, width and height, plus a fixed classId that picks the toString format;
 * each method reads the pair in its own way. The pair serves as bounds set from a measure spec, as
 * a value and its upper bound for updatePos, as a drawing height for centring thumbs, as a
 * coordinate for ResultPoint, and as total and received byte counts for read. For chunked reads,
 * the first read parses a header into the counts, later reads add their lengths to height, and
 * getFinished reports when height has reached width. Because every role writes the same two
 * fields, one instance should serve only one role.
 */
package melvirix.render;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.ResultPoint;
import com.yandex.div.internal.widget.slider.shapes.TextDrawDelegate;
import com.yandex.div.internal.widget.slider.shapes.TextDrawable;
import melvirix.render.R;


import java.nio.ByteBuffer;

import yads.mx$$ExternalSyntheticLambda0;

public final class Measures {
    /**
     * Decides only which toString format is used and which dimensions the Context constructor
     * loads; it is never changed after construction.
     */
    public final int classId;

    public Measures(char marker, int classId) {
        this.classId = classId;
        this.width = 0;
        this.height = 0;
    }

    public Measures(int classId, int marker) {
        this.classId = classId;
        this.width = 0;
        // 32768 matches the value set() stores for an UNSPECIFIED spec.
        this.height = 32768;
    }

    public Measures(int width, int height, int classId) {
        this.classId = classId;
        this.width = width;
        this.height = height;
    }

    public Measures(byte marker, int classId) {
        // width and height keep Java's default of 0.
        this.classId = classId;
    }

    public Measures(int size) {
        this.classId = 29;
        // A negative size passes the message to m$3 and returns without assigning the pair, so
        // both stay 0.
        if (size < 0) {
            mx$$ExternalSyntheticLambda0.m$3("Lower bound cannot be greater then upper bound");
            return;
        }
        this.width = size;
        this.height = 0;
    }

    public Measures(Context context, int classId) {
        this.classId = classId;
        // classId 16 rounds its two dimensions with StrictMath.round, while other ids cut them by
        // an int cast; a 47.6 px dimension gives 48 in the first case and 47 in the second.
        switch (classId) {
            case 16:
                Resources resources = context.getResources();
                int roundToInt = StrictMath.round(resources.getDimension(R.dimen.bro_custo_menu_item_height));
                int roundToInt2 = StrictMath.round(resources.getDimension(R.dimen.bro_menu_regular_layout_top_bottom_margin));
                this.width = roundToInt;
                this.height = roundToInt2;
                return;
            default:
                this.width = (int) context.getResources().getDimension(R.dimen.scroller_top_margin);
                this.height = (int) context.getResources().getDimension(R.dimen.scroller_bottom_margin);
                return;
        }
    }

    /**
     * Meaning depends on the method in use: the upper bound in set(), the current position in
     * updatePos, the drawing height, the y coordinate, or the bytes received so far in read.
     */
    public int height;
    /**
     * Paired with height: the lower bound in set(), the upper bound in updatePos, the x
     * coordinate, or the expected total in read, where 0 means no header has been read yet.
     */
    public int width;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }

    public final void drawOnPosition(Canvas canvas, Drawable drawable, int centerX) {
        if (drawable == null) {
            return;
        }
        // Integer halving centres the drawable on centerX horizontally and on height / 2
        // vertically; with height 40 and a 10 px drawable, the bounds run from 15 to 25.
        int intrinsicWidth = drawable.getIntrinsicWidth() / 2;
        int intrinsicHeight = (this.height / 2) - (drawable.getIntrinsicHeight() / 2);
        drawable.setBounds(centerX - intrinsicWidth, intrinsicHeight, centerX + intrinsicWidth, ((this.height / 2) + (drawable.getIntrinsicHeight() / 2)));
        drawable.draw(canvas);
    }

    public final void drawThumb(Canvas canvas, int centerX, Drawable drawable, int value, TextDrawable textDrawable) {
        // The thumb is drawn first so that the value text, drawn at the same centre, lands on top
        // of it.
        drawOnPosition(canvas, drawable, centerX);
        if (textDrawable != null) {
            String valueOf = String.valueOf(value);
            TextDrawDelegate textDrawDelegate = textDrawable.textDrawDelegate;
            Rect rect = textDrawDelegate.textRect;
            // The text, its bounds and its half sizes must be updated before invalidateSelf and
            // the second draw, or the old value would be measured and drawn.
            textDrawDelegate.text = valueOf;
            Paint paint = textDrawDelegate.textPaint;
            paint.getTextBounds(valueOf, 0, valueOf != null ? valueOf.length() : 0, rect);
            textDrawDelegate.halfTextWidth = paint.measureText(textDrawDelegate.text) * 0.5f;
            textDrawDelegate.halfTextHeight = ((float) rect.height()) * 0.5f;
            textDrawable.invalidateSelf();
            drawOnPosition(canvas, textDrawable, centerX);
        }
    }

    public final int getEncoding() {
        // Maps a fixed set of height values to fixed codes; any height not listed gives 0.
        switch (this.height) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 29:
                return 12;
            case 42:
                return 16;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            default:
                return 0;
        }
    }

    public final boolean getFinished() {
        long j = this.width;
        // Finished only after a header has set a nonzero total and the received count has caught
        // up with it.
        return j != 0 && ((long) this.height) >= j;
    }

    public final ResultPoint toResultPoint() {
        // width becomes the x coordinate and height the y coordinate.
        return new ResultPoint(this.width, this.height);
    }

    public final boolean isFailedInRange(int from, int to) {
        // True only when width is 3 and height lies in the inclusive range from to to; height 5
        // with from 5 and to 5 matches.
        return this.width == 3 && from <= this.height && to >= this.height;
    }

    // Moved: the tab view state role (isTabSwitcherViewStateActive, returnToInitialState,
    // returnToNormalState, setCurrentState, tryGoBack) went to com.yandex.browser.tabs.TabViewStateController.

    public final byte[] read(BluetoothGattCharacteristic characteristic) {
        try {
            // Once a header has set width, each further chunk is returned whole, and its length is
            // added to the received count.
            if (this.width != 0) {
                this.height += characteristic.getValue().length;
                Object clone = characteristic.getValue().clone();
                return (byte[]) clone;
            }
            ByteBuffer wrap = ByteBuffer.wrap(characteristic.getValue());
            byte b = wrap.get();
            // A header byte of 0 means the rest of the value is the whole payload, so total and
            // received are equal and getFinished is true at once.
            if (b == 0) {
                int length = characteristic.getValue().length - 1;
                this.width = length;
                this.height = length;
            } else if (b == 1) {
                // A header byte of 1 is followed by a 4-byte total; with a 20-byte value and a
                // total of 100, the first chunk holds 15 bytes, and five more 20-byte chunks bring
                // height to 115, which reaches 100.
                this.height = characteristic.getValue().length - 5;
                this.width = wrap.getInt();
            }
            // Only the bytes after the header are copied, exactly height of them, in buffer order.
            byte[] bytes = new byte[this.height];
            for (int i = 0; i < this.height; i++) {
                bytes[i] = wrap.get();
            }
            return bytes;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void set(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // The spec becomes a range: AT_MOST gives 0 to size, UNSPECIFIED gives 0 to 32768, and
        // EXACTLY gives size to size; any other mode leaves the pair unchanged.
        switch (mode) {
            case View.MeasureSpec.AT_MOST:
                this.width = 0;
                this.height = size;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                this.width = 0;
                this.height = 32768;
                break;
            case View.MeasureSpec.EXACTLY:
                this.width = size;
                this.height = size;
                break;
        }
    }

    public final void setFrom(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // Only the left and top of the item view are kept, as width and height.
        this.width = view.getLeft();
        this.height = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public final void setProgress(int progress) {
        // Only width changes; height, which serves as the bound in the received-count role, is
        // left as it is.
        this.width = progress;
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 11:
                return PendingValue$$ExternalSyntheticOutline0.m(new StringBuilder("<").append(this.width).append(' '),
                        this.height, '>');
            case 15:
                return PendingValue$$ExternalSyntheticOutline0.m(new StringBuilder("UrlRequestStatus{status=")
                        .append(this.width).append(", netError="), this.height, '}');
            case 29:
                // Prints the lower bound 0, then height, then width, so width 10 and height 3 give
                // "[0>3>10]".
                StringBuilder sb = new StringBuilder("[");
                sb.append(Integer.toString(0));
                sb.append(">");
                sb.append(Integer.toString(this.height));
                sb.append(">");
                sb.append(Integer.toString(this.width));
                sb.append("]");
                return sb.toString();
            default:
                // Any other classId uses Object's default format.
                return super.toString();
        }
    }

    public final void updatePos(int pos) {
        int upperBound = this.width;
        // Positions from 0 to width inclusive are stored in height; with width 10, pos 10 is
        // accepted and pos 11 is rejected.
        if (pos < 0) {
            // A negative position or one above width passes a message to m$3 and leaves height
            // unchanged.
            mx$$ExternalSyntheticLambda0.m$3(PendingValue$$ExternalSyntheticOutline0.m(pos, "pos: ", " < lowerBound: 0"));
            return;
        }
        if (pos <= upperBound) {
            this.height = pos;
            return;
        }
        mx$$ExternalSyntheticLambda0.m$3(Key$$ExternalSyntheticOutline0.m(pos, upperBound, "pos: ", " > upperBound: "));
    }
}
