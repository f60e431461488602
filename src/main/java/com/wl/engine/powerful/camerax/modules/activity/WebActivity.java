/*
 * Shows a web page in an AgentWeb view inside the layout's container, taking the title and URL
 * from the intent that start builds. For image uploads, the chrome client stores the page's
 * callback and opens a system image picker under request code 1001; onActivityResult then hands
 * the picked URIs back through whichever callback is pending and clears it. Without storage
 * permission the picker is not opened; an action sheet appears instead, and its top action
 * requests the permission. Downloads go through a custom request builder, and pause, resume,
 * destroy, back and key events are forwarded to AgentWeb.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.ui.binding.ActivityWebBinding;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.jike.watermark.R;

import java.util.List;

public class WebActivity extends BaseActivity<ActivityWebBinding> implements ActionSheetDialog.ActionSheetListener {
    protected Toolbar toolbar;
    protected TextView titleView;
    protected FrameLayout webContainer;
    protected AgentWeb agentWeb;
    private String pageTitle;

    /**
     * Pending callback of the single-URI openFileChooser variants, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback of onShowFileChooser, answered and cleared in handleFileChooserResult;
     * while it is set it takes precedence over uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data){
        // 1001 is the request code launchFileChooser uses, so other activity results are ignored
        // here.
        if (requestCode == 1001) {
            if (null == uploadMessageAboveL)
                return;
            // Stays null when the picker was cancelled or returned no intent, and null is still
            // delivered so the page learns nothing was picked.
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }

                    // A non-null data string replaces the clip list built above, so a pick
                    // reported both ways reaches the page as one URI.
                    if (dataString != null)
                        result = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageAboveL.onReceiveValue(result);
            // Cleared after answering, so the next chooser request starts from a fresh callback.
            uploadMessageAboveL = null;
        }
    }

    private void launchFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The request code must match the 1001 checked in onActivityResult and
        // handleFileChooserResult.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 1001);
    }

    @SuppressLint("WrongConstant")
    private void requestStoragePermission(){
        // On grant nothing more happens here; the page has to ask for a file again to reach the
        // picker.
        XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {}

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // Once the user has chosen not to be asked again, the system dialog no longer
                // appears, so the app's permission settings page is opened instead.
                if (doNotAskAgain){
                    XXPermissions.startPermissionActivity(getContext2(), permissions);
                }
            }
        });
    }

    /**
     * Created lazily and reused; this activity is its listener, so its buttons arrive in
     * onTopAction and onBottomAction.
     */
    private ActionSheetDialog storageDialog;
    private void showStorageDialog(){
        if (null == storageDialog){
            storageDialog = new ActionSheetDialog(this, this);
            storageDialog.setTitle(getString(R.string.storage_perm_request));
            storageDialog.setDetail(getString(R.string.tip_storage_perm_feedback_pic_desc));
        }
        // Avoids stacking a second show when the page asks for a file while the sheet is already
        // open.
        if (!storageDialog.isShowing()){
            storageDialog.show();
        }
    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only report errors of the main page itself
            if (request.isForMainFrame() && request.getUrl().toString().equals(view.getUrl())){
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,  WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Without storage permission, ask for it instead of opening the chooser
            if (hasStoragePermission()){
                WebActivity.this.uploadMessageAboveL = filePathCallback;
                launchFileChooser();
                // Returning true tells the WebView the stored callback will be answered later; the
                // false below means it was not taken.
                return true;
            }else {
                showStorageDialog();
            }
            return false;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These variants store the callback and open the picker without the permission check
            // that onShowFileChooser makes.
            WebActivity.this.uploadMessage = uploadMsg;
            launchFileChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            WebActivity.this.uploadMessage = uploadMsg;
            launchFileChooser();
        }
    };

    /**
     * The extras written here are read back by initData ("TITLE") and getUrl ("URL").
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        toolbar = binding.toolbar;
        titleView = binding.tvTitle;
        webContainer = binding.flContainer;

        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // A blank title keeps the action bar from showing its own text, since the page title
            // is drawn in titleView.
            getSupportActionBar().setTitle(" ");
        }

        pageTitle = getIntent().getStringExtra("TITLE");
        // With a null or empty title the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(pageTitle)){
            titleView.setText(pageTitle);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // -1, -1 are MATCH_PARENT for both sides, so the web view fills the container; the
        // settings, clients and URL must all be set before go() loads the page.
        agentWeb = AgentWeb.with(this).setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator().setAgentWebWebSettings(createWebSettings()).setWebViewClient(webViewClient).setWebChromeClient(webChromeClient).createAgentWeb().ready().go(getUrl());
    }

    public IAgentWebSettings createWebSettings(){
        return new AbsAgentWebSettings() {
            // Filled by bindAgentWebSupport; setDownloader reads it for the permission
            // interceptor, so that binding has to run first or this is null.
            private AgentWeb agentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The listener passed in is not used; downloads are handled by the
                // DefaultDownloadImpl subclass built here.
                return super.setDownloader(webView,
                    new DefaultDownloadImpl(WebActivity.this, webView, agentWeb.getPermissionInterceptor()){
                        @Override
                        protected ResourceRequest createResourceRequest(String url) {
                            // Every download URL gets its own request from the download library,
                            // with indicator, retry count and blocking limit set before it is
                            // enqueued.
                            ResourceRequest rq = DownloadImpl.getInstance().with(getApplicationContext());
                            // 设置下载地址
                            rq.url(url);
                            rq.quickProgress();
                            rq.addHeader("", "");
                            rq.setEnableIndicator(true);
                            rq.autoOpenIgnoreMD5();
                            rq.setRetry(5);
                            rq.setBlockMaxTime(100000L);
                            return rq;
                        }

                        @Override
                        protected void taskEnqueue(ResourceRequest rq) {
                            // The result and progress overrides only defer to the adapter; onStart
                            // adds a short toast each time a download begins.
                            rq.enqueue(new DownloadListenerAdapter() {
                                @Override
                                public boolean onResult(@Nullable Throwable e, @Nullable Uri path, @Nullable String url, @NonNull Extra task) {
                                    return super.onResult(e, path, url, task);
                                }

                                @Override
                                @DownloadingListener.MainThread
                                public void onProgress(String url, long downloaded, long length, long usedTime) {
                                    super.onProgress(url, downloaded, length, usedTime);
                                }

                                @Override
                                public void onStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, Extra task) {
                                    super.onStart(url, userAgent, contentDisposition, mimeType, contentLength, task);
                                    Toaster.showShort("下载开始...");
                                }
                            });
                        }
                    }
                );
            }
        };
    }

    @Override
    protected ActivityWebBinding createViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the picker launched by this activity is handled; with no pending callback there is
        // nothing to answer.
        if (requestCode == 1001){
            if (uploadMessage == null && uploadMessageAboveL == null){
                return;
            }
            // Null for a cancel or a missing intent; otherwise the single data URI, which only the
            // older callback receives.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            // The newer multi-URI callback is answered first; the older one is used only when no
            // newer callback is pending.
            if (uploadMessageAboveL != null){
                handleFileChooserResult(requestCode, resultCode, intent);
            }else if (uploadMessage != null){
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // back() is true when the web view could go back in its own history; only when it could
        // not does the activity close.
        if (!agentWeb.back()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after super, and the activity is then removed from the app's
        // activity stack.
        agentWeb.getWebLifeCycle().onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; the default handling runs only when it does not consume the
        // event.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, and on resume it is resumed
        // before super.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onTopAction(String... params) {
        if (null != storageDialog){
            storageDialog.dismiss();
        }
        requestStoragePermission();
    }

    @Override
    public void onBottomAction(String... params) {
        if (null != storageDialog){
            storageDialog.dismiss();
        }
    }

    public String getUrl(){
        return getIntent().getStringExtra("URL");
    }
}
