/*
 * Serializable record of a video's title, location, path, category and media id; toString includes
 * only the title, location and path.
 */
package app.io;

import java.io.Serializable;

import com.util.DialogWindowHelper;

public final class VideoInfo implements Serializable {
    public String category;
    public String location;
    public String title;
    public String mediaId;
    public String path;

    @Override // java.lang.Object
    public final String toString() {
        return DialogWindowHelper.appendTwoStrings(new StringBuilder("Video{, title='").append(this.title).append("', location='")
                .append(this.location).append("', path='"), this.path, "'}");
    }
}
