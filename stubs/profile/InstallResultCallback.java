// Stands in for ProfileInstaller's DiagnosticsCallback result method as ProcessErrorHandler
// implements it.
package profile;

import java.io.Serializable;

public interface InstallResultCallback {
    void onMessage(int what, Serializable obj);
}
