/*
 * Plays one video from the url extra full screen with ExoPlayer, using custom back, play, mute and
 * seek controls. onCreate builds the player, then initListener wires the buttons, the seek bar and
 * a player listener. When the player reports READY, that listener starts mProgressRunnable, which
 * refreshes the seek bar and time labels every 200 ms. isEnded is set on STATE_ENDED and makes the
 * next play tap restart from zero. onPause pauses playback and stops the polling, and onDestroy
 * releases the player.
 */
package com.belderix.petmarvel.feedback.product

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import com.efs.sdk.launch.LaunchManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityProductVideoBinding
import com.umeng.pagesdk.PageManger
import java.util.Locale

class ProductVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityProductVideoBinding
    private var mExoPlayer: SimpleExoPlayer? = null
    /**
     * True while the finger is on the seek bar, so updateProgressUI does not move the thumb or the
     * label under the user's drag.
     */
    private var mIsUserSeeking = false
    private var mIsMute = false
    /**
     * Cleared by a restart tap, or when the player reports READY again.
     */
    private var isEnded = false  // 标记视频是否播放完成

    @JvmField
    var url: String? = null

    /**
     * Reposts itself on playerView every 200 ms. Once started, it keeps running until
     * removeCallbacks is called in onPause or onDestroy, or before a fresh post on READY.
     */
    private val mProgressRunnable = object : Runnable {
        override fun run() {
            updateProgressUI()
            binding.playerView.postDelayed(this, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing calls bracket each lifecycle step. The begin call comes before super and the end
        // call after the setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, so the window is configured before
        // the binding is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityProductVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a url no player is created.
        url?.let { initPlayer(it) }
        initListener()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initPlayer(url: String) {
        mExoPlayer = ExoPlayerFactory.newSimpleInstance(this)
        binding.playerView.player = mExoPlayer

        val userAgent = Util.getUserAgent(this, "VideoPlayer")
        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val extractorsFactory = DefaultExtractorsFactory()
        // An ExtractorMediaSource treats the url as a single progressive media file, not a
        // streaming manifest.
        val mediaSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .setExtractorsFactory(extractorsFactory)
            .createMediaSource(Uri.parse(url))
        mExoPlayer?.prepare(mediaSource)
        mExoPlayer?.playWhenReady = true
    }

    private fun initListener() {
        binding.btnBack.setOnClickListener { finish() }

        binding.btnPlay.setOnClickListener {
            mExoPlayer?.let {
                // After the end, the player is already paused at zero, so this branch restarts it
                // and clears the flag. Otherwise a tap toggles between play and pause.
                if (isEnded) {
                    it.seekTo(0L)
                    it.playWhenReady = true
                    isEnded = false
                } else {
                    it.playWhenReady = !it.playWhenReady
                }
            }
        }

        binding.btnVolume.setOnClickListener {
            mIsMute = !mIsMute
            // Mute sets the volume to 0, so unmuting always returns to full volume 1, not to any
            // earlier level.
            mExoPlayer?.volume = if (mIsMute) 0f else 1f
            binding.btnVolume.setImageResource(
                if (mIsMute) R.drawable.ic_close_sound else R.drawable.ic_open_sound
            )
        }

        // Tapping the video surface behaves exactly like the play button.
        binding.playerView.setOnClickListener {
            mExoPlayer?.let {
                if (isEnded) {
                    it.seekTo(0L)
                    it.playWhenReady = true
                    isEnded = false
                } else {
                    it.playWhenReady = !it.playWhenReady
                }
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // While dragging, only the time label follows the thumb; the player does not seek
            // until the touch ends. Progress is treated as a percentage: 45 on a 200000 ms video
            // gives 90000 ms, shown as 01:30.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val duration = mExoPlayer!!.duration
                    // Before the media is ready the duration is not known, so drags made then are
                    // ignored.
                    if (duration <= 0) return
                    val newPos = duration * progress / 100
                    binding.tvCurrent.text = formatTime(newPos)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mIsUserSeeking = true
            }

            // Clearing mIsUserSeeking first lets the polling resume moving the bar from the new
            // position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsUserSeeking = false
                val duration = mExoPlayer!!.duration
                if (duration <= 0) return
                val targetPos = duration * (seekBar.progress) / 100
                mExoPlayer!!.seekTo(targetPos)
            }
        })

        mExoPlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                val player = mExoPlayer ?: return
                when (playbackState) {
                    // READY follows the first load and every seek. The runnable is therefore
                    // removed before it is posted, which keeps only one polling loop alive.
                    Player.STATE_READY -> {
                        if (isEnded) {
                            isEnded = false
                        }
                        // The play button shows only while playback is paused.
                        binding.btnPlay.visibility = if (player.playWhenReady) View.GONE else View.VISIBLE
                        val duration = player.duration
                        if (duration != C.TIME_UNSET) {
                            binding.tvTotal.text = formatTime(duration)
                        }
                        binding.playerView.removeCallbacks(mProgressRunnable)
                        binding.playerView.post(mProgressRunnable)
                    }
                    Player.STATE_ENDED -> {  // 播放完成
                        isEnded = true
                        // Pausing before the seek to zero keeps the restart from playing on its
                        // own. The seek normally brings the player back to READY, which clears
                        // isEnded, so a later tap just toggles playWhenReady.
                        mExoPlayer?.playWhenReady = false // 先暂停
                        player.seekTo(0L)
                        binding.btnPlay.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
            }
        })
    }

    private fun updateProgressUI() {
        val player = mExoPlayer ?: return
        val current = player.currentPosition
        val duration = player.duration
        // Skips the update until a real duration is known.
        if (duration <= 0 || duration == C.TIME_UNSET) return

        if (!mIsUserSeeking) {
            // For example, 30000 ms into a 120000 ms video gives progress 25.
            val progress = (current * 100f / duration).toInt()
            binding.seekBar.progress = progress
            binding.tvCurrent.text = formatTime(current)
        }
    }

    /**
     * Minutes are not capped at 59, and the part under one second is dropped, so 3725400 ms
     * becomes 62:05.
     */
    private fun formatTime(ms: Long): String {
        val seconds = ms / 1000
        val min = seconds / 60
        val sec = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        // Because playback is paused here and onResume does not restart it, returning to the
        // screen leaves the video paused until the user taps play.
        mExoPlayer?.playWhenReady = false
        binding.playerView.removeCallbacks(mProgressRunnable)
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.removeCallbacks(mProgressRunnable)
        // Removing the callbacks first stops the polling loop. Setting mExoPlayer to null makes
        // any late listener or runnable call return early.
        mExoPlayer?.release()
        mExoPlayer = null
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
