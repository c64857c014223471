package gg.zensavan

import gg.zensavan.util.hubbleOwned
import gg.zensavan.util.propertyOrEnv
import gg.zensavan.util.requiredPropertyOrEnv
import gg.zensavan.util.setup
import io.papermc.paperweight.tasks.RemapJar
import io.papermc.paperweight.userdev.PaperweightUser
import kotlin.script.experimental.jvm.runCompiledScript
import net.minecrell.pluginyml.bukkit.BukkitPlugin
import net.minecrell.pluginyml.bukkit.BukkitPluginDescription
import org.gradle.api.Project
import org.gradle.api.file.DuplicatesStrategy
import org.gradle.api.plugins.BasePluginExtension
import org.gradle.api.publish.PublishingExtension
import org.gradle.api.publish.maven.MavenPublication
import org.gradle.kotlin.dsl.apply
import org.gradle.kotlin.dsl.configure
import org.gradle.kotlin.dsl.dependencies
import org.gradle.kotlin.dsl.exclude
import org.gradle.kotlin.dsl.getByName
import org.gradle.kotlin.dsl.getByType
import org.gradle.kotlin.dsl.named
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript
import org.gradle.kotlin.dsl.withType
import org.gradle.language.jvm.tasks.ProcessResources
import xyz.jpenilla.runpaper.RunPaperPlugin
import xyz.jpenilla.runpaper.task.RunServer

class Paper_gradle(target: Project, private val project: Project) : PrecompiledProjectScript(target) {

    /**
     * Must be provided; it feeds both the dev bundle coordinate and apiVersion.
     */
    val mcVersion = project.requiredPropertyOrEnv("hubble.paper.mc-version")
    /**
     * Falls back to the io.papermc.paper group when no fork is given.
     */
    val forkPackage = project.propertyOrEnv("hubble.paper.fork-package") ?: "io.papermc.paper"

    init {
        // all also reaches configurations created later, so none of them can pull in the old
        // Bukkit artifact.
        project.configurations.all {
            exclude("org.bukkit", "bukkit")
        }

        apply<BukkitPlugin>()
        apply<PaperweightUser>()
        apply<RunPaperPlugin>()

        project.tasks.named("assemble") {
            // Build the reobfuscated jar as part of assemble
            dependsOn("reobfJar")
        }

        project.tasks.withType<ProcessResources> {
            duplicatesStrategy = DuplicatesStrategy.INCLUDE
            filesMatching("plugin.yml") {
                // Placeholders in plugin.yml are filled from project properties at build time.
                expand(project.properties)
            }
        }

        // For example, mc-version 1.20.4 with the default fork gives
        // io.papermc.paper:dev-bundle:1.20.4-R0.1-SNAPSHOT.
        project.dependencies {
            "paperweightDevelopmentBundle"("$forkPackage:dev-bundle:$mcVersion-R0.1-SNAPSHOT")
        }

        // Deferred so the plugin name set in the build script is already there when it is read.
        project.afterEvaluate {
            // Name the archive after the plugin
            val pluginDescription = project.extensions.getByType<BukkitPluginDescription>()
            val extension = extensions.getByName<BasePluginExtension>("base")
            extension.archivesName.set(pluginDescription.name)
        }

        // For example, 1.20.4 becomes apiVersion 1.20, and 1.21 stays 1.21.
        project.configure<BukkitPluginDescription> {
            // Major.minor part of the Minecraft version
            apiVersion = mcVersion.split(".").take(2).joinToString(separator = ".")
            // Otherwise the authors from the build script are left as they are.
            if (project.hubbleOwned) {
                authors = listOf("Hubble Team")
            }
        }

        project.tasks.withType<RunServer> {
            systemProperty("IReallyKnowWhatIAmDoingISwear", "true")
            systemProperty("LetMeReload", "true")
            // Accepts the EULA so the dev server starts without stopping for it.
            systemProperty("com.mojang.eula.agree", "true")
            setup(project, "paper")
        }

        // Runs whenever maven-publish is applied, whether before or after this script.
        pluginManager.withPlugin("maven-publish") {
            project.configure<PublishingExtension> {
                publications {
                    all {
                        if (this !is MavenPublication) return@all
                        val task = project.tasks.named<RemapJar>("reobfJar")
                        // builtBy makes the publish tasks run reobfJar first, and map keeps the
                        // jar path lazy.
                        artifact(task.map { it.outputJar }) {
                            builtBy(task)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            runCompiledScript(Paper_gradle::class.java, *args)
        }
    }
}
