package de.dalrania.missing_recipes;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tells the server owner whether a newer version is published. The newest version is read, as
 * plain text, from the URL that the system property missing_recipes.update-url gives.
 */
public class UpdateChecker {
    private final JavaPlugin plugin;

    public UpdateChecker(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void checkForUpdate() {
        String updateUrl = System.getProperty("missing_recipes.update-url");
        if (updateUrl == null) {
            plugin.getLogger().info("No update URL set (missing_recipes.update-url), skipping the update check");
            return;
        }
        String current = plugin.getDescription().getVersion();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(updateUrl).openConnection();
            // Short, so that a dead address does not hold the server's start for long.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP status " + connection.getResponseCode() + " from " + updateUrl);
            }
            String latest;
            try (InputStream in = connection.getInputStream()) {
                latest = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (latest.equals(current)) {
                plugin.getLogger().info("Up to date (version " + current + ")");
            } else {
                plugin.getLogger().info("An update is available: version " + latest + " (this is " + current + ")");
            }
        } catch (Exception e) {
            plugin.getLogger().warning("Update check failed: " + e);
        }
    }
}
