/*
 * Sets a project up to run Velocity: the init block applies the run-velocity plugin and adds the
 * Velocity API for compilation and annotation processing, and every RunVelocity task is then given
 * the same version and setup.
 */
package gg.zensavan

import gg.zensavan.util.requiredPropertyOrEnv
import gg.zensavan.util.setup
import kotlin.script.experimental.jvm.runCompiledScript
import org.gradle.api.DomainObjectCollection
import org.gradle.api.Project
import org.gradle.kotlin.dsl.dependencies
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript
import org.gradle.kotlin.dsl.withType
import xyz.jpenilla.runvelocity.RunVelocityPlugin
import xyz.jpenilla.runvelocity.task.RunVelocity

class Velocity_gradle(
    target: Project,
    private val project: Project,
) : PrecompiledProjectScript(target) {
    /**
     * Declared before init, so it is already resolved when the dependencies block reads it.
     */
    val velocityVersion = project.requiredPropertyOrEnv("hubble.velocity.version")
    
    init {
        target.apply {
            plugin(RunVelocityPlugin::class.java)
        }
        
        // Dependencies
        project.dependencies {
            "implementation"("com.velocitypowered:velocity-api:$velocityVersion")
            "annotationProcessor"("com.velocitypowered:velocity-api:$velocityVersion")
        }
    }
    
    val `$$result`: DomainObjectCollection<RunVelocity> = target.tasks.withType<RunVelocity> {
        velocityVersion(this@Velocity_gradle.velocityVersion)
        // Here this is the task, so this.project is the task's own project, not the script field.
        setup(this.project, "velocity")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            runCompiledScript(Velocity_gradle::class.java, *args)
        }
    }
}
