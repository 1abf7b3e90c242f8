/*
 * Plays a record file, chosen by iotID and file name, through a muted HLS player bound to a
 * caller-supplied zoomable texture view, using one shared instance. The player is built once in
 * the constructor and reused: setTextureView stops it, rebinds the view, then sets and prepares
 * the new source, which starts once prepared. Loading only happens while mResumed is true, which
 * onResume sets and onStop clears. Player states and network loss reach the caller through
 * CallbackPlayerStatus as 0, 1 or 2. A single tap on the view is passed to CallbackPlayClick only
 * while the player is playing.
 */
package com.belderix.library.util.lv;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.HlsPlayer;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.belderix.library.util.SysUtil;

public class LocalVideoUtil {

    private static LocalVideoUtil playVideoManager = null;

    /**
     * Each playLive call counts one attempt; needAutoReconnect allows further attempts only while
     * fewer than 10 have been made.
     */
    private final int maxRetryCount = 10;
    private int retryCount = 0;

    /**
     * Main-thread handler that runs delayed retries; endAutoRetry clears everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HlsPlayer player;
    private String iotID;
    private String fileName;
    public int currentPlayPosition;
    public boolean isClickPlay;

    /**
     * Set by onResume and cleared by onStop; playLive loads nothing while it is false.
     */
    private boolean mResumed = false;

    private CallbackPlayClick callbackPlayerClick;

    private CallbackPlayerStatus callbackPlayerStatus;

    private final Application application = SysUtil.INSTANCE.getAppContext();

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

    private final NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver(netWorkChangeListener);

    public static LocalVideoUtil getInstance() {
        if (playVideoManager == null) {
            playVideoManager = new LocalVideoUtil();
        }
        return playVideoManager;
    }

    /**
     * Builds the player right away so that it exists before the first setTextureView call.
     */
    private LocalVideoUtil() {
        currentPlayPosition = -1;
        isClickPlay = false;
        initPlay();
    }

    /**
     * Resets the retry budget for the new file and rebuilds the player if onDestroy has dropped
     * it. The previous file is stopped before the view and the source change.
     */
    public void setTextureView(ZoomableTextureView zoomableTextureView, String iotID, String fileName, int position, CallbackPlayClick callbackPlayerClick, CallbackPlayerStatus callbackPlayerStatus) {
        this.callbackPlayerStatus = callbackPlayerStatus;
        this.callbackPlayerClick = callbackPlayerClick;
        this.iotID = iotID;
        this.fileName = fileName;
        this.currentPlayPosition = position;
        this.retryCount = 0;
        if (player == null) {
            initPlay();
        }
        stopLive();
        initTextureView(zoomableTextureView);
        playLive();
    }

    /**
     * State 3 counts as playing and state 2 as loading, the same values the state listener maps to
     * codes 0 and 1.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.getPlayState() == 3;
        }
        return false;
    }

    public boolean isLoading() {
        if (player != null) {
            return player.getPlayState() == 2;
        }
        return false;
    }

    /**
     * Has the same effect as stopLive; playback restarts by calling setTextureView again.
     */
    public void pause() {
        if (player != null) {
            player.stop();
        }
    }

    public void onResume() {
        mResumed = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(netWorkStateReceiver, filter);
    }

    public void onStop() {
        mResumed = false;
        stopLive();
    }

    /**
     * Requires a prior onResume, because unregistering a receiver that is not registered throws
     * IllegalArgumentException. Setting player to null makes the next setTextureView build a fresh
     * one.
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

    public void clearTextureView() {
        if (player != null) {
            player.clearTextureView();
        }
    }

    private void initPlay() {
        player = new HlsPlayer(application);
        // Volume 0 keeps playback silent.
        player.setVolume(0);
        // Error subcodes are only sorted into three groups for printing; none of them changes the
        // status or starts a retry.
        player.setOnErrorListener(e -> {
            if (e.getSubCode() == 1006
                    || e.getSubCode() == 1007
                    || e.getSubCode() == 1008
                    || e.getSubCode() == 1009) {
                System.out.println("initPlay true------------->");
            } else if (e.getSubCode() == 1000 ||
                    e.getSubCode() == 1100 ||
                    e.getSubCode() == 1005) {
                System.out.println("initPlay false------------->");
            } else {
                System.out.println("initPlay------------->");
            }
        });
        // Maps state 2 to code 1 and state 3 to code 0; states 1 and 4 and any other value map to
        // code 2.
        player.setOnPlayerStateChangedListener((STATE) -> {
            System.out.println("setOnPlayerStateChangedListener ------------->" + STATE);
            if (STATE == 2) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(1);
                }
            } else if (STATE == 1) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            } else if (STATE == 3) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(0);
                }
            } else if (STATE == 4) {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            } else {
                if (callbackPlayerStatus != null) {
                    callbackPlayerStatus.playerStatus(2);
                }
            }
        });
    }

    private void initTextureView(ZoomableTextureView zoomableTextureView) {
        // Clearing first detaches whichever view the shared player was drawing into before the new
        // one is bound.
        player.clearTextureView();
        player.setTextureView(zoomableTextureView);
        zoomableTextureView.setOnZoomableTextureListener(new ZoomableTextureView.OnZoomableTextureListener() {
            @Override
            public boolean onSingleTapConfirmed(ZoomableTextureView v, MotionEvent event) {
                if (isPlaying() && callbackPlayerClick != null) {
                    callbackPlayerClick.onClickBack();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(ZoomableTextureView v, MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(ZoomableTextureView v, MotionEvent event) {
            }

            @Override
            public void onScaleChanged(ZoomableTextureView v, float scale) {
            }
        });
    }

    private void playLive() {
        // Outside the resumed window the retry budget is marked as spent (retryCount set to 10),
        // so needAutoReconnect stays false until setTextureView resets it. Example: a
        // setTextureView made after onStop loads nothing, and a later onResume still won't load it
        // until setTextureView is called again.
        if (!mResumed) {
            retryCount = maxRetryCount;
            return;
        }
        // Counted before the null check, so an attempt that cannot load still uses up one retry.
        retryCount++;
        if (player != null && iotID != null && fileName != null) {
            player.setDataSourceByIPCRecordFileName(iotID, fileName);
            // Set again on every attempt, replacing the previous listener; because it starts the
            // player, prepare() alone begins playback.
            player.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    player.start();
                }
            });
            player.prepare();
        } else {
            if (callbackPlayerStatus != null) {
                callbackPlayerStatus.playerStatus(2);
            }
        }
    }

    /**
     * Retries only while resumed with budget left: at once when isActive is true, otherwise after
     * 300 ms on the main thread. isActive is a boxed Boolean, so a null argument throws
     * NullPointerException when it is unboxed.
     */
    private void autoRetry(Boolean isActive) {
        if (needAutoReconnect()) {
            if (isActive) {
                playLive();
            } else {
                handler.postDelayed(delayAutoRetryRunnable, 300);
            }
        }
    }

    /**
     * Kept in a field so that the same runnable instance is posted on each retry.
     */
    private final Runnable delayAutoRetryRunnable = this::playLive;

    private void endAutoRetry() {
        // A null token removes every pending callback and message on this handler, including
        // queued retries.
        handler.removeCallbacksAndMessages(null);
    }

    private boolean needAutoReconnect() {
        return mResumed && retryCount < maxRetryCount;
    }

    /**
     * Clears only the selection fields; the player and its source are left as they are.
     */
    public void resetStatus() {
        isClickPlay = false;
        currentPlayPosition = -1;
    }

    public interface CallbackPlayClick {
        void onClickBack();
    }

    public interface CallbackPlayerStatus {
        //播放器状态:播放，加载，暂停
        void playerStatus(int status);
    }
}
