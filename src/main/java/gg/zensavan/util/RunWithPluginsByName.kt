/*
 * Selects a task only when its name equals the given one and it is a RunWithPlugins task.
 */
package gg.zensavan.util

import org.gradle.api.Task
import org.gradle.api.specs.Spec
import xyz.jpenilla.runtask.task.RunWithPlugins

internal class RunWithPluginsByName(
    private val name: String
) : Spec<Task> {
    override fun isSatisfiedBy(task: Task) =
        task.name == name && task is RunWithPlugins
}
