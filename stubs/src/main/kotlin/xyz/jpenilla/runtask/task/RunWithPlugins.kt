// Stand-in for run-task's base task (plugin portal only): it copies the plugin jars into <runDirectory>/plugins
// and starts the stand-in dev server there
package xyz.jpenilla.runtask.task

import devserver.StandInServer
import org.gradle.api.file.ConfigurableFileCollection
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.tasks.InputFiles
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.JavaExec
import org.gradle.api.tasks.TaskAction
import java.io.File

abstract class RunWithPlugins : JavaExec() {
    @get:Internal
    abstract val runDirectory: DirectoryProperty

    @get:InputFiles
    abstract val pluginJars: ConfigurableFileCollection

    init {
        mainClass.set(StandInServer::class.java.name)
        classpath(listOf(StandInServer::class.java, Unit::class.java).map { File(it.protectionDomain.codeSource.location.toURI()) })
    }

    fun pluginJars(vararg paths: Any) {
        pluginJars.from(*paths)
    }

    @TaskAction
    override fun exec() {
        workingDir = runDirectory.get().asFile
        pluginJars.forEach { it.copyTo(workingDir.resolve("plugins/${it.name}"), overwrite = true) }
        super.exec()
    }
}
