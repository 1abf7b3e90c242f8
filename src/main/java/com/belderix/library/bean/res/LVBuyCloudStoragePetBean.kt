/*
 * Pairs a pet identifier with a name, both kept as strings.
 */
package com.belderix.library.bean.res

data class LVBuyCloudStoragePetBean(val lv_pet_id: String, val name: String)
