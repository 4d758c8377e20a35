// Stand-in for the Bukkit API's org.bukkit.Bukkit: the server's list of crafting recipes.
package org.bukkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.bukkit.inventory.Recipe;

public final class Bukkit {
    /**
     * Starts empty, unlike a real server, whose recipeIterator also yields the vanilla recipes.
     */
    private static final List<Recipe> recipes = new ArrayList<>();

    private Bukkit() {
    }

    public static boolean addRecipe(Recipe recipe) {
        NamespacedKey key = ((Keyed) recipe).getKey();
        for (Recipe registered : recipes) {
            if (((Keyed) registered).getKey().equals(key)) {
                throw new IllegalStateException("Duplicate recipe ignored with ID " + key);
            }
        }
        return recipes.add(recipe);
    }

    public static Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }

    public static void clearRecipes() {
        recipes.clear();
    }
}
