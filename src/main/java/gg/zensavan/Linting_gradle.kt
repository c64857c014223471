/*
 * Applies the detekt Gradle plugin to the project as soon as the script object is built, through
 * the Project that PrecompiledProjectScript delegates to, and offers a static main that runs the
 * compiled class.
 */
package gg.zensavan

import io.gitlab.arturbosch.detekt.DetektPlugin
import kotlin.script.experimental.jvm.runCompiledScript
import org.gradle.api.Project
import org.gradle.kotlin.dsl.apply
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript

class Linting_gradle(target: Project, private val project: Project) : PrecompiledProjectScript(target) {

    init {
        // detekt lints the Kotlin sources, with its own default rules
        apply<DetektPlugin>()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            runCompiledScript(Linting_gradle::class.java, *args)
        }
    }
}
