/*
 * Provides d, v, e and w log calls whose tag defaults to "LogPet"; @JvmOverloads lets Java callers
 * of d and e leave out the tag.
 */
package com.belderix.library.util

class LogPet {
    companion object {
        private const val TAG = "LogPet"
        private const val isDebug = false

        @JvmOverloads
        fun d(msg: String, tag: String = TAG) {
        }

        fun v(msg: String, tag: String = TAG) {
        }

        @JvmOverloads
        fun e(msg: String, tag: String = TAG) {
        }

        fun w(msg: String, tag: String = TAG) {
        }
    }
}
