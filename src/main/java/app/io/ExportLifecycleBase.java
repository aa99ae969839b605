/*
 * Abstract base that only declares it implements nUl_2 and adds no members.
 */
package app.io;

import androidx.lifecycle.nUl_2;

public abstract class ExportLifecycleBase implements nUl_2 {
}
