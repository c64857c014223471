// Stand-in for paperweight-userdev (plugin portal only). Paper's dev bundle is a game server and is not fetched,
// and with no mappings here, reobfJar copies the jar task's archive.
package io.papermc.paperweight.userdev

import io.papermc.paperweight.tasks.RemapJar
import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.plugins.JavaPlugin
import org.gradle.jvm.tasks.Jar

class PaperweightUser : Plugin<Project> {
    override fun apply(project: Project) {
        project.pluginManager.apply(JavaPlugin::class.java)
        project.configurations.create("paperweightDevelopmentBundle")
        // The dev jar keeps a classifier, so that it does not clash with the reobfuscated jar in a publication
        val jar = project.tasks.named("jar", Jar::class.java) { archiveClassifier.set("dev") }
        project.tasks.register("reobfJar", RemapJar::class.java) {
            inputJar.set(jar.flatMap { it.archiveFile })
            outputJar.set(jar.flatMap { it.destinationDirectory.file(it.archiveFileName.map { name -> name.replace("-dev.jar", ".jar") }) })
        }
    }
}
