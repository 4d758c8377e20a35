/*
 * Runs the plug-in through StandInServer.enable in a JUnit temporary server folder and checks
 * three results: the recipes left in Bukkit's static recipe list, the config.yml written under
 * plugins/Missing_Recipes, and the log lines caught on the root logger. Bukkit's recipe list, the
 * root logger and system properties are shared by the whole JVM, so setUp clears the recipes and
 * adds the handler, and tearDown removes the handler and clears the update-URL property, which
 * keeps each test independent of the others. The update tests serve a version file from a JDK
 * HttpServer on a free local port and point the property at it before enabling.
 */
package de.dalrania.missing_recipes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.Keyed;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Enables the plug-in as the stand-in server does (plugin.yml to Main) in a fresh server folder. */
class MainTest {
    /**
     * The system property that UpdateChecker reads; while it is unset, the check only logs that it
     * is skipped.
     */
    private static final String UPDATE_URL = "missing_recipes.update-url";
    /**
     * Recipe keys without their namespace that the nine switches on by default register, 20 in
     * all; they are compared as a set, so registration order is not checked.
     */
    private static final Set<String> DEFAULT_KEYS = Set.of("name_tag", "diamond_horse_amor",
            "gold_horse_amor", "iron_horse_amor", "saddle", "lead", "chainmail_helmet1", "chainmail_helmet2",
            "hainmail_chestplate", "hainmail_leggings", "hainmail_boots1", "hainmail_boots2", "map", "string",
            "string2", "lerver1", "lever2", "lever3", "lever4", "lever5");

    /**
     * A fresh folder for each test, so config.yml is absent at start unless the test writes it.
     */
    @TempDir
    File server;
    /**
     * Each record is stored as "LEVEL message"; the plug-in's logger has already put
     * "[Missing_Recipes] " before the message and passes it on to the root logger, which gives
     * lines such as "INFO [Missing_Recipes] Up to date (version …)".
     */
    private final List<String> log = new ArrayList<>();
    private final Handler logCapture = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getLevel() + " " + record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @BeforeEach
    void setUp() {
        // Bukkit's recipe list is static and addRecipe throws on a key that is already registered,
        // so without this a second enable in the same JVM would fail.
        Bukkit.clearRecipes();
        Logger.getLogger("").addHandler(logCapture);
    }

    @AfterEach
    void tearDown() {
        Logger.getLogger("").removeHandler(logCapture);
        // Cleared so that a later test that sets no URL takes the skip path.
        System.clearProperty(UPDATE_URL);
    }

    /**
     * Returns the registered recipes keyed by the key part only, in registration order, so tests
     * can look them up as "lead" rather than "missing_recipes:lead".
     */
    private Map<String, Recipe> enable() throws Exception {
        StandInServer.enable(getClass().getClassLoader(), server);
        Map<String, Recipe> recipes = new LinkedHashMap<>();
        Bukkit.recipeIterator().forEachRemaining(recipe -> recipes.put(((Keyed) recipe).getKey().getKey(), recipe));
        return recipes;
    }

    private Path configFile() {
        // JavaPlugin.init makes the data folder plugins/<name from plugin.yml>, so this path holds
        // only while that name is Missing_Recipes.
        return server.toPath().resolve("plugins/Missing_Recipes/config.yml");
    }

    private Map<String, Object> savedRecipeSwitches() throws Exception {
        // The loaded top-level "Recipe" section maps each switch name to a Boolean, so it can be
        // compared directly with defaultSwitches.
        Map<String, Map<String, Object>> saved = new Yaml().load(Files.readString(configFile()));
        return saved.get("Recipe");
    }

    /**
     * Nine switches on and three off; the map is returned mutable so that a test can change single
     * entries, and map equality ignores its order.
     */
    private static Map<String, Object> defaultSwitches() {
        Map<String, Object> switches = new LinkedHashMap<>();
        for (String on : List.of("name_tag", "horse_amor", "saddle", "leash", "chain_amor", "map",
                "strings_from_cob_web", "strings_from_wool", "better_lever")) {
            switches.put(on, true);
        }
        for (String off : List.of("mushroom_blocks", "cob_web_from_strings", "elytra")) {
            switches.put(off, false);
        }
        return switches;
    }

    private static void assertResult(Recipe recipe, Material type, int amount) {
        assertEquals(type, recipe.getResult().getType());
        assertEquals(amount, recipe.getResult().getAmount());
    }

    @Test
    void firstStartWritesTheDefaultsAndRegistersTheDefaultRecipes() throws Exception {
        Map<String, Recipe> recipes = enable();

        // FileConfiguration.save writes each header line as "# line" followed by a newline, so the
        // first line of the file is the header.
        assertTrue(Files.readString(configFile()).startsWith("# Only edit true and false!\n"));
        assertEquals(defaultSwitches(), savedRecipeSwitches());
        assertEquals(DEFAULT_KEYS, recipes.keySet());
        // The namespace is the plug-in name lowered: "Missing_Recipes" becomes "missing_recipes".
        assertEquals("missing_recipes:lead", ((Keyed) recipes.get("lead")).getKey().toString());

        ShapedRecipe lead = (ShapedRecipe) recipes.get("lead");
        assertArrayEquals(new String[] {"ASS", "ASS", "SAA"}, lead.getShape());
        // The cells marked A hold AIR, so only the four S cells take string, and the recipe yields
        // 3 leads.
        assertEquals(Map.of('A', Material.AIR, 'S', Material.STRING), lead.getIngredientMap().entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().getType())));
        assertResult(lead, Material.LEAD, 3);

        ShapelessRecipe string = (ShapelessRecipe) recipes.get("string2");
        // One white wool gives 4 strings.
        assertEquals(List.of(Material.WHITE_WOOL),
                string.getIngredientList().stream().map(ItemStack::getType).collect(Collectors.toList()));
        assertResult(string, Material.STRING, 4);

        assertTrue(log.contains("INFO [Missing_Recipes] No update URL set (missing_recipes.update-url), "
                + "skipping the update check"), log.toString());
    }

    @Test
    void anOwnersEditsAreKeptAndObeyedAndMissingKeysAreAdded() throws Exception {
        // The owner's file sets only two of the twelve switches; the plug-in must keep both values
        // and add the other ten from the defaults.
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), "Recipe:\n  saddle: false\n  elytra: true\n");

        Map<String, Recipe> recipes = enable();

        Map<String, Object> expected = defaultSwitches();
        expected.put("saddle", false);
        expected.put("elytra", true);
        // The whole file after enabling: the defaults, with the owner's two values kept.
        assertEquals(expected, savedRecipeSwitches());
        assertTrue(recipes.containsKey("elytra"));
        assertFalse(recipes.containsKey("saddle"));
        // Turning saddle off removes one recipe and turning elytra on adds one, so the count stays
        // at 20.
        assertEquals(DEFAULT_KEYS.size(), recipes.size());
    }

    /**
     * Port 0 lets the OS choose a free port, and only /version.txt has a handler, so any other
     * path gets a 404 from HttpServer. The server is stopped in finally even when enable throws,
     * and the shared log list is returned.
     */
    private List<String> checkUpdatesAgainst(String versionFile, String path) throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/version.txt", exchange -> {
            byte[] body = versionFile.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        try {
            // Set before enable because the check runs while the plug-in is enabled, as these
            // tests expect.
            System.setProperty(UPDATE_URL, "http://127.0.0.1:" + web.getAddress().getPort() + path);
            enable();
        } finally {
            web.stop(0);
        }
        return log;
    }

    private static String version() throws Exception {
        // The expected text follows whatever version the plugin.yml on the test classpath
        // declares, the same file that enable reads.
        try (InputStream pluginYml = MainTest.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            return new PluginDescriptionFile(pluginYml).getVersion();
        }
    }

    @Test
    void aNewerPublishedVersionIsAnnounced() throws Exception {
        // UpdateChecker trims the body to "99.0", which differs from the current version, so the
        // update line is logged.
        assertTrue(checkUpdatesAgainst("99.0\n", "/version.txt").contains("INFO [Missing_Recipes] An update is "
                + "available: version 99.0 (this is " + version() + ")"), log.toString());
    }

    @Test
    void theSameVersionIsUpToDate() throws Exception {
        // The leading space and trailing newline are trimmed away, so the body equals the current
        // version.
        assertTrue(checkUpdatesAgainst(" " + version() + "\n", "/version.txt")
                .contains("INFO [Missing_Recipes] Up to date (version " + version() + ")"), log.toString());
    }

    @Test
    void anHttpErrorIsOnlyAWarning() throws Exception {
        // /gone.txt has no handler and answers 404, so UpdateChecker throws an IOException whose
        // message has "HTTP status 404", and its catch logs it as a WARNING line.
        assertTrue(checkUpdatesAgainst("99.0", "/gone.txt").stream()
                .anyMatch(line -> line.startsWith("WARNING [Missing_Recipes] Update check failed") && line.contains("status 404")),
                log.toString());
    }

    @Test
    void anUnreachableUpdateUrlIsOnlyAWarningAndTheRecipesAreStillRegistered() throws Exception {
        int closedPort;
        // The socket is bound to a free port and closed again, so nothing in this test listens
        // there and the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(UPDATE_URL, "http://127.0.0.1:" + closedPort + "/version.txt");

        Map<String, Recipe> recipes = enable();

        assertTrue(log.stream().anyMatch(line -> line.startsWith("WARNING [Missing_Recipes] Update check failed")),
                log.toString());
        // A failed check still leaves all 20 default recipes registered.
        assertEquals(DEFAULT_KEYS, recipes.keySet());
    }
}
