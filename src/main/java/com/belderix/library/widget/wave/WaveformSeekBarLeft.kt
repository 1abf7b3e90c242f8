/*
 * Draws a row of rounded bars from an IntArray of heights and tints it to show progress, filling
 * from the right edge leftward. Each public property setter stores its value and calls invalidate,
 * so any change is redrawn. The constructors run init to read the WaveformSeekBar attributes over
 * the defaults. onSizeChanged records the size that availableWith and availableHeight subtract
 * padding from, and onDraw places bars right to left, coloring each against a progress boundary.
 */
package com.belderix.library.widget.wave

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

import com.belderix.library.R

import java.util.Random

class WaveformSeekBarLeft : View {
    /**
     * Each value is used directly as a bar height in pixels, raised to waveMinHeight if smaller.
     */
    var sample: IntArray = getDummyWaveSample()
        set(value) {
            field = value
            invalidate()
        }

    var maxProgress = 100f
        set(value) {
            field = value
            invalidate()
        }

    var waveBackgroundColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    var waveProgressColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var waveGap = dp(context, 2)
        set(value) {
            field = value
            invalidate()
        }

    var waveWidth = dp(context, 5)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Copies waveWidth's default, so it stays at that width unless wave_min_height is given, even
     * when wave_width changes waveWidth.
     */
    var waveMinHeight = waveWidth
        set(value) {
            field = value
            invalidate()
        }

    var waveCornerRadius = dp(context, 2)
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) { init(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }

    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mWaveRect = RectF()
    private val mProgressCanvas = Canvas()
    private var mCanvasWidth = 0
    private var mCanvasHeight = 0
    private var mMaxValue = dp(context, 2).toInt()


    private fun getDummyWaveSample(): IntArray {
        return IntArray(50) { (Random()).nextInt(50) }
    }

    /**
     * Runs in each constructor body after all property initializers, so the fallback values passed
     * here are already set.
     */
    private fun init(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WaveformSeekBar).apply {
            waveWidth = getDimension(R.styleable.WaveformSeekBar_wave_width, waveWidth)
            waveGap = getDimension(R.styleable.WaveformSeekBar_wave_gap, waveGap)
            waveCornerRadius = getDimension(R.styleable.WaveformSeekBar_wave_corner_radius, waveCornerRadius)
            waveMinHeight = getDimension(R.styleable.WaveformSeekBar_wave_min_height, waveMinHeight)
            waveBackgroundColor = getColor(R.styleable.WaveformSeekBar_wave_background_color, waveBackgroundColor)
            waveProgressColor = getColor(R.styleable.WaveformSeekBar_wave_progress_color, waveProgressColor)
            progress = getInteger(R.styleable.WaveformSeekBar_wave_progress, progress)
            maxProgress = getFloat(R.styleable.WaveformSeekBar_wave_max_progress, maxProgress)
            recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mCanvasWidth = w
        mCanvasHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxOrNull = sample.maxOrNull()
        // 空数据时无柱可画
        mMaxValue = maxOrNull ?: return
        // Bars per sample: availableWith 700 with waveWidth 5 and waveGap 2 fits 100 bars, and 50
        // samples give 2, so sampleNo steps by 0.5 and each sample is drawn twice; below 1,
        // samples are skipped.
        val sampleAmount = (availableWith / (waveWidth + waveGap) / sample.size).toFloat()
        var currentPos = availableWith + paddingLeft
        var sampleNo = 0f
        while (sample.isNotEmpty() && sampleNo < sample.size) {  // 绘制每条柱
            var currentSample = sample[sampleNo.toInt()]
            Log.d("TAG","radomHeight $currentSample ")
            if (currentSample < waveMinHeight) {
                currentSample = waveMinHeight.toInt()
            }

            // With paddingTop 0, availableHeight 100 and a height of 30, top is 35 and bottom 65,
            // centering the bar.
            val top = paddingTop + availableHeight / 2f - currentSample.toFloat() / 2

            mWaveRect.set(currentPos - waveWidth, top, currentPos.toFloat(), top + currentSample.toFloat())

            // The boundary is measured from the right: with availableWith 700, paddingLeft 0,
            // progress 25 and maxProgress 100 it lies at x = 525. RectF.contains tests left <= x <
            // right, and centerY passes for any bar of nonzero height, so this picks the bar the
            // boundary crosses.
            if (mWaveRect.contains((paddingLeft + availableWith) - (availableWith * progress / maxProgress), mWaveRect.centerY())) {
                var bitmapHeight = mWaveRect.height().toInt()
                if (bitmapHeight <= 0) bitmapHeight = waveWidth.toInt()

                // That bar is painted through a bitmap that is progress color right of
                // progressWidth and background color left of it, splitting the bar at the
                // boundary.
                val progressBitmap = Bitmap.createBitmap(availableWith, bitmapHeight, Bitmap.Config.ARGB_8888)
                mProgressCanvas.setBitmap(progressBitmap)

                var progressWidth = (paddingLeft + availableWith) - (availableWith * progress / maxProgress)
                // progressWidth drops below 0 once progress exceeds maxProgress.
                if (progressWidth < 0) progressWidth = 0f
                mWavePaint.color = waveProgressColor
                mProgressCanvas.drawRect(progressWidth, 0f, (paddingLeft + availableWith).toFloat(), mWaveRect.bottom, mWavePaint)

                mWavePaint.color = waveBackgroundColor
                mProgressCanvas.drawRect(0f, 0f, progressWidth, mWaveRect.bottom, mWavePaint)

                val wavePaintShader = BitmapShader(progressBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                mWavePaint.shader = wavePaintShader

            } else {
                // Clearing the shader on the shared paint keeps a split bar's bitmap from carrying
                // over to later bars.
                if (mWaveRect.left > paddingLeft + availableWith - (availableWith * progress / maxProgress)) {
                    mWavePaint.color = waveProgressColor
                    mWavePaint.shader = null
                } else {
                    mWavePaint.color = waveBackgroundColor
                    mWavePaint.shader = null
                }
            }

            canvas.drawRoundRect(mWaveRect, waveCornerRadius.toFloat(), waveCornerRadius.toFloat(), mWavePaint)

            // The next bar's right edge is this bar's left minus the gap, truncated to whole
            // pixels.
            currentPos = (mWaveRect.left - waveGap).toInt()
            if (currentPos - waveWidth < paddingLeft) break

            sampleNo += 1 / sampleAmount
        }
    }

    private val availableWith: Int
        get() = mCanvasWidth - paddingLeft - paddingRight

    private val availableHeight: Int
        get() = mCanvasHeight - paddingTop - paddingBottom

    fun dp(context: Context?, dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context!!.resources.displayMetrics)
    }

    //随机赋值
    fun changeArrayData(){
        // Writes into the existing array, so the sample setter does not run and no redraw is
        // requested here.
        for (i in (0..(sample.size-1))){
            sample[i] = (Random()).nextInt(50)
        }
    }
    //固定数据源
    fun changeStartData(){
        // Every bar gets height 1, which onDraw raises to waveMinHeight, so all bars come out
        // equal.
        for (i in (0..(sample.size-1))){
            sample[i] = 1
        }
    }

}
