// Stand-in for run-paper's task, which runs a Paper dev server
package xyz.jpenilla.runpaper.task

import xyz.jpenilla.runtask.task.RunWithPlugins

abstract class RunServer : RunWithPlugins() {
    init {
        args("Paper")
    }
}
