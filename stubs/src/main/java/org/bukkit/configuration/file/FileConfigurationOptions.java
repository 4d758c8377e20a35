// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfigurationOptions.
package org.bukkit.configuration.file;

/**
 * Holds header text and copy-defaults flag behind chaining setters.
 */
public class FileConfigurationOptions {
    private String header;
    private boolean copyDefaults;

    public String header() {
        return header;
    }

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
