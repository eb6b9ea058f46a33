/*
 * View over a contiguous range of a parent ImmutableList that copies no elements. Indexes are
 * shifted by offset before they reach the parent, and the slice bounds in the parent's backing
 * array add this offset to the parent's own start.
 */
package app.location.internal;

import util.Checks;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parentList;

    public ImmutableSubList(ImmutableList parentList, int offset, int length) {
        super();
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    public final Object get(int i) {
        // i is checked against this view's length, not against the parent's size.
        Checks.checkElementIndex(i, this.length);

        ImmutableList parentList = this.parentList;
        return parentList.get(i + this.offset);

    }

    public final int endOffset() {
        return this.parentList.startOffset() + this.offset + this.length;
    }

    public final int startOffset() {
        return this.parentList.startOffset() + this.offset;
    }

    public final boolean isPartial() {
        return true;
    }

    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    /**
     * Builds the new view on the parent with shifted bounds, so views do not stack. For example,
     * with offset 2, subList(1, 3) asks the parent for 3 to 5.
     */
    public final ImmutableList subList(int n, int n1) {
        Checks.checkPositionIndexes(n, n1, this.length);
        ImmutableList parentList = this.parentList;
        int offset = this.offset;
        return parentList.subList(n + offset, n1 + offset);
    }

    public final int size() {
        return this.length;
    }
}
