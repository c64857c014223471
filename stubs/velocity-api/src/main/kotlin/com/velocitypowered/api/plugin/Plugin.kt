// Stand-in for velocity-api: only the annotation that marks a plugin's main class
package com.velocitypowered.api.plugin

annotation class Plugin(val id: String)
