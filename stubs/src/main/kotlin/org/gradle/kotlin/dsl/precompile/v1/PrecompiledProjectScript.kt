// Stand-in for the Kotlin DSL's base class of precompiled project scripts (part of a Gradle distribution)
package org.gradle.kotlin.dsl.precompile.v1

import org.gradle.api.Project

open class PrecompiledProjectScript(target: Project) : Project by target
