/*
 * Reads text assets and turns JSON arrays into lists of string maps. getJson joins an asset's
 * lines into one string. setData and setListData each walk an array of objects and copy a fixed
 * set of keys from each object into a HashMap. They differ only in those keys and in what they
 * return on a parse error.
 */
package com.belderix.library.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AssetsUtil {

    /**
     * Lines are appended without separators, so a multi-line file becomes one line. If the asset
     * cannot be opened or read, the result is whatever was read so far, which can be an empty
     * string.
     */
    fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(
                    assetManager.open(fileName)))
            // use closes the reader, and the underlying asset stream, even if reading throws.
            bf.use {
                var line: String?
                line = bf.readLine()
                while (line!=null){
                    stringBuilder.append(line)
                    line = bf.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * json转成数据，解析失败时返回null
     */
    fun setData(jsonData: String?): List<Map<String, String>>? {
        // Any JSONException returns null and drops maps already built. That includes invalid text,
        // an element that is not an object, or a missing "operator", "loginDate" or "logoutDate"
        // key. A valid empty array returns an empty list.
        var jsonArray: JSONArray
        var list: MutableList<Map<String, String>>? = null
        try {
            list = ArrayList()
            jsonArray = JSONArray(jsonData)
            var i = 0
            val length = jsonArray.length()
            // The do-while runs its body before testing, so this guard keeps an empty array from
            // calling getJSONObject(0).
            if (length > 0) {
                do {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    //取出每个对象的字段，并且通过put方法添加到map中
                    val map = HashMap<String, String>()
                    val name = jsonObject.getString("operator")
                    map["operator"] = name
                    val loginDate = jsonObject.getString("loginDate")
                    map["loginDate"] = loginDate
                    val logoutDate = jsonObject.getString("logoutDate")
                    map["logoutDate"] = logoutDate

                    list.add(map)  //把每个对象的map添加到list中，最后返回的就是这个list
                    i++
                } while (i < length)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            list = null
        }

        return list
    }

    /**
     * Unlike setData, this never returns null. On a JSONException it returns the maps built before
     * the failure. For example, with three objects where the second lacks "type", the result holds
     * only the first.
     */
    fun setListData(jsonData: String?): List<Map<String, String>> {
        var jsonArray: JSONArray
        var list: MutableList<Map<String, String>> = ArrayList()
        try {
            jsonArray = JSONArray(jsonData)
            var i = 0
            val length = jsonArray.length()
            if (length > 0) {
                do {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                    //取出每个对象的字段，并且通过put方法添加到map中
                    val map = HashMap<String, String>()
                    val imageId = jsonObject.getString("imageId")
                    map["imageId"] = imageId
                    val title = jsonObject.getString("title")
                    map["title"] = title
                    val subTitle = jsonObject.getString("subTitle")
                    map["subTitle"] = subTitle
                    val type = jsonObject.getString("type")
                    map["type"] = type

                    list.add(map)  //把每个对象的map添加到list中，最后返回的就是这个list
                    i++
                } while (i < length)
            }

        } catch (e: JSONException) {
            e.printStackTrace()

        }

        return list
    }
}
