/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.belderix.library.bean.res

class EmptyBodyRes {
}
