/*
 * Runs check on the paper build after writing a class whose function only returns a constant, and
 * expects the build to fail with the file, position and detekt rule in its output.
 */
package gg.zensavan

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LintingTest {
    @Test
    fun `check fails on a detekt rule violation, naming the file and the rule`() {
        val dir = GradleBuilds.copy("paper")
        dir.resolve("src/main/kotlin/Constant.kt").writeText("class Constant {\n    fun answer() = \"yes\"\n}\n")
        val result = GradleBuilds.run(dir, "check")
        assertFalse(result.success)
        assertTrue("Constant.kt:2:9: answer is returning a constant" in result.output, result.output)
        assertTrue("[FunctionOnlyReturningConstant]" in result.output)
    }
}
