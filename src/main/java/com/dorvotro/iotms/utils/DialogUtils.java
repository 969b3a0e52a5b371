package com.dorvotro.iotms.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    public static ProgressDialog createNetworkDialog(Context context){
        ProgressDialog mypDialog = new ProgressDialog(context);
        mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形
        mypDialog.setTitle("");
        mypDialog.setMessage("正在加载，请稍候");
        mypDialog.setIcon(null);
        mypDialog.setIndeterminate(false);//设置进度条是否为不明确
        mypDialog.setCancelable(true);
        return mypDialog;
    }

    public static ProgressDialog createLoginDialog(Context context){
        ProgressDialog mypDialog = new ProgressDialog(context);
        mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形
        mypDialog.setTitle("");
        mypDialog.setMessage("正在登录");
        mypDialog.setIcon(null);
        mypDialog.setIndeterminate(false);//设置进度条是否为不明确
        mypDialog.setCancelable(true);
        return mypDialog;
    }

    public static ProgressDialog createGuideDialog(Context context){
        ProgressDialog mypDialog = new ProgressDialog(context);
        mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形
        mypDialog.setTitle("");
        mypDialog.setMessage("");
        mypDialog.setIcon(null);
        mypDialog.setIndeterminate(false);//设置进度条是否为不明确
        mypDialog.setCancelable(true);
        return mypDialog;
    }
}
