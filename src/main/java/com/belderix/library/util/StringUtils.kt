/*
 * Masks the middle of a string and turns repeated placeholders into numbered format specifiers.
 * replaceAll relies on countStr, which adds to the shared counter field, so counter must be set to
 * 0 before each count, as replaceAll does.
 */
package com.belderix.library.util

object StringUtils {

//    操作字符串，将中间字符用****代替
    fun getStringFirstAndEnd(info: String): String {
        // Edits a char copy, so strings of length 5 or less come back unchanged. Example:
        // "13812345678" (length 11) keeps indices 0-1 and 8-10, giving "13******678".
        val c = info.toCharArray()
        var index = 0
        // 字符串长度大于5才进行操作
        if (info.length > 5) {
            // 从第三个到倒数第四个字符进行操作
            while (index < info.length) {
                if (index >= 2 && index < info.length - 3)
                    c[index] = '*'
                index++
            }
        }
        return String(c)
    }

    //重复字符
    var counter: Int = 0
    val stringConversion = 's'
    /**
     * Counts non-overlapping matches by recursing on the text after each hit and adding one to
     * counter. It returns the shared counter, not a per-call total. part must be non-empty,
     * because indexOf("") is 0 and the recursion would not advance.
     */
    fun countStr(text: String, part: String): Int {
        if (text.indexOf(part) == -1) {
            return 0
        } else if (text.indexOf(part) != -1) {
            counter++
            countStr(text.substring(text.indexOf(part) + part.length), part)
            return counter
        }
        return 0
    }
    /**
     * Replaces each match of reg, in order, with %1$s, %2$s and so on. For example,
     * "a{{aa}}b{{aa}}" becomes "a%1$sb%2$s". Text with no match is returned as is.
     */
    fun replaceAll(content:String,reg:String):String{
        var result:String= ""
        counter = 0
        val countStr:Int = countStr(content, reg)
        if (countStr>0){
            if (countStr==1){
                return content.replace(reg,"%1$${stringConversion}")
            }
            if (countStr==2){
                return content.replaceFirst(reg, "%1$${stringConversion}").replaceFirst(reg, "%2$${stringConversion}")
            }
            if (countStr==3){
                return content.replaceFirst(reg, "%1$${stringConversion}").replaceFirst(reg, "%2$${stringConversion}").replaceFirst(reg, "%3$${stringConversion}")
            }
            if (countStr==4){
                return content.replaceFirst(reg, "%1$${stringConversion}").replaceFirst(reg, "%2$${stringConversion}").replaceFirst(reg, "%3$${stringConversion}").replaceFirst(reg, "%4$${stringConversion}")
            }
            result = content
            for (i in 1..countStr) result = result.replaceFirst(reg, "%$i$${stringConversion}")
        } else {
            result = content
        }
        return result
    }

}
