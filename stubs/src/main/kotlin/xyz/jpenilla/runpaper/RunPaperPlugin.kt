// Stand-in for run-paper (plugin portal only)
package xyz.jpenilla.runpaper

import org.gradle.api.Plugin
import org.gradle.api.Project
import xyz.jpenilla.runpaper.task.RunServer

class RunPaperPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        // Only the bare task is registered; run-paper itself also adds the project's plugin jar.
        project.tasks.register("runServer", RunServer::class.java)
    }
}
