/*
 * Declares an empty non-data class, so its equality falls back to object identity.
 */
package com.belderix.library.bean.res

class PetLineBean
