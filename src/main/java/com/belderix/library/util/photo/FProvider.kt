/*
 * Extends FileProvider without adding or overriding any behaviour.
 */
package com.belderix.library.util.photo

import androidx.core.content.FileProvider

class FProvider : FileProvider()
