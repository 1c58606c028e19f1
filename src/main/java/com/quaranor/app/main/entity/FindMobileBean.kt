/*
 * Mutable record holding an id, a name and an enabled flag, all nullable.
 */
package com.quaranor.app.main.entity

data class FindMobileBean(
    var id: Int? = 0,
    var name: String? = "",
    var enable: Boolean? = false,
)
