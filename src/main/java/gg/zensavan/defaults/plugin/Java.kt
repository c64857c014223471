package gg.zensavan.defaults.plugin

import org.gradle.api.JavaVersion
import org.gradle.api.Project
import org.gradle.api.plugins.JavaPluginExtension

/**
 * The same target as the Kotlin compile tasks get; the Kotlin plugin refuses a build whose targets differ.
 */
public fun applyDefaultsPluginJava(project: Project) {
    project.extensions.configure(JavaPluginExtension::class.java) {
        sourceCompatibility = JavaVersion.VERSION_17
        targetCompatibility = JavaVersion.VERSION_17
    }
}
