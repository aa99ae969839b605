/*
 * Holds one SaveFolderFragment reference, set once at construction.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

public final class FragmentHolder {
    public final SaveFolderFragment target;

    public FragmentHolder(SaveFolderFragment target) {
        this.target = target;
    }
}
