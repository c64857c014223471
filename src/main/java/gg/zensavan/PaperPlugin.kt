package gg.zensavan

import org.gradle.api.Plugin
import org.gradle.api.Project
import java.lang.reflect.InvocationTargetException

class PaperPlugin : Plugin<Project> {
    override fun apply(target: Project) {
        // The script class is looked up by name and constructed with the target as both script target and receiver
        try {
            Class.forName("gg.zensavan.Paper_gradle")
                .getDeclaredConstructor(Project::class.java, Project::class.java)
                .newInstance(target, target)
        } catch (e: InvocationTargetException) {
            // Unwrap the reflective wrapper so Gradle reports the script's own exception instead
            // of InvocationTargetException.
            throw e.targetException
        }
    }
}
