// Stands in for the androidx.webkit boundary interface WebViewProviderBoundaryInterface (WebView support library).
package org.chromium.support_lib_boundary;

/**
 * Empty here; androidx.webkit's version declares methods.
 */
public interface WebViewProviderBoundaryInterface {
}
