/*
 * Maps a FileDownloadTask to its list of output files as a Gradle Transformer.
 */
package gg.zensavan.util

import gg.zensavan.tasks.FileDownloadTask
import org.gradle.api.Transformer
import java.io.File

internal object OutputFilesTransformer : Transformer<List<File>, FileDownloadTask> {
    override fun transform(task: FileDownloadTask) = task.outputFiles
}
