/*
 * Stores a target and a kind and declares no methods of its own, so any behavior comes from
 * SliderMoveListener.
 */
package com.applovin.impl.sdk;

import app.touch.SliderMoveListener;

/**
 * Small callback holding one target (import_); kind tells which screen made it. As a
 * SliderMoveListener its target is the BeforeAfter comparison whose divider is dragged.
 */
public final class auX_2 implements SliderMoveListener {
    public final Object import_;
    public final int kind;

    public auX_2(Object target, int kind) {
        this.import_ = target;
        this.kind = kind;
    }
}
