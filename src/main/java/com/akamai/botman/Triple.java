package com.akamai.botman;

/**
 * Simple Tuple class: holds three values, first, second, and third.
 *
 * @param <A>  the type of the first element of the triple
 * @param <B>  the type of the second element of the triple
 * @param <C>  the type of the third element of the triple
 */

public final class Triple<A, B, C> {

  public final A first;
  public final B second;
  public final C third;

  public Triple(final A first, final B second, final C third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Triple)) {
      return false;
    }
    // All three fields must be equal; this compares the other triple's fields against this one's.
    return eq(((Triple) other).first, this.first) &&
        eq(((Triple) other).second, this.second) &&
        eq(((Triple) other).third, this.third);
  }

  private static boolean eq(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // XOR ignores order, so (1,2,3) and (3,2,1) hash alike. Two equal elements cancel, so (5,5,7)
    // hashes like 7. Null counts as 0.
    hash ^= (first == null ? 0 : first.hashCode());
    hash ^= (second == null ? 0 : second.hashCode());
    hash ^= (third == null ? 0 : third.hashCode());
    return hash;
  }
}
