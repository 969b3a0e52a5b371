/*
 * Builds spinner progress dialogs for network loading, login and a message-less guide state. Each
 * call returns a new ProgressDialog that is not yet shown, which the caller must show and dismiss.
 */
package com.dorvotro.iotms.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    public static ProgressDialog createNetworkDialog(Context context){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形
        dialog.setTitle("");
        dialog.setMessage("正在加载，请稍候");
        dialog.setIcon(null);
        dialog.setIndeterminate(false);//设置进度条是否为不明确
        // Cancelable, so the back key dismisses the dialog without stopping whatever work it
        // covers.
        dialog.setCancelable(true);
        return dialog;
    }

    public static ProgressDialog createLoginDialog(Context context){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形
        dialog.setTitle("");
        dialog.setMessage("正在登录");
        dialog.setIcon(null);
        dialog.setIndeterminate(false);//设置进度条是否为不明确
        dialog.setCancelable(true);
        return dialog;
    }

    public static ProgressDialog createGuideDialog(Context context){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形
        dialog.setTitle("");
        // With both title and message empty, only the spinner is shown.
        dialog.setMessage("");
        dialog.setIcon(null);
        dialog.setIndeterminate(false);//设置进度条是否为不明确
        dialog.setCancelable(true);
        return dialog;
    }
}
