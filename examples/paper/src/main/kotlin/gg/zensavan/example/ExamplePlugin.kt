/*
 * Sample plugin code: greeting("player1") returns "Hello, player1".
 */
package gg.zensavan.example

class ExamplePlugin {
    fun greeting(player: String) = "Hello, $player"
}
