package gg.zensavan.util

import gg.zensavan.tasks.FileDownloadTask
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.tasks.Delete
import xyz.jpenilla.runtask.task.RunWithPlugins
import java.util.concurrent.Callable

/**
 * Runs the server in run/<name> with the project's plugin jar, the jars of the <name>Plugins configuration and
 * those downloaded from hubble.<name>.plugins (comma-separated URLs).
 */
fun RunWithPlugins.setup(project: Project, name: String) {
    runDirectory.set(project.file("run/$name"))
    pluginJars(project.configurations.create("${name}Plugins", PluginJarsConfigurer))

    val download = project.tasks.register(
        "download${name.replaceFirstChar { it.uppercase() }}Plugins",
        FileDownloadTask::class.java
    ) {
        urls.set(project.propertyOrEnv("hubble.$name.plugins")?.split(",").orEmpty())
        outputDirectory.set(project.layout.buildDirectory.dir("${name}Plugins"))
    }
    pluginJars(download.map(OutputFilesTransformer))

    // The project's own plugin jar: reobfuscated, else shaded, else plain
    pluginJars(Callable {
        project.tasks.matching(RemapJarByName("reobfJar")).firstOrNull()
            ?: project.tasks.matching(ShadowJarByName("shadowJar")).firstOrNull()
            ?: project.tasks.getByName("jar")
    })

    doFirst(ActionAdapter { RunArgsLoggingCallable(it as Task, this, this.name).call() })

    val cleanAll = project.tasks.findByName("cleanAll")
        ?: project.tasks.create("cleanAll", Delete::class.java, CleanAllTaskConfig)
    (cleanAll as Delete).delete(runDirectory)
}
