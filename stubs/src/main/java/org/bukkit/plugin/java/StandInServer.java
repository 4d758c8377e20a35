// Stand-in for a Minecraft server: enables each plug-in jar in <server folder>/plugins/, prints
// every registered recipe, one a line, then disables the plug-ins and exits.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;

public final class StandInServer {
    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        File serverFolder = new File(args.length > 0 ? args[0] : ".");
        File[] jars = new File(serverFolder, "plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        List<JavaPlugin> plugins = new ArrayList<>();
        for (File jar : jars == null ? new File[0] : jars) {
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
            plugins.add(enable(loader, serverFolder));
        }
        for (Iterator<Recipe> recipes = Bukkit.recipeIterator(); recipes.hasNext(); ) {
            System.out.println(describe(recipes.next()));
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    /** Reads plugin.yml from the loader, creates its main class and enables it. */
    public static JavaPlugin enable(ClassLoader loader, File serverFolder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(description, new File(new File(serverFolder, "plugins"), description.getName()));
        // Unlike a Bukkit server, no onLoad step runs before onEnable, and each plug-in is enabled
        // right after it loads.
        plugin.onEnable();
        return plugin;
    }

    private static String describe(Recipe recipe) {
        StringBuilder line = new StringBuilder();
        if (recipe instanceof ShapedRecipe) {
            ShapedRecipe shaped = (ShapedRecipe) recipe;
            line.append(shaped.getKey()).append(" shaped ").append(String.join("/", shaped.getShape()));
            for (Map.Entry<Character, ItemStack> ingredient : shaped.getIngredientMap().entrySet()) {
                line.append(' ').append(ingredient.getKey()).append('=').append(ingredient.getValue().getType());
            }
        } else {
            ShapelessRecipe shapeless = (ShapelessRecipe) recipe;
            line.append(shapeless.getKey()).append(" shapeless");
            for (ItemStack ingredient : shapeless.getIngredientList()) {
                line.append(' ').append(ingredient.getType());
            }
        }
        ItemStack result = recipe.getResult();
        return line.append(" -> ").append(result.getType()).append(" x").append(result.getAmount()).toString();
    }
}
