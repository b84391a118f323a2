/*
 * Application subclass that, at startup, records the screen height and width into static fields
 * and holds the signed-in User in a static slot for the rest of the app. Login code installs the
 * user through setUser. isVIP and getVIPDate then read that user's type and end_vip_time strings
 * to decide membership state and its display text.
 */
package com.example.administrator.moonlightland.global;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.example.administrator.moonlightland.login.User;

import java.text.SimpleDateFormat;
import java.util.Date;

public class App extends Application {
    /**
     * Static so any class can read it. It is set once in onCreate through initBanner and reads as
     * zero before that.
     */
    public  static int H;
    public static int W;
    private static User user;
    private static final SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    public void onCreate() {
        super.onCreate();

        initBanner();
    }

    private void initBanner() {
        this.H = getScreenH(this);
        this.W = getScreenW(this);
    }


    //获取屏幕的高度
    public int getScreenH(Context aty) {
        DisplayMetrics dm = aty.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    //获取屏幕的宽度
    public int  getScreenW(Context aty) {
        DisplayMetrics dm = aty.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static User getCurrentUser() {

        return user;
    }

    public static void setUser(User user) {
        App.user = user;
    }

    /**
     * Two independent checks: a permanent VIP (type 1 with end time 0), or else an end time still
     * in the future. Parse errors, and a null user, are caught and printed, so they fall through
     * to false.
     */
    public static boolean isVIP(){
        try {
            //type为1且会员结束时间为0，则为永久VIP
            if (Integer.parseInt(user.getType()) == 1 && Integer.parseInt(user.getEnd_vip_time()) == 0) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // end_vip_time is in seconds, and multiplying by 1000L widens it to long before
            // scaling; for example, 86400 becomes 86,400,000 ms, which is then compared with the
            // current time.
            if (Integer.parseInt(user.getEnd_vip_time()) * 1000L > System.currentTimeMillis()) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same two checks as isVIP and returns the permanent-member label, the end time
     * formatted with sdr, or the expired label.
     */
    public static String getVIPDate(){
        try {
            //type为1且会员结束时间为0，则为永久VIP
            if (Integer.parseInt(user.getType()) == 1 && Integer.parseInt(user.getEnd_vip_time()) == 0) {
                return "永久会员";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (Integer.parseInt(user.getEnd_vip_time()) * 1000L > System.currentTimeMillis()) {
                return sdr.format(new Date(Integer.parseInt(user.getEnd_vip_time()) * 1000L));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "会员已过期";
    }
}
