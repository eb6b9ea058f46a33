/*
 * Read-only random-access list built on get and size; searching, equality, hashing, iteration and
 * sublists are all derived from those two. Iterators are ImmutableListIterator instances that walk
 * by index. subList returns this list, the shared empty list, or an ImmutableSubList view that
 * copies nothing.
 */
package app.location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import lang.ObjectUtils;

import util.Checks;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean contains(Object obj0) {
        // Because indexOf answers -1 for null, contains(null) is false.
        return this.indexOf(obj0) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else {
            result = false;
            if (other instanceof List) {
                List that = (List) other;
                int size = size();
                if (size == that.size()) {
                  if (!(that instanceof RandomAccess)) {
                    UnmodifiableListIterator thisIter = listIterator(0);
                    Iterator thatIter = that.iterator();
                    while (true) {
                      if (!thisIter.hasNext()) {
                        result = !thatIter.hasNext();
                        break;
                      }
                      if (!thatIter.hasNext() || !ObjectUtils.equal(thisIter.next(), thatIter.next())) {
                        break;
                      }
                    }
                  } else {
                    result = true;
                    for (int i = 0; i < size; ++i) {
                      if (!ObjectUtils.equal(get(i), that.get(i))) {
                          result = false;
                          break;
                      }
                    }
                  }
                }



            }
        }
        return result;

    }

    /**
     * List-contract hash that starts at 1 and folds in each element as h*31 + hash. For example,
     * elements hashing to 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    public final int hashCode() {
        final int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    /**
     * Linear scan from the front using the argument's equals. A null argument is never searched
     * for and gives -1.
     */
    public final int indexOf(Object obj0) {
        if(obj0 == null) {
            return -1;
        }
        else {
            int size = this.size();
            for (int i = 0;  i < size; i++) {
                if(obj0.equals(this.get(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Deprecated /* UnsupportMethod */
    public final void add(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated /* UnsupportMethod */
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Deprecated /* UnsupportMethod */
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    public final UnmodifiableListIterator typedIterator() {
        return this.listIterator(0);
    }

    /**
     * Scans from the back, so the highest matching index is returned.
     */
    public final int lastIndexOf(Object obj) {
        if(obj == null) {
            return -1;
        }

        int i1;
        for(i1 = this.size() - 1; i1 >= 0; --i1) {
            if(obj.equals(this.get(i1))) {
                return i1;
            }
        }

        return -1;
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    /**
     * After Checks validates the range, a full-range request returns this list, an empty one
     * returns the shared EMPTY2, and anything else returns a view. For example, subList(1, 4) on
     * six elements becomes an ImmutableSubList with offset 1 and length 3.
     */
    public ImmutableList subList(int n, int n1) {
        Checks.checkPositionIndexes(n, n1, this.size());
        int v1 = n1 - n;
        int size = this.size();
        if(v1 == size) {
            return this;
        }

        if(v1 == 0) {
            return RegularImmutableList.EMPTY2;
        }

        return new ImmutableSubList(this, n, v1);
    }

    /**
     * Accepts start positions from 0 to size inclusive, and any other position throws
     * IndexOutOfBoundsException. Every empty list gets the shared EMPTY iterator instead of a new
     * one.
     */
    public final UnmodifiableListIterator listIterator(int i) {
        int size = this.size();
        if(i >= 0 && i <= size) {
            return this.isEmpty() ? ImmutableList.EMPTY : new ImmutableListIterator(this, i);
        }

        throw new IndexOutOfBoundsException(Checks.positionIndexMessage(i, size, "index"));
    }

    /**
     * Shared iterator over EMPTY2 that listIterator hands out for empty lists.
     */
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularImmutableList.EMPTY2, 0);
}
