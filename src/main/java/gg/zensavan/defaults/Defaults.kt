package gg.zensavan.defaults

import org.gradle.api.Project
import org.gradle.api.plugins.BasePlugin

/**
 * The base plugin gives the lifecycle tasks and the base extension, whose archivesName the Paper plugin sets.
 */
public fun applyDefaultsConvention(project: Project) {
    project.pluginManager.apply(BasePlugin::class.java)
}

/**
 * Maven Central, and PaperMC's repository, which serves velocity-api and Paper's dev bundle.
 */
public fun applyDefaultsRepo(project: Project) {
    project.repositories.mavenCentral()
    project.repositories.maven {
        setUrl("https://repo.papermc.io/repository/maven-public/")
    }
}
