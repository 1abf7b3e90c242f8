/*
 * Reads a device search reply in XML into this object's fields and returns the same object, or
 * null when the reply does not have the expected shape. parseXml first builds a DOM parser with
 * external entity and DTD loading turned off through setFeatureIfSupported. It then checks
 * MESSAGE_HEADER, takes the first MESSAGE_BODY element, and sends each direct child of the body by
 * tag name to fill identity, device type, LAN, user and stream settings. The fields are plain
 * mutable properties, so a second parseXml on one instance overwrites only the sections the second
 * reply contains.
 */
package com.belderix.library.bean

import java.io.ByteArrayInputStream
import java.io.StringReader
import javax.xml.XMLConstants
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource

class NetSdkIPCBean {
    /**
     * Set from the header's Msg_code; stays 1 until an accepted header is parsed.
     */
    var msg_code = 1
    var ipcSN: String? = null
    var deviceType: String? = null
    var p2PID: String? = null
    var p2PSTATUS: String? = null
    var p2PNETCFGCODE: String? = null
    var runtime: String? = null
    var version: String? = null
    var oSD: String? = null
    var lanConfig: NetSdkLanConfig? = null
    /**
     * Null until a UserConfig section is seen, then replaced by a fresh list each time.
     */
    var UserConfig: MutableList<UserAccount>? = null
    var streamAccessConfig: StreamAccessConfig? = null
    /**
     * Malformed XML makes the parser throw instead of returning null; null signals only a header,
     * body or stream section that doesn't match.
     */
    fun parseXml(bytes: ByteArray): NetSdkIPCBean? {
        val factory = DocumentBuilderFactory.newInstance()
        // Do not resolve external entities from device replies
        setFeatureIfSupported(factory!!, XMLConstants.FEATURE_SECURE_PROCESSING, true)
        // Each call stands alone: a feature the platform parser rejects is skipped, and the later
        // ones are still applied.
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false)
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false)
        setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val builder = factory.newDocumentBuilder()
        // Any external entity or DTD that is still requested resolves to empty content instead of
        // being fetched.
        builder!!.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        val document = builder.parse(ByteArrayInputStream(bytes))
        val root = document.documentElement
        // getElementsByTagName searches every descendant of root, so a header nested at any depth
        // counts; with no header at all the result is null.
        val str_msg_header = root.getElementsByTagName("MESSAGE_HEADER")
        if (str_msg_header.length <= 0) {
            return null
        }

        for (i in 0 until str_msg_header.length) {
            if (str_msg_header.item(i).nodeType == Node.ELEMENT_NODE) {
                val node_msg_header = str_msg_header.item(0)
                val element = node_msg_header as Element
                val Msg_type = element.getAttribute("Msg_type")
                val Msg_flag = element.getAttribute("Msg_flag")
                val code = element.getAttribute("Msg_code")
                // Only a search reply with flag 0 is accepted, and any other type or flag yields
                // null. Msg_code goes through toInt, so "3" gives 3, while a missing or
                // non-numeric value throws NumberFormatException.
                if (Msg_type == "SYSTEM_SEARCHIPC_MESSAGE" && Msg_flag == "0") {
                    msg_code = code.toInt()
                } else {
                    return null
                }
                // Only the first header element is examined.
                break
            }
        }
        // Like the header, the body may sit at any depth; the first element match is used, and a
        // missing body returns null.
        val str_msg_body = root.getElementsByTagName("MESSAGE_BODY")
        var msg_body: Element? = null
        for (j in 0 until str_msg_body.length) {
            if (str_msg_body.item(j).nodeType == Node.ELEMENT_NODE) {
                val node_msg_body = str_msg_body.item(j)
                msg_body = node_msg_body as Element
                break
            }
        }

        if (msg_body == null) {
            return null
        }
        // Only direct children of the body are visited. Text nodes fail the type check, and tags
        // not listed in the when are ignored. A repeated tag overwrites what its earlier copy set.
        val nodes = msg_body.childNodes
        for (k in 0 until nodes.length) {
            val node_childnode = nodes.item(k)
            if (node_childnode.nodeType == Node.ELEMENT_NODE) {
                val childnode = node_childnode as Element
                val name = childnode.nodeName
                when (name) {
                    "IPC_SERIALNUMBER" -> {
                        // Per DOM, an absent attribute comes back as an empty string, so once this
                        // section exists these fields become "" rather than null.
                        val serialNumber = childnode.getAttribute("SerialNumber")
                        val p2PID = childnode.getAttribute("P2PID")
                        val version = childnode.getAttribute("VERSION")
                        val p2PSTATUS = childnode.getAttribute("P2PSTATUS")
                        val p2PNETCFGCODE = childnode.getAttribute("P2PNETCFGCODE")
                        val runtime = childnode.getAttribute("runtime")
                        this.ipcSN = serialNumber
                        this.p2PID = p2PID
                        this.version = version
                        this.p2PSTATUS = p2PSTATUS
                        this.p2PNETCFGCODE = p2PNETCFGCODE
                        this.runtime = runtime
                    }
                    "DEVICE_TYPE" -> {
                        val deviceType = childnode.getAttribute("DeviceType")
                        val osd = childnode.getAttribute("OSD")
                        this.deviceType = deviceType
                        this.oSD = osd
                    }
                    "LANConfig" -> {
                        val macAddress = childnode.getAttribute("MacAddress")
                        val dHCP = childnode.getAttribute("DHCP")
                        val dhcpOffTime = childnode.getAttribute("dhcpOffTime")
                        val aLLNET = childnode.getAttribute("ALLNET")
                        val iPAddress = childnode.getAttribute("IPAddress")
                        val netmask = childnode.getAttribute("Netmask")
                        val gateway = childnode.getAttribute("Gateway")
                        val dNS1 = childnode.getAttribute("DNS1")
                        val dNS2 = childnode.getAttribute("DNS2")
                        // Attribute strings are passed on unchecked, in the constructor's
                        // parameter order.
                        lanConfig = NetSdkLanConfig(
                            macAddress,
                            dHCP,
                            dhcpOffTime,
                            aLLNET,
                            iPAddress,
                            netmask,
                            gateway,
                            dNS1,
                            dNS2
                        )
                    }
                    "UserConfig" -> {
                        val userNodes = childnode.childNodes
                        // A new list is made per section, so a repeated UserConfig replaces rather
                        // than appends, and a section with no element children leaves an empty
                        // list.
                        val userConfig: MutableList<UserAccount> = ArrayList()
                        for (m in 0 until userNodes.length) {
                            val node_userNode = userNodes.item(m)
                            if (node_userNode.nodeType == Node.ELEMENT_NODE) {
                                val userNode = node_userNode as Element
                                val username = userNode.getAttribute("Username")
                                val password = userNode.getAttribute("Password")
                                val group = userNode.getAttribute("Group")
                                val status = userNode.getAttribute("Status")
                                userConfig.add(UserAccount(username, password, group, status))
                            }
                        }
                        this.UserConfig = userConfig
                    }
                    "MediaStreamConfig" -> {
                        // Only the first element child is read; any further stream entries are
                        // ignored.
                        var streamNode: Element? = null
                        val sNodes = childnode.childNodes
                        for (l in 0 until sNodes.length) {
                            val node_streamNode = sNodes.item(l)
                            if (node_streamNode.nodeType == Node.ELEMENT_NODE) {
                                streamNode = node_streamNode as Element
                                break
                            }
                        }
                        // With no element child the whole parse returns null, even though earlier
                        // sections are already stored on this object.
                        if (streamNode == null) {
                            return null
                        }
                        // Each value goes through toInt, so VideoPort="8000" gives 8000, while a
                        // missing or non-numeric attribute throws NumberFormatException out of
                        // parseXml.
                        streamAccessConfig =
                            StreamAccessConfig(streamNode.getAttribute("Auth").toInt(),
                                streamNode.getAttribute("VideoPort").toInt(),
                                streamNode.getAttribute("RTPOverRTSP").toInt(),
                                streamNode.getAttribute("PTZPort").toInt(),
                                streamNode.getAttribute("WEBPort").toInt())
                    }
                }
            }
        }
        // Returns the receiver itself, so the caller's instance and the result are the same
        // object.
        return this
    }

    /**
     * Sets one parser feature and ignores ParserConfigurationException, so a parser without that
     * feature keeps its default.
     */
    private fun setFeatureIfSupported(factory: DocumentBuilderFactory, name: String, value: Boolean) {
        try {
            factory.setFeature(name, value)
        } catch (e: ParserConfigurationException) {
            // parser does not support this feature
        }
    }

    /**
     * Lists every parsed field except msg_code.
     */
    override fun toString(): String {
        return "NetSdkIPCBean(ipcSN=$ipcSN, deviceType=$deviceType, p2PID=$p2PID, p2PSTATUS=$p2PSTATUS, p2PNETCFGCODE=$p2PNETCFGCODE, " +
                "runtime=$runtime, version=$version, oSD=$oSD, lanConfig=$lanConfig, UserConfig=$UserConfig, streamAccessConfig=$streamAccessConfig)"
    }
}
