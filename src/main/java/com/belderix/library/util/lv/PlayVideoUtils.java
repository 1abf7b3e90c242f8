/*
 * Drives one shared live-stream player for a device camera view and reports its progress to a
 * caller through an integer status callback. A caller binds a ZoomableTextureView and device id
 * with setTextureView, which stops any running stream, attaches the new view and starts playback.
 * Playback only starts once onResume has marked the host as resumed; onStop stops the stream and
 * onDestroy releases the player. Player state changes and loss of connectivity are both reduced to
 * status 0 (playing), 1 (loading) or 2 (any other state). A single tap on the view is forwarded to
 * the click callback only while the stream is playing.
 */
package com.belderix.library.util.lv;

import android.app.Application;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.belderix.library.util.Base64Util;
import com.belderix.library.util.SpPetUtil;
import com.belderix.library.util.SysUtil;

public class PlayVideoUtils {

    private static PlayVideoUtils playVideoManager;
    /**
     * Field initializers run before this body, so application and handler are already set when
     * initPlay creates the LivePlayer.
     */
    private PlayVideoUtils() {
        initPlay();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; because the
     * constructor builds a player, the first call also creates one.
     */
    public static PlayVideoUtils getInstance(){
        if(playVideoManager==null){
            playVideoManager = new PlayVideoUtils();
        }
        return playVideoManager;
    }

    private CallbackPlayClick callbackPlayerClick ;
    private CallbackPlayerStatus callbackPlayerStatus;
    private LivePlayer player;
    private String iotID;
    /**
     * Set by onResume and cleared by onStop; playLive and needAutoReconnect refuse to start or
     * retry while it is false.
     */
    private boolean mResumed = false;
    /**
     * Keeps the connectivity receiver from being registered twice by onResume or unregistered
     * twice by onDestroy.
     */
    private boolean receiverRegistered = false;
    private final int maxRetryCount = 10;
    /**
     * Counts playLive attempts since the last setTextureView; once it reaches maxRetryCount (10),
     * needAutoReconnect returns false.
     */
    private int retryCount = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Application application = SysUtil.INSTANCE.getAppContext();

    /**
     * Reports status 2 when connectivity drops to NONE; every other network state sends nothing to
     * the caller.
     */
    private final NetWorkChangeListener netWorkChangeListener = new NetWorkChangeListener() {
        @Override
        public void stateChanged(NetworkStateEnum netWorkState) {
            if(netWorkState ==NetworkStateEnum.NONE&& callbackPlayerStatus !=null) {
                callbackPlayerStatus.playerStatus(2);
            }
        }
    };

    /**
     * Declared after netWorkChangeListener because field initializers run in textual order, so the
     * listener is already assigned when it is passed here.
     */
    private final NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver(netWorkChangeListener);

    public interface CallbackPlayerStatus{
        void playerStatus(int status);
    }

    public interface CallbackPlayClick{
        void onClickBack();
    }

    /**
     * 初始化textureView
     */
    public void setTextureView(ZoomableTextureView textureView,String iotid,int currentPlayPosition, CallbackPlayClick callbackPlayerClick, CallbackPlayerStatus callbackPlayerStatus){
        this.callbackPlayerStatus=callbackPlayerStatus;
        this.callbackPlayerClick = callbackPlayerClick;
        this.iotID = iotid;
        this.currentPlayPosition = currentPlayPosition;
        // Resets the attempt counter so a new device or view starts with the full retry allowance.
        retryCount = 0;
        // player is null after onDestroy, so it is rebuilt here and the singleton can be reused.
        if(player==null)initPlay();
        // Stops any stream still bound to the previous view before the new one is attached.
        stopLive();
        initTextureView(textureView);
        // Leaves the stream stopped unless onResume has already run.
        playLive();
    }

    public void setPosition(int currentPlayPosition){
        this.currentPlayPosition = currentPlayPosition;
    }

    /**
     * 停止播放视频
     */
    public void pause(){
        if(null!=player){
            player.stop();
        }
    }
    /**
     * 视频播放状态
     * @return 是否播放中
     */
    public boolean isPlaying(){
        // State 3 is the same state that the state listener reports to the caller as status 0.
        return player!=null&&player.getPlayState() == 3;
    }

    /**
     * @return 是否静音（播放器创建时为静音）
     */
    public boolean isMute(){
        // No player counts as muted, which matches initPlay starting every player at volume 0.
        return player==null||player.getVolume()==0f;
    }

    public void onResume() {
        mResumed = true;
        if(!receiverRegistered){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is registered on the application context, so it stays registered until
            // onDestroy removes it.
            application.registerReceiver(netWorkStateReceiver,filter);
            receiverRegistered = true;
        }
    }

    public void onStop() {
        mResumed = false;
        stopLive();
    }

    public void onDestroy() {
        if(receiverRegistered){
            application.unregisterReceiver(netWorkStateReceiver);
            receiverRegistered = false;
        }
        if(null!=player){
            player.release();
        }
        // Nulling the player makes the next setTextureView build a fresh one; the position goes
        // back to -1, the same value resetStatus uses.
        player=null;
        currentPlayPosition = -1;
    }

    /**
     * 停止视频播放
     */
    public void stopLive() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 清除 TextureView
     */
    public void clearTextureView(){
        if(null!=player){
            player.clearTextureView();
        }
    }

    /**
     * 初始化 视频播放控制
     */
    private void initPlay(){
        player =new LivePlayer(application);
        player.setVolume(0f);
        // Errors are only logged, with a message chosen by the group the sub-code falls into; no
        // status is sent to the caller.
        player.setOnErrorListener(livePlayerError -> {
            if( livePlayerError.getSubCode()==1006
                    || livePlayerError.getSubCode()==1007
                    || livePlayerError.getSubCode()==1008
                    || livePlayerError.getSubCode()==1009){
                System.out.println("initPlay true------------->");
            }else if( livePlayerError.getSubCode()==1000
                    || livePlayerError.getSubCode()==1100
                    || livePlayerError.getSubCode()==1005){
                System.out.println("initPlay false------------->");
            }else{
                System.out.println("initPlay------------->");
            }
        });
        // Maps player states to caller statuses: 2 becomes 1, 3 becomes 0, and 1, 4 or any other
        // value becomes 2.
        player.setOnPlayerStateChangedListener(i -> {
            System.out.println("setOnPlayerStateChangedListener ------------->"+i);
            if(i==2){
                //加载中
                if(callbackPlayerStatus!=null) callbackPlayerStatus.playerStatus(1);
            }else if(i==1){
                if(callbackPlayerStatus!=null) callbackPlayerStatus.playerStatus(2);
            }else if(i==3){
                //播放中
                if(callbackPlayerStatus!=null) callbackPlayerStatus.playerStatus(0);
            }else if(i==4){
                if(callbackPlayerStatus!=null) callbackPlayerStatus.playerStatus(2);
            }else{
                if(callbackPlayerStatus!=null) callbackPlayerStatus.playerStatus(2);
            }
        });
    }

    /**
     * 初始化 TextureView
     * @param textureView TextureView
     */
    private void initTextureView(ZoomableTextureView textureView) {
        // Detaches any previous view before binding the new one, because the same player is reused
        // across views.
        player.clearTextureView();
        player.setTextureView(textureView);
        textureView.setOnZoomableTextureListener(new ZoomableTextureView.OnZoomableTextureListener() {
            @Override
            public void onScaleChanged(ZoomableTextureView view, float scale) {

            }

            @Override
            public boolean onSingleTapConfirmed(ZoomableTextureView view, MotionEvent e) {
                if(isPlaying()){//播放中才让跳详情
                    if(callbackPlayerClick!=null) callbackPlayerClick.onClickBack();
                }
                // Returning true consumes the tap even when it is not forwarded.
                return true;
            }

            @Override
            public boolean onDoubleTap(ZoomableTextureView view, MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(ZoomableTextureView view, MotionEvent e) {

            }
        });
    }

    /**
     * 播放视频
     */
    private void playLive() {
        // 如果activity处于non-resumed状态，不去播放
        if (!mResumed) {
            // Setting the counter to the maximum makes needAutoReconnect false, so no retry
            // follows a refused start.
            retryCount = maxRetryCount;
            return;
        }
        retryCount++;

        if (player != null && iotID != null) {
            player.setIPCLiveDataSource(iotID, 1, true, 0, false, 500);
            // Start is deferred to the prepared callback, which is why the listener is set before
            // prepare is called.
            player.setOnPreparedListener(() -> player.start());
            player.prepare();
        }else{
            // Without a player or a device id nothing can play, so the caller gets status 2.
            if(callbackPlayerStatus!=null) callbackPlayerStatus.playerStatus(2);
        }
    }


    public Bitmap getPhoto(String iotId){ //获取截图
        // Reads a Base64 snapshot stored per device under a key made of photo_video_player plus
        // the id; a missing or empty value returns null.
        String photo =SpPetUtil.INSTANCE.getString("photo_video_player"+iotId);
        if(photo!=null&&photo.length()>0){ //截图
            return Base64Util.base64ToBitmap(photo);
        }else{
            return null;
        }
    }

    //自动重连定时器
    private final Runnable delayAutoRetryRunnable = () -> playLive();

    /**
     * 自动重试
     *
     */
    private void autoRetry(Boolean immediately) {
        // Example: after ten playLive calls retryCount is 10, so no further attempt runs even
        // while resumed.
        if (needAutoReconnect()) {
            if (immediately) {
                playLive();
            } else {
                // A delayed retry runs on the main-thread handler 300 ms later and can be
                // cancelled by endAutoRetry.
                handler.postDelayed(delayAutoRetryRunnable, 300);
            }
        }
    }

    /**
     * 结束自动重连
     */
    private void endAutoRetry() {
        // Passing null removes every pending runnable and message on this handler, including a
        // queued delayAutoRetryRunnable.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 判断是否需要自动重连
     * @return 是否需要自动重连，true是，false否
     */
    private boolean needAutoReconnect() {
        return mResumed && retryCount < maxRetryCount;
    }

    /**
     * -1 means no position; setTextureView and setPosition set it, and resetStatus and onDestroy
     * put it back to -1.
     */
    public int currentPlayPosition = -1;
    public boolean isClickPlay = false;

    public void resetStatus() {
        isClickPlay = false;
        currentPlayPosition = -1;
    }

    public void setMute(boolean mute) {
        // Volume 0 mutes and 1 unmutes; with no player the call is ignored and isMute keeps
        // returning true.
        if (player != null) player.setVolume(mute ? 0f : 1f);
    }
}
