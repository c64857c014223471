package gg.zensavan.util

import org.gradle.api.Task
import org.gradle.api.internal.provider.Providers
import xyz.jpenilla.runtask.task.RunWithPlugins

/**
 * Callable that logs the arguments of a run task
 *
 * @property task Task whose logger is used
 * @property runTask Run task to log the arguments of
 * @param name Name of the run task
 */
internal class RunArgsLoggingCallable(
    private val task: Task,
    private val runTask: RunWithPlugins,
    private val name: String
) : Providers.SerializableCallable<String> {
    /**
     * Logs the server args and returns the name of the run task
     *
     * @return Name of this run task
     */
    override fun call(): String {
        // log when this callable is called
        task.logger.lifecycle("Running server with args: ${runTask.args}")

        // Every call logs again; the value returned is always the name given at construction,
        // regardless of the arguments.
        return name
    }
}
