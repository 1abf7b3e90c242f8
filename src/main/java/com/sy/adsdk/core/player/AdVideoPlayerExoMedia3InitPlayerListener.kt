/*
 * Reacts to Media3 player events for the k7 instance passed in. Playback states become f3 values
 * passed to player.a, and a view is shown while buffering and hidden once ready. On READY it
 * starts playback once if player.m is set, then posts player.s on player.r. ENDED removes that
 * runnable again. Errors go to zd.b, and size changes go to player.n.
 */
package com.sy.adsdk.core.player

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.sy.adsdk.a.f3
import com.sy.adsdk.a.hl
import com.sy.adsdk.a.k7
import com.sy.adsdk.a.zd

class AdVideoPlayerExoMedia3InitPlayerListener(private val player: k7) :
    AdVideoPlayerExoMedia3Listener() {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        hl.a("", "exo player onPlaybackStateChanged playbackState=$playbackState")
        when (playbackState) {
            Player.STATE_ENDED -> {
                player.a(f3.Completed)
                player.r.removeCallbacks(player.s)
            }
            Player.STATE_READY -> {
                try {
                    player.a(f3.Prepared)
                    player.a?.a?.b?.visibility = View.GONE
                    // The flag is cleared before play, so a later READY, such as after
                    // rebuffering, does not call play again.
                    if (player.m) {
                        player.m = false
                        // If l is null this throws. The catch below absorbs it, and only Prepared
                        // has been reported.
                        player.l!!.play()
                        player.a(f3.Playing)
                        player.r.post(player.s)
                    }
                } catch (t: Throwable) {
                    hl.a(t)
                }
            }
            Player.STATE_BUFFERING -> {
                player.a?.a?.b?.visibility = View.VISIBLE
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        hl.a("", "exo player onPlayerError error=$error")
        // Nothing is reported when player.a is null.
        player.a?.let {
            zd.b(it.a.k, error.errorCode, error.errorCodeName)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        // The catch keeps a failure in player.n from escaping into the player's callback.
        try {
            hl.a("", "exo player onVideoSizeChanged videoSize=${videoSize.width}_${videoSize.height}")
            player.n?.a(videoSize.width, videoSize.height)
        } catch (t: Throwable) {
            hl.a(t)
        }
    }
}
