/*
 * Registers shapeless crafting recipes with the server, where only the set of ingredients matters
 * and not their grid position. registerRecipes builds each recipe by creating the result
 * ItemStack, adding one slot per addIngredient call, and passing it to Bukkit.addRecipe. No state
 * is kept, so each call registers fresh recipe objects.
 */
package de.dalrania.missing_recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;

public class ShapelessRecipes {
    public void registerRecipes(){

        // One cobweb yields a stack of 9 string, the reverse of the web recipe below.
        ItemStack string = new ItemStack(Material.STRING, 9);
        ShapelessRecipe stringRecipe = new ShapelessRecipe(string);
        stringRecipe.addIngredient(Material.WEB);
        Bukkit.addRecipe(stringRecipe);

        ItemStack web = new ItemStack(Material.WEB);
        ShapelessRecipe webRecipe = new ShapelessRecipe(web);
        // Each addIngredient call claims one slot, so these nine calls need the full 3x3 grid of
        // string to make one web. That round trip turns one web into 9 string and back.
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        webRecipe.addIngredient(Material.STRING);
        Bukkit.addRecipe(webRecipe);

        ItemStack huge_mushroom_2 = new ItemStack(Material.HUGE_MUSHROOM_2);
        ShapelessRecipe huge_mushroom_2Recipe = new ShapelessRecipe(huge_mushroom_2);
        // Nine red mushrooms, one per call, fill the grid to make one HUGE_MUSHROOM_2 block. The
        // red_mushroom recipe further down reverses it.
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        huge_mushroom_2Recipe.addIngredient(Material.RED_MUSHROOM);
        Bukkit.addRecipe(huge_mushroom_2Recipe);

        ItemStack huge_mushroom_1 = new ItemStack(Material.HUGE_MUSHROOM_1);
        ShapelessRecipe huge_mushroom_1Recipe = new ShapelessRecipe(huge_mushroom_1);
        // Same pattern as above: nine brown mushrooms make one HUGE_MUSHROOM_1.
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        huge_mushroom_1Recipe.addIngredient(Material.BROWN_MUSHROOM);
        Bukkit.addRecipe(huge_mushroom_1Recipe);

        // The count of 9 matches the nine mushrooms consumed above, so breaking a HUGE_MUSHROOM_1
        // back down returns exactly what went in.
        ItemStack brown_mushroom = new ItemStack(Material.BROWN_MUSHROOM, 9);
        ShapelessRecipe brown_mushroomRecipe = new ShapelessRecipe(brown_mushroom);
        brown_mushroomRecipe.addIngredient(Material.HUGE_MUSHROOM_1);
        Bukkit.addRecipe(brown_mushroomRecipe);

        // Reverses the HUGE_MUSHROOM_2 recipe at the same 9-to-1 ratio.
        ItemStack red_mushroom = new ItemStack(Material.RED_MUSHROOM, 9);
        ShapelessRecipe red_mushroomRecipe = new ShapelessRecipe(red_mushroom);
        red_mushroomRecipe.addIngredient(Material.HUGE_MUSHROOM_2);
        Bukkit.addRecipe(red_mushroomRecipe);

        ItemStack obsidian = new ItemStack(Material.OBSIDIAN);
        ShapelessRecipe obsidianRecipe = new ShapelessRecipe(obsidian);
        // A water bucket and a lava bucket together, in any slots, make one obsidian. The result
        // count defaults to 1.
        obsidianRecipe.addIngredient(Material.WATER_BUCKET);
        obsidianRecipe.addIngredient(Material.LAVA_BUCKET);
        Bukkit.addRecipe(obsidianRecipe);
    }
}
