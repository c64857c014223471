// Stand-in for paperweight-userdev's reobfuscation task: with no mappings here, the jar is copied as it is
package io.papermc.paperweight.tasks

import org.gradle.api.DefaultTask
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.tasks.InputFile
import org.gradle.api.tasks.OutputFile
import org.gradle.api.tasks.TaskAction

abstract class RemapJar : DefaultTask() {
    @get:InputFile
    abstract val inputJar: RegularFileProperty

    @get:OutputFile
    abstract val outputJar: RegularFileProperty

    @TaskAction
    fun run() {
        inputJar.get().asFile.copyTo(outputJar.get().asFile, overwrite = true)
    }
}
