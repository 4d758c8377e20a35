// Stand-in for the Bukkit API's org.bukkit.Keyed.
package org.bukkit;

public interface Keyed {
    NamespacedKey getKey();
}
