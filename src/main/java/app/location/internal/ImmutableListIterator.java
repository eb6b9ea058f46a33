/*
 * Index-based, two-way iterator over an ImmutableList, with its cursor sitting between elements:
 * next reads at index and then advances, while previous steps back and then reads. The size is
 * captured at construction, and the parent class refuses every change.
 */
package app.location.internal;

import java.util.NoSuchElementException;

import util.Checks;

public final class ImmutableListIterator extends UnmodifiableListIterator {
    public final ImmutableList list;
    public int index;
    public final int size;

    public Object next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        }

        return this.list.get(this.index++);
    }

    public Object previous() {
        if(!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        return this.list.get(--this.index);
    }

    /**
     * Start positions from 0 to size inclusive are accepted; starting at size gives an iterator
     * that only has previous elements.
     */
    public ImmutableListIterator(ImmutableList list, int i) {
        super();
        int size = list.size();
        if(i >= 0 && i <= size) {
            this.size = size;
            this.index = i;
            this.list = list;
        }else {
            throw new IndexOutOfBoundsException(Checks.positionIndexMessage(i, size, "index"));
        }
    }

    public boolean hasNext() {
        int current = this.index;
        return current < this.size;
    }

    public boolean hasPrevious() {
        return this.index > 0;
    }

    public int nextIndex() {
        return this.index;
    }

    public int previousIndex() {
        return this.index - 1;
    }
}
