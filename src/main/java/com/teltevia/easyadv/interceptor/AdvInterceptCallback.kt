/*
 * An interceptor uses this callback either to stop with a message or to pass a string map on.
 */
package com.teltevia.easyadv.interceptor

interface AdvInterceptCallback {
    fun onInterrupt(msg: String)

    fun onNext(map: HashMap<String, String>)
}
