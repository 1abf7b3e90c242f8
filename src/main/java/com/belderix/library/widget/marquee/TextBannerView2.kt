/*
 * Subclass of TextBannerView that adds no behavior of its own.
 */
package com.belderix.library.widget.marquee

import android.content.Context
import android.util.AttributeSet

class TextBannerView2(context: Context, attrs: AttributeSet?) : TextBannerView(context, attrs)
