/*
 * Runs the velocity example with hubble.velocity.version removed from gradle.properties, so the
 * version comes only from HUBBLE_VELOCITY_VERSION. The test checks that this version reaches the
 * dependencies and the server, that shadowJar runs before assemble, and that a release version
 * targets the release repository.
 */
package gg.zensavan

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VelocityTest {
    @Test
    fun `runVelocity runs the shaded jar on velocity-api at the version the environment gives`() {
        val dir = GradleBuilds.copy("velocity", "apply plugin: 'maven-publish'")
        GradleBuilds.removeProperty(dir, "hubble.velocity.version")
        val result = GradleBuilds.run(
            dir, "assemble", "runVelocity", "show", environment = mapOf("HUBBLE_VELOCITY_VERSION" to "3.3.0-SNAPSHOT")
        )
        assertTrue(result.success, result.output)
        assertTrue("com.velocitypowered:velocity-api:3.3.0-SNAPSHOT" in result.line("implementation:"))
        assertEquals("annotationProcessor: [velocity-api-3.3.0-SNAPSHOT.jar]", result.line("annotationProcessor:"))
        assertTrue(result.ranBefore("shadowJar", "assemble"))
        // The -all jar is the shaded one. Version 1.0.0 has no -SNAPSHOT suffix, so publishing
        // goes to HubbleRelease.
        assertTrue("Stand-in Velocity 3.3.0-SNAPSHOT server\nPlugin: example-velocity-1.0.0-all.jar\n" in result.output)
        assertEquals("publishing: [HubbleRelease https://maven.repo.example/hubble-releases/ null]", result.line("publishing:"))
        assertFalse("release type" in result.output)
    }
}
