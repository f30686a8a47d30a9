/*
 * Wraps a native Wi-Fi configuration routine behind a lazily created shared instance. Each public
 * operation calls its native method first and, if the library is not linked and
 * UnsatisfiedLinkError is thrown, calls the matching static method of LSWifiConfigNative. Results
 * come back as integer codes through the static handler, which forwards them to the delegate, so
 * the delegate must be set on shared() before starting or the results are dropped.
 */
package com.calrovia.wificonfig;

public class LSWifiConfig {
    private LSWifiConfigDelegate delegate = null;

    public LSWifiConfigDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(LSWifiConfigDelegate delegate) {
        this.delegate = delegate;
    }


	/**
	 * Holds the instance created by shared() and stays null until its first call.
	 */
	static LSWifiConfig ____g_WifiConfig = null;

	
	public int getTimeout()
	{
		try { return getNativeTimeoutTime(); } catch (UnsatisfiedLinkError e) { return LSWifiConfigNative.getTimeout(); } // no native library: stand-in
	}
	public void setTimeout(int timer)
	{
		try { setNativeTimeoutTime(timer); } catch (UnsatisfiedLinkError e) { LSWifiConfigNative.setTimeout(timer); }
	}
	
	public void startConfig(String ssid,String password)
	{
		try { start(ssid,password); } catch (UnsatisfiedLinkError e) { LSWifiConfigNative.start(ssid, password); }
	}
	public void stopConfig()
	{
		try { stop(); } catch (UnsatisfiedLinkError e) { LSWifiConfigNative.stop(); }
	}
	
	/**
	 * Maps code 0 to Success, 1 to TimeOut and any other value, such as -1 or 2, to Error, and
	 * always reports the shared instance as the source.
	 */
	public static void handler(int code)
	{
		if(null == LSWifiConfig.shared().getDelegate())
			return ;
		switch (code) {
		case 0:
			LSWifiConfig.shared().getDelegate().wifiConfigCallBack(LSWifiConfig.shared(),LSWifiConfigCode.Success);
			break;
			
		case 1:
			LSWifiConfig.shared().getDelegate().wifiConfigCallBack(LSWifiConfig.shared(),LSWifiConfigCode.TimeOut);
			break;

		default:
			LSWifiConfig.shared().getDelegate().wifiConfigCallBack(LSWifiConfig.shared(),LSWifiConfigCode.Error);
			break;
		}
	
	}
	
	public native static String version();                                /**< 获取版本标识 */
	private native static void reset();                                 /**< 复位 */
	private native void setNativeTimeoutTime(int timer);              /**< 设置超时时长 */
	private native int getNativeTimeoutTime();                            /**< 获取超时时长 */
	private native void start(String ssid,String password);
	private native void stop();

	/*------------------------单例---------------------------*/

	
	public static LSWifiConfig shared() {
		// The first call creates the instance and resets the native state once; later calls return
		// the same object without resetting.
		if(null == ____g_WifiConfig) {
			____g_WifiConfig = new LSWifiConfig();
			try { reset(); } catch (UnsatisfiedLinkError e) { LSWifiConfigNative.reset(); }
		}
		return ____g_WifiConfig;
	}
}
