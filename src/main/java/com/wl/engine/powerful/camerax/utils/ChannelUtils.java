/*
 * Works out the distribution channel name from the channel info that Walle reads from the
 * installed APK, and returns an empty string when there is no such info.
 */
package com.wl.engine.powerful.camerax.utils;

import com.bytedance.hume.readapk.HumeSDK;
import com.meituan.android.walle.ChannelInfo;

import com.wl.engine.powerful.camerax.BaseApp;

public class ChannelUtils {
	public final static String YING_YONG_BAO_CHANNEL = "yingyongbao";//应用宝

	/**
	 * For the "toutiao" and "kuaishou" channels, the name is replaced by the sub-channel from the
	 * matching ad SDK when that SDK returns a non-empty value; otherwise the Walle name is kept.
	 * It needs both AppHelper's context and BaseApp's instance to be set.
	 */
	public static String getChannelName() {
		ChannelInfo channelInfo = com.meituan.android.walle.WalleChannelReader.getChannelInfo(AppHelper.getAppContext().getApplicationContext());
		String channelName = "";
		if (channelInfo != null) {
			channelName = channelInfo.getChannel();
			channelInfo.getExtraInfo();
			if (channelName.equals("toutiao")) {
				String toutiaoChannel = HumeSDK.getChannel(BaseApp.getInstance().getBaseContext());
				channelName = toutiaoChannel == null || toutiaoChannel.isEmpty() ? channelName : toutiaoChannel;
				String info = "头条 CHANNEL: " + channelName;
			} else if (channelName.equals("kuaishou")) {
				String clientId = com.kwai.monitor.payload.TurboHelper.getChannel(BaseApp.getInstance().getBaseContext());
				channelName = clientId == null || clientId.isEmpty() ? channelName : clientId;
				String info = "快手 CHANNEL: " + channelName;
			}
			String info = "CHANNEL: " + channelName;
		}

		return channelName;
	}
}
