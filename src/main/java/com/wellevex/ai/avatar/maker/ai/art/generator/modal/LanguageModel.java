/*
 * Holds one selectable language: its shown name, locale code and flag drawable.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

/**
 * One entry of the language list: its shown name, its locale code ("" for the default) and its
 * flag drawable.
 */
public class LanguageModel {
    private final String name;
    /**
     * Returned by both getCode and getLanguageCode; empty means the default language.
     */
    private final String code;
    /**
     * A drawable resource id.
     */
    private final int flag;

    public LanguageModel(String name, String code, int flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }

    public String getName() { return name; }

    public String getCode() { return code; }

    public String getLanguageCode() { return code; }

    public int getFlag() { return flag; }
}
