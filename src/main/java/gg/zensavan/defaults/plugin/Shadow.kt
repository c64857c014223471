package gg.zensavan.defaults.plugin

import gg.zensavan.util.ShadowJarByName
import org.gradle.api.Project

public fun applyDefaultsPluginShadow(project: Project) {
    // Build the shaded jar as part of assemble
    project.tasks.named("assemble") {
        dependsOn(project.tasks.matching(ShadowJarByName("shadowJar")))
    }
}
