/*
 * Matches only tasks named exactly as given that are also paperweight RemapJar tasks.
 */
package gg.zensavan.util

import io.papermc.paperweight.tasks.RemapJar
import org.gradle.api.Task
import org.gradle.api.specs.Spec

internal class RemapJarByName(private val name: String) : Spec<Task> {
    override fun isSatisfiedBy(task: Task) =
        task.name == name && task is RemapJar
}
