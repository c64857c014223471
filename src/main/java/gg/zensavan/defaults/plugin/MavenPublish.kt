/*
 * Applies Gradle's maven-publish plugin, then registers one repository through authenticatedMaven,
 * with its URL and name taken from the project's release type.
 */
package gg.zensavan.defaults.plugin

import gg.zensavan.util.authenticatedMaven
import gg.zensavan.util.releaseType
import org.gradle.api.Project
import org.gradle.api.publish.PublishingExtension
import org.gradle.api.publish.maven.plugins.MavenPublishPlugin
import org.gradle.kotlin.dsl.configure

public fun applyDefaultsPluginMavenPublish(project: Project) {
    project.apply {
        plugin(MavenPublishPlugin::class.java)
    }

    // This block must come after the plugin is applied, because the plugin registers
    // PublishingExtension.
    project.configure<PublishingExtension> {
        repositories {
            val releaseType = project.releaseType
            // The release type's id picks the URL path, and its display text suffixes the name.
            authenticatedMaven("https://maven.repo.example/hubble-${releaseType.id}/", "hubble", project) {
                name = "Hubble${releaseType.display}"
            }
        }
    }
}
