/*
 * Registers optional extra crafting recipes with the server, each group switched on or off by a
 * boolean in the plugin's config.yml. On enable the plugin starts an update check, then loads
 * config.yml and fills in any missing switch with its default, and only then builds and registers
 * the recipes whose switch reads true. Every recipe pairs a result item and a key namespaced to
 * this plugin with a shaped or shapeless ingredient list, and is handed to Bukkit.addRecipe.
 * Switches are read once per enable, so edits to the file take effect on the next enable.
 */
package de.dalrania.missing_recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class whose onEnable and onDisable the server calls. It declares no fields: its
 * state lives in the config inherited from JavaPlugin and in the server's recipe list.
 */
public class Main extends JavaPlugin {
    /**
     * Order matters: initConfig must run before registerRecipes, because every recipe group is
     * guarded by a getConfig().getBoolean switch that only holds the file's values and the
     * defaults once initConfig has run. The update check is started before either step.
     */
    @Override
    public void onEnable() {
        new UpdateChecker(this).checkForUpdate();

        initConfig();
        registerRecipes();
    }

    /**
     * Does nothing, so recipes added during onEnable are not removed here.
     */
    @Override
    public void onDisable() {
    }

    /**
     * Re-reads config.yml, registers a default for each of the twelve Recipe switches, and writes
     * the merged result back. Because copyDefaults(true) copies only keys absent from the loaded
     * file, values a user already set survive: a file holding Recipe.elytra set to true keeps it,
     * while a file missing Recipe.map gets Recipe.map set to true written in. The defaults turn on
     * nine groups and leave mushroom_blocks, cob_web_from_strings and elytra off.
     */
    private void initConfig(){
        // Loads the file from disk first, so the defaults below are merged into its current
        // contents.
        reloadConfig();
        getConfig().options().header("Only edit true and false!");
        getConfig().addDefault("Recipe.name_tag", true);
        getConfig().addDefault("Recipe.horse_amor", true);
        getConfig().addDefault("Recipe.saddle", true);
        getConfig().addDefault("Recipe.leash", true);
        getConfig().addDefault("Recipe.chain_amor", true);
        getConfig().addDefault("Recipe.map", true);
        getConfig().addDefault("Recipe.mushroom_blocks", false);
        getConfig().addDefault("Recipe.cob_web_from_strings", false);
        getConfig().addDefault("Recipe.strings_from_cob_web", true);
        getConfig().addDefault("Recipe.strings_from_wool", true);
        getConfig().addDefault("Recipe.elytra", false);
        getConfig().addDefault("Recipe.better_lever", true);
        // Without this the defaults would still answer getBoolean, but they would not be written
        // out, so the file would show no switches to edit.
        getConfig().options().copyDefaults(true);
        // Writes the merged config, including any newly added keys, back to config.yml.
        saveConfig();

        // Printed to standard output on every call, whether or not any key was added.
        System.out.println("[Missing_Recipes] Successfully (re)loaded config.yml");
    }

    /**
     * Builds and registers each recipe group whose switch is true; a false switch skips the whole
     * group. Each recipe gets a NamespacedKey under this plugin, and the key strings in this
     * method are all distinct, so a new recipe needs a fresh key name. Shaped patterns are three
     * strings of three characters read top row first, each character bound by setIngredient, with
     * 'A' bound to AIR for cells that carry no item.
     */
    private void registerRecipes() {
        if (getConfig().getBoolean("Recipe.name_tag")) {
            //name_tag
            ItemStack name_tag = new ItemStack(Material.NAME_TAG);
            // The key string identifies the recipe to the server; changing it registers the recipe
            // under a different id.
            NamespacedKey name_tag_key = new NamespacedKey(this, "name_tag");
            ShapedRecipe name_tagRecipe = new ShapedRecipe(name_tag_key, name_tag);
            // String in the top right, paper in the centre and in the bottom left, every other
            // cell empty; yields one name tag.
            name_tagRecipe.shape("AAS", "APA", "PAA");
            name_tagRecipe.setIngredient('A', Material.AIR);
            name_tagRecipe.setIngredient('S', Material.STRING);
            name_tagRecipe.setIngredient('P', Material.PAPER);

            Bukkit.addRecipe(name_tagRecipe);
        }

        // One switch covers all three horse armors, which share one layout and differ only in
        // material.
        if (getConfig().getBoolean("Recipe.horse_amor")) {
            //diamond_horse_amor
            ItemStack diamond_horse_amor = new ItemStack(Material.DIAMOND_HORSE_ARMOR);
            NamespacedKey diamond_horse_amor_key = new NamespacedKey(this, "diamond_horse_amor");
            ShapedRecipe diamond_horse_amorRecipe = new ShapedRecipe(diamond_horse_amor_key, diamond_horse_amor);
            // Helmet in the top right, two diamonds then a chestplate across the middle row,
            // leggings in both bottom corners: a helmet, a chestplate, two leggings and two
            // diamonds for one diamond horse armor.
            diamond_horse_amorRecipe.shape("AAH", "DDC", "LAL");
            diamond_horse_amorRecipe.setIngredient('A', Material.AIR);
            diamond_horse_amorRecipe.setIngredient('H', Material.DIAMOND_HELMET);
            diamond_horse_amorRecipe.setIngredient('D', Material.DIAMOND);
            diamond_horse_amorRecipe.setIngredient('L', Material.DIAMOND_LEGGINGS);
            diamond_horse_amorRecipe.setIngredient('C', Material.DIAMOND_CHESTPLATE);

            Bukkit.addRecipe(diamond_horse_amorRecipe);

            //gold_horse_amor
            ItemStack gold_horse_amor = new ItemStack(Material.GOLDEN_HORSE_ARMOR);
            NamespacedKey gold_horse_amor_key = new NamespacedKey(this, "gold_horse_amor");
            ShapedRecipe gold_horse_amorRecipe = new ShapedRecipe(gold_horse_amor_key, gold_horse_amor);
            // Same layout as the diamond recipe, with gold ingots in the middle row and golden
            // armor pieces around them.
            gold_horse_amorRecipe.shape("AAH", "GGC", "LAL");
            gold_horse_amorRecipe.setIngredient('A', Material.AIR);
            gold_horse_amorRecipe.setIngredient('H', Material.GOLDEN_HELMET);
            gold_horse_amorRecipe.setIngredient('G', Material.GOLD_INGOT);
            gold_horse_amorRecipe.setIngredient('L', Material.GOLDEN_LEGGINGS);
            gold_horse_amorRecipe.setIngredient('C', Material.GOLDEN_CHESTPLATE);

            Bukkit.addRecipe(gold_horse_amorRecipe);

            //iron_horse_amor
            ItemStack iron_horse_amor = new ItemStack(Material.IRON_HORSE_ARMOR);
            NamespacedKey iron_horse_amor_key = new NamespacedKey(this, "iron_horse_amor");
            ShapedRecipe iron_horse_amorRecipe = new ShapedRecipe(iron_horse_amor_key, iron_horse_amor);
            // Same layout again, with iron ingots and iron armor pieces.
            iron_horse_amorRecipe.shape("AAH", "IIC", "LAL");
            iron_horse_amorRecipe.setIngredient('A', Material.AIR);
            iron_horse_amorRecipe.setIngredient('H', Material.IRON_HELMET);
            iron_horse_amorRecipe.setIngredient('I', Material.IRON_INGOT);
            iron_horse_amorRecipe.setIngredient('L', Material.IRON_LEGGINGS);
            iron_horse_amorRecipe.setIngredient('C', Material.IRON_CHESTPLATE);

            Bukkit.addRecipe(iron_horse_amorRecipe);
        }

        if (getConfig().getBoolean("Recipe.saddle")) {
            //saddle
            ItemStack saddle = new ItemStack(Material.SADDLE);
            NamespacedKey saddle_key = new NamespacedKey(this, "saddle");
            ShapedRecipe saddleRecipe = new ShapedRecipe(saddle_key, saddle);
            // Three leather across the top, string in the centre, an iron ingot in the bottom
            // centre.
            saddleRecipe.shape("LLL", "ASA", "AIA");
            saddleRecipe.setIngredient('A', Material.AIR);
            saddleRecipe.setIngredient('L', Material.LEATHER);
            saddleRecipe.setIngredient('I', Material.IRON_INGOT);
            saddleRecipe.setIngredient('S', Material.STRING);

            Bukkit.addRecipe(saddleRecipe);
        }

        if (getConfig().getBoolean("Recipe.leash")) {
            //leash
            ItemStack leash = new ItemStack(Material.LEAD, 3);
            NamespacedKey lead_key = new NamespacedKey(this, "lead");
            ShapedRecipe leashRecipe = new ShapedRecipe(lead_key, leash);
            // Strings form a two-by-two block in the upper right, plus one in the bottom left
            // corner.
            leashRecipe.shape("ASS", "ASS", "SAA");
            leashRecipe.setIngredient('A', Material.AIR);
            leashRecipe.setIngredient('S', Material.STRING);

            Bukkit.addRecipe(leashRecipe);
        }

        if (getConfig().getBoolean("Recipe.chain_amor")) {
            //chain_amor
            ItemStack chainmail_helmet1 = new ItemStack(Material.CHAINMAIL_HELMET);
            ItemStack chainmail_helmet2 = new ItemStack(Material.CHAINMAIL_HELMET);
            NamespacedKey chainmail_helmet1_key = new NamespacedKey(this, "chainmail_helmet1");
            NamespacedKey chainmail_helmet2_key = new NamespacedKey(this, "chainmail_helmet2");
            ShapedRecipe chainmail_helmet1Recipe = new ShapedRecipe(chainmail_helmet1_key, chainmail_helmet1);
            ShapedRecipe chainmail_helmet2Recipe = new ShapedRecipe(chainmail_helmet2_key, chainmail_helmet2);
            // Five bars: a full top row and the two outer cells of the middle row; helmet2 shows
            // the same outline one row lower.
            chainmail_helmet1Recipe.shape("III", "IAI", "AAA");
            chainmail_helmet2Recipe.shape("AAA", "III", "IAI");
            chainmail_helmet1Recipe.setIngredient('A', Material.AIR);
            chainmail_helmet2Recipe.setIngredient('A', Material.AIR);
            chainmail_helmet1Recipe.setIngredient('I', Material.IRON_BARS);
            chainmail_helmet2Recipe.setIngredient('I', Material.IRON_BARS);

            Bukkit.addRecipe(chainmail_helmet1Recipe);
            Bukkit.addRecipe(chainmail_helmet2Recipe);

            ItemStack chainmail_chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
            NamespacedKey chainmail_chestplate_key = new NamespacedKey(this, "hainmail_chestplate");
            ShapedRecipe chainmail_chestplateRecipe = new ShapedRecipe(chainmail_chestplate_key, chainmail_chestplate);
            // Eight bars fill the grid except the top centre.
            chainmail_chestplateRecipe.shape("IAI", "III", "III");
            chainmail_chestplateRecipe.setIngredient('A', Material.AIR);
            chainmail_chestplateRecipe.setIngredient('I', Material.IRON_BARS);

            Bukkit.addRecipe(chainmail_chestplateRecipe);

            ItemStack chainmail_leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
            NamespacedKey chainmail_leggings_key = new NamespacedKey(this, "hainmail_leggings");
            ShapedRecipe chainmail_leggingsRecipe = new ShapedRecipe(chainmail_leggings_key, chainmail_leggings);
            // Seven bars: a full top row, then both side columns below it.
            chainmail_leggingsRecipe.shape("III", "IAI", "IAI");
            chainmail_leggingsRecipe.setIngredient('A', Material.AIR);
            chainmail_leggingsRecipe.setIngredient('I', Material.IRON_BARS);

            Bukkit.addRecipe(chainmail_leggingsRecipe);

            ItemStack chainmail_boots1 = new ItemStack(Material.CHAINMAIL_BOOTS);
            ItemStack chainmail_boots2 = new ItemStack(Material.CHAINMAIL_BOOTS);
            NamespacedKey chainmail_boots1_key = new NamespacedKey(this, "hainmail_boots1");
            NamespacedKey chainmail_boots2_key = new NamespacedKey(this, "hainmail_boots2");
            ShapedRecipe chainmail_boots1Recipe = new ShapedRecipe(chainmail_boots1_key, chainmail_boots1);
            ShapedRecipe chainmail_boots2Recipe = new ShapedRecipe(chainmail_boots2_key, chainmail_boots2);
            // Four bars in the two outer columns; boots1 uses the middle and bottom rows, boots2
            // the top and middle rows.
            chainmail_boots1Recipe.shape("AAA", "IAI", "IAI");
            chainmail_boots2Recipe.shape("IAI", "IAI", "AAA");
            chainmail_boots1Recipe.setIngredient('A', Material.AIR);
            chainmail_boots2Recipe.setIngredient('A', Material.AIR);
            chainmail_boots1Recipe.setIngredient('I', Material.IRON_BARS);
            chainmail_boots2Recipe.setIngredient('I', Material.IRON_BARS);

            Bukkit.addRecipe(chainmail_boots1Recipe);
            Bukkit.addRecipe(chainmail_boots2Recipe);
        }

        if (getConfig().getBoolean("Recipe.map")) {
            //map
            ItemStack map = new ItemStack(Material.MAP);
            NamespacedKey map_key = new NamespacedKey(this, "map");
            // Shapeless, so a single paper in any cell gives one map.
            ShapelessRecipe mapRecipe = new ShapelessRecipe(map_key, map);
            mapRecipe.addIngredient(Material.PAPER);

            Bukkit.addRecipe(mapRecipe);
        }

        // Off by default. Turns nine mushrooms into one block and one block back into nine
        // mushrooms, for both colours.
        if (getConfig().getBoolean("Recipe.mushroom_blocks")) {
            //huge_mushroom_2
            ItemStack huge_mushroom_2 = new ItemStack(Material.RED_MUSHROOM_BLOCK);
            NamespacedKey huge_mushroom_2_key = new NamespacedKey(this, "huge_mushroom_2");
            // Nine separate addIngredient calls, so all nine grid cells must hold a red mushroom
            // for the block to be produced.
            ShapelessRecipe huge_mushroom_2Recipe = new ShapelessRecipe(huge_mushroom_2_key, huge_mushroom_2);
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

            //huge_mushroom_1
            ItemStack huge_mushroom_1 = new ItemStack(Material.BROWN_MUSHROOM_BLOCK);
            NamespacedKey huge_mushroom_1_key = new NamespacedKey(this, "huge_mushroom_1");
            // Same nine-ingredient form as the red block, using brown mushrooms.
            ShapelessRecipe huge_mushroom_1Recipe = new ShapelessRecipe(huge_mushroom_1_key, huge_mushroom_1);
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

            //brown_mushroom
            ItemStack brown_mushroom = new ItemStack(Material.BROWN_MUSHROOM, 9);
            NamespacedKey brown_mushroom_key = new NamespacedKey(this, "brown_mushroom");
            ShapelessRecipe brown_mushroomRecipe = new ShapelessRecipe(brown_mushroom_key, brown_mushroom);
            brown_mushroomRecipe.addIngredient(Material.BROWN_MUSHROOM_BLOCK);

            Bukkit.addRecipe(brown_mushroomRecipe);

            //red_mushroom
            ItemStack red_mushroom = new ItemStack(Material.RED_MUSHROOM, 9);
            NamespacedKey red_mushroom_key = new NamespacedKey(this, "red_mushroom");
            ShapelessRecipe red_mushroomRecipe = new ShapelessRecipe(red_mushroom_key, red_mushroom);
            red_mushroomRecipe.addIngredient(Material.RED_MUSHROOM_BLOCK);

            Bukkit.addRecipe(red_mushroomRecipe);
        }

        // Off by default. Nine strings make one cobweb; with strings_from_cob_web also on, that
        // cobweb turns back into the same nine strings.
        if (getConfig().getBoolean("Recipe.cob_web_from_strings")){
            //web
            NamespacedKey web_key = new NamespacedKey(this, "web");
            ItemStack web = new ItemStack(Material.COBWEB);
            ShapelessRecipe webRecipe = new ShapelessRecipe(web_key, web);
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
        }

        if (getConfig().getBoolean("Recipe.strings_from_cob_web")){
            //string, from web
            ItemStack string = new ItemStack(Material.STRING, 9);
            NamespacedKey string_key = new NamespacedKey(this, "string");
            ShapelessRecipe stringRecipe = new ShapelessRecipe(string_key, string);
            stringRecipe.addIngredient(Material.COBWEB);

            Bukkit.addRecipe(stringRecipe);
        }

        if (getConfig().getBoolean("Recipe.strings_from_wool")){
            //string, from wool
            ItemStack string2 = new ItemStack(Material.STRING, 4);
            NamespacedKey string2_key = new NamespacedKey(this, "string2");
            ShapelessRecipe string2Recipe = new ShapelessRecipe(string2_key, string2);
            string2Recipe.addIngredient(Material.WHITE_WOOL);

            Bukkit.addRecipe(string2Recipe);
        }

        // Off by default.
        if (getConfig().getBoolean("Recipe.elytra")){
            //elytra
            ItemStack elytra = new ItemStack(Material.ELYTRA);
            NamespacedKey elytra_key = new NamespacedKey(this, "elytra");
            ShapedRecipe elytraRecipe = new ShapedRecipe(elytra_key, elytra);
            // Six leather down both side columns, an iron ingot in the top centre, a leather
            // chestplate in the centre, and the bottom centre empty.
            elytraRecipe.shape("LIL", "LBL", "LAL");
            elytraRecipe.setIngredient('A', Material.AIR);
            elytraRecipe.setIngredient('L', Material.LEATHER);
            elytraRecipe.setIngredient('I', Material.IRON_INGOT);
            elytraRecipe.setIngredient('B', Material.LEATHER_CHESTPLATE);

            Bukkit.addRecipe(elytraRecipe);
        }

        // Five lever recipes with the same layout; only the block bound to 'S' differs: sandstone,
        // red sandstone, granite, diorite and andesite. Their key strings are all different, so
        // all five are registered side by side.
        if (getConfig().getBoolean("Recipe.better_lever")){
            //lever
            ItemStack lever1 = new ItemStack(Material.LEVER);
            NamespacedKey lever1_key = new NamespacedKey(this, "lerver1");
            ShapedRecipe lever1Recipe = new ShapedRecipe(lever1_key, lever1);
            // Stick in the top centre, the block directly below it in the centre, the bottom row
            // empty; yields one lever.
            lever1Recipe.shape("ARA", "ASA", "AAA");
            lever1Recipe.setIngredient('R', Material.STICK);
            lever1Recipe.setIngredient('A', Material.AIR);
            lever1Recipe.setIngredient('S', Material.SANDSTONE);

            Bukkit.addRecipe(lever1Recipe);

            ItemStack lever2 = new ItemStack(Material.LEVER);
            NamespacedKey lever2_key = new NamespacedKey(this, "lever2");
            ShapedRecipe lever2Recipe = new ShapedRecipe(lever2_key, lever2);
            lever2Recipe.shape("ARA", "ASA", "AAA");
            lever2Recipe.setIngredient('R', Material.STICK);
            lever2Recipe.setIngredient('A', Material.AIR);
            lever2Recipe.setIngredient('S', Material.RED_SANDSTONE);

            Bukkit.addRecipe(lever2Recipe);

            ItemStack lever3 = new ItemStack(Material.LEVER);
            NamespacedKey lever3_key = new NamespacedKey(this, "lever3");
            ShapedRecipe lever3Recipe = new ShapedRecipe(lever3_key, lever3);
            lever3Recipe.shape("ARA", "ASA", "AAA");
            lever3Recipe.setIngredient('R', Material.STICK);
            lever3Recipe.setIngredient('A', Material.AIR);
            lever3Recipe.setIngredient('S', Material.GRANITE);

            Bukkit.addRecipe(lever3Recipe);

            ItemStack lever4 = new ItemStack(Material.LEVER);
            NamespacedKey lever4_key = new NamespacedKey(this, "lever4");
            ShapedRecipe lever4Recipe = new ShapedRecipe(lever4_key, lever4);
            lever4Recipe.shape("ARA", "ASA", "AAA");
            lever4Recipe.setIngredient('R', Material.STICK);
            lever4Recipe.setIngredient('A', Material.AIR);
            lever4Recipe.setIngredient('S', Material.DIORITE);

            Bukkit.addRecipe(lever4Recipe);

            ItemStack lever5 = new ItemStack(Material.LEVER);
            NamespacedKey lever5_key = new NamespacedKey(this, "lever5");
            ShapedRecipe lever5Recipe = new ShapedRecipe(lever5_key, lever5);
            lever5Recipe.shape("ARA", "ASA", "AAA");
            lever5Recipe.setIngredient('R', Material.STICK);
            lever5Recipe.setIngredient('A', Material.AIR);
            lever5Recipe.setIngredient('S', Material.ANDESITE);

            Bukkit.addRecipe(lever5Recipe);
        }
    }
}
