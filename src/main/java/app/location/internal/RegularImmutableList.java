/*
 * Array-backed ImmutableList whose elements are the first length entries of elements. It exposes
 * that array as its backing slice from 0 to length, which lets toArray copy it directly. EMPTY2 is
 * the shared empty instance.
 */
package app.location.internal;

import java.util.Objects;

import util.Checks;

public final class RegularImmutableList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public static final RegularImmutableList EMPTY2 = new RegularImmutableList(new Object[0], 0);

    public final int copyIntoArray(Object[] dst) {
        // Copies in one arraycopy, so dst needs at least length slots.
        System.arraycopy(this.elements, 0, dst, 0, this.length);
        return this.length;
    }

    public final Object get(int i) {
        // The index is checked against length, not elements.length. A null slot throws
        // NullPointerException instead of being returned.
        Checks.checkElementIndex(i, this.length);
        final Object o = this.elements[i];
        Objects.requireNonNull(o);
        return o;
    }

    public final int endOffset() {
        return this.length;
    }

    public final int startOffset() {
        return 0;
    }

    public final boolean isPartial() {
        return false;
    }

    public final Object[] internalArray() {
        return this.elements;
    }

    public final int size() {
        return this.length;
    }

    public RegularImmutableList(Object[] elements, int length) {
        super();
        this.elements = elements;
        this.length = length;
    }
}
