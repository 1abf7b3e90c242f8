/*
 * Shows toasts with the Application context taken from SysUtil.getAppContext, so callers need no
 * Context of their own. Each call builds its Toast inside a runUI block. The Int overloads take
 * string resource ids and the String overloads take literal text. The showShort functions use
 * LENGTH_SHORT, the showLang functions use LENGTH_LONG, and showCustom shows the toast_custom_view
 * layout centred with LENGTH_LONG.
 */
package com.belderix.library.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.belderix.library.R
import com.belderix.library.ext.runUI

class ToastPet {
    companion object {

        /**
         * 短时间显示 Toast
         * @param errorString：要显示的字符串资源
         */
        fun showShort(errorString: Int) {
            // Passes the Int to the resource-id overload of makeText, so it must be a string
            // resource id.
            runUI {
                Toast.makeText(SysUtil.getAppContext(), errorString, Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * 长时间显示 Toast
         * @param errorString：要显示的字符串资源
         */
        fun showLang(errorString: Int) {
            runUI {
                Toast.makeText(SysUtil.getAppContext(), errorString, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * 短时间显示 Toast
         * @param errorString：要显示的字符串
         */
        fun showShort(errorString: String) {
            runUI {
                Toast.makeText(SysUtil.getAppContext(), errorString, Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * 长时间显示 Toast
         * @param errorString：要显示的字符串
         */
        fun showLang(errorString: String) {
            runUI {
                Toast.makeText(SysUtil.getAppContext(), errorString, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * 在屏幕中央长时间显示自定义布局的 Toast
         */
        fun showCustom() {

            runUI {
                // The layout is inflated with a null root, so any layout_ attributes on its root
                // element are not applied.
                val view: View = LayoutInflater.from(SysUtil.getAppContext())
                    .inflate(R.layout.toast_custom_view, null)


                val toast = Toast(SysUtil.getAppContext())
                // Gravity.CENTER with zero offsets places the toast in the exact middle of the
                // screen.
                toast.setGravity(Gravity.CENTER, 0, 0);//可以根据情况修改位置
                /*通过下面的代码，可以把Toast的显示效果修改为自定义的Toast。*/
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        }


    }

}
