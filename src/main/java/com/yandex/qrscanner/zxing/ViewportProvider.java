/*
 * Lays out the visible children of a DelegateViewGroup in one row with equal widths, and records
 * the last child's bounds in mFramingRect. onMeasure measures each child and keeps in mLastWidth
 * the tallest child plus its vertical margins. It also stores the per-child width in mLastHeight.
 * onLayout places the children left to right using that width, so it depends on a prior onMeasure.
 * Both methods skip GONE children.
 */
package com.yandex.qrscanner.zxing;

import android.graphics.Rect;
import android.view.View;

import com.yandex.delegateviewgroup.DelegateViewGroup;
import com.yandex.delegateviewgroup.LayoutDelegate;

import kotlin.Pair;

/**
 * Layout delegate that places the visible children side by side with equal widths
 * and keeps the bounds of the last laid out child.
 */
public final class ViewportProvider implements LayoutDelegate
{
	/**
	 * After a layout it holds the bounds of the last visible child; if no child is visible it is
	 * left unchanged.
	 */
	public final Rect mFramingRect;

	public int mLastWidth;
	public int mLastHeight;

	/**
	 * Variant 1 leaves both sizes at 0; any other value starts them at -1.
	 */
	public ViewportProvider(int variant)
	{
		switch (variant)
		{
			case 1:
				mFramingRect = new Rect();
				return;
			default:
				mFramingRect = new Rect();
				mLastWidth = -1;
				mLastHeight = -1;
				return;
		}
	}

	@Override
	public void onLayout(final DelegateViewGroup thizz, final int left,
						 final int top, final int right)
	{
		final int count = thizz.getChildCount();

		int paddingLeft = thizz.getPaddingLeft();
		int paddingTop = thizz.getPaddingTop();

		for (int i = 0; i < count; ++i)
		{
			final View child = thizz.getChildAt(i);

			if (child.getVisibility() == View.GONE)
			{
				continue;
			}

			final DelegateViewGroup.LayoutParams lp = (DelegateViewGroup.LayoutParams) child.getLayoutParams();
			final int childHeight = child.getMeasuredHeight();

			final int topChild = paddingTop + lp.topMargin;
			mFramingRect.top = topChild;
			mFramingRect.bottom = topChild + childHeight;

			int leftChild = paddingLeft + lp.leftMargin;
			// Each child spans mLastHeight pixels, the shared width from onMeasure; the next child
			// starts after this width and both horizontal margins.
			int rightChild = leftChild + mLastHeight;
			mFramingRect.left = leftChild;
			mFramingRect.right = rightChild;

			paddingLeft += mLastHeight + lp.leftMargin + lp.rightMargin;

			child.layout(leftChild, topChild, rightChild, topChild + childHeight);
		}
	}

	@Override
	public Pair<Integer, Integer> onMeasure(final DelegateViewGroup thizz,
											final int widthMeasureSpec, final int heightMeasureSpec)
	{
		final int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSum = 0;
		int childState = 0;

		final int count = thizz.getChildCount();
		int visibleCount = 0;
		for (int i = 0; i < count; ++i)
		{
			final View child = thizz.getChildAt(i);

			if (child.getVisibility() == View.GONE)
			{
				continue;
			}

			visibleCount += 1;
			final DelegateViewGroup.LayoutParams lp = (DelegateViewGroup.LayoutParams) child.getLayoutParams();

			thizz.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

			// This value only grows, because the maximum includes whatever earlier measures left
			// here.
			mLastWidth = Math.max(mLastWidth, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
			childWidthSum += lp.leftMargin + lp.rightMargin;
		}

		final int calculatedHeight = Math.max(mLastWidth, thizz.getSuggestedMinimumHeight());
		final int calculatedWidth = Math.max(width, thizz.getSuggestedMinimumWidth());

		// Integer division drops the remainder. For example, width 1000, padding 20 on each side
		// and two children with 20 pixels of horizontal margins each give (1000 - 40 - 40) / 2 =
		// 460. With no visible child the previous width stays.
		if (visibleCount > 0)
		{
			// each visible child gets an equal share of the remaining width
			mLastHeight = (calculatedWidth - thizz.getPaddingLeft() - thizz.getPaddingRight() - childWidthSum) / visibleCount;
		}

		// Width is the spec size raised to the suggested minimum, and height is the tallest child
		// raised likewise; both pass through resolveSizeAndState with no child state flags.
		return new Pair<>(View.resolveSizeAndState(calculatedWidth, widthMeasureSpec, childState),
				View.resolveSizeAndState(calculatedHeight, heightMeasureSpec, 0));
	}
}
