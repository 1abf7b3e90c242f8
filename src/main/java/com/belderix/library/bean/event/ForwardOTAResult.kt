/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.belderix.library.bean.event

class ForwardOTAResult
