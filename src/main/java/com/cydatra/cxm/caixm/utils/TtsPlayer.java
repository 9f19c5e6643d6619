/*
 * Speaks text through a lazily built speech synthesizer and replays cached PCM files from a cache
 * directory. initIfNeeded builds the engine on background tasks, first a SpeechManager and then
 * the synthesizer with the cache directory and a main-thread handler, and clears the cache once it
 * grows past 5 MB. The handler turns engine messages into engine release or rebuild and into
 * callback calls. speakInternal filters and rewrites the text, decides whether to stop current
 * speech, and then either plays a cached PCM file or asks the engine to speak.
 */
package com.cydatra.cxm.caixm.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.tts.client.TtsMode;
import com.baidu.tts.support.control.MySyntherizer;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.tts.SpeechCallback;
import app.tts.SpeechManager;
import app.util2.Base64Utils;
import app.util2.ImageIoUtil;
import app.util2.JsonUtil2;
import app.util2.TaskExecutor;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pro.cn.com.common.log.LogUtil;

public class TtsPlayer {
	
	private static final String TAG = "r1";
	
	private static TtsPlayer INSTANCE = new TtsPlayer();
	
	public static TtsPlayer getInstance() {
		return INSTANCE;
	}
	
	private MySyntherizer synthesizer;
	private String pcmDir;
	private String pcmPathPattern;
	private SpeechManager ttsSession;
	private SpeechCallback callback;
	/**
	 * Set while a build is pending so repeated initIfNeeded calls start only one; release2 and
	 * handler messages other than 100002 clear it.
	 */
	private boolean initializing = false;
	
	private TtsPlayer() {
		try {
			// If the cache path cannot be resolved, pcmDir becomes empty and pcmPathPattern stays
			// null.
			pcmDir = ImageIoUtil.getCacheDirPath() + File.separator + "pcm" + File.separator;
			pcmPathPattern = pcmDir + "{0}.pcm";
		} catch (Exception e) {
			pcmDir = "";
		}
	}
	
	/**
	 * 删除pcm缓存目录下的所有文件
	 */
	public void clearPcmCache() {
		File file = new File(pcmDir);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				f.delete();
			}
		}
	}
	
	public long getPcmCacheSize() {
		long size = 0;
		File file = new File(pcmDir);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				size += f.length();
			}
		}
		return size;
	}
	
	/**
	 * 若被初始化，不会重复创建
	 */
	public void initIfNeeded() {
		// 5242880 bytes is 5 MiB; the check runs on every call, even when the engine already
		// exists, and clears the whole cache on a background task.
		if (getPcmCacheSize() > 5242880L) {
			TaskExecutor.getInstance().execute(this::clearCache);
		}
		if (initializing || synthesizer != null) return;
		initializing = true;
		// createTtsSession submits createSynthesizer as a second task, so synthesizer stays null,
		// and speak calls are dropped, until both tasks have run.
		TaskExecutor.getInstance().execute(this::createTtsSession);
	}

	private void clearCache() {
		clearPcmCache();
	}
	
	private void createSynthesizer() {
		synthesizer = ttsSession
			.setCacheDir(pcmDir)
			.buildInitConfig()
			.createSynthesizer(handler);
	}
	
	private void createTtsSession() {
		ttsSession = new SpeechManager();
		TaskExecutor.getInstance().submit(this::createSynthesizer);
	}

	public void release2() {
		if (synthesizer != null) {
			try {
				synthesizer.release();
			} catch (Exception e) {
				LogUtil.d(TAG, "release fail.");
			}
			// A released engine is dropped, so initIfNeeded builds a new one after the next login.
			synthesizer = null;
			initializing = false;
		}
	}

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100001) {
				initializing = false;
				String rawMsg = (String) msg.obj;
				Log.d(TAG, "TTS init fail " + rawMsg);
				Map<String, String> errorMap = JsonUtil2.fromJson(rawMsg, Map.class);
				// Codes -119 and -109 release the engine but keep it referenced and call onStart;
				// -204 calls onError; any other code releases and discards the engine.
				if (errorMap.get("errorCode").equals("-119") || errorMap.get("errorCode").equals("-109")) {
					if (synthesizer != null)
					synthesizer.release();
					if (callback != null) callback.onStart();
				} else if (errorMap.get("errorCode").equals("-204")) {
					if (callback != null) callback.onError();
				} else {
					if (synthesizer != null)
					synthesizer.release();
					synthesizer = null;
					// Rebuilt only when a stored SN was dropped; without one a rebuild fails the same way
					// again and would loop.
					boolean hadSn = !TextUtils.isEmpty(SharedPrefsUtil.getBttsSn());
					SharedPrefsUtil.removeBttsSn();
					if (hadSn) initIfNeeded();
				}
			} else if (msg.what == 100002) {
				if (callback != null) callback.onFinish(msg.obj + "");
			} else {
				// Any other message code clears initializing and reports onError.
				initializing = false;
				if (callback != null) callback.onError();
			}
		}
	};
	
	public void setCallback(SpeechCallback callback) {
		this.callback = callback;
	}

	public void speak(String text) {
		speakWithOptions(text, true, false);
	}
	
	public void speakWithOptions(String text, boolean cachePcm, boolean mix) {
		speakInternal(text, cachePcm, mix, false);
	}
	
	public void speakInternal(String text, boolean cachePcm, boolean mix, boolean mapTts) {
		// Text is dropped while the engine is missing or not ready, when it is empty or longer
		// than 512 characters, or when sound is muted.
		if (synthesizer == null || !synthesizer.isOK()) {
			return;
		}
		if (TextUtils.isEmpty(text) || text.length() > 512) {
			LogUtil.d(TAG, "TTS text is over length.");
			return;
		}
		if (SoundPlayer.getInstance().isMute()) {
			LogUtil.d(TAG, "TTS break, it is mute.");
			return;
		}
		String finalText = ChineseDigitUtils.convertDigits(text, TtsPlayer::endsWithCurrencyUnit);
		if (mapTts) {
			// Each mapping key is replaced everywhere by its value in the map's iteration order,
			// so overlapping keys depend on that order; null values are skipped.
			Map<String, String> ttsMap = SessionManager.getInstance().getConfig().getTTSMarkMapping();
			Set<String> keys = ttsMap.keySet();
			for (String key : keys) {
				String repText = ttsMap.get(key);
				if (repText != null) {
					finalText = finalText.replace(key, repText);
				}
			}
		}
		// The id is the Base64 of the final text, so the same text always yields the same id and
		// the same cache file name.
		String utteranceId = Base64Utils.encode(finalText);
		if (mix) {
			utteranceId += "_serial_play";
		}
		// 队列中已有串行播放的语句时不打断
		boolean shouldInterrupt = !mix;
		List<String> texts = ttsSession.getListener().getPending();
		synchronized (texts) {
			for (String txt : texts) {
				if (txt.contains("_serial_play")) {
					shouldInterrupt = false;
					break;
				}
			}
		}
		// Only non-offline engines with cachePcm take the cache path on a background task; offline
		// mode or cachePcm false speaks directly on the calling thread.
		if (synthesizer.getTtsMode() != TtsMode.OFFLINE && cachePcm) {
			speakAsync(finalText, utteranceId, shouldInterrupt);
		} else {
			if (shouldInterrupt) {
				synthesizer.stop();
			}
			synthesizer.speak(finalText, utteranceId);
		}
	}
	
	private static Boolean endsWithCurrencyUnit(String text) {
		return text.endsWith("元");
	}
	
	public void speakAsync(final String text, final String utteranceId, final boolean shouldInterrupt) {
		TaskExecutor.getInstance().execute(() -> playCachedOrSpeak(utteranceId, shouldInterrupt, text));
	}
	
	private void playCachedOrSpeak(String utteranceId, boolean shouldInterrupt, String text) {
		// Copied to a local so a concurrent release2 that nulls the field cannot affect the calls
		// below after the check.
		MySyntherizer s = synthesizer;
		if (s == null || !s.isOK()) {
			return;
		}
		String pcmPath = MessageFormat.format(pcmPathPattern, utteranceId);
		File file = new File(pcmPath);
		// 不超过3KB的pcm文件视为无效，删除后重新合成
		if (file.isFile()) {
			// A file over 3072 bytes is played through SoundPlayer without the engine, so no stop
			// is issued even when shouldInterrupt is true.
			if (file.length() > 3 * 1024) {
				LogUtil.d(TAG, "play pcm " + pcmPath);
				SoundPlayer.getInstance().playAudio(pcmPath);
			} else {
				file.delete();
				if (shouldInterrupt) {
					s.stop();
				}
				s.speak(text, utteranceId);
			}
		} else {
			if (shouldInterrupt) {
				s.stop();
			}
			s.speak(text, utteranceId);
		}
	}
}
