/*
 * Read-only collection base: every mutator is final and throws UnsupportedOperationException, and
 * both toArray forms copy elements through subclass hooks. A subclass can expose its backing array
 * through internalArray, with startOffset and endOffset bounding its slice, so that toArray copies
 * that slice in one step. Otherwise copyIntoArray fills a freshly sized array.
 */
package app.location.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public abstract UnmodifiableListIterator typedIterator();

    Object[] internalArray() {
        throw null;
    }

    int startOffset() {
        throw null;
    }

    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public Iterator iterator() {
        return this.typedIterator();
    }

    public ImmutableList asImmutableList() {
        throw null;
    }

    /**
     * Tells whether the elements occupy only a slice of a larger backing array.
     * RegularImmutableList answers false and ImmutableSubList answers true.
     */
    abstract boolean isPartial();

    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    int copyIntoArray(Object[] dst) {
        throw null;
    }

    int endOffset() {
        throw null;
    }

    /**
     * Starts from the shared zero-length array, so an empty collection returns EMPTY_ARRAY itself.
     * Otherwise size exceeds its length, and the elements go into a new Object array, copied from
     * the backing slice when one exists.
     */
    public final Object[] toArray() {
        Object[] array = EMPTY_ARRAY;

        Objects.requireNonNull(array);
        int size = this.size();

        int n = array.length;
        int size3;
        if((n < size)) {
            Object[] internalArray = this.internalArray();
            if(internalArray != null) {
                return Arrays.copyOfRange(internalArray, this.startOffset(), this.endOffset(), array.getClass());
            }

            Object new_array = Array.newInstance(array.getClass().getComponentType(), size);
            array = (Object[])new_array;
        }else if((n > size)) {
            size3 = size;
            array[size3] = null;
        }

        this.copyIntoArray(array);
        return array;
    }

    /**
     * Follows the Collection contract. A dst shorter than size is replaced by a new array of the
     * same component type, and a longer one gets null right after the last element; for example,
     * size 3 copied into length 5 sets dst[3] to null.
     */
    public final Object[] toArray(Object[] dst) {
        Objects.requireNonNull(dst);
        final int in_size = size();
        final int out_length = dst.length;
        if (out_length < in_size) {
            Object[] internal_array = internalArray();
            if (internal_array != null) {
                // The copy takes dst's runtime class, so a String[] argument yields a String[]
                // result.
                return Arrays.copyOfRange(internal_array, startOffset(), endOffset(), dst.getClass());
            }
            dst = (Object[]) Array.newInstance(dst.getClass().getComponentType(), in_size);
        } else if (out_length > in_size) {
            dst[in_size] = null;
        }
        copyIntoArray(dst);
        return dst;
    }

    /**
     * Shared zero-length array that toArray() starts from.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
}
