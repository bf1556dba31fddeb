// RichTextWebView's page script (buildHtmlDocument loads it first): ZDWebViewJsHandler takes the
// commands RichTextWebView sends through buildCommand. The page's content is the document body.
const ZDWebViewJsHandler = {
    // Relative image and link addresses in the content resolve against url.
    appendBaseNode(url) {
        const base = document.createElement('base');
        base.href = url;
        document.head.appendChild(base);
    },

    // Colours arrive as CSS hex ("#00000000" for transparent).
    setBackgroundColor(color) {
        document.body.style.backgroundColor = color;
    },

    setColor(color) {
        document.body.style.color = color;
    },

    // The size arrives in sp, which the page's CSS pixels (the viewport is device-width) match.
    setFontSize(size) {
        document.body.style.fontSize = size + 'px';
    },

    // The line height arrives in device pixels, already converted from dp.
    setLineHeight(height) {
        document.body.style.lineHeight = (height / window.devicePixelRatio) + 'px';
    },

    // "ltr" or "rtl", from the app's locale.
    setDirection(direction) {
        document.body.dir = direction;
    },

    // Replaces the content and tells the native side it is loaded (onEditorReady follows).
    setContent(content, isHtml) {
        if (isHtml) {
            document.body.innerHTML = content;
        } else {
            document.body.textContent = content;
        }
        ZDWebViewNativeHandler.onContentLoaded();
    },

    getContent() {
        return document.body.innerHTML;
    },

    getPlainText() {
        return document.body.innerText;
    },
};
