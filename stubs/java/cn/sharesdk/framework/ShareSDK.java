// Stand-in for ShareSDK (cn.sharesdk): hands out the sign-in platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    /** The user the next showUser signs in; null means the user cancels. */
    public static PlatformDb nextUser;
    /** When set, the next showUser reports this error instead. */
    public static Throwable nextError;

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (Wechat.NAME.equals(name)) return new Wechat();
        return null;
    }
}
