/*
 * Assigns a task to the hubble group and describes it as cleaning run tasks.
 */
package gg.zensavan.util

import org.gradle.api.Action
import org.gradle.api.Task

internal object CleanAllTaskConfig : Action<Task> {
    override fun execute(task: Task) {
        task.group = "hubble"
        task.description = "Cleans all run tasks"
    }
}
