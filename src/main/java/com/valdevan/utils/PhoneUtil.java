/*
 * Device and UI helpers, most of which reach Android system services through
 * AppApplication.getAppContext(). A static ProgressDialog is shared by showLoading and
 * closeLoading, so the two are meant to be called in that order. Preferences live in the file
 * named by Constants.APP_SP, with both keys and values hex-encoded, and loadInt and saveInt wrap
 * the string pair. The device identifier comes from the telephony device id and falls back to the
 * Wi-Fi MAC address.
 */
package com.valdevan.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renroria.rqxs1.R;

/**
 * 手机相关工具
 */
public class PhoneUtil
{
	/** 进度 */
	private static ProgressDialog progressDialog = null;
	
	
	/**
	 * 弹出提示框
	 * 
	 * @param context
	 * @param body 提示信息
	 */
	public static void showLoading(Context context, String body)
	{
		// Stores the new dialog in the shared field, replacing any earlier reference, so
		// closeLoading acts on the latest one.
		progressDialog = ProgressDialog.show(context, "提示", body);
	}
	
	/**
	 * 关闭提示框
	 */
	public static void closeLoading()
	{
		if (null != progressDialog && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			// Clearing the field makes a second closeLoading call do nothing and drops the
			// dialog's hold on its Context.
			progressDialog = null;
		}
	}
	
	/**
	 * 获取IMEI
	 * 
	 * @return
	 */
	public static String getImei()
	{
		TelephonyManager tm = (TelephonyManager) AppApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		
		/** imei获取失败，则获取MAC地址 */
		if (CommonUtil.isEmpty(imei))
		{
			// Reached when the device id is null, blank or the text "null", as CommonUtil.isEmpty
			// defines it.
			imei = getLocalMacAddress();
		}
		
		return imei;
	}
	
	
	/**
     * 判断wifi是否已连接
     * 
     * @param context
     * @return true:已连接
     */
    public static boolean isWifiConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Reports only the Wi-Fi interface; a connected mobile network still gives false.
        return wifiNetworkInfo.isConnected();
    }
    
    /**
     * 获取MAC地址
     * 
     * @return
     */
    public static String getLocalMacAddress()
    {
        WifiManager wifi = (WifiManager) AppApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        
        return info.getMacAddress();
    }

	/**
	 * 读取本地存储字符串
	 * 
	 * @param key
	 * @return
	 */
	public static String loadString(String key)
	{
	    SharedPreferences config = AppApplication.getAppContext().getSharedPreferences(Constants.APP_SP, android.content.Context.MODE_PRIVATE);
	    // The lookup key is the hex form of key, matching how saveString writes it, so a
	    // plain-text key is not found.
	    String val = config.getString(HexDataUtils.stringToHexString(key, Constants.CHARSET), null);
	    
	    if (!CommonUtil.isEmpty(val))
	    {
            val = HexDataUtils.hexStringToString(val, Constants.CHARSET);
        }
	    else
	    {
	        // Absent or blank values come back as null, never as "".
	        val = null;
	    }
	    
	    return val;
	}
	
	/**
	 * 把配置保存到本地
	 * 
	 * @param key  key
	 * @param val  val
	 * @return true:成功
	 */
	public static boolean saveString(String key, String val)
	{
	    boolean result = false;
	    
	    // A blank key or value writes nothing and returns false, so an existing entry cannot be
	    // cleared here.
	    if (!CommonUtil.isEmpty(key) && !CommonUtil.isEmpty(val))
	    {
            SharedPreferences config = AppApplication.getAppContext().getSharedPreferences(Constants.APP_SP, android.content.Context.MODE_PRIVATE);
            // commit() writes synchronously, and its boolean becomes the result.
            result = config.edit().putString(HexDataUtils.stringToHexString(key, Constants.CHARSET), HexDataUtils.stringToHexString(val, Constants.CHARSET)).commit();
        }
	    
	    return result;
	}
	
	/**
	 * 读取本地存储int
	 * 
	 * @param key
	 * @return
	 */
	public static int loadInt(String key)
	{
		String value = loadString(key);
		// A missing entry and a stored 0 both give 0; stored text that is not an int makes
		// Integer.valueOf throw NumberFormatException.
		return CommonUtil.isEmpty(value) ? 0 : Integer.valueOf(value);		
	}
	
	/**
	 * 把配置保存到本地
	 * 
	 * @param key  key
	 * @param value  value
	 * @return true:成功
	 */
	public static boolean saveInt(String key, int value)
	{
		String val = String.valueOf(value);
		
		return saveString(key, val);
	}
	
	/**
	 * 显示Toast
	 * 
	 * @param msg 要显示的信息
	 */
	public static void toast(String msg)
	{
		Toast.makeText(AppApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * content must hold views with ids tvImageToast, tvTextToast and tvTitleToast; type picks one
	 * of two icons, and the view is shown as a short toast centred on screen.
	 */
	public static void showToast(Context mContext, View content, boolean type, String text)
	{
		ImageView tvImageToast = (ImageView) content.findViewById(R.id.tvImageToast);
		
		if (type)
		{
			tvImageToast.setImageResource(R.drawable.common_google_signin_btn_text_light_normal);
		}
		else
		{
			tvImageToast.setImageResource(R.drawable.common_google_signin_btn_icon_dark_pressed);
		}
		
		TextView tvTextToast = (TextView) content.findViewById(R.id.tvTextToast);
		tvTextToast.setText(text);
		
		TextView tvTitleToast = (TextView) content.findViewById(R.id.tvTitleToast);
		tvTitleToast.setText("提示");
		
		Toast toast = new Toast(mContext);
		
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(content);
		
		toast.show();
	}
	
	
	/**
	 * 强制隐藏(收起)系统键盘
	 * 
	 * @param view 系统键盘输入框
	 */
	public static void hideSystemKeyBoard(View view) 
	{
		InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
		// Uses the view's window token, so the view must be attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * 强制显示(弹出)系统键盘
	 * 
	 * @param view 系统键盘输入框
	 */
	public static void showSystemKeyBoard(View view) 
	{
		InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(view, 0);
	}
}
