/*
 * Holds the parsed explore reply: the categories and, inside each one, its effects. Ad and
 * FeedBack are names for extra rows the feed inserts, so code reading names should expect them
 * next to the real categories.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The getExplore reply: a list of categories, each with its effects. The feed also adds rows of
 * its own, named {@link #Ad} and {@link #FeedBack}.
 */
public class CategoryResponse implements Serializable {
    public static final String Ad = "Ad";
    public static final String FeedBack = "FeedBack";

    private List<Category> categories = new ArrayList<>();

    /**
     * getCategories and getCategoryList return the same list object, so a change through one shows
     * through the other.
     */
    public List<Category> getCategories() { return categories; }

    public List<Category> getCategoryList() { return categories; }

    public static class Category implements Serializable {
        /**
         * Must be a whole number as text, because getCategoryType parses it: "3" gives 3, while
         * null or "abc" throws NumberFormatException.
         */
        private String id;
        private String name;
        /**
         * Starts as an empty list, so a new category returns no effects rather than null.
         */
        private ArrayList<EffectModel> items = new ArrayList<>();

        public String getId() { return id; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public ArrayList<EffectModel> getItems() { return items; }

        /** The category's effects, as the "effectModel" extra of the template screen. */
        public ArrayList<EffectModel> getEffectModel() { return items; }

        public String getCategoryName() { return name; }

        /** The category's type is its numeric id. */
        public int getCategoryType() { return Integer.parseInt(id); }
    }
}
