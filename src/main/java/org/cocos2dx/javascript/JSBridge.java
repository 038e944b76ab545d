/*
 * Static entry points that the game's script layer calls into on Android. Getters answer at once
 * on the caller's thread, while ad and UI requests are wrapped in Runnables and posted to a
 * main-looper Handler, so they run later on the UI thread against the activity held in
 * AppActivity.mActivity. The setters write switches and counters into Constants fields directly;
 * showFullAd and showInsert read those switches only when their posted task runs. Crash reports go
 * through CrashReport, and device id and config strings are read from MMSDK.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mmhy.mmsdk.MMSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class JSBridge
{
    /**
     * Bound to the main looper when the class loads, so any post from any thread runs on the UI
     * thread, one task at a time, in the order posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());


    /**
     * Reads the id straight from MMSDK on the calling thread without posting; it returns the same
     * call as getMMDeviceId.
     */
    public static String getDeviceId() {
        return MMSDK.getUUID();
    }

    public static void loadVideo() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Returns as soon as the task is queued, so the caller never sees whether the video showed.
     * AppActivity.mActivity only has to be set by the time the task runs, not when this method is
     * called.
     */
    public static void showVideo()
    {
        Log.d(Constants.TAG, "showVideo");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {
                AppActivity.mActivity.showVideo();
            }
        });
    }


    public static void showFullAd()
    {
        Log.d(Constants.TAG, "showFullAd");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {
                // The switch is read when the task runs, not when it is posted. So if showFullAd
                // is called and setFullAdOpen(false), which writes at once, lands before the
                // queued task runs, no ad is shown.
                if (Constants.FULLAD_OPEN)
                {
                    AppActivity.mActivity.showFullAd();
                }
            }
        });
    }

    public static void loadBanner() {
        Log.d(Constants.TAG, "load banner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    /**
     * Logs the same message as loadBanner, but this is the one that reaches the activity, through
     * newLoadBanner on the UI thread.
     */
    public static void newLoadBanner() {
        Log.d(Constants.TAG, "load banner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                AppActivity.mActivity.newLoadBanner();

            }
        });
    }

    public static void showSplash()
    {
        Log.d(Constants.TAG, "showSplash");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {
                AppActivity.mActivity.showSplashAd();
            }
        });
    }

    public static void hideSplash()
    {
        Log.d(Constants.TAG, "hideSplash");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

            }
        });
    }


    public static void reloadBanner()
    {
        Log.d(Constants.TAG, "reloadBanner:");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

            }
        });

    }

    public static void showBanner()
    {
        Log.d(Constants.TAG, "show banner:");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

                // Banner show and hide share one handler queue, so a showBanner followed by
                // hideBanner from the same thread runs in that order and leaves the banner hidden.
                AppActivity.mActivity.showBanner();

            }
        });
    }

    public static void hideBanner()
    {
        Log.d(Constants.TAG, "hide banner:");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

                AppActivity.mActivity.hideBanner();
            }
        });
    }


    public static void showInsert()
    {
        Log.d(Constants.TAG,"showInsert");
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

                // As with the full-screen ad, INSERTAD_OPEN is checked at run time, so a later
                // setInsertAdOpen(false) can still cancel an insert that is already queued.
                if (Constants.INSERTAD_OPEN)
                {
                    AppActivity.mActivity.showInsert();
                }
            }
        });
    }

    public static void loadInsert()
    {
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {
                if (Constants.INSERTAD_OPEN)
                {

                }
            }
        });
    }


    public static void showNative(float x, float y) {

        Log.d(Constants.TAG, "9999999 show native");

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (Constants.NATIVE_BANNER_SHOW) {

                }

            }
        });

    }


    public static void updateNative(float x, float y) {
        Log.d(Constants.TAG, "update native");

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    public static void hideNative() {

        Log.d(Constants.TAG, "9999999 hide native:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (Constants.NATIVE_BANNER_SHOW) {

                }
            }
        });
    }


    public static void setVideoView(double value) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void setVideoClick(double value) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }



    public static void setRegister(String data)
    {


        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

            }
        });
    }


    public static void setLogin(double value)
    {
        m_Handler.post(new Runnable()
        {
            @Override
            public void run() {

            }
        });
    }

    public static void copyText(String content) {

    }

    public static void trackEvent(String event) {


    }
    public static String getChannel() {

        return "";
    }
    public static String getApiKey(){
        return "";
    }

    public static void enterGame(){

        m_Handler.post(new Runnable(){

            @Override
            public void run() {

            }
        });
    }
    public static void userAgreement() {

    }
    public static float getStatusBarHeight(){
        // The device's status bar height in pixels; 100 where the system names none.
        int resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why the test is > 0. The
        // int pixel size is widened to float on return.
        return resId > 0 ? Resources.getSystem().getDimensionPixelSize(resId) : 100;

    }

    public static float getGameType() {
        return 1;
    }

    public static void showPrivacy() {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    public static void reportEvent(String event, double value) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });


    }



    public static void getImei() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {


            }
        });
    }

    public static void onNextDayStay() {
       
    }

    public static void share(String path,String key,String userid,String roomid,float top,float width) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    public static void isInstallApp(String packageName, String invitecode) {

        System.out.println("Java isInstallApp");

    }

    public static void jumpToUrl(final String url) {

    }

    /**
     * 初始化
     */
    public static void initSDK(Context context,String key){
        // Passing the application context keeps the reporter from holding a reference to an
        // Activity. The last argument is the library's debug-mode switch, set off here.
        CrashReport.initCrashReport(context.getApplicationContext(), key, false);
    }
    public static void postException(int categoryId, String name, String readme, String backcall){
        // Joins name, readme and backcall with no separators, so "a", "b" and "c" log as "Status
        // height:abc".
        Log.v("postException", "Status height:"+ name+readme+backcall);
        // Forwards to the five-argument overload with null extra data.
        JSBridge.postException(categoryId, name, readme, backcall, null);
    }

    /**
     * 发送异常信息到Bugly后台
     */
    public static void postException(int categoryId, String name, String readme, String backcall, Map<String, String> extraDatas){
        // Runs on the caller's thread rather than through the handler.
        CrashReport.postException(categoryId, name, readme, backcall, extraDatas);
    }


    public static void setBannerRefreshCount(float bannerRefreshCount){
        Log.i(Constants.TAG,"setBannerRefreshCount："+bannerRefreshCount);
        // The cast truncates toward zero, so 3.9 stores 3 and -1.5 stores -1. setBannerFreshCount
        // writes the same field the same way, logging at debug level instead of info.
        Constants.BANNER_FRESH_COUNT = (int)bannerRefreshCount;
    }

    public static void setABT(String str){

        // Stores the string as given, on the calling thread, with no posting.
        Constants.ABT = str;

    }

    public static void goToAppMarket(String packagename) {

        Log.d(Constants.TAG, "goToAppMarket  packagename:" + packagename);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });


    }


    public static void chceNetWork() {
        Log.d(Constants.TAG, "  chceNetWork:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });


    }



    public static void setBannerFreshCount(float bannerRefreshCount){
        Log.d(Constants.TAG,"setBannerFreshCount:"+bannerRefreshCount);
        Constants.BANNER_FRESH_COUNT = (int)bannerRefreshCount;
    }


    public static void setInsertAdOpen(boolean insertAdOpen){
        Log.d(Constants.TAG,"setInsertAdOpen:"+insertAdOpen);
        // Written at once rather than posted, so it changes the outcome of any showInsert task
        // that is still waiting in the queue.
        Constants.INSERTAD_OPEN = insertAdOpen;
    }

    public static void setFullAdOpen(boolean fullAdOpen){
        Log.d(Constants.TAG,"setFullAdOpen:"+fullAdOpen);
        Constants.FULLAD_OPEN = fullAdOpen;
    }

    public static void setNativeBannerShow(boolean nativeBanner){
        Log.d(Constants.TAG,"setNativeBannerShow:"+nativeBanner);
        // The field is set before the task is posted, so the queued task reads the new value.
        Constants.NATIVE_BANNER_SHOW = nativeBanner;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (Constants.NATIVE_BANNER_SHOW){

                }
            }
        });
    }

    public static void loginSuccess(){
        // Nothing in this class sets IS_LOGIN_SUCCESS back to false, so once this runs,
        // isLoginSucess keeps returning true.
        Constants.IS_LOGIN_SUCCESS = true;
    }

    public static boolean isLoginSucess(){

        return Constants.IS_LOGIN_SUCCESS;

    }
    public static boolean isLoadInsertSuc(){
        // No method in this class writes IS_LOADINSERT_SUCCESS; this returns whatever value the
        // field holds when it is called.
        return Constants.IS_LOADINSERT_SUCCESS;
    }

    public static String getMMDeviceId(){
        return MMSDK.getUUID();
    }

    public static String getMMStrConfig(){
        // Logs the config string and then returns the same static field, read at call time.
        Log.i(Constants.TAG,MMSDK.strConfig);
        return MMSDK.strConfig;
    }

    public static String getMMStrNotice(){
        return MMSDK.strNotice;
    }

    public static String getMMStrLimitConfig(){
        return MMSDK.strLimitConfig;
    }


    public static void mmRegistered(){  //mm 注册统计
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The two log lines bracket the registered() call, so if only the first appears,
                // the call did not return normally.
                Log.i("mmRegistered","umeng:__register");
                MMSDK.registered();
                Log.i("mmRegistered","MMSDK:__register");
            }
        });
    }

}
