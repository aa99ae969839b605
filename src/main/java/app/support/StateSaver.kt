/*
 * Supplies saved-state bundles in one of two ways, chosen by the constructor. The registry
 * constructor registers this instance under the restarter key, so the registry asks it for state
 * later.
 */
package app.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.collections.CollectionUtils
import app.common.KeyValuePair
import app.savedstate.StateProvider
import app.savedstate.StateRegistry
import app.state.BundleFactory
import java.util.ArrayList
import java.util.LinkedHashSet

/** Kind 0 saves state for an activity; kind 1 saves the set of classes to restore. */
class StateSaver : StateProvider {
    val kind: Int
    val source: Any
    constructor(activity: AppCompatActivity) {
        kind = 0
        source = activity
    }

    constructor(savedRegistry: StateRegistry) {
        kind = 1
        source = LinkedHashSet<String>()
        savedRegistry.registerProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (source as AppCompatActivity).goto_()
                // The returned bundle is always empty, and the activity's goto_ call is the only
                // effect.
                return bundle
            }

            else -> {
                val bundle = BundleFactory.create(*emptyArray<KeyValuePair>())
                val list = CollectionUtils.toList(source as LinkedHashSet<*>)
                // putStringArrayList needs an ArrayList, so the list is reused when it already is
                // one and copied otherwise. An empty set gives an empty list under
                // classes_to_restore.
                var arrayList: ArrayList<String>? = list as? ArrayList<String>
                if (arrayList == null) {
                    arrayList = ArrayList<String>(list as List<String>)
                }
                bundle.putStringArrayList("classes_to_restore", arrayList)
                return bundle
            }
        }
    }
}
