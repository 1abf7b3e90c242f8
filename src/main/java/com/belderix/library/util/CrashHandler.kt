/*
 * Catches uncaught exceptions for the whole process, writes a crash report file and then hands the
 * crash on or ends the process. init must be called once on the single instance obtained from
 * instance. It records the previous default handler and installs this one. On a crash,
 * uncaughtException writes the report through dumpExceptionToFile, stores the file path in shared
 * preferences under "log", and then delegates to the saved handler. Without one, it finishes all
 * tracked activities and kills the process.
 */
package com.belderix.library.util

import android.content.Context
import android.os.Build
import android.os.Process
import com.belderix.library.H5Load.FilePathConstant
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,
 * 有该类来接管程序,并记录错误报告.
 */
class CrashHandler
/**
 * 保证只有一个CrashHandler实例
 */
private constructor() : Thread.UncaughtExceptionHandler {

    //系统默认的UncaughtException处理类
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    //程序的Context对象
    private var mContext: Context? = null

    /**
     * 初始化,注册Context对象,
     * 获取系统默认的UncaughtException处理器,
     * 设置该CrashHandler为程序的默认处理器
     */
    fun init(context: Context) {
        // The application context is kept instead of the caller's, so no activity is held by this
        // long-lived object.
        mContext = context.applicationContext
        // The previous handler must be read before installing this one; reading it after would
        // return this object and delegation would call itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        LogPet.e("uncaughtException,$e")
        var logFilePath: String? = dumpExceptionToFile(e)
        // The path is stored only when the report was written, so a failed write leaves any
        // earlier stored path in place.
        if (logFilePath != null) {
            SpUtil.putString(SysUtil.appContext, "log", logFilePath)
        }
        // Delegating lets the previously installed handler, such as the platform default, finish
        // the crash as it normally would.
        if (mDefaultHandler != null) {
            //交给系统默认的异常处理器来处理
            mDefaultHandler!!.uncaughtException(t, e)
        } else {
            //如果我们自己处理了异常，则不会弹出错误对话框，则需要手动退出app
            ActivityManager.removeAll()
            Process.killProcess(Process.myPid())
            System.exit(0)

            System.gc()
        }
    }

    /**
     * 写入错误报告文件，返回文件路径，失败时返回null
     */
    private fun dumpExceptionToFile(ex: Throwable): String? {
        // The result of mkdirs is not checked; if the folder cannot be made, opening the file
        // throws IOException and null is returned.
        val dir = File(PATH)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val current = System.currentTimeMillis()
        // The file name is the time to the second, so two crashes in the same second write to the
        // same file and the later one replaces the earlier.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Date(current))
        var logFilePath: String? = """$PATH$time.txt"""
        val file = File(logFilePath)
        try {
            val pw = PrintWriter(BufferedWriter(
                    FileWriter(file)))
            // The report holds the time, app version, Android release, brand, model and primary
            // CPU ABI, then the full stack trace.
            pw.println(time)
            pw.print("App version :")
            pw.println(SysUtil.getAppVersion());
            pw.print("Android version :")
            pw.println(Build.VERSION.RELEASE)
            pw.print("mobile BRAND :")
            pw.println(Build.BRAND)
            pw.print("mobile model :")
            pw.println(Build.MODEL)
            pw.print("CUP :")
            pw.println(Build.CPU_ABI)
            ex.printStackTrace(pw)
            // close flushes the buffered text to disk, and it runs only if no exception occurred
            // earlier.
            pw.close()
        } catch (e: IOException) {
            LogPet.e(TAG, "dump crash info error")
            logFilePath = null
        }

        return logFilePath
    }

    companion object {

        private const val TAG = "CrashHandler"

        /**
         * CrashHandler实例
         */
        private var mCrashHandler: CrashHandler? = null
        //崩溃日志存放地址
        private val PATH = FilePathConstant.APP_SD_ROOT_PATH + File.separator + "/crash" + "/log" + "/"

        /**
         * 获取CrashHandler实例 ,单例模式
         */
        val instance: CrashHandler?
            get() {
                // Double-checked locking creates the instance on first access and returns the same
                // object on every later call.
                if (mCrashHandler == null) {
                    synchronized(CrashHandler::class.java) {
                        if (mCrashHandler == null) {
                            mCrashHandler = CrashHandler()
                        }
                    }
                }
                return mCrashHandler
            }
    }
}
