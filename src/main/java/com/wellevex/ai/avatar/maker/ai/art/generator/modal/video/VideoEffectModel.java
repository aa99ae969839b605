/*
 * Holds the effects list from the remote config. The list starts empty rather than null, and
 * getEffects hands out that same list.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal.video;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote "video_config": the photo-to-video effects.
 */
public class VideoEffectModel {
    private List<VideoEffectItem> effects = new ArrayList<>();

    public List<VideoEffectItem> getEffects() { return effects; }
}
