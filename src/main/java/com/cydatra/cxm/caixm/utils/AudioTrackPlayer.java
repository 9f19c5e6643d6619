/*
 * Plays whole raw PCM files through one streaming AudioTrack set up for 16 kHz, 16-bit stereo. The
 * constructor builds and starts the track. Each playAudio call stops and flushes any current
 * playback before writing the new file, and releaseAudioTrack frees the native track. A file path
 * sits in pendingKeys only while its single write is running.
 */
package com.cydatra.cxm.caixm.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.util2.ImageIoUtil;

import java.util.List;
import java.util.Vector;

import pro.cn.com.common.log.LogUtil;

public class AudioTrackPlayer {
    public static final String TAG = "k0";
    /**
     * 记录正在播放的音频
     */
    public List<String> pendingKeys = new Vector<>();

    public AudioTrack audioTrack;

    public AudioTrackPlayer() {
        initAudioTrack();
    }

    public final void initAudioTrack() {
        if (null != audioTrack) {
            releaseAudioTrack();
        }

        final int minSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for an unsupported format. The
        // 640000-byte fallback is ten seconds of audio at 16000 samples x 2 channels x 2 bytes =
        // 64000 bytes per second.
        final int size = minSize < 0 ? 640000 : minSize;
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                    size, AudioTrack.MODE_STREAM);
            audioTrack.setVolume(1.0f);
            audioTrack.play();
        } catch (Exception e) {
            LogUtil.e(TAG, "Audio init fail.", e);
        }
    }

    public void playAudio(String audioFile) {
        if (pendingKeys.contains(audioFile)) {
            // 音频正在播放中不予理会
            return;
        }
        if (!SessionManager.getInstance().getConfig().isEnableAudioPlay()) {
            // 无需语音播报
            return;
        }
        byte[] audio = ImageIoUtil.readFileBytes(audioFile);
        if (audio == null || audio.length == 0) return;
        final int size = audio.length;
        try {
            // Only an active playback is interrupted. flush drops queued audio so the new file
            // does not follow the tail of the old one.
            if (this.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                pendingKeys.clear();
                this.audioTrack.stop();
                this.audioTrack.pause();
                this.audioTrack.flush();
            }
            this.audioTrack.play();
            pendingKeys.add(audioFile);
            // In stream mode this write blocks until every byte is handed to the track, so the
            // path stays in pendingKeys for that time.
            this.audioTrack.write(audio, 0, size);
            this.audioTrack.flush();
        } catch (Exception e) {
            LogUtil.e("MyAudioTrack", "catch exception...", e);
        } finally {
            pendingKeys.remove(audioFile);
        }
    }

    public void releaseAudioTrack() {
        if (audioTrack == null) return;
        try {
            this.audioTrack.release();
        } catch (Exception e) {
            LogUtil.e(TAG, "release fail.", e);
        }
    }
}
