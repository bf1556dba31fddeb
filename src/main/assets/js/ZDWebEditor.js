// RichTextWebView's editor script (loaded after ZDWebView.js): ZDWebViewEditorJSHandler takes the
// editing commands, and the listeners below report typing, the caret and focus to the native
// ZDWebViewNativeHandler. The document body is the editor.
const ZDWebViewEditorJSHandler = {
    setEditable(isEditable) {
        document.body.contentEditable = isEditable;
    },

    // ZDWebView.css shows the hint while the body is empty.
    setHint(hint) {
        document.body.dataset.hint = hint;
    },

    // Focuses the editor with the caret after the last of its content.
    setFocusToContent() {
        const range = document.createRange();
        range.selectNodeContents(document.body);
        range.collapse(false);
        const selection = window.getSelection();
        selection.removeAllRanges();
        selection.addRange(range);
        document.body.focus();
    },
};

// The caret's top from the top of the page in CSS pixels (dp, as the native side reads it). The
// bridge's parameters are strings, so the number goes as one.
function caretOffsetTop() {
    const selection = window.getSelection();
    if (!selection.rangeCount) return '0';
    const range = selection.getRangeAt(0);
    let rect = range.getBoundingClientRect();
    // A caret on an empty line has no box; the element holding it stands in.
    if (!rect.height) {
        const node = range.startContainer;
        rect = (node.nodeType === Node.ELEMENT_NODE ? node : node.parentNode).getBoundingClientRect();
    }
    return String(rect.top + window.scrollY);
}

document.addEventListener('input', () => {
    // An emptied editor keeps the browser's <br>; clearing it shows the hint again and reports
    // the content as empty.
    if (!document.body.textContent && !document.body.querySelector('img')) {
        document.body.innerHTML = '';
    }
    ZDWebViewNativeHandler.onContentChanged(document.body.innerHTML);
});

document.addEventListener('keyup', () => {
    ZDWebViewNativeHandler.onKeyUp(caretOffsetTop());
});

// Only the editor body's own focus counts, not a link's in read-only content.
document.addEventListener('focusin', (event) => {
    if (event.target === document.body) {
        ZDWebViewNativeHandler.onFocusChange('true', caretOffsetTop());
    }
});

document.addEventListener('focusout', (event) => {
    if (event.target === document.body) {
        ZDWebViewNativeHandler.onFocusChange('false', caretOffsetTop());
    }
});
