// Stand-in for plugin-yml (plugin portal only): the bukkit extension that describes a Bukkit plugin
package net.minecrell.pluginyml.bukkit

import org.gradle.api.Plugin
import org.gradle.api.Project

class BukkitPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.extensions.create("bukkit", BukkitPluginDescription::class.java)
    }
}

open class BukkitPluginDescription {
    var name: String? = null
    var apiVersion: String? = null
    var authors: List<String>? = null
}
