// Builds media's AudioAttributesImplApi21 from platform attributes; its constructor is
// package-private in the served androidx.media.
package androidx.media;

import android.media.AudioAttributes;

public final class AudioAttributesImpls {
    private AudioAttributesImpls() {
    }

    public static AudioAttributesImpl api21(AudioAttributes attributes) {
        return new AudioAttributesImplApi21(attributes);
    }
}
