/*
 * Holds the parsed tools reply: the tools and, under featuredTools, the output ratios with their
 * render sizes.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.util.ArrayList;
import java.util.List;

/**
 * The getToolsList reply: the tools list and, under featuredTools, the output ratios with the
 * pixel size each is rendered at (handed on as the "ratioModel" extra).
 */
public class ToolsModel {
    /**
     * Both lists start empty, so a fresh instance returns empty lists rather than null.
     */
    private List<ToolsDatum> tools = new ArrayList<>();
    private List<Ratio> featuredTools = new ArrayList<>();

    public List<ToolsDatum> getTools() { return tools; }

    public List<Ratio> getFeaturedTools() { return featuredTools; }
}
