/*
 * Extracts a zip archive into a destination directory, creating folders as needed and overwriting
 * existing files with each entry's full contents.
 */
package gg.zensavan.util

import java.io.File
import java.util.zip.ZipFile

internal fun File.unzipTo(destination: File) {
    destination.mkdirs()

    ZipFile(this).use { zip ->
        for (entry in zip.entries()) {
            // Drops macOS metadata: the __MACOSX tree and any .DS_Store file at any depth.
            if (entry.name.startsWith("__MACOSX")) continue
            if (entry.name.split("/").last() == ".DS_Store") continue

            val file = destination.resolve(entry.name)
            // skip entries that would be written outside the destination
            if (!file.canonicalPath.startsWith(destination.canonicalPath + File.separator)) continue
            file.parentFile.mkdirs()

            if (entry.isDirectory) {
                file.mkdirs()
                continue
            }

            // Reads the whole entry into memory before writing it out.
            zip.getInputStream(entry).use { inputStream -> file.writeBytes(inputStream.readBytes()) }
        }
    }
}
