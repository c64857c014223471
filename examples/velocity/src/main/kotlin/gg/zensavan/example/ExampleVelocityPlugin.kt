/*
 * Marks an empty class as the Velocity plugin with id example-velocity.
 */
package gg.zensavan.example

import com.velocitypowered.api.plugin.Plugin

@Plugin(id = "example-velocity")
class ExampleVelocityPlugin
