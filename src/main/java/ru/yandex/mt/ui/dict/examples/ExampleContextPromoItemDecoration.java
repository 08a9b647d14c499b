/*
 * Draws a rounded promo bubble with a small triangular pointer above the dictionary's examples
 * row, on top of the RecyclerView's items. The constructor resolves the text, paints and pixel
 * sizes once from the Context. onDrawOver then reads the examples position from the
 * MtUiDictAdapter and checks it against the visible range of the LinearLayoutManager held in the
 * injected object's field b. If the row is in range, it finds the attached child with view type 13
 * and paints the bubble relative to that child's position. Nothing is drawn when the examples row
 * is out of the visible range or no such holder is attached.
 */
package ru.yandex.mt.ui.dict.examples;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import java.util.Iterator;

import ru.rustore.sdk.appupdate.V;
import ru.rustore.sdk.pushclient.app.f;
import ru.yandex.mt.ui.dict.MtUiDictAdapter;

public final class ExampleContextPromoItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Its field b is cast to LinearLayoutManager on every draw, so it must hold one by the time the
   * list is drawn.
   */
  public final f layoutManagerDelegate;
  public final String text;
  public final TextPaint textPaint;
  public final Paint rectanglePaint;
  public final int containerStartMargin;
  public final int containerEndMargin;
  public final int containerHorizontalPadding;
  public final int containerVerticalPadding;
  public final float cornerRadius;
  public final float triangleSide;
  public final float textBottomPadding;

  public ExampleContextPromoItemDecoration(
    f adapter,
    Context context
  ) {
    layoutManagerDelegate = adapter;
    text = context.getString(R.string.mt_examples_context_promo);
    final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    textPaint = new TextPaint();
    textPaint.setColor(Color.WHITE);
    // Multiplying 16 by density gives a 16dp text size in pixels, for example 48px on a density-3
    // screen.
    textPaint.setTextSize(16 * metrics.density);
    rectanglePaint = new Paint();
    rectanglePaint.setColor(ContextCompat.getColor(
      context,
      R.color.mt_ui_examples_promo_bg
    ));
    rectanglePaint.setStyle(Paint.Style.FILL);
    containerStartMargin = context.getResources().getDimensionPixelSize(R.dimen.mt_ui_space_xs);
    containerEndMargin = context.getResources().getDimensionPixelSize(R.dimen.mt_ui_space_xs2);
    containerHorizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.mt_ui_space_s);
    containerVerticalPadding = context.getResources().getDimensionPixelSize(R.dimen.mt_ui_space_s);
    cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.mt_ui_space_s);
    triangleSide = context.getResources().getDimensionPixelSize(R.dimen.mt_ui_dict_examples_promo_triangle_side);
    // Extra lift of 32dp, in pixels, that onDrawOver subtracts from the examples view's top when
    // placing the text.
    textBottomPadding = 32 * metrics.density;
  }

  @Override
  public final void onDrawOver(
    @NonNull Canvas c,
    @NonNull RecyclerView parent
  ) {
    final MtUiDictAdapter adapter = (MtUiDictAdapter) parent.getAdapter();
    final int examplesPosition = adapter.getExamplesPos();
    final LinearLayoutManager layoutManager =
      (LinearLayoutManager) layoutManagerDelegate.b;
    final int first = layoutManager.findFirstVisibleItemPosition();
    final int last = layoutManager.findLastVisibleItemPosition();

    // Both bounds are inclusive, so a partly visible examples row still counts and the bubble
    // keeps following it while the list scrolls.
    if (first <= examplesPosition && examplesPosition <= last) {
      final Iterator iterator = ViewGroupKt.getChildren(parent).iterator();
      // Each child is passed through invoke and the result is cast to a ViewHolder; a null result
      // is skipped.
      final V toViewHolder = new V(parent, 11);
      RecyclerView.ViewHolder examplesHolder = null;
      // Look for the attached child whose holder has the examples view type (13)
      while (iterator.hasNext()) {
        final RecyclerView.ViewHolder holder =
          (RecyclerView.ViewHolder) toViewHolder.invoke(iterator.next());
        if (holder != null && holder.getItemViewType() == 13) {
          examplesHolder = holder;
          break;
        }
      }
      if (examplesHolder != null) {
        final View examplesView = examplesHolder.itemView;
        // Saving here and restoring at the end keeps later drawing on this canvas in its original
        // coordinates after the translate below.
        c.save();
        // The text is no wider than the space left inside the container
        int layoutTextWidth = Math.min((int) textPaint.measureText(text),
          examplesView.getWidth() - 2 * containerHorizontalPadding
            - containerStartMargin - containerEndMargin);
        // Example: with a 1000px-wide view, padding 16 and margins 8 and 4, the cap is 1000 − 32 −
        // 8 − 4 = 956. A 400px string then stays on one line, while a 1200px one wraps at 956px.
        // Lines are spaced at 1.2 times the font height.
        StaticLayout textLayout = new StaticLayout(
          text,
          textPaint,
          layoutTextWidth,
          Layout.Alignment.ALIGN_NORMAL,
          1.2f,
          0,
          false
        );
        // Moves the origin to the text's top-left corner: right of the view's x by the start
        // margin plus padding, and above its top by 32dp plus twice the vertical padding.
        c.translate(
          examplesView.getX() + containerStartMargin + containerHorizontalPadding,
          examplesView.getY() - textBottomPadding - containerVerticalPadding * 2
        );
        // In the translated frame, the rectangle reaches one padding left of and above the text,
        // one padding below the layout's height, and right to the view width minus two paddings.
        c.drawRoundRect(
          new RectF(
            -containerHorizontalPadding,
            -containerVerticalPadding,
            examplesView.getWidth() - 2 * containerHorizontalPadding,
            textLayout.getHeight() + containerVerticalPadding
          ),
          cornerRadius,
          cornerRadius,
          rectanglePaint
        );
        // The text is drawn after the background so that it sits on top of it.
        textLayout.draw(c);
        // The square root of triangleSide squared is just its magnitude, so the pointer is
        // triangleSide wide with its tip half that below the bubble. With triangleSide 24 and the
        // bubble bottom at y = 100, the points are (0, 99), (12, 112) and (24, 100).
        final Path path = new Path();
        // Starting one pixel above the rectangle's bottom edge makes the pointer overlap the
        // bubble.
        path.moveTo(
          0f,
          textLayout.getHeight() + containerVerticalPadding - 1f
        );
        path.lineTo(
          (float) Math.sqrt((float) Math.pow(triangleSide, 2)) / 2f,
          textLayout.getHeight() + containerVerticalPadding + (float) Math.sqrt((float) Math.pow(triangleSide, 2)) / 2f
        );
        path.lineTo(
          (float) Math.sqrt((float) Math.pow(triangleSide, 2)),
          textLayout.getHeight() + containerVerticalPadding
        );
        path.lineTo(
          0f,
          textLayout.getHeight() + containerVerticalPadding - 1f
        );
        path.close();
        // The pointer is filled with the bubble's paint, so both shapes share one colour.
        c.drawPath(path, rectanglePaint);
        c.restore();
      }
    }
  }
}
