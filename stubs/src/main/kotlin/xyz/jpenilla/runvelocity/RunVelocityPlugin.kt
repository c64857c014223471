// Stand-in for run-velocity (plugin portal only)
package xyz.jpenilla.runvelocity

import org.gradle.api.Plugin
import org.gradle.api.Project
import xyz.jpenilla.runvelocity.task.RunVelocity

class RunVelocityPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        // Only the bare task is registered; run-velocity itself also adds the project's plugin
        // jar.
        project.tasks.register("runVelocity", RunVelocity::class.java)
    }
}
