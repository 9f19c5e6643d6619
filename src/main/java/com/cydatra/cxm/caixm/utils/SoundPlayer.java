/*
 * Plays short key-press sounds through a SoundPool and passes longer audio files to an
 * AudioTrackPlayer, both only when the session's audio-play setting is on. One lazily created
 * instance loads thirteen clips when built. It maps each key label ("0" to "9", "+", ".", "回删") to
 * its SoundPool id, so playSound needs only the label.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import java.util.HashMap;
import java.util.Map;

import pro.cn.com.common.log.LogUtil;

/**
 * 自定义播放器
 **/
public class SoundPlayer {

    public static final String TAG = "j0";

    /**
     * Set once under the class lock in getInstance; the fast path reads it without locking.
     */
    public static SoundPlayer instance;
    public final SoundPool soundPool;
    public final AudioTrackPlayer audioTrackPlayer;

    /**
     * Maps a key label to the sample id returned by SoundPool.load. Only loadSounds fills it.
     */
    public final Map<String, Integer> soundIds = new HashMap<>();

    public SoundPlayer() {
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance2()
                .getSystemService(Context.AUDIO_SERVICE);
        // The music stream's maximum volume level is reused as the number of streams the pool may
        // play at once.
        int maxAudio = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtil.d(TAG, "AudioManager max audio: " + maxAudio);
        // API levels above 21 use the builder, and level 21 and below use the legacy constructor.
        // Both send sounds to the system stream, the same stream isMute checks.
        if (Build.VERSION.SDK_INT > 21) {
            SoundPool.Builder spb = new SoundPool.Builder();
            spb.setMaxStreams(maxAudio);
            AudioAttributes.Builder att = new AudioAttributes.Builder();
            att.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            spb.setAudioAttributes(att.build());
            soundPool = spb.build();
        } else  {
            soundPool = new SoundPool(maxAudio, AudioManager.STREAM_SYSTEM, 0);
        }
        loadSounds();
        this.audioTrackPlayer = new AudioTrackPlayer();
    }

    public static SoundPlayer getInstance() {
        if (null == instance) {
            synchronized (SoundPlayer.class) {
                if (null == instance) {
                    // Building the instance loads the clips and opens the AudioTrack, and the
                    // second check keeps that to once even when several threads arrive together.
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public boolean isMute() {
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance2()
                .getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        return currentVolume == 0;
    }

    /**
     * SoundPool.load is asynchronous, so a clip played before its load completes is not heard.
     */
    public final void loadSounds() {
        soundIds.put("0", soundPool.load(BaseApplication.getInstance2(), R.raw.num0, 1));
        soundIds.put("1", soundPool.load(BaseApplication.getInstance2(), R.raw.num1, 1));
        soundIds.put("2", soundPool.load(BaseApplication.getInstance2(), R.raw.num2, 1));
        soundIds.put("3", soundPool.load(BaseApplication.getInstance2(), R.raw.num3, 1));
        soundIds.put("4", soundPool.load(BaseApplication.getInstance2(), R.raw.num4, 1));
        soundIds.put("5", soundPool.load(BaseApplication.getInstance2(), R.raw.num5, 1));
        soundIds.put("6", soundPool.load(BaseApplication.getInstance2(), R.raw.num6, 1));
        soundIds.put("7", soundPool.load(BaseApplication.getInstance2(), R.raw.num7, 1));
        soundIds.put("8", soundPool.load(BaseApplication.getInstance2(), R.raw.num8, 1));
        soundIds.put("9", soundPool.load(BaseApplication.getInstance2(), R.raw.num9, 1));
        soundIds.put("+", soundPool.load(BaseApplication.getInstance2(), R.raw.add, 1));
        soundIds.put(".", soundPool.load(BaseApplication.getInstance2(), R.raw.point, 1));
        soundIds.put("回删", soundPool.load(BaseApplication.getInstance2(), R.raw.delete, 1));
    }

    /**
     * @param key 按键名称
     */
    public void playSound(String key) {
        if (!SessionManager.getInstance().getConfig().isEnableAudioPlay()) {
            // 无需语音播报
            return;
        }
        // Mute is judged only by the system stream volume.
        if (isMute()) {
            LogUtil.d(TAG, "playAudio break, it is mute.");
            return;
        }
        Integer soundId = soundIds.get(key);
        if (soundId != null) {
            // Plays at full left and right volume, priority 0, no loop and normal rate. Labels not
            // in the map are ignored.
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Unlike playSound, this path does not check isMute. The AudioTrack plays on the music stream.
     */
    public void playAudio(String audioFile) {
        if (!SessionManager.getInstance().getConfig().isEnableAudioPlay()) {
            // 无需语音播报
            return;
        }
        // 集中交给 AudioTrack 处理
        audioTrackPlayer.playAudio(audioFile);
    }

    public void warmUp() {
        // Plays the "0" clip at zero volume on both channels, so nothing is heard.
        soundPool.play(soundIds.get("0"), 0, 0, 0, 0, 1);
    }
}
