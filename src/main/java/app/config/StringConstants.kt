/*
 * Holds shared named string values as mutable @JvmField vars, so Java callers read them as plain
 * static fields and any caller can reassign them at runtime. BillingConfig's logger setup reads
 * playBillingLibraryKey as the transport name.
 */
package app.config

object StringConstants {
    @JvmField var fc1BiasKey: String = "fc1.bias"
    @JvmField var customEventAdapterName: String = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter"
    @JvmField var yCbCrCoefficientsKey: String = "YCbCrCoefficients"
    @JvmField var androidClientInfoKey: String = "androidClientInfo"
    @JvmField var responseIdLabel: String = "Response ID"
    @JvmField var inAppBillingServiceName: String = "com.android.vending.billing.IInAppBillingService"
    @JvmField var legitimateInterestsKey: String = "IABTCF_PurposeLegitimateInterests"
    @JvmField var firebaseOptionsKey: String = "Firebase.app.options"
    /**
     * Ends with a space, so the value it introduces is appended directly.
     */
    @JvmField var revenueListenerPrefix: String = "Setting revenue listener: "
    @JvmField var localeKey: String = "locale"
    @JvmField var recycleIgnoredViewError: String = "Trying to recycle an ignored view holder. You should first call stopIgnoringView(view) before calling recycle."
    @JvmField var responseCodeKey: String = "RESPONSE_CODE"
    @JvmField var pnCode: String = "pn"
    @JvmField var matZerosError: String = "cv::Mat::zeros(int, int*, int)"
    @JvmField var imageEditorBackKey: String = "ImageEditor_back"
    @JvmField var lockFreeNodeCastError: String = "null cannot be cast to non-null type kotlinx.coroutines.internal.LockFreeLinkedListNode{ kotlinx.coroutines.internal.LockFreeLinkedListKt.Node }"
    @JvmField var defaultArgumentsError: String = "Super calls with default arguments not supported in this target, function: createLogInActivityResultContract"
    /**
     * Holds one %s placeholder and is meant to be formatted with a single argument.
     */
    @JvmField var undeclaredEventError: String = "Attempting to publish an undeclared event %s."
    /**
     * Ends with an open parenthesis, so callers append the state and close it themselves.
     */
    @JvmField var serviceComponentError: String = "getServiceComponent() called while not connected (state="
    @JvmField var tabletModelName: String = "TB3-730X"
    @JvmField var substringPlaceholder: String = "substring(...)"
    /**
     * Ends with a space, so the condition text is appended after it.
     */
    @JvmField var refillBufferError: String = "refillBuffer() called when "
    @JvmField var embeddedSizeError: String = "CodedInputStream encountered an embedded string or message which claimed to have negative size."
    @JvmField var randomUuidCall: String = "randomUUID().toString()"
    @JvmField var jbyteTypedef: String = "    typedef signed char jbyte;"
    @JvmField var measurementReceiverName: String = "com.google.android.gms.measurement.AppMeasurementReceiver"
    @JvmField var failedToShowPrefix: String = "Failed to show "
    @JvmField var appLovinSdkTag: String = "AppLovinSdk"
    /**
     * Starts with a space so it can follow other text in a concatenated message.
     */
    @JvmField var sizeLabel: String = " size="
    @JvmField var hashPrefix: String = "  #"
    @JvmField var ytCode: String = "YT"
    @JvmField var playBillingLibraryKey: String = "PLAY_BILLING_LIBRARY"
    /**
     * Opens with a quote and comma, closing one quoted value and opening the next in a built
     * string.
     */
    @JvmField var bannerImgSeparator: String = "', banner_img='"
    @JvmField var billingClientTag: String = "BillingClient"
    @JvmField var qoeCachedBytesKey: String = "qoeCachedBytes"
    @JvmField var strokeLineJoinKey: String = "strokeLineJoin"
    @JvmField var staleDataDeletionKey: String = "measurement.upload.stale_data_deletion_interval"
    /**
     * Starts with a comma so it continues a list of fields.
     */
    @JvmField var deliveryTypeLabel: String = ", deliveryType="
    @JvmField var savedStateHandlesError: String = "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call"
    @JvmField var sfixed32Type: String = "SFIXED32"
    @JvmField var profileKey: String = "profile"
    /**
     * Starts with a space so it closes a list begun with an opening bracket.
     */
    @JvmField var bracketSuffix: String = " ]"
}
