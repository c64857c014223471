// Stand-in for the Kotlin DSL's extension functions (part of a Gradle distribution): those this project calls
package org.gradle.kotlin.dsl

import org.gradle.api.DomainObjectCollection
import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.artifacts.Configuration
import org.gradle.api.artifacts.Dependency
import org.gradle.api.artifacts.dsl.DependencyHandler
import org.gradle.api.plugins.ExtensionContainer
import org.gradle.api.tasks.TaskContainer
import org.gradle.api.tasks.TaskProvider

/**
 * The Kotlin DSL's real scope is itself a DependencyHandler. This stub offers only the
 * configuration-name invoke form.
 */
class DependencyHandlerScope(private val dependencies: DependencyHandler) {
    operator fun String.invoke(dependencyNotation: Any): Dependency? = dependencies.add(this, dependencyNotation)
}

fun Project.dependencies(configuration: DependencyHandlerScope.() -> Unit) =
    DependencyHandlerScope(dependencies).configuration()

inline fun <reified T : Plugin<*>> Project.apply() = pluginManager.apply(T::class.java)

inline fun <reified T : Any> Project.configure(noinline configuration: T.() -> Unit) =
    extensions.configure(T::class.java, configuration)

fun Configuration.exclude(group: String, module: String): Configuration =
    exclude(mapOf("group" to group, "module" to module))

/**
 * A wrong type throws ClassCastException here, whereas the Kotlin DSL throws an
 * IllegalStateException naming the element.
 */
inline fun <reified T : Any> ExtensionContainer.getByName(name: String) = getByName(name) as T

inline fun <reified T : Any> ExtensionContainer.getByType(): T = getByType(T::class.java)

inline fun <reified T : Task> TaskContainer.named(name: String): TaskProvider<T> = named(name, T::class.java)

inline fun <reified S : Any> DomainObjectCollection<in S>.withType(noinline configuration: S.() -> Unit) =
    withType(S::class.java, configuration)
