package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.util.ArrayList;
import java.util.List;

/**
 * The getToolsList reply: the tools list and the featured tools.
 */
public class ToolsModel {
    private List<ToolsDatum> tools = new ArrayList<>();
    private List<ToolsDatum> featuredTools = new ArrayList<>();

    public List<ToolsDatum> getTools() { return tools; }

    public List<ToolsDatum> getFeaturedTools() { return featuredTools; }
}
