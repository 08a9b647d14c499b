/*
 * Turns the luminance source into a black-and-white BitMatrix using local thresholds, and caches
 * the result. Once mBitMatrix is set, getBlackMatrix returns it directly. Otherwise, for images at
 * least 40 pixels in both directions, it first stores one black point per 8x8 block in
 * mBlackPoints. It then thresholds each block against the mean of a 5x5 neighbourhood of blocks,
 * drawing into mBitMatrixToReuse when that matrix has matching size and into a new matrix
 * otherwise. Smaller images use the inherited global-histogram matrix. Both public storage fields
 * are reused when already set.
 */
package com.yandex.qrscanner.zxing;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * This is Zxing's HyBridBinarizer modified to reuse BitMatrix and blackPoints objects allocated before.
 * So in most cases it will do less allocations than HyBridBinarizer does.
 */
public final class StorageReusingHybridBinarizer extends GlobalHistogramBinarizer
{
	public int[][] mBlackPoints;
	public BitMatrix mBitMatrix;
	public BitMatrix mBitMatrixToReuse;

	public StorageReusingHybridBinarizer(LuminanceSource source)
	{
		super(source);
	}

	@Override
	public GlobalHistogramBinarizer createBinarizer(LuminanceSource source)
	{
		return new StorageReusingHybridBinarizer(source);
	}

	@Override
	public BitMatrix getBlackMatrix() throws NotFoundException
	{
		if (mBitMatrix != null)
		{
			return mBitMatrix;
		}
		LuminanceSource source = getLuminanceSource();
		int width = source.getWidth();
		int height = source.getHeight();
		if (width >= 40 && height >= 40)
		{
			final int minDimension = 8;
			byte[] luminances = source.getMatrix();
			// Block counts round up: a 100-pixel width gives 100>>3 = 12, plus one for the 4-pixel
			// remainder, so 13 columns.
			int subWidth = width >> 3;

			if ((width & 0x07) != 0)
			{
				++subWidth;
			}
			int subHeight = height >> 3;
			if ((height & 0x07) != 0)
			{
				++subHeight;
			}
			// An existing array is reused as is, and each cell read below is written earlier in
			// this pass.
			if (mBlackPoints == null)
			{
				mBlackPoints = new int[subHeight][subWidth];
			}

			for (int y = 0; y < subHeight; ++y)
			{
				int yMin = y << 3;
				// The last row or column of blocks is pulled back inside the image and overlaps
				// its neighbour; with width 100 the 13th block starts at 92 rather than 96.
				if (yMin > (height - 8))
				{
					yMin = height - 8;
				}

				for (int x = 0; x < subWidth; ++x)
				{
					int xMin = x << 3;
					if (xMin > (width - 8))
					{
						xMin = width - 8;
					}

					int sum = 0;
					int min = 255;
					int max = 0;
					int offset = yMin * width + xMin;

					int pixelY;
					int block;
					for (pixelY = 0; pixelY < 8; ++pixelY)
					{
						for (block = 0; block < 8; ++block)
						{
							// Masking turns the signed bytes into values 0..255.
							int pixel = luminances[offset + block] & 0xFF;
							sum += pixel;
							if (pixel < min)
							{
								min = pixel;
							}

							if (pixel > max)
							{
								max = pixel;
							}
						}

						// once the block has enough contrast, only the sum of the remaining rows is needed
						if (max - min > 24)
						{
							for (++pixelY, offset += width; pixelY < 8; ++pixelY)
							{
								for (block = 0; block < 8; ++block)
								{
									sum += luminances[offset + block] & 0xFF;
								}

								offset += width;
							}
						}

						offset += width;
					}

					// Dividing the sum of 64 pixels by 64 gives the block's mean luminance.
					pixelY = sum >> 6;
					// Flat blocks (range of 24 or less) get half their minimum. When a block has
					// an upper and a left neighbour and its minimum is below the weighted average
					// of those three earlier black points, it takes that average instead, so
					// uniform areas follow the surrounding threshold.
					if (max - min <= 24)
					{
						pixelY = min / 2;
						if (y > 0 && x > 0)
						{
							block = (mBlackPoints[y - 1][x] + 2 * mBlackPoints[y][x - 1] + mBlackPoints[y - 1][x - 1]) / 4;
							if (min < block)
							{
								pixelY = block;
							}
						}
					}

					mBlackPoints[y][x] = pixelY;
				}
			}

			int[][] blackPoints = mBlackPoints;
			BitMatrix newMatrix = mBitMatrixToReuse;
			// A reused matrix is cleared and the field is emptied, so a later build allocates
			// unless another matrix is supplied.
			if (newMatrix == null || newMatrix.getWidth() != width || newMatrix.getHeight() != height)
			{
				newMatrix = new BitMatrix(width, height);
			}
			else
			{
				newMatrix.clear();

				mBitMatrixToReuse = null;
			}

			for (int y = 0; y < subHeight; ++y)
			{
				int yMin = y << 3;
				if (yMin > (height - minDimension))
				{
					yMin = height - minDimension;
				}

				for (int x = 0; x < subWidth; ++x)
				{
					int xMin = x << 3;
					if (xMin > (width - minDimension))
					{
						xMin = width - minDimension;
					}

					// The 5x5 window is clamped inside the grid; both sides are at least 40
					// pixels, so there are at least 5 blocks, and with 13 columns x = 12 reads
					// columns 8..12.
					int left = (x < 2) ? 2 : (x <= subWidth - 3 ? x : subWidth - 3);
					int top = (y < 2) ? 2 : (y <= subHeight - 3 ? y : subHeight - 3);
					int sum = 0;

					for (int z = -2; z <= 2; ++z)
					{
						int[] block = blackPoints[top + z];
						sum += block[left - 2] + block[left - 1] + block[left] + block[left + 1] + block[left + 2];
					}

					int average = sum / 25;
					int offset = 0;

					for (int j = 0; j < 8; ++j)
					{
						for (int k = 0; k < 8; ++k)
						{
							// Pixels at or below the neighbourhood average are set as black.
							if ((luminances[offset + k + yMin * width + xMin] & 0xFF) <= average)
							{
								newMatrix.set(xMin + k, yMin + j);
							}
						}
						offset += width;
					}
				}
			}
			mBitMatrix = newMatrix;
		}
		else
		{
			mBitMatrix = super.getBlackMatrix();
		}
		return mBitMatrix;
	}
}
