/*
 * Keeps a bounded, insertion-ordered list of hash strings. Adding past maxSize evicts the oldest
 * entries first and returns the last one evicted, or null if none was. Removal drops the first
 * equal entry.
 */
package com.quaranor.common

import android.content.Intent
import com.quaranor.app.base.BaseActivity

class HashCodeHelper(var maxSize:Int) {

    private val hashCodeList: MutableList<String> = mutableListOf()

    @Synchronized
    fun add(hashCode: String):String? {
        var result: String? = null
        // A maxSize of zero or less turns off the cap.
        while (hashCodeList.size >= maxSize && maxSize>0) {
            result = hashCodeList.removeAt(0)
        }
        hashCodeList.add(hashCode)
        return result
    }

    fun add(
        hashCode: String,
        activity: BaseActivity?
    ) {
        add(hashCode)
    }

    @Synchronized
    fun remove(hashCode: String): Boolean {
        return hashCodeList.remove(hashCode)
    }

    fun doOnReceive(activity: BaseActivity, intent: Intent) {
    }
}
