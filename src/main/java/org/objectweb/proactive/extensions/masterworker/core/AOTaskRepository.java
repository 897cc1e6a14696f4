/*
 * Gives each submitted task a sequential id and keeps it until it is removed. saveTask swaps a
 * live task for its serialized bytes, so each later getTask rebuilds a fresh copy from them.
 * getTask wraps either form with its id in a TaskWrapperImpl, and removeTask and clear drop both
 * forms.
 */
package org.objectweb.proactive.extensions.masterworker.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskRepository;


/**
 * The active object that keeps the master's submitted tasks by id until their result comes. Once a task
 * was handed out it is kept serialized, so that a task handed out again (its worker died) is a fresh copy.
 */
public class AOTaskRepository implements TaskRepository, Serializable {
    /**
     * Tasks not yet saved, held as the live objects submitted.
     */
    private final Map<Long, Task> tasks = new HashMap<Long, Task>();

    /**
     * Serialized tasks by id: an id sits in this map or in tasks, not in both, once saveTask has
     * moved it.
     */
    private final Map<Long, byte[]> savedTasks = new HashMap<Long, byte[]>();

    private long nextId;

    public AOTaskRepository() {
    }

    public long addTask(Task task) {
        // The post-increment returns the old value, so ids start at 0 and rise by one per add: the
        // first task gets 0, the second 1.
        long id = this.nextId++;
        this.tasks.put(id, task);
        return id;
    }

    public TaskIntern getTask(long taskId) {
        Task task = this.tasks.get(taskId);
        if (task == null) {
            // Each call deserializes the bytes anew, so two calls for one saved id give two
            // distinct task objects.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(this.savedTasks.get(taskId)))) {
                task = (Task) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("the saved task " + taskId + " cannot be read", e);
            }
        }
        return new TaskWrapperImpl(taskId, task);
    }

    public void saveTask(long taskId) {
        Task task = this.tasks.get(taskId);
        // An id that is not live (already saved, removed or never added) is left as it is, so a
        // second save keeps the first bytes.
        if (task == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(task);
        } catch (IOException e) {
            throw new IllegalArgumentException("the task " + taskId + " cannot be serialized", e);
        }
        // The bytes are stored before the live task is dropped, and a serialization failure throws
        // before either step, so the task stays live.
        this.savedTasks.put(taskId, bytes.toByteArray());
        this.tasks.remove(taskId);
    }

    public void removeTask(long taskId) {
        this.tasks.remove(taskId);
        this.savedTasks.remove(taskId);
    }

    public void clear() {
        this.tasks.clear();
        this.savedTasks.clear();
    }

    public boolean terminate() {
        PAActiveObject.terminateActiveObject(PAActiveObject.getStubOnThis(), true);
        return true;
    }
}
