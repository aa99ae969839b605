/*
 * Plain holder for a template text and the text that replaces it. Both fields are read through
 * getters, and nothing in this class assigns them.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal.video;

/**
 * A text in a video template and the text that replaces it.
 */
public class TextDetail {
    private String inputText;
    private String outputText;

    public String getInputText() { return inputText; }

    public String getOutputText() { return outputText; }
}
