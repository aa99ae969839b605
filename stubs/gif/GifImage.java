// Stands in for Glide's GifDrawable: its state holds the source the GIF was decoded from.
package gif;

public class GifImage {
    public static class State {
        public Object source;
    }

    public State state = new State();
}
