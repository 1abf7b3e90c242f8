/*
 * Mutable holder of five integer stream settings: auth, RTP-over-RTSP and three ports.
 */
package com.belderix.library.bean

data class StreamAccessConfig(
    var auth: Int,
    var videoPort: Int,
    var rTPOverRTSP: Int,
    var wEBPort: Int,
    var pTZPort: Int
)
