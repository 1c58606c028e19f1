/*
 * Base class for interceptors that carry a tag. The default process does nothing and never calls
 * the callback.
 */
package com.teltevia.easyadv.interceptor

abstract class AdvInterceptor {
    abstract val tag: String?

    open fun process(map: HashMap<String, String>?, callback: AdvInterceptCallback) {}
}
