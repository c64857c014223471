package gg.zensavan

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

class PaperTest {
    @Test
    fun `the reobfuscated jar is built, checked, run with the other plugins, cleaned up and published`() {
        val plugins = Files.createTempDirectory("plugins").toFile()
        plugins.resolve("a.jar").writeText("a")
        plugins.resolve("extra.jar").writeText("extra")
        ZipOutputStream(plugins.resolve("b.zip").outputStream()).use { zip ->
            for (entry in listOf("b/b.jar", "b/.DS_Store", "__MACOSX/._b.jar")) {
                zip.putNextEntry(ZipEntry(entry))
                zip.write(1)
            }
        }
        // Adds extra.jar to the paperPlugins configuration that setup creates for the name paper.
        val dir = GradleBuilds.copy("paper", "dependencies { paperPlugins files('$plugins/extra.jar') }")
        val result = GradleBuilds.run(
            dir, "assemble", "check", "show", "runServer", "cleanAll", "publishToMavenLocal",
            "-Phubble.paper.plugins=file:$plugins/a.jar,file:$plugins/b.zip"
        )
        assertTrue(result.success, result.output)
        assertTrue(result.ranBefore("reobfJar", "assemble"))

        val jar = dir.resolve("build/libs/ExamplePaper-1.0.0-SNAPSHOT.jar")
        val pluginYml = ZipFile(jar).use { it.getInputStream(it.getEntry("plugin.yml")).reader().readText() }
        assertTrue("version: 1.0.0-SNAPSHOT" in pluginYml, pluginYml)
        listOf(
            "bukkit: 1.20 [Hubble Team]",
            "dev bundle: [io.papermc.paper:dev-bundle:1.20.4-R0.1-SNAPSHOT]",
            "bukkit excluded: true",
            "Running server with args: [Paper]",
            "Plugin: ExamplePaper-1.0.0-SNAPSHOT.jar\nPlugin: a.jar\nPlugin: b.jar\nPlugin: extra.jar\nSystem",
            "System property: IReallyKnowWhatIAmDoingISwear=true",
            "System property: LetMeReload=true",
            "System property: com.mojang.eula.agree=true"
        ).forEach { assertTrue(it in result.output, it) }
        assertFalse(dir.resolve("build/paperPlugins").walk().any { it.name == ".DS_Store" || it.name == "._b.jar" })
        // cleanAll ran after runServer and deleted run/paper.
        assertFalse(dir.resolve("run/paper").exists())

        val published = File(System.getProperty("user.home"), ".m2/repository/gg/zensavan/example/example-paper")
            .resolve("1.0.0-SNAPSHOT/example-paper-1.0.0-SNAPSHOT.jar")
        assertArrayEquals(jar.readBytes(), published.readBytes())
    }
}
