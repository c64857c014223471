/*
 * Downloads each URL into the output directory and unzips the zip files. The directory is first
 * emptied, so each run starts clean. Each URL is saved under its last path segment, and each .zip
 * is unpacked into a folder with the same name beside it. outputFiles then walks the whole tree
 * and lists every .jar, sorted by path, including jars nested in those folders.
 */
package gg.zensavan.tasks

import gg.zensavan.util.unzipTo
import org.gradle.api.DefaultTask
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.provider.ListProperty
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.OutputDirectory
import org.gradle.api.tasks.TaskAction
import java.io.File
import java.net.URL

/**
 * Downloads each URL into the output directory and unpacks the zip files among them.
 */
abstract class FileDownloadTask : DefaultTask() {
    @get:Input
    abstract val urls: ListProperty<String>

    @get:OutputDirectory
    abstract val outputDirectory: DirectoryProperty

    /**
     * The plugin jars that the downloads produced.
     */
    @get:Internal
    val outputFiles: List<File>
        get() = outputDirectory.get().asFile.walk().filter { it.isFile && it.extension == "jar" }.sorted().toList()

    @TaskAction
    fun download() {
        val directory = outputDirectory.get().asFile
        // Emptying the directory first removes jars from URLs dropped since the last run, which
        // outputFiles would otherwise still list.
        directory.deleteRecursively()
        directory.mkdirs()
        for (url in urls.get()) {
            // Example: file:/tmp/p/b.zip is saved as b.zip and unpacked into b/. Two URLs that end
            // in the same name overwrite each other.
            val file = directory.resolve(url.substringAfterLast('/'))
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            if (file.extension == "zip") file.unzipTo(directory.resolve(file.nameWithoutExtension))
        }
    }
}
