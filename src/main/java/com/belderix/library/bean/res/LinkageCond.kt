/*
 * Describes one linkage condition by identifier, name and op code, with a nested data type.
 */
package com.belderix.library.bean.res

data class LinkageCond(var identifier: String,
                      var name: String,
                      var opCode:String,
                      var dataType: DataType)
                      {
      /**
       * Both fields may be null, and specs maps string keys to values of any type.
       */
      data class DataType(
              var specs: Map<String, Any>?,
              var type: String?
      )
}
