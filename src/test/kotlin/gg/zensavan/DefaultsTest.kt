/*
 * Runs copies of the example builds through GradleBuilds and checks the lines their show task
 * prints. The tests cover a gg.zensavan snapshot, a project outside that group, and a build that
 * stops when a required property is missing.
 */
package gg.zensavan

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DefaultsTest {
    @Test
    fun `a gg zensavan snapshot gets the defaults, the snapshot repository with credentials and the banner`() {
        val dir = GradleBuilds.copy("paper")
        // hubble.password comes only from local.properties and hubble.username only from -P, so
        // the Authenticated line shows that propertyOrEnv merges both sources.
        dir.resolve("local.properties").writeText("hubble.password=secret\n")
        val result = GradleBuilds.run(dir, "show", "-Phubble.verbose", "-Phubble.username=builder")
        assertTrue(result.success, result.output)
        assertEquals(
            "repositories: [https://repo.maven.apache.org/maven2/, https://repo.papermc.io/repository/maven-public/]",
            result.line("repositories:")
        )
        listOf(
            "base tasks: true",
            "java: 17 17",
            "kotlin: 17 17",
            "publishing: [HubbleSnapshot https://maven.repo.example/hubble-snapshots/ builder]",
            "Local properties? Yes",
            "Authenticated? Yes (builder)",
            "Building gg.zensavan.example.example-paper (version 1.0.0-SNAPSHOT - release type SNAPSHOT)"
        ).forEach { assertTrue(it in result.output, it) }
        // The password from local.properties must be used for credentials but never appear in the
        // output.
        assertFalse("secret" in result.output)
    }

    @Test
    fun `a project outside gg zensavan gets no hubble repository, banner or authors`() {
        // -Pgroup= sets an empty group, which hubbleOwned rejects because it is neither
        // gg.zensavan nor a subgroup of it.
        val result = GradleBuilds.run(
            GradleBuilds.copy("paper"), "show", "-Pgroup=", "-Phubble.verbose", "-Phubble.paper.fork-package=com.example"
        )
        assertTrue(result.success, result.output)
        assertEquals("publishing: []", result.line("publishing:"))
        assertEquals("bukkit: 1.20 null", result.line("bukkit:"))
        assertEquals("dev bundle: [com.example:dev-bundle:1.20.4-R0.1-SNAPSHOT]", result.line("dev bundle:"))
        // With no group, the banner names only the artifact. The leading newline makes sure the
        // text starts at the beginning of a line.
        assertTrue("\nBuilding example-paper (version 1.0.0-SNAPSHOT - release type SNAPSHOT)" in result.output)
        assertFalse("Build Info" in result.output)
    }

    @Test
    fun `a missing required property stops the build, naming it`() {
        for ((example, property) in mapOf("paper" to "hubble.paper.mc-version", "velocity" to "hubble.velocity.version")) {
            val dir = GradleBuilds.copy(example)
            // help is enough to trigger the failure, because the missing property is already
            // required while the build is being configured.
            GradleBuilds.removeProperty(dir, property)
            val result = GradleBuilds.run(dir, "help")
            assertFalse(result.success)
            assertTrue("Missing property $property" in result.output, result.output)
        }
    }
}
