/*
 * Opens the address passed in the "link" intent extra in a WebView with zoom controls and
 * JavaScript enabled, and follows clicked links inside the same view. The network check runs after
 * the load has started. If no connection is available, the WebView is hidden and a dialog is shown
 * whose button closes the activity. The back key first steps back through the page history and
 * closes the activity only when no history is left.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DownLoad extends Activity {
    private WebView mWebView;
    private boolean checkNetwork(){
        boolean isAvailable;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network at all, so the check fails before
        // isAvailable is read.
        isAvailable = ((networkInfo != null)
                && (connectivityManager.getActiveNetworkInfo().isAvailable()));

        if (!isAvailable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("\u6ca1\u6709\u53ef\u7528\u7684\u7f51\u7edc\u8fde\u63a5")
                    .setMessage("\u8bf7\u5f00\u542fGPRS\u6216WIFI\u7f51\u7edc\u8fde\u63a5\u540e\u91cd\u65b0\u542f\u52a8!");

            // Confirming the dialog both closes it and finishes this activity, because there is
            // nothing to show without a network.
            builder.setPositiveButton("\u786e\u5b9a",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            DownLoad.this.finish();
                        }
                    }).create();// 创建
            builder.show();// 显示

        }
        return isAvailable;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloadscreen);
        Bundle bundle = DownLoad.this.getIntent().getExtras();
        // Requires the starting intent to carry extras; the link is read without a null check.
        String CurrentLink = bundle.getString("link");


        mWebView = (WebView) findViewById(R.id.webview);

        //WebView加载web资源
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL here and returning true keeps navigation inside this WebView.
                return true;
            }
        });

        mWebView.loadUrl(CurrentLink);

        if(checkNetwork()){
            mWebView.setVisibility(View.VISIBLE);
        }
        else
            mWebView.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with history moves the WebView back and consumes the event.
        if(mWebView.canGoBack()&&(keyCode == KeyEvent.KEYCODE_BACK)){
            mWebView.goBack();
            return true;
        }
        // A back press with no history closes the activity. Every other key returns false without
        // reaching super, so the Activity's default key handling is skipped.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            this.finish();
        }

        return false;
    }




}
