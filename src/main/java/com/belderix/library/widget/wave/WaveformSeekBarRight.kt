/*
 * Draws a row of rounded bars whose heights come from sample, filling those left of the progress
 * point with waveProgressColor and the rest with waveBackgroundColor. Every public setter stores
 * the value and calls invalidate, so onDraw always repaints from current state. onDraw lays bars
 * out in the size saved by onSizeChanged and steps through sample at a rate that spreads the
 * samples over however many bars fit. A bar crossing the progress point is filled through a bitmap
 * shader holding both colors.
 */
package com.belderix.library.widget.wave

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.belderix.library.R
import com.belderix.library.util.SizeUtils

import java.util.Random

/**
 * Waveform bar view: bars before the progress position use the progress color,
 * the remaining bars use the background color.
 */
class WaveformSeekBarRight : View {

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Each element is a bar height in pixels, used as is unless below waveMinHeight. The setter
     * keeps the array reference, so later writes to that array change the next draw.
     */
    var sample: IntArray = getDummyWaveSample()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Divisor for progress: the split x is paddingLeft + availableWith * progress / maxProgress,
     * so progress equal to maxProgress reaches the right edge of the padded area.
     */
    var maxProgress: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    var waveBackgroundColor: Int = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    var waveProgressColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var waveGap: Float = SizeUtils.dp2px(context, 2f).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    var waveWidth: Float = SizeUtils.dp2px(context, 5f).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Initialised once from the default waveWidth; later changes to waveWidth do not move it.
     */
    var waveMinHeight: Float = waveWidth
        set(value) {
            field = value
            invalidate()
        }

    var waveCornerRadius: Float = SizeUtils.dp2px(context, 2f).toFloat()
        set(value) {
            field = value
            invalidate()
        }


    private var mCanvasWidth = 0
    private var mCanvasHeight = 0
    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mWaveRect = RectF()
    private val mProgressCanvas = Canvas()
    private var mMaxValue: Int = SizeUtils.dp2px(context, 2f)



    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Runs from every constructor after the property initialisers, so each typed-array getter
     * falls back to the value already set when the attribute is absent.
     */
    private fun init(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveformSeekBar)
        waveWidth = typedArray.getDimension(R.styleable.WaveformSeekBar_wave_width, waveWidth)
        waveGap = typedArray.getDimension(R.styleable.WaveformSeekBar_wave_gap, waveGap)
        waveCornerRadius = typedArray.getDimension(R.styleable.WaveformSeekBar_wave_corner_radius, waveCornerRadius)
        waveMinHeight = typedArray.getDimension(R.styleable.WaveformSeekBar_wave_min_height, waveMinHeight)

        waveBackgroundColor =
                typedArray.getColor(R.styleable.WaveformSeekBar_wave_background_color, waveBackgroundColor)
        waveProgressColor = typedArray.getColor(R.styleable.WaveformSeekBar_wave_progress_color, waveProgressColor)
        progress = typedArray.getInteger(R.styleable.WaveformSeekBar_wave_progress, progress)
        maxProgress = typedArray.getFloat(R.styleable.WaveformSeekBar_wave_max_progress, maxProgress)
        typedArray.recycle()
    }

    /**
     * Stores the new width and height, which availableWith and availableHeight read on every draw;
     * before the first call both are 0.
     */
    override fun onSizeChanged(widthMeasureSpec: Int, heightMeasureSpec: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(widthMeasureSpec, heightMeasureSpec, oldw, oldh)
        mCanvasWidth = widthMeasureSpec
        mCanvasHeight = heightMeasureSpec
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        sample.maxOrNull()?.let { mMaxValue = it }

        var startWith: Float = paddingLeft.toFloat()
        val realwidth1 = availableWith
        val realBarWidthAndGap = waveWidth + waveGap
        // Bars per sample: how many waveWidth + waveGap slots fit in the width, divided by the
        // sample count. With 700 px, 5 px bars and 2 px gaps, 100 slots over 50 samples gives 2.
        var realBarWidth = realwidth1 / ( realBarWidthAndGap) / sample.size
        var i = 0f
        while (sample.isNotEmpty() && i < sample.size) {
            val position = i.toInt()
            val radomHeight: Int = sample.get(position)
            Log.d("TAG", "radomHeight " + radomHeight + " ")
            val barHeight =
                if (radomHeight < waveMinHeight) waveMinHeight.toInt() else radomHeight

            // Centers the bar in the padded area: with paddingTop 10, availableHeight 80 and a 20
            // px bar, it spans y 40 to 60.
            val startHeight: Float = paddingTop + (availableHeight) / 2f - barHeight / 2f
            mWaveRect.set(startWith, startHeight, startWith + waveWidth, startHeight + barHeight)


            // A bar that straddles the progress x is split in two colours. For example, 700 px *
            // 30 / 100 puts the split 210 px right of the left padding.
            if (mWaveRect.contains(paddingLeft + realwidth1 * progress / maxProgress, mWaveRect.centerY())) {
                var height = mWaveRect.height().toInt()
                // createBitmap rejects a height of zero or less, so a zero-height bar falls back
                // to waveWidth.
                if (height <= 0) {
                    height = waveWidth.toInt()
                }
                // The bitmap starts at x 0 so its pixels line up with view x, since the shader
                // maps bitmap (0,0) to the canvas origin.
                val bitmap = Bitmap.createBitmap(realwidth1 + paddingLeft, height, Bitmap.Config.ARGB_8888)
                mProgressCanvas.setBitmap(bitmap)

                val miProgressLeft_x: Float = paddingLeft + realwidth1 * progress / maxProgress//进度左边x轴开始
                mWavePaint.setColor(waveProgressColor)
                mProgressCanvas.drawRect(
                    0f,
                    0f,
                    miProgressLeft_x,  //前面白
                    mWaveRect.bottom,
                    mWavePaint
                )

                mWavePaint.setColor(waveBackgroundColor)
                mProgressCanvas.drawRect(
                    miProgressLeft_x, //后面灰
                    0f,
                    (realwidth1 + paddingLeft).toFloat(),
                    mWaveRect.bottom,
                    mWavePaint
                )
                // Every bitmap column holds a single color, so CLAMP below the bitmap's bottom
                // edge keeps the split correct even though the bar sits lower than the bitmap.
                val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                mWavePaint.setShader(shader)
            } else if (mWaveRect.right <= paddingLeft + realwidth1 * progress / maxProgress) {
                mWavePaint.setColor(waveProgressColor)
                // The paint is shared, so a shader left from a split bar would otherwise color
                // every later bar.
                mWavePaint.setShader(null)

            } else {
                mWavePaint.setColor(waveBackgroundColor)
                mWavePaint.setShader(null)
            }

            canvas.drawRoundRect(
                mWaveRect, waveCornerRadius, waveCornerRadius, mWavePaint
            )
            startWith = mWaveRect.right + waveGap
            // stop once the next bar would not fit into the available width
            var isFull = false
            if (startWith + waveWidth > availableWith + paddingLeft) {
                isFull = true
            }
            if (isFull) {
                break;
            }
            // Advances by samples per bar: at 2 bars per sample i goes 0, 0.5, 1 and so on,
            // drawing each sample twice; at 0.5 every other sample is skipped.
            i = i + 1 / realBarWidth
        }
    }

    private val availableWith: Int
        // get the available width of the whole view after computing padding
        get() = mCanvasWidth - paddingLeft - paddingRight
    private val availableHeight: Int
        // get the available height of the whole view after computing padding
        get() = mCanvasHeight - paddingTop - paddingBottom

    /**
     * Default sample: 50 heights drawn uniformly from 0 to 49.
     */
    private fun getDummyWaveSample(): IntArray {
        val dummySampleSize = 50
        val sample: IntArray = IntArray(dummySampleSize)
        for (i in 0..dummySampleSize - 1) {
            sample[i] = Random().nextInt(50 - 0) + 0
        }
        return sample
    }

    /**
     * Refills the existing array in place with values from 0 to 49; element writes bypass the
     * sample setter, so nothing here calls invalidate and the change shows on the next redraw.
     */
    fun changeArrayData() {
        for (i in 0..sample.size - 1) {
            sample[i] = Random().nextInt(50 - 0) + 0
        }
    }  //改变常用状态
    //改变开始默认状态

    fun changeStartData() {

        // Sets every bar to 1, which onDraw raises to waveMinHeight, giving a flat row of
        // minimum-height bars.
        for (i in 0..sample.size - 1) {
            sample[i] = 1
        }

    }
}
