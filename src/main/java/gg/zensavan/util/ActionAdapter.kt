/*
 * Wraps a Kotlin function so Gradle can call it as an Action.
 */
package gg.zensavan.util

import org.gradle.api.Action

internal class ActionAdapter(
    private val function: (Any) -> Unit
) : Action<Any> {
    override fun execute(value: Any) {
        function.invoke(value)
    }
}
