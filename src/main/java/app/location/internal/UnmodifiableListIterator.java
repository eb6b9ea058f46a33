/*
 * Base for list iterators that only move: remove, add and set are final and always throw
 * UnsupportedOperationException, so subclasses supply movement and indexes.
 */
package app.location.internal;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

}
