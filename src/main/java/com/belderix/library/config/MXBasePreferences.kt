/*
 * Wraps one SharedPreferences file for subclasses; init must run before any other call, since the
 * lateinit field would otherwise throw. Values are stored and read by their runtime type, picked
 * from the class simple name, and on read the passed value also serves as the default. Most writes
 * use commit, so they block and report success.
 */
package com.belderix.library.config

import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder

abstract class MXBasePreferences {

    private lateinit var mPreferences: SharedPreferences

    fun init(context: Context, name: String) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Unlike the other writes, this uses apply, so it returns at once and the write finishes in
     * the background.
     */
    fun clearAll() {
        mPreferences.edit().apply {
            clear()
            apply()
        }
    }

    /**
     * A value of any other type writes nothing, yet the empty edit is still committed and its
     * result returned.
     */
    fun setObject(key: String, obj: Any): Boolean {
        val type = obj.javaClass.simpleName
        val edit = mPreferences.edit()
        when (type) {
            "String" -> {
                edit.putString(key, obj as String)
            }

            "Integer" -> {
                edit.putInt(key, obj as Int)
            }

            "Long" -> {
                edit.putLong(key, obj as Long)
            }

            "Float" -> {
                edit.putFloat(key, obj as Float)
            }

            "Boolean" -> {
                edit.putBoolean(key, obj as Boolean)
            }
        }
        return edit.commit()
    }

    /**
     * Returns null when the default is none of the five types; getObject("k", 0) reads an Int and
     * yields 0 if the key is absent.
     */
    fun getObject(key: String, obj: Any): Any? {
        val type = obj.javaClass.simpleName
        var res: Any? = null
        when (type) {
            "String" -> {
                res = mPreferences.getString(key, obj as String)
            }

            "Integer" -> {
                res = mPreferences.getInt(key, obj as Int)
            }

            "Long" -> {
                res = mPreferences.getLong(key, obj as Long)
            }

            "Float" -> {
                res = mPreferences.getFloat(key, obj as Float)
            }

            "Boolean" -> {
                res = mPreferences.getBoolean(key, obj as Boolean)
            }
        }
        return res
    }

    fun deletObject(key: String): Boolean {
        val edit = mPreferences.edit()
        edit.remove(key)
        return edit.commit()
    }

    private fun <A> serialize(obj: A): String {
        val byteOut = ByteArrayOutputStream()
        val objOut = ObjectOutputStream(byteOut)
        objOut.writeObject(obj)
        // ISO-8859-1 maps each byte to exactly one char, so every byte survives the trip back; URL
        // encoding then makes the text safe to store as a string.
        var serStr = byteOut.toString("ISO-8859-1")
        serStr = URLEncoder.encode(serStr, "UTF-8")
        objOut.close()
        byteOut.close()
        return serStr
    }

    private fun <A> deSerialization(str: String): A {
        // Must mirror serialize: decode first, then turn chars back into bytes with the same
        // charset.
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteIn = ByteArrayInputStream(
            redStr.toByteArray(charset("ISO-8859-1")))
        val objIn = ObjectInputStream(byteIn)
        val any = objIn.readObject()
        objIn.close()
        byteIn.close()
        return any as A
    }


}
