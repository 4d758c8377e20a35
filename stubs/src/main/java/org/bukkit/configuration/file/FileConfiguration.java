// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration: a YAML file read
// and written through SnakeYAML, where a dotted path names nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private Map<String, Object> values = new LinkedHashMap<>();

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /** The file's value when it is a boolean, else the default, else false. */
    public boolean getBoolean(String path) {
        Object value = get(path);
        if (!(value instanceof Boolean)) {
            value = defaults.get(path);
        }
        return value instanceof Boolean && (Boolean) value;
    }

    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> loaded = new Yaml().load(reader);
            values = loaded == null ? new LinkedHashMap<>() : loaded;
        } catch (YAMLException | ClassCastException e) {
            // Bukkit throws InvalidConfigurationException for bad YAML; this stub reports it as an
            // IOException instead.
            throw new IOException(file + " is not valid YAML", e);
        }
    }

    /** Writes the header as comment lines, then the values and, with copyDefaults, the missing defaults. */
    public void save(File file) throws IOException {
        if (options.copyDefaults()) {
            defaults.forEach((path, value) -> {
                if (get(path) == null) {
                    set(path, value);
                }
            });
        }
        StringBuilder text = new StringBuilder();
        if (options.header() != null) {
            for (String line : options.header().split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(dumperOptions).dump(values));
        Files.createDirectories(file.getParentFile().toPath());
        Files.writeString(file.toPath(), text);
    }

    private Object get(String path) {
        Object value = values;
        for (String name : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(name);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        Map<String, Object> section = values;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length - 1; i++) {
            Object child = section.get(names[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(names[i], child);
            }
            section = (Map<String, Object>) child;
        }
        section.put(names[names.length - 1], value);
    }
}
