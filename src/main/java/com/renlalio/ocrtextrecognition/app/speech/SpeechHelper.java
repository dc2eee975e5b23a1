/*
 * Wraps one shared speech synthesizer that reads text aloud with cloud synthesis and reports to
 * one registered SpeechCallback. Callers take the instance, may set a callback, then call
 * audition. audition creates the synthesizer on first use, stops any current speech, applies voice
 * parameters and starts speaking, and the listener below then drives onStart, onProgress and
 * onSuccess or onError. pause, resume, stop and getState act on the same synthesizer, and the
 * paused flag records pausing because the synthesizer only reports whether it is speaking. release
 * stops and destroys the synthesizer and clears the init listener, text and callback.
 */
package com.renlalio.ocrtextrecognition.app.speech;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import timber.log.Timber;

public class SpeechHelper {

	private static String[] storagePermissions = {
			android.Manifest.permission.READ_EXTERNAL_STORAGE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Eagerly created singleton; the constructor is private, so every caller shares the
	 * synthesizer, callback and state held below.
	 */
	private final static SpeechHelper instance = new SpeechHelper();
	private SpeechSynthesizer synthesizer;
	private SpeechCallback callback;
	/**
	 * Text of the latest audition, handed back through onSuccess when the synthesizer reports
	 * completion.
	 */
	private String lastText;
	/**
	 * Set by pause and cleared by resume, audition and release; getState combines it with
	 * isSpeaking to tell paused from playing.
	 */
	private boolean paused = false;

	/**
	 * Passed to createSynthesizer; it only logs the init code.
	 */
	private InitListener initListener = code -> {
		Timber.tag("语音合成").d(">>>>>>>>>>>>>>>>>>>>: " + code);
		if (code == ErrorCode.SUCCESS) {
			Timber.tag("语音合成").d(">>>>>>>>>>>>>>>>>>>>: " + code);
		}
	};

 //测试的音频合成回调监听
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {

		@Override
		public void onSpeakBegin() {
			log("开始播放");
			notifyStart();
		}

		@Override
		public void onSpeakPaused() {
			log("暂停播放");
		}

		@Override
		public void onSpeakResumed() {
			log("重新播放");
		}

		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
			log("合成进度：" + percent);
			// Only progress values from 0 to 100 reach the callback.
			if (percent <= 100
					&& percent >= 0) {
				if (callback != null) {
					callback.onProgress(percent);
				}
			}
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
			log("播放进度");
		}

		@Override
		public void onCompleted(SpeechError error) {
			log("完成播放");
			Log.d("test", "onCompleted: " + error);
			if (callback != null) {
				// A null error means the text finished playing; any error is reported with a fixed
				// failure message, not the SDK's own detail.
				if (error == null) {
					callback.onSuccess(lastText);
				} else {
					callback.onError("操作失败");
				}
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
			log("onEvent : " + eventType);
		}
	};

	private SpeechHelper() {
	}

	public static SpeechHelper getInstance() {
		return instance;
	}

	/**
	 * Called by audition just before startSpeaking, so onFinish fires as a new audition starts.
	 */
	private void notifyDone() {
		if (callback != null) {
			callback.onFinish();
		}
	}

	private void notifyStart() {
		if (callback != null) {
			callback.onStart();
		}
	}


	/**
	 * 重新播放
	 */
	public void resume() {
		if (synthesizer != null) {
			paused = false;
			synthesizer.resumeSpeaking();
		}
	}

	/**
	 * 停止
	 */
	public void stop() {
		if (synthesizer != null) {
			if (synthesizer.isSpeaking()) {
				synthesizer.stopSpeaking();//停止语音
			}
		}
	}

	public void pause() {
		if (synthesizer != null) {
			// Pausing counts only while something is speaking, so paused is not set when idle.
			if (synthesizer.isSpeaking()) {
				paused = true;
				synthesizer.pauseSpeaking();//暂停语音
			}
		}
	}

	public void release() {
		if (synthesizer != null) {
			synthesizer.stopSpeaking();
			synthesizer.destroy();
			synthesizer = null;
		}
		paused = false;
		lastText = null;
		initListener = null;
		callback = null;
	}

	//状态  1播放 2 暂停 0停止
	public int getState() {
		if (synthesizer == null) {
			return 0;
		}
		int state = 0;
		// Example: speaking with paused true gives 2, speaking with paused false gives 1, and not
		// speaking gives 0 whatever paused holds.
		if (synthesizer.isSpeaking() && paused) {
			state = 2;
		} else if (synthesizer.isSpeaking()) {
			state = 1;
		}
		return state;
	}

	private void notifyError(String msg) {
		if (callback != null) {
			callback.onError(msg);
		}
	}

	/**
	 * Creates the synthesizer once and reuses it on later calls; audition treats a null result as
	 * failure.
	 */
	public SpeechSynthesizer initSynthesizer(Context context) {
		if (synthesizer == null) {
			synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);//语音合成对象
		}
		return synthesizer;
	}

	/**
	 * @param activity 上下文
	 * @param text     文本内容
	 * @param voiceName    语音名称 发音人
	 */
	public void audition(Activity activity, String text, String voiceName) {
		if (activity == null) {
			return;
		}
		if (initSynthesizer(activity) == null) {
			//当synthesizer为null情况
			notifyError("试听失败");
			return;
		}
		// Stops earlier speech so only the new text plays.
		if (synthesizer.isSpeaking()) {
			synthesizer.stopSpeaking();
		}
		paused = false;
		lastText = text;

		// Fixed volume 100 and speed 50, with no save path because isSave is false.
		applyParams(100, 50, null, voiceName, false);
		notifyDone();
		 int start = synthesizer.startSpeaking(text, synthesizerListener);

		Log.d("SynthesizerHelp", "audition: "+start);

		// A start code other than SUCCESS is reported as an audition failure; failures after a
		// good start arrive through onCompleted instead.
		if (start != ErrorCode.SUCCESS) {
			notifyError("试听失败");
		}



	}

	/**
	 * Clears all earlier parameters through PARAMS first, then sets engine, voice, speed, volume,
	 * pitch, sample rate, stream and focus; the save path and wav format are set only when isSave
	 * is true. The synthesizer must already exist.
	 */
	private void applyParams(int volume, int speed, String path, String voiceName, boolean isSave) {
		synthesizer.setParameter(SpeechConstant.PARAMS, null);
		synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);//设置引擎 在线
		synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceName);//设置发音人
		synthesizer.setParameter(SpeechConstant.SPEED, "" + speed);//设置语速
		synthesizer.setParameter(SpeechConstant.VOLUME, "" + volume);//设置音量
		synthesizer.setParameter(SpeechConstant.PITCH, "50");//设置音调
		synthesizer.setParameter(SpeechConstant.SAMPLE_RATE, "16000");//采样率
		synthesizer.setParameter(SpeechConstant.STREAM_TYPE, String.valueOf(AudioManager.STREAM_MUSIC));//设置播放器音频流类型
		// 设置播放合成音频打断音乐播放
		synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
		// 设置语音合成文本模式
		synthesizer.setParameter("ttp", "cssml");
		// 设置表语音合成文本的编码格式
		synthesizer.setParameter(SpeechConstant.TEXT_ENCODING, "GB2312");

		if (isSave) {
			synthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, path);//设置音频保存路径
			synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");//设置音频保存格式
		}
	}

	/**
	 * Replaces any earlier callback and returns this, so it chains after getInstance.
	 */
	public SpeechHelper setCallback(SpeechCallback callback) {
		this.callback = callback;
		return this;
	}

	private void log(String msg) {
		Timber.tag("语音制作合成").d(">>>>>>>>>>>>>>>> : %s", msg);
	}

	public interface SpeechCallback {
		void onStart();
		void onFinish();
		//语音合成进度 0-100
		void onProgress(int percent);
		//完成
		void onSuccess(String text);
		void onError(String error);
	}
}
