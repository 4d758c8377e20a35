/*
 * Registers a fixed set of shaped crafting recipes with the server through Bukkit. The one method
 * builds every recipe the same way. It makes an ItemStack result, sets a three-row shape where
 * each character stands for one grid slot, binds every character used in that shape to a Material,
 * and then passes the recipe to Bukkit.addRecipe. No fields are kept, so each call builds new
 * recipe objects and registers them again.
 */
package de.dalrania.missing_recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class ShapedRecipes {
    /**
     * Each recipe below is independent, so a block can be removed or reordered without affecting
     * the others. A new block needs every letter in its shape bound with setIngredient before it
     * is registered.
     */
    public void registerRecipes(){

        //Name tags
        ItemStack name_tag = new ItemStack(Material.NAME_TAG);
        ShapedRecipe name_tagRecipe = new ShapedRecipe(name_tag);
        // S sits in the top-right corner and P in the centre and bottom-left corner, forming a
        // diagonal line. The other six slots are bound to AIR.
        name_tagRecipe.shape("AAS", "APA", "PAA");
        name_tagRecipe.setIngredient('A', Material.AIR);
        name_tagRecipe.setIngredient('S', Material.STRING);
        name_tagRecipe.setIngredient('P', Material.PAPER);
        Bukkit.addRecipe(name_tagRecipe);

        // ------------------------------------------------------- Armor

        // Diamond horse armor
        ItemStack diamond_horse_amor = new ItemStack(Material.DIAMOND_BARDING);
        ShapedRecipe diamond_horse_amorRecipe = new ShapedRecipe(diamond_horse_amor);
        // Helmet in the top-right corner, two diamonds and the chestplate across the middle row,
        // and leggings in both bottom corners. The gold and iron recipes reuse this layout with
        // only the metal swapped.
        diamond_horse_amorRecipe.shape("AAH", "DDC", "LAL");
        diamond_horse_amorRecipe.setIngredient('A', Material.AIR);
        diamond_horse_amorRecipe.setIngredient('H', Material.DIAMOND_HELMET);
        diamond_horse_amorRecipe.setIngredient('D', Material.DIAMOND);
        diamond_horse_amorRecipe.setIngredient('L', Material.DIAMOND_LEGGINGS);
        diamond_horse_amorRecipe.setIngredient('C', Material.DIAMOND_CHESTPLATE);
        Bukkit.addRecipe(diamond_horse_amorRecipe);
        // Gold horse armor
        ItemStack gold_horse_amor = new ItemStack(Material.GOLD_BARDING);
        ShapedRecipe gold_horse_amorRecipe = new ShapedRecipe(gold_horse_amor);
        // Same slot layout as the diamond recipe, with G taking the place of D.
        gold_horse_amorRecipe.shape("AAH", "GGC", "LAL");
        gold_horse_amorRecipe.setIngredient('A', Material.AIR);
        gold_horse_amorRecipe.setIngredient('H', Material.GOLD_HELMET);
        gold_horse_amorRecipe.setIngredient('G', Material.GOLD_INGOT);
        gold_horse_amorRecipe.setIngredient('L', Material.GOLD_LEGGINGS);
        gold_horse_amorRecipe.setIngredient('C', Material.GOLD_CHESTPLATE);
        Bukkit.addRecipe(gold_horse_amorRecipe);
        // Iron horse armor
        ItemStack iron_horse_amor = new ItemStack(Material.IRON_BARDING);
        ShapedRecipe iron_horse_amorRecipe = new ShapedRecipe(iron_horse_amor);
        iron_horse_amorRecipe.shape("AAH", "IIC", "LAL");
        iron_horse_amorRecipe.setIngredient('A', Material.AIR);
        iron_horse_amorRecipe.setIngredient('H', Material.IRON_HELMET);
        iron_horse_amorRecipe.setIngredient('I', Material.IRON_INGOT);
        iron_horse_amorRecipe.setIngredient('L', Material.IRON_LEGGINGS);
        iron_horse_amorRecipe.setIngredient('C', Material.IRON_CHESTPLATE);
        Bukkit.addRecipe(iron_horse_amorRecipe);
        // Saddle
        ItemStack saddle = new ItemStack(Material.SADDLE);
        ShapedRecipe saddleRecipe = new ShapedRecipe(saddle);
        // Three leather across the top, string in the centre and an iron ingot bottom-centre.
        saddleRecipe.shape("LLL", "ASA", "AIA");
        saddleRecipe.setIngredient('A', Material.AIR);
        saddleRecipe.setIngredient('L', Material.LEATHER);
        saddleRecipe.setIngredient('I', Material.IRON_INGOT);
        saddleRecipe.setIngredient('S', Material.STRING);
        Bukkit.addRecipe(saddleRecipe);
        // Lead
        ItemStack leash = new ItemStack(Material.LEASH, 3);
        ShapedRecipe leashRecipe = new ShapedRecipe(leash);
        leashRecipe.shape("ASS", "ASS", "SAA");
        leashRecipe.setIngredient('A', Material.AIR);
        leashRecipe.setIngredient('S', Material.STRING);
        Bukkit.addRecipe(leashRecipe);

        // String from wool
        ItemStack string1 = new ItemStack(Material.STRING, 16);
        ItemStack string2 = new ItemStack(Material.STRING, 16);
        ShapedRecipe string1Recipe = new ShapedRecipe(string1);
        ShapedRecipe string2Recipe = new ShapedRecipe(string2);
        string1Recipe.shape("AWW", "AWW", "AAA");
        string2Recipe.shape("AAA", "AWW", "AWW");
        string1Recipe.setIngredient('A', Material.AIR);
        string2Recipe.setIngredient('A', Material.AIR);
        string1Recipe.setIngredient('W', Material.WOOL);
        string2Recipe.setIngredient('W', Material.WOOL);
        Bukkit.addRecipe(string1Recipe);
        Bukkit.addRecipe(string2Recipe);

        // Armor ------------------------------------------------------
        // Chainmail Helmet
        ItemStack chainmail_helmet1 = new ItemStack(Material.CHAINMAIL_HELMET);
        // The helmet pattern fills only two rows, so it is registered twice: once in the top two
        // rows and once in the bottom two. Iron fences stand in for chainmail.
        ItemStack chainmail_helmet2 = new ItemStack(Material.CHAINMAIL_HELMET);
        ShapedRecipe chainmail_helmet1Recipe = new ShapedRecipe(chainmail_helmet1);
        ShapedRecipe chainmail_helmet2Recipe = new ShapedRecipe(chainmail_helmet2);
        chainmail_helmet1Recipe.shape("III", "IAI", "AAA");
        chainmail_helmet2Recipe.shape("AAA", "III", "IAI");
        chainmail_helmet1Recipe.setIngredient('A', Material.AIR);
        chainmail_helmet2Recipe.setIngredient('A', Material.AIR);
        chainmail_helmet1Recipe.setIngredient('I', Material.IRON_FENCE);
        chainmail_helmet2Recipe.setIngredient('I', Material.IRON_FENCE);
        Bukkit.addRecipe(chainmail_helmet1Recipe);
        Bukkit.addRecipe(chainmail_helmet2Recipe);
        // Chainmail Chestplate
        ItemStack chainmail_chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ShapedRecipe chainmail_chestplateRecipe = new ShapedRecipe(chainmail_chestplate);
        // Eight fences with a gap top-centre fill the whole grid, so a single recipe covers it.
        chainmail_chestplateRecipe.shape("IAI", "III", "III");
        chainmail_chestplateRecipe.setIngredient('A', Material.AIR);
        chainmail_chestplateRecipe.setIngredient('I', Material.IRON_FENCE);
        Bukkit.addRecipe(chainmail_chestplateRecipe);
        // Chainmail Leggings
        ItemStack chainmail_leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
        ShapedRecipe chainmail_leggingsRecipe = new ShapedRecipe(chainmail_leggings);
        // Seven fences fill all three rows, leaving the centre and bottom-centre slots as AIR, so
        // one placement is enough.
        chainmail_leggingsRecipe.shape("III", "IAI", "IAI");
        chainmail_leggingsRecipe.setIngredient('A', Material.AIR);
        chainmail_leggingsRecipe.setIngredient('I', Material.IRON_FENCE);
        Bukkit.addRecipe(chainmail_leggingsRecipe);
        // Chainmail Boots
        ItemStack chainmail_boots1 = new ItemStack(Material.CHAINMAIL_BOOTS);
        ItemStack chainmail_boots2 = new ItemStack(Material.CHAINMAIL_BOOTS);
        ShapedRecipe chainmail_boots1Recipe = new ShapedRecipe(chainmail_boots1);
        ShapedRecipe chainmail_boots2Recipe = new ShapedRecipe(chainmail_boots2);
        // Like the helmet, the boots take only two rows. The pattern is registered in the bottom
        // two rows and again in the top two.
        chainmail_boots1Recipe.shape("AAA", "IAI", "IAI");
        chainmail_boots2Recipe.shape("IAI", "IAI", "AAA");
        chainmail_boots1Recipe.setIngredient('A', Material.AIR);
        chainmail_boots2Recipe.setIngredient('A', Material.AIR);
        chainmail_boots1Recipe.setIngredient('I', Material.IRON_FENCE);
        chainmail_boots2Recipe.setIngredient('I', Material.IRON_FENCE);
        Bukkit.addRecipe(chainmail_boots1Recipe);
        Bukkit.addRecipe(chainmail_boots2Recipe);

    }
}
