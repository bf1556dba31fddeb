/*
 * A WebView that shows one message's HTML through a bundled asset page. Once the page finishes
 * loading, the client calls the page's appendText function with the content string and the
 * localised show-more and show-less labels. The page reads colours and direction back through the
 * ZDAndroid bridge, which forwards to editListener, and any link it tries to open is handed to
 * another app instead.
 */
package com.zoho.desk.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.zoho.desk.conversation.util.ZDResourceUtil;

import org.json.JSONObject;

public class ZDRichTextEditor extends WebView {

    /**
     * Static, so a change affects every editor set up afterwards.
     */
    public static String encoding = "UTF-8";

    /**
     * Builds the call to execute a Javascript function.
     */
    public final String buildJsCall(Object... args) {
        // Arguments are joined raw, so string arguments must already be quoted: ("f", "1",
        // "\"a\"") gives javascript:f(1,"a"). A call with no arguments throws, since args[0] is
        // always read.
        final StringBuilder js = new StringBuilder();
        js.append("javascript:").append(args[0]).append("(");
        String delimiter = "";
        for (int i = 1; i < args.length; i++) {
            js.append(delimiter).append(args[i]);
            delimiter = ",";
        }
        js.append(")");
        return js.toString();
    }



    /**
     * The page calls these on WebView's background bridge thread, not the main thread; each
     * returns whatever editListener gives, which is null until a listener is set.
     */
    public class JsBridge  {

        @JavascriptInterface
        public String bubbleBackground() {
            return editListener.bubbleBackground();
        }

        @JavascriptInterface
        public String bubbleDirection() {
            return editListener.bubbleDirection();
        }

        @JavascriptInterface
        public String getEditorTextColor() {
            return editListener.getEditorTextColor();
        }

        @JavascriptInterface
        public String showMoreTextColor() {
            return editListener.showMoreTextColor();
        }

    }

    /**
     * Read only in onPageFinished, so setContent has to be called before the page finishes
     * loading; later changes are not shown unless the page loads again.
     */
    public String content="";

    /**
     * Placeholder listener that answers null to each query, so the bridge has something to call
     * before setOnEditListener.
     */
    public ZDEditorUtils.EditorListener editListener=new ZDEditorUtils.EditorListener() {
        @Override
        public String bubbleBackground() {
            return null;
        }

        @Override
        public String bubbleDirection() {
            return null;
        }

        @Override
        public String getEditorTextColor() {
            return null;
        }

        @Override
        public String showMoreTextColor() {
            return null;
        }

    };

    /**
     * Unlike the other constructors this one does not call setupWebView, so no page or bridge is
     * loaded.
     */
    public ZDRichTextEditor(Context context) {
        super(context);
    }

    public final String placeholder="";

    /**
     * Configures the WebView and loads the message page from the assets.
     */
    public final void setupWebView(@Nullable AttributeSet attrs) {
        // The client is set before loadUrl so onPageFinished fires for the asset page.
        setWebViewClient(new EditorWebViewClient());
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName(ZDRichTextEditor.this.encoding);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // Registered before the load so the page can reach ZDAndroid from its first script.
        addJavascriptInterface(new JsBridge(), "ZDAndroid");
        loadUrl("file:///android_asset/ZDMessageView.html");
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView(attrs);
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWebView(attrs);
    }

    public ZDRichTextEditor(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        setupWebView(attrs);
    }

    /**
     * Used to execute the Javascript function.
     * @param trigger Available in android 4.4+. < 4 versions use loadUrl("javascript:" + trigger)
     */
    public final void evaluateScript(@Nullable String trigger) {
        evaluateJavascript(trigger, null);
    }


    public class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // JSONObject.quote turns each text into a JavaScript string literal with quotes and
            // escapes, so content such as say "hi" arrives as "say \"hi\"".
            evaluateScript(buildJsCall("appendText", JSONObject.quote(content),JSONObject.quote(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_MORE)),JSONObject.quote(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SHOW_LESS))));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(intent);
            } catch (Exception exception) {
            }
            // Returning true keeps the WebView on the message page; a link that no app can open is
            // ignored.
            return true;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnEditListener(ZDEditorUtils.EditorListener editListener) {
        this.editListener = editListener;
    }
}
