/*
 * Gradle spec accepting a task only if its name matches exactly and it is a ShadowJar task.
 */
package gg.zensavan.util

import com.github.jengelman.gradle.plugins.shadow.tasks.ShadowJar
import org.gradle.api.Task
import org.gradle.api.specs.Spec

internal class ShadowJarByName(private val name: String) : Spec<Task> {
    override fun isSatisfiedBy(task: Task) =
        task.name == name && task is ShadowJar
}
