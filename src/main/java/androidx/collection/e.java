/*
 * Maps long keys to values in two parallel arrays, b holding keys in ascending order and c the
 * value at the same index, with d_3 slots in use. Removal only overwrites the value with the
 * shared sentinel and sets a, and h later packs the live entries forward. Methods that work by
 * position or count, and the key test g, compact first, while i checks for the sentinel itself.
 * Inserts keep keys sorted through the binary search d.j and grow the arrays through d.o.
 */
package androidx.collection;

public final class e<E> implements Cloneable {
    // Marks a removed value until the arrays are compacted
    public static final Object e = new Object();
    /**
     * Slots in use, removed ones included; it equals the live count only after compaction.
     */
    public int d_3;
    /**
     * Set by m once a slot holds the sentinel; cleared only by h and c.
     */
    public boolean a = false;
    public long[] b;
    public Object[] c;

    public e() {
        this(10);
    }

    public e(int initialCapacity) {
        // Zero capacity shares d's empty arrays, so the first insert allocates; otherwise capacity
        // is rounded by d.o, so 10 becomes 14 slots.
        if (initialCapacity == 0) {
            this.b = d.b_3;
            this.c = d.c_3;
        } else {
            int idealObjectArraySize = d.o(initialCapacity);
            this.b = new long[idealObjectArraySize];
            this.c = new Object[idealObjectArraySize];
        }
    }

    @Override
    public final e<E> clone() {
        try {
            e<E> copy = (e<E>) super.clone();
            // super.clone copies only the array references, so the arrays are cloned to keep the
            // two maps independent; the stored values themselves are shared.
            copy.b = (long[]) this.b.clone();
            copy.c = (Object[]) this.c.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    // Drops removed entries and packs the remaining ones to the front
    public final void h() {
        int size = this.d_3;
        int kept = 0;
        long[] keys = this.b;
        Object[] values = this.c;
        for (int index = 0; index < size; index++) {
            Object value = values[index];
            if (value != e) {
                // Example: keys {1,2,3} with the middle value removed: the entry at index 2 moves
                // to slot 1, its old value slot is nulled, and d_3 becomes 2.
                if (index != kept) {
                    keys[kept] = keys[index];
                    values[kept] = value;
                    values[index] = null;
                }
                kept++;
            }
        }
        this.a = false;
        this.d_3 = kept;
    }

    public final boolean g(long key) {
        if (this.a) {
            h();
        }
        // Compaction is what makes a removed key report false; the search alone would still find
        // its slot.
        return d.j(this.b, this.d_3, key) >= 0;
    }

    public final E i(long key, E valueIfKeyNotFound) {
        int index = d.j(this.b, this.d_3, key);
        // No compaction here: a key whose value is the sentinel counts as missing.
        return (index < 0 || this.c[index] == e) ? valueIfKeyNotFound : (E) this.c[index];
    }

    public final long k(int index) {
        if (this.a) {
            h();
        }
        return this.b[index];
    }

    public final void l(long key, E value) {
        int insertIndex = d.j(this.b, this.d_3, key);
        // An existing key is overwritten in place, even one whose value was removed.
        if (insertIndex >= 0) {
            this.c[insertIndex] = value;
            return;
        }

        insertIndex = ~insertIndex;
        // A removed slot at the insertion point can take the new key without shifting, since the
        // keys on either side keep the order.
        if (insertIndex < this.d_3 && this.c[insertIndex] == e) {
            this.b[insertIndex] = key;
            this.c[insertIndex] = value;
            return;
        }

        if (this.a && this.d_3 >= this.b.length) {
            h();
            // Search again because indices may have changed.
            insertIndex = ~d.j(this.b, this.d_3, key);
        }

        if (this.d_3 >= this.b.length) {
            int n = d.o(this.d_3 + 1);

            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(this.b, 0, nkeys, 0, this.b.length);
            System.arraycopy(this.c, 0, nvalues, 0, this.c.length);

            this.b = nkeys;
            this.c = nvalues;
        }

        // Example: keys {10,30} and key 20 give insertion index 1, so 30 shifts to index 2 before
        // 20 is written.
        if (this.d_3 - insertIndex != 0) {
            System.arraycopy(this.b, insertIndex, this.b, insertIndex + 1, this.d_3 - insertIndex);
            System.arraycopy(this.c, insertIndex, this.c, insertIndex + 1, this.d_3 - insertIndex);
        }

        this.b[insertIndex] = key;
        this.c[insertIndex] = value;
        this.d_3++;
    }

    public final void m(long key) {
        int index = d.j(this.b, this.d_3, key);
        // Removing an absent or already removed key does nothing and leaves a unchanged.
        if (index >= 0 && this.c[index] != e) {
            this.c[index] = e;
            this.a = true;
        }
    }

    public final int n() {
        if (this.a) {
            h();
        }
        return this.d_3;
    }

    public final E p(int index) {
        if (this.a) {
            h();
        }
        return (E) this.c[index];
    }

    public final boolean j() {
        return n() == 0;
    }

    // Appends when the key is past the last one; otherwise inserts in order
    public final void a(long key, E value) {
        // A key no greater than the last stored key goes through the sorted insert l instead; that
        // last key may sit in a removed slot.
        if (this.d_3 != 0 && key <= this.b[this.d_3 - 1]) {
            l(key, value);
            return;
        }

        if (this.a && this.d_3 >= this.b.length) {
            h();
        }

        int pos = this.d_3;
        if (pos >= this.b.length) {
            int n = d.o(pos + 1);

            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(this.b, 0, nkeys, 0, this.b.length);
            System.arraycopy(this.c, 0, nvalues, 0, this.c.length);

            this.b = nkeys;
            this.c = nvalues;
        }

        this.b[pos] = key;
        this.c[pos] = value;
        this.d_3 = pos + 1;
    }

    public final void c() {
        int n = this.d_3;
        Object[] values = this.c;

        for (int index = 0; index < n; index++) {
            // Values are nulled so the map stops referencing them; keys stay but are hidden once
            // d_3 is 0.
            values[index] = null;
        }

        this.d_3 = 0;
        this.a = false;
    }

    @Override
    public final String toString() {
        // n() compacts first, so the loop sees only live entries; a value that is this map itself
        // prints as "(this Map)" instead of recursing.
        if (n() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(this.d_3 * 28);
        buffer.append('{');
        for (int index = 0; index < this.d_3; index++) {
            if (index > 0) {
                buffer.append(", ");
            }
            long key = k(index);
            buffer.append(key);
            buffer.append('=');
            E value = p(index);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
