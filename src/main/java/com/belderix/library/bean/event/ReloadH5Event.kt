package com.belderix.library.bean.event

/**
 * Empty class with no fields or members; only its type carries meaning.
 */
class ReloadH5Event
