/*
 * Applies build defaults to a project as soon as this script object is constructed. The init block
 * runs the convention and repository defaults, then registers Java, Kotlin JVM and Shadow defaults
 * that wait for those plugins, plus maven-publish defaults for hubbleOwned projects. A callback
 * after all projects are evaluated prints, only when hubble.verbose is set, a banner for the
 * hubbleOwned root and a build line for this project.
 */
package gg.zensavan

import gg.zensavan.defaults.applyDefaultsConvention
import gg.zensavan.defaults.applyDefaultsRepo
import gg.zensavan.defaults.plugin.applyDefaultsPluginJava
import gg.zensavan.defaults.plugin.applyDefaultsPluginKotlin
import gg.zensavan.defaults.plugin.applyDefaultsPluginMavenPublish
import gg.zensavan.defaults.plugin.applyDefaultsPluginShadow
import gg.zensavan.util.hubbleOwned
import gg.zensavan.util.propertyOrEnv
import gg.zensavan.util.releaseType
import gg.zensavan.util.yesNo
import kotlin.script.experimental.jvm.runCompiledScript
import org.gradle.api.Project
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript

class Defaults_gradle(
    target: Project,
    private val project: Project
) : PrecompiledProjectScript(target) {
    
    init {
        // Apply defaults
        applyDefaultsConvention(project)
        applyDefaultsRepo(project)
        
        // withPlugin runs the action immediately if the plugin is already applied, otherwise when
        // it is applied later, so plugin order in the build script does not matter.
        pluginManager.withPlugin("java") {
            applyDefaultsPluginJava(project)
        }
        
        pluginManager.withPlugin("org.jetbrains.kotlin.jvm") {
            applyDefaultsPluginKotlin(project)
        }
        
        pluginManager.withPlugin("com.github.johnrengelman.shadow") {
            applyDefaultsPluginShadow(project)
        }
        
        // hubbleOwned is read once, here at construction, so the maven-publish hook exists only if
        // it is true at that moment.
        if (project.hubbleOwned) {
            pluginManager.withPlugin("maven-publish") {
                applyDefaultsPluginMavenPublish(project)
            }
        }
        
        project.gradle.projectsEvaluated {
            if (!project.hasProperty("hubble.verbose")) return@projectsEvaluated
            // Inside the callback this is the Gradle object, so the banner prints only for the
            // root project, once per build.
            if (this.rootProject == project && project.hubbleOwned) {
                // Fancy title sequence
                
                val username = rootProject.propertyOrEnv("hubble.username")
                val password = rootProject.propertyOrEnv("hubble.password")
                
                logger.lifecycle(" _  _  _   _  ___  ___  _     ___ \n" +
                                 "| || || | | || _ )| _ )| |   | __|\n" +
                                 "| __ || |_| || _ \\| _ \\| |__ | _| \n" +
                                 "|_||_| \\___/ |___/|___/|____||___|")
                logger.lifecycle("")
                logger.lifecycle("Build Info")
                logger.lifecycle("  Local properties? ${yesNo(this.rootProject.file("local.properties").exists())}")
                // Counts as authenticated only when both values resolve; only the username is
                // shown.
                logger.lifecycle("  Authenticated? ${yesNo(username != null && password != null)}${
                    if (username != null && password != null) " ($username)" else ""
                }")
                logger.lifecycle("")
            }
            
            
            // A blank group is dropped: group "" and name core log "Building core", group
            // gg.zensavan logs "Building gg.zensavan.core".
            val group = project.group.takeIf { it.toString().isNotBlank() }
            logger.lifecycle("Building ${group?.let { "$it." } ?: ""}${project.name} (version ${project.version} - release type ${project.releaseType})")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            runCompiledScript(Defaults_gradle::class.java, *args)
        }
    }
}
