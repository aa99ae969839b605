/*
 * Adds or removes a named web message listener on a WebView. Both calls delegate to Buffer.
 */
package com.iab.omid.library.applovin.utils;

import webmessage.Buffer;
import webmessage.WebMessageListener;

import android.webkit.WebView;

import webfeature.FeatureGate;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewMessageBridge {
    public void addListener(WebView webView, String str, Set<String> set, WebMessageListener webMessageListener) {
        Buffer.addListener(webView, str, set, webMessageListener);
    }

    public void removeListener(WebView webView, String str) {
        int flags = Buffer.flags;
        // When the feature gate reports no support, the exception from
        // FeatureGate.unsupportedException() is thrown, and the provider is never reached.
        if (!FeatureGate.webMessageListener.isSupported()) {
            throw FeatureGate.unsupportedException();
        }
        ((WebViewProviderBoundaryInterface) Buffer.getProvider(webView).impl).removeWebMessageListener(str);
    }
}
