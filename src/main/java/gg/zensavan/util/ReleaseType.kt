/*
 * Release channels, each pairing an identifier with a display name.
 */
package gg.zensavan.util

enum class ReleaseType(
    val id: String,
    val display: String
) {
    SNAPSHOT("snapshots", "Snapshot"),
    RELEASE("releases", "Release")
}
