// Stands in for Glide's internal one-argument form of com.bumptech.glide.request.RequestListener:
// a Glide request listener whose callbacks get only the error or the loaded resource. Both
// callbacks return false, so Glide still sets the resource or error drawable on the target.
package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import loaderror.LoadError;

@SuppressWarnings("rawtypes")
public interface ImageLoadListener extends RequestListener {
    void onLoadFailed(LoadError loadError);

    void onResourceReady(Object resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        onLoadFailed(new LoadError(e));
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
