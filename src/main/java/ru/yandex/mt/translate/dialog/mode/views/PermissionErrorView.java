/*
 * Inflates the permission error layout into itself and gives its request button a click handler
 * built from this view and the selector 8. The listener given to setListener is kept in a public
 * nullable field.
 */
package ru.yandex.mt.translate.dialog.mode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.yazeka.R;

import ru.yandex.mt.ui.MtUiErrorView$$ExternalSyntheticLambda0;

public class PermissionErrorView extends ConstraintLayout {

    @Nullable
    public PermissionErrorView$PermissionErrorListener listener;

    public PermissionErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Passing this as root attaches the layout, so the button lookup finds it among this
        // view's children.
        final View view = View.inflate(context, R.layout.mt_dialog_permission_error_view, this);
        view.findViewById(R.id.error_request_button)
                .setOnClickListener(new MtUiErrorView$$ExternalSyntheticLambda0(this, 8));
    }

    public void setListener(@Nullable PermissionErrorView$PermissionErrorListener listener) {
        this.listener = listener;
    }

}
