// Stand-in for the Paper and Velocity dev servers, game servers that are not rebuilt here:
// it tells how it was started, then exits
package devserver

import java.io.File
import java.lang.management.ManagementFactory

object StandInServer {
    @JvmStatic
    fun main(args: Array<String>) {
        println("Stand-in ${args.joinToString(" ")} server")
        File("plugins").list()?.sorted()?.forEach { println("Plugin: $it") }
        ManagementFactory.getRuntimeMXBean().inputArguments.filter { it.startsWith("-D") }
            .forEach { println("System property: ${it.removePrefix("-D")}") }
    }
}
