/*
 * A first-in, first-out queue of TaskIDs that also counts, per originator, how many of its tasks
 * are waiting. Every add and removal goes through count, which keeps those numbers in step with
 * the list, so asking how many tasks an originator has is a map lookup rather than a scan.
 */
package org.objectweb.proactive.extensions.masterworker.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;


/**
 * The tasks waiting for a worker, oldest first, counted by originator.
 */
public class TaskQueue implements Queue, Serializable {
    private final LinkedList<TaskID> tasks = new LinkedList<TaskID>();

    /**
     * For each originator, this holds the number of its TaskIDs in tasks. An entry is removed at
     * zero, so only originators with waiting tasks appear.
     */
    private final Map<String, Integer> countByOriginator = new HashMap<String, Integer>();

    /**
     * Duplicates are kept, and each one adds 1 to its originator's count.
     */
    public boolean add(TaskID task) {
        this.tasks.add(task);
        count(task, 1);
        return true;
    }

    public boolean offer(TaskID task) {
        return add(task);
    }

    /**
     * Anything but a TaskID throws ClassCastException.
     */
    public boolean add(Object task) {
        return add((TaskID) task);
    }

    public boolean offer(Object task) {
        return add((TaskID) task);
    }

    public TaskID poll() {
        TaskID task = this.tasks.poll();
        if (task != null) {
            count(task, -1);
        }
        return task;
    }

    /**
     * An empty queue throws NoSuchElementException here, while poll answers null.
     */
    public TaskID remove() {
        if (this.tasks.isEmpty()) {
            throw new NoSuchElementException();
        }
        return poll();
    }

    public TaskID peek() {
        return this.tasks.peek();
    }

    public TaskID element() {
        // Throws NoSuchElementException when empty and changes no count.
        return this.tasks.element();
    }

    public boolean remove(Object task) {
        // Only the first equal element goes, and TaskIDs are equal by id.
        boolean removed = this.tasks.remove(task);
        if (removed) {
            count((TaskID) task, -1);
        }
        return removed;
    }

    public boolean addAll(Collection collection) {
        for (Object task : collection) {
            add(task);
        }
        // Answers true for any non-empty collection, since add always succeeds.
        return !collection.isEmpty();
    }

    public boolean removeAll(Collection collection) {
        boolean changed = false;
        for (Object task : collection) {
            // Repeats until no equal element remains, because duplicates may be queued.
            while (remove(task)) {
                changed = true;
            }
        }
        return changed;
    }

    public boolean retainAll(Collection collection) {
        boolean changed = false;
        // Iterates over a copy, so removing from tasks cannot break the iteration.
        for (TaskID task : new LinkedList<TaskID>(this.tasks)) {
            if (!collection.contains(task)) {
                changed |= remove(task);
            }
        }
        return changed;
    }

    public void clear() {
        this.tasks.clear();
        // Both are emptied together so the counts stay in step with the list.
        this.countByOriginator.clear();
    }

    public boolean contains(Object task) {
        return this.tasks.contains(task);
    }

    public boolean containsAll(Collection collection) {
        return this.tasks.containsAll(collection);
    }

    public int size() {
        return this.tasks.size();
    }

    public boolean isEmpty() {
        return this.tasks.isEmpty();
    }

    /**
     * Iterates without removing: the counts stay right.
     */
    public Iterator iterator() {
        // Removing through this iterator throws UnsupportedOperationException.
        return Collections.unmodifiableList(this.tasks).iterator();
    }

    public Object[] toArray() {
        return this.tasks.toArray();
    }

    public Object[] toArray(Object[] array) {
        return this.tasks.toArray(array);
    }

    public boolean hasTasksByOriginator(String originator) {
        return countTasksByOriginator(originator) > 0;
    }

    public int countTasksByOriginator(String originator) {
        // An originator with no entry has 0 tasks.
        Integer count = this.countByOriginator.get(originator);
        return (count == null) ? 0 : count;
    }

    private void count(TaskID task, int change) {
        int count = countTasksByOriginator(task.getOriginator()) + change;
        // Example: originator m at 1, polled once, reaches 0 and loses its entry instead of
        // keeping a zero.
        if (count == 0) {
            this.countByOriginator.remove(task.getOriginator());
        } else {
            this.countByOriginator.put(task.getOriginator(), count);
        }
    }
}
