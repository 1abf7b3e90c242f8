/*
 * Plays a record file, chosen by an iotID and a file name, through an ExoPlayer-based HLS player
 * shown in a caller-supplied PlayerView, using one shared instance. Each setTextureView call stops
 * and releases the previous player and builds a fresh one. It then swaps the view's surface for a
 * zoomable texture view and prepares the new source, which starts itself once prepared. Player
 * states and network loss reach the caller as int codes through CallbackPlayerStatus: 0 when
 * ready, 1 while buffering, 2 otherwise. onResume registers the network receiver and onDestroy
 * unregisters it and drops the player, so the two must be called in pairs.
 */
package com.belderix.library.util.lv;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.iotx.linkvisual.media.video.listener.OnCompletionListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.ExoHlsPlayer;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belderix.library.R;
import com.belderix.library.util.SysUtil;

import java.lang.reflect.Field;

public class LocalExoVideoUtil {

    /**
     * Created lazily by getInstance; every caller shares this one instance together with its
     * player and callbacks.
     */
    private static LocalExoVideoUtil playVideoManager = null;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ExoHlsPlayer player;
    private String iotID;
    private String fileName;
    public int currentPlayPosition;
    public boolean isClickPlay;

    private CallbackPlayClick callbackPlayerClick;

    private CallbackPlayerStatus callbackPlayerStatus;

    private final Application application = SysUtil.INSTANCE.getAppContext();

    /**
     * Only a change to NONE is acted on, and it reports status 2, the same code used for idle or
     * ended; regaining a network reports nothing.
     */
    private final NetWorkChangeListener netWorkChangeListener = new NetWorkChangeListener() {
        @Override
        public void stateChanged(NetworkStateEnum networkState) {
            if (networkState == NetworkStateEnum.NONE) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            }
        }
    };

    /**
     * One receiver serves the whole life of the instance, so the last state it remembers carries
     * over between onResume registrations.
     */
    private final NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver(netWorkChangeListener);

    private PlayerView playerView;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LocalExoVideoUtil getInstance() {
        if (playVideoManager == null) {
            playVideoManager = new LocalExoVideoUtil();
        }
        return playVideoManager;
    }

    /**
     * Position -1 marks that no item is bound yet; onDestroy sets it back to this value.
     */
    private LocalExoVideoUtil() {
        currentPlayPosition = -1;
        isClickPlay = false;
    }

    /**
     * Order matters here. The old player is stopped and released before initPlay overwrites the
     * field. initTextureView then needs the new player to attach it to the view before playLive2
     * sets the source. Example: moving from position 3 to 5 tears down the position 3 player
     * entirely instead of reusing it.
     */
    public void setTextureView(PlayerView playerView, String iotID, String fileName, int position, CallbackPlayClick callbackPlayerClick, CallbackPlayerStatus callbackPlayerStatus) {
        this.callbackPlayerStatus = callbackPlayerStatus;
        this.callbackPlayerClick = callbackPlayerClick;
        this.iotID = iotID;
        this.fileName = fileName;
        this.currentPlayPosition = position;
        this.playerView = playerView;
        stopLive();
        resetRelease();
        initPlay();
        initTextureView();
        playLive2();
    }

    /**
     * Ready counts as playing; a null player, as after onDestroy, is reported as not playing.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.getPlayState() == ExoPlayer.STATE_READY;
        }
        return false;
    }

    public boolean isLoading() {
        if (player != null) {
            return player.getPlayState() == ExoPlayer.STATE_BUFFERING;
        }
        return false;
    }

    /**
     * Watches connectivity broadcasts so that a drop to no network reaches the status callback.
     */
    public void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(netWorkStateReceiver, filter);
    }

    public void onStop() {
        stopLive();
    }

    /**
     * Requires a prior onResume, because unregistering a receiver that is not registered throws
     * IllegalArgumentException. Nulling the player and resetting the position to -1 leaves the
     * instance ready for a later setTextureView.
     */
    public void onDestroy() {
        application.unregisterReceiver(netWorkStateReceiver);
        if (player != null)
            player.release();
        player = null;
        currentPlayPosition = -1;
    }

    public void stopLive() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Releases the player but keeps the field set; setTextureView replaces it straight afterwards
     * through initPlay.
     */
    public void resetRelease() {
        if (player != null) {
            player.release();
        }
    }

    private void initPlay() {
        player = new ExoHlsPlayer(application);

        player.setOnErrorListener(e -> {
        });

        // Maps ExoPlayer states to the callback codes: READY to 0, BUFFERING to 1, and IDLE, ENDED
        // or any other value to 2.
        player.setOnPlayerStateChangedListener((STATE) -> {
            System.out.println("setOnPlayerStateChangedListener ------------->" + STATE);
            if (STATE == ExoPlayer.STATE_IDLE) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            } else if (STATE == ExoPlayer.STATE_BUFFERING) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(1);
                }
            } else if (STATE == ExoPlayer.STATE_READY) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(0);
                }
            } else if (STATE == ExoPlayer.STATE_ENDED) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            } else {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            }
        });
        // Because the player starts itself in onPrepared, calling prepare() alone is enough to
        // begin playback.
        player.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                player.start();
            }
        });
        player.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });
    }

    private void initTextureView() {
        // Returns silently if either is missing, which leaves the view without a player attached.
        if (playerView == null) return;
        if (player == null) return;
        replaceZoomTextureView();
        // The inner ExoPlayer is attached only after the surface swap, so PlayerView binds it to
        // the zoomable view.
        playerView.setPlayer(player.getExoPlayer());
        // Zoom mode fills the frame and crops the video instead of letterboxing it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    private void playLive2() {
        // All three values are needed to build the source; if any is null, status 2 is reported
        // and nothing is prepared.
        if (player != null && iotID != null && fileName != null) {
            player.setDataSourceByIPCRecordFileName(iotID, fileName);
            player.prepare();
        } else {
            if (callbackPlayerStatus != null) {
                callbackPlayerStatus.playerStatus(2);
            }
        }
    }

    private void replaceZoomTextureView() {
        if (playerView == null) return;
        final FrameLayout frameLayout = playerView.findViewById(R.id.exo_content_frame);
        try {
            // Lets the user zoom in up to four times the original size.
            ZoomableTextureView zoomableTextureView = new ZoomableTextureView(application);
            zoomableTextureView.setMaxScale(4.0f);
            // Swap the PlayerView's private surface for a zoomable texture view
            Field field = playerView.getClass().getDeclaredField("surfaceView");
            // getDeclaredField searches only the runtime class, so a PlayerView subclass throws
            // NoSuchFieldException; the catch prints it and the default surface stays in place.
            field.setAccessible(true);
            field.set(playerView, zoomableTextureView);
            field.setAccessible(false);
            // The old surface is removed first so that the frame holds only the zoomable view.
            frameLayout.removeAllViews();
            zoomableTextureView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(zoomableTextureView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface CallbackPlayClick {
        void onClickBack();
    }

    public interface CallbackPlayerStatus {
        //播放器状态:播放，加载，暂停
        void playerStatus(int status);
    }
}
