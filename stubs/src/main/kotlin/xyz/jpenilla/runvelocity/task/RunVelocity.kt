// Stand-in for run-velocity's task, which runs a Velocity dev server
package xyz.jpenilla.runvelocity.task

import xyz.jpenilla.runtask.task.RunWithPlugins

abstract class RunVelocity : RunWithPlugins() {
    init {
        args("Velocity")
    }

    fun velocityVersion(version: String) {
        args(version)
    }
}
