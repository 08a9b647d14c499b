/*
 * A TextView limited to two lines with an end ellipsis. Every text it receives passes through a
 * TextCropper first, DefaultTextCropper unless another is set.
 */
package com.yandex.suggest.richview.horizontal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yandex.suggest.richview.view.TextCropper;

class CroppedTextView extends TextView {

    @Nullable
    public TextCropper mTextCropper;

    public CroppedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(2);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // TextView's constructor can call setText before this class's fields are usable, so the
        // cropper is created on demand here rather than in the constructor.
        if (mTextCropper == null) {
            mTextCropper = new DefaultTextCropper();
        }
        super.setText(mTextCropper.cropText(text), type);
    }
}
