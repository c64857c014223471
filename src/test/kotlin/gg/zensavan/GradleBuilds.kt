/*
 * Creates throwaway copies of the example projects and runs them. copy makes a temp folder with
 * the example's files, minus build output, and appends the show script plus any extra build lines
 * to build.gradle. removeProperty edits that copy's gradle.properties. run starts stubs/gradle on
 * the folder, captures stdout and stderr together, and reports success when the exit code is 0.
 */
package gg.zensavan

import java.io.File
import java.nio.file.Files

/**
 * Copies of the example builds, run by stubs/gradle as a user runs them.
 */
object GradleBuilds {
    /**
     * Assumes the tests run from a folder one level below the one that holds examples, src and
     * stubs.
     */
    private val root = File("").absoluteFile.parentFile

    class Result(val success: Boolean, val output: String) {
        /**
         * Throws NoSuchElementException when no output line starts with start.
         */
        fun line(start: String) = output.lines().first { it.startsWith(start) }

        /**
         * True only when both task headers were printed and task's header comes first. A missing
         * header gives -1, which makes the range check false.
         */
        fun ranBefore(task: String, other: String) =
            output.indexOf("> Task :$task") in 0 until output.indexOf("> Task :$other")
    }

    /**
     * A copy of examples/<example> whose build also prints its configuration (task show) and runs the lines given.
     */
    fun copy(example: String, vararg buildLines: String): File {
        val dir = Files.createTempDirectory(example).toFile()
        File(root, "examples/$example").listFiles()!!.filter { it.name !in setOf("build", "run", ".gradle") }
            .forEach { it.copyRecursively(dir.resolve(it.name)) }
        val show = File(root, "src/test/resources/show.gradle").path
        dir.resolve("build.gradle").appendText("\napply from: '$show'\n" + buildLines.joinToString("\n"))
        return dir
    }

    fun removeProperty(dir: File, name: String) {
        val properties = dir.resolve("gradle.properties")
        properties.writeText(properties.readLines().filterNot { it.startsWith("$name=") }.joinToString("\n"))
    }

    fun run(dir: File, vararg args: String, environment: Map<String, String> = emptyMap()): Result {
        val process = ProcessBuilder(listOf(File(root, "stubs/gradle").path, "-p", dir.path, *args))
            .redirectErrorStream(true)
            .apply { environment().putAll(environment) }
            .start()
        val output = process.inputStream.bufferedReader().readText()
        println(output)
        return Result(process.waitFor() == 0, output)
    }
}
