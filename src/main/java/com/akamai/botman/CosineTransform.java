package com.akamai.botman;

/**
 * Recursive fast discrete cosine transform.
 */

public final class CosineTransform {

  /**
   * Transform the input array.
   *
   * @param inputData  the input data
   * @param start  the start index
   * @param size  the size of the input
   * @param temp  the temp buffer used
   */
  public static void transform(float[] inputData, int start, int size, float[] temp) {

    // Bound case where there is a single element (nothing to do)
    if (size == 1) {
      return;
    }

    int i;
    int inverse;
    // Size must be a power of two so halving reaches 1 exactly, e.g. 8, 4, 2, 1. With odd sizes
    // the middle element is skipped.
    int halfsize = size / 2;

    // Split into the sums (first half of temp) and the cosine-scaled
    // differences (second half of temp) of mirrored input pairs.
    for (i = 0; i < halfsize; i++) {
      inverse = size - 1 - i;
      float f1 = inputData[start + i];
      float f2 = inputData[start + inverse];

      temp[start + i] = f1 + f2;
      // The angle stays below pi/2 for i < size/2, so the cosine is positive and nonzero. For size
      // 2 it is cos(pi/4), about 0.707.
      float cosValue = (float) Math.cos((i + 0.5) * Math.PI / size);

      temp[start + i + halfsize] = (f1 - f2) / (2 * cosValue);
    }

    // Recursively transform each half of temp in place, using the input
    // array as scratch space
    transform(temp, start, halfsize, inputData);
    transform(temp, start + halfsize, halfsize, inputData);

    // Interleave the halves: even outputs come from the first half, odd
    // outputs are sums of adjacent values of the second half
    for (i = 0; i < halfsize - 1; i++) {
      int index1 = start + (i * 2);
      int index2 = start + i;
      inputData[index1 + 0] = temp[index2];
      inputData[index1 + 1] = temp[index2 + halfsize] + temp[index2 + halfsize + 1];
    }
    // The last odd output has no right neighbour in the second half, so it takes that half's final
    // value alone.
    inputData[(start + size) - 2] = temp[(start + halfsize) - 1];
    inputData[(start + size) - 1] = temp[(start + size) - 1];
  }
}
