// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header;
    boolean copyDefaults;

    /** Comment lines written at the top of the file. */
    public YamlConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    /** Whether saving writes the defaults that are not set too. */
    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
