package gg.zensavan.util

import org.gradle.api.GradleException
import org.gradle.api.Project
import org.gradle.api.artifacts.dsl.RepositoryHandler
import org.gradle.api.artifacts.repositories.MavenArtifactRepository
import java.util.Properties

/**
 * The environment variable that stands in for a property: hubble.paper.mc-version is HUBBLE_PAPER_MC_VERSION.
 */
private fun environmentName(name: String) = name.uppercase().replace('.', '_').replace('-', '_')

/**
 * The project property, else the key in the root project's local.properties, else the environment variable.
 */
fun Project.propertyOrEnv(name: String): String? =
    findProperty(name)?.toString()
        ?: rootProject.file("local.properties").takeIf { it.isFile }
            ?.let { file -> Properties().apply { file.reader().use { load(it) } }.getProperty(name) }
        ?: System.getenv(environmentName(name))

fun Project.requiredPropertyOrEnv(name: String): String =
    propertyOrEnv(name) ?: throw GradleException(
        "Missing property $name: set it in gradle.properties or local.properties, or set ${environmentName(name)}"
    )

val Project.hubbleOwned: Boolean
    get() = group.toString().let { it == "gg.zensavan" || it.startsWith("gg.zensavan.") }

val Project.releaseType: ReleaseType
    get() = if (version.toString().endsWith("-SNAPSHOT")) ReleaseType.SNAPSHOT else ReleaseType.RELEASE

fun yesNo(value: Boolean) = if (value) "Yes" else "No"

/**
 * A Maven repository with the <name>.username and <name>.password credentials when both are set.
 */
fun RepositoryHandler.authenticatedMaven(
    url: String,
    name: String,
    project: Project,
    configure: MavenArtifactRepository.() -> Unit
) = maven {
    setUrl(url)
    val username = project.propertyOrEnv("$name.username")
    val password = project.propertyOrEnv("$name.password")
    if (username != null && password != null) {
        credentials {
            this.username = username
            this.password = password
        }
    }
    configure()
}
