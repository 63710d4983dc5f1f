/*
 * Loads the bundled recipe list from the JSON asset into RecipeBean objects through JsonFileReader
 * and an Android JsonReader, turning each image name into a drawable id. The shared instance keeps
 * no cache, so every queryRecipes call opens and parses the file again and returns a new list.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.util.JsonReader;

import cn.hutool.core.io.IoUtil;

import com.example.exerciseui.bean.RecipeBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The recipes that ship with the app, in assets/recipes.json: an array of objects with title,
 * image (a drawable name), ingredients and practice.
 */
public class RecipeRepository {
    public static final RecipeRepository instance = new RecipeRepository();

    public static RecipeRepository getInstance() {
        return instance;
    }

    /**
     * Reads the file on each call. A missing or broken file gives the recipes read so far.
     */
    public List<RecipeBean> queryRecipes() {
        List<RecipeBean> recipes = new ArrayList<>();
        Context context = AppInfo2.getContext();
        // Null when the asset cannot be opened, and the empty list is returned then.
        JsonReader reader = JsonFileReader.openJson(context, "recipes.json");
        if (reader == null) {
            return recipes;
        }
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                RecipeBean bean = new RecipeBean();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Every value is read as a string, so a number is taken as its text, but a
                    // nested array or object throws IllegalStateException and ends the parse.
                    String value = reader.nextString();
                    if ("title".equals(name)) {
                        bean.title = value;
                    } else if ("image".equals(name)) {
                        // getIdentifier returns 0 for a name with no matching drawable, so such a
                        // recipe gets image id 0.
                        bean.imageResId = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
                    } else if ("ingredients".equals(name)) {
                        bean.ingredients = value;
                    } else if ("practice".equals(name)) {
                        bean.practice = value;
                    }
                }
                reader.endObject();
                // A recipe is added only after its object closes, so one broken midway is left out
                // while the recipes before it stay.
                recipes.add(bean);
            }
            reader.endArray();
        } catch (IOException | IllegalStateException e) {
            Logger4.log("RecipeRepository", "recipes.json: " + e);
        } finally {
            // Closes the reader whether the parse finished or failed.
            IoUtil.close(reader);
        }
        return recipes;
    }
}
