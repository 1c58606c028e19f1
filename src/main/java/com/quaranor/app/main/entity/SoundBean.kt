/*
 * Mutable sound entry with name, file path, image resource and enabled/selected flags.
 */
package com.quaranor.app.main.entity

data class SoundBean(
    var id: Int? = 0,
    var soundName: String? = "",
    var filePath: String? = "",
    var imageRes: Int? = 0,
    var enabled: Boolean? = false,
    var select: Boolean? = false
)
