/*
 * Startup component contract: create builds the object, and dependencies lists classes built
 * first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface ComponentFactory {

    Object create(Context context);

    List dependencies();
}
