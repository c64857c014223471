/*
 * Looks up the main and test Kotlin compile tasks by name and sets each one's JVM target to 17.
 */
package gg.zensavan.defaults.plugin

import org.gradle.api.Project
import org.jetbrains.kotlin.gradle.tasks.KotlinCompile

public fun applyDefaultsPluginKotlin(project: Project) {
    // Compile Kotlin sources to JVM target 17
    project.tasks.named("compileKotlin", KotlinCompile::class.java) {
        kotlinOptions.jvmTarget = "17"
    }

    // This lookup throws if the task is not registered, so the Kotlin plugin must already be
    // applied.
    project.tasks.named("compileTestKotlin", KotlinCompile::class.java) {
        kotlinOptions.jvmTarget = "17"
    }
}
