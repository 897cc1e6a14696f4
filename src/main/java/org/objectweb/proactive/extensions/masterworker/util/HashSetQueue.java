package org.objectweb.proactive.extensions.masterworker.util;

import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Queue;


/**
 * A queue that holds each element once, oldest first.
 *
 * @param <T> the type of the elements
 */
public class HashSetQueue<T> extends LinkedHashSet<T> implements Queue<T> {
    /**
     * Adding an element already held answers false and leaves it in its old place.
     */
    public boolean offer(T element) {
        return add(element);
    }

    public T peek() {
        return isEmpty() ? null : iterator().next();
    }

    public T poll() {
        T head = peek();
        if (head != null) {
            remove(head);
        }
        return head;
    }

    public T element() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return peek();
    }

    /**
     * remove() is the queue's, taking the head; remove(head) is the set's, removing by element.
     */
    public T remove() {
        T head = element();
        remove(head);
        return head;
    }
}
