package gg.zensavan.util

import org.gradle.api.artifacts.Configuration

/**
 * Configurer for the plugin jars configuration
 *
 * [isTransitive] is set to false so the configuration contains only the
 * declared jars, not their dependencies.
 */
internal object PluginJarsConfigurer : (Configuration) -> Unit {
    override fun invoke(configuration: Configuration) {
        // Only the transitive flag is changed; other settings of the configuration stay as they
        // were.
        configuration.isTransitive = false
    }
}
