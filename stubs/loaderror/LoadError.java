// Stands in for the error Glide hands a failed load's listener: it carries Glide's GlideException.
package loaderror;

import com.bumptech.glide.load.engine.GlideException;

public final class LoadError {
    public final GlideException exception;

    public LoadError(GlideException exception) {
        this.exception = exception;
    }
}
