/*
 * Callback contract for an activity result: request code, result code and optional data intent.
 */
package com.belderix.library.util.photo

import android.content.Intent

interface IOnResultListener {
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
