// Stand-in for the Bukkit API (the host), not a rebuild of it: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream stream) {
		values = new Yaml().load(stream);
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	/** Each command's name with its settings, such as its aliases. */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, List<String>>> getCommands() {
		return (Map<String, Map<String, List<String>>>) values.get("commands");
	}
}
