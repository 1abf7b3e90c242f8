/*
 * Holds a single mutable date string, which may be null.
 */
package com.belderix.library.bean.event

class VlogItem(var date: String?)
