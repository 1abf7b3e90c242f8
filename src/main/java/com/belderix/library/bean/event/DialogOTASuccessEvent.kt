/*
 * Empty class with no fields or members; only its type carries meaning.
 */
package com.belderix.library.bean.event

class DialogOTASuccessEvent
