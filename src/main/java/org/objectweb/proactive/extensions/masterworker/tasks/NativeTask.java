/*
 * Runs an external command on the worker's machine and returns every line it printed, with error
 * output mixed in. Constructors and setCommand build one flat argument array, command words first
 * and arguments after; run starts a process from it in the working directory. Equality and hashing
 * depend on that array and the directory.
 */
package org.objectweb.proactive.extensions.masterworker.tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;


/**
 * A task that runs a command of the worker's machine and returns the lines it printed. A command given as
 * one string is split at its spaces; arguments are added after it.
 */
public class NativeTask implements Task<ArrayList<String>> {
    private String[] command;

    private File workingDir;

    public NativeTask(String command) {
        this(command, new String[0], null);
    }

    public NativeTask(String[] commandAndArgs) {
        this(commandAndArgs, new String[0], null);
    }

    public NativeTask(String command, File workingDir) {
        this(command, new String[0], workingDir);
    }

    public NativeTask(String[] commandAndArgs, File workingDir) {
        this(commandAndArgs, new String[0], workingDir);
    }

    public NativeTask(String command, String[] arguments) {
        this(command, arguments, null);
    }

    public NativeTask(String[] command, String[] arguments) {
        this(command, arguments, null);
    }

    public NativeTask(String command, String[] arguments, File workingDir) {
        setCommand(command, arguments, workingDir);
    }

    public NativeTask(String[] command, String[] arguments, File workingDir) {
        setCommand(command, arguments, workingDir);
    }

    public void setCommand(String command, String[] arguments, File workingDir) {
        // Leading and trailing blanks are dropped and runs of whitespace split words, so "  ls
        // -l " becomes ls and -l. Quoting is not understood.
        setCommand(command.trim().split("\\s+"), arguments, workingDir);
    }

    public void setCommand(String[] command, String[] arguments, File workingDir) {
        // Copies into a new list so the caller's arrays are not kept. Command grep, -n with
        // arguments x, f.txt gives grep -n x f.txt.
        List<String> all = new ArrayList<String>(Arrays.asList(command));
        all.addAll(Arrays.asList(arguments));
        this.command = all.toArray(new String[all.size()]);
        this.workingDir = workingDir;
    }

    /**
     * Runs the command (its error output joins its output) and waits for its end.
     */
    public ArrayList<String> run(WorkerMemory memory) throws IOException, URISyntaxException {
        // A null working directory makes the process start in the worker JVM's current directory.
        Process process = new ProcessBuilder(this.command).directory(this.workingDir).redirectErrorStream(true)
                .start();
        ArrayList<String> lines = new ArrayList<String>();
        // All output is read before waitFor, so the process cannot block on a full output pipe.
        // The reader is closed even if reading fails.
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = out.readLine()) != null) {
                lines.add(line);
            }
        }
        // The lines come back whatever the exit status.
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            // On interrupt, the process is killed and the interruption is rethrown as an
            // IOException whose cause is kept.
            process.destroy();
            throw new IOException("interrupted while " + Arrays.toString(this.command) + " ran", e);
        }
        return lines;
    }

    @Override
    public boolean equals(Object other) {
        // Two tasks are equal only if the command words match in order and the working directories
        // are equal, both null included.
        return (other instanceof NativeTask) && Arrays.equals(this.command, ((NativeTask) other).command) &&
            Objects.equals(this.workingDir, ((NativeTask) other).workingDir);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.command) + Objects.hashCode(this.workingDir);
    }
}
