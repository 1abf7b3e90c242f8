/*
 * Mutable data holder for LAN network settings, with every field stored as a String.
 */
package com.belderix.library.bean

data class NetSdkLanConfig(
    var macAdress: String,
    var dHCP: String,
    var dhcpOffTime: String,
    var aLLNET: String,
    var iPAddress: String,
    var netmask: String,
    var gateway: String,
    var dNS1: String,
    var dNS2: String
)
