/*
 * Callback that receives a single result: whether the operation succeeded.
 */
package com.belderix.library.util

interface FileUtilCallback {
    fun onResult(success: Boolean)
}
