// Stand-in for the Bukkit API (the host), not a rebuild of it: a YAML file's values with defaults, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Unlike Bukkit, where FileConfiguration is abstract and YamlConfiguration does the YAML reading
 * and writing, this stub is concrete and reads and writes YAML itself with SnakeYAML.
 */
public class FileConfiguration extends ConfigurationSection {

	private final Map<String, Object> defaultValues = new LinkedHashMap<String, Object>();
	private final ConfigurationSection defaults = new ConfigurationSection(defaultValues);
	private final Options options = new Options();
	private boolean copyDefaults;
	private String header;

	public class Options {

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public Options header(String value) {
			header = value;
			return this;
		}
	}

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	/** A missing key is answered by its default. */
	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null ? value : defaults.get(path);
	}

	@Override
	public boolean contains(String path) {
		return super.get(path) != null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** With copyDefaults the missing defaults are written too; the header goes above as comments. */
	public void save(File file) throws IOException {
		if(copyDefaults) {
			copy(defaultValues, values);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			if(header != null) {
				writer.write("# " + header.replace("\n", "\n# ") + "\n\n");
			}
			new Yaml(dumperOptions).dump(values, writer);
		}
	}

	/** Replaces the values with the file's; the defaults stay. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			values.clear();
			if(loaded != null) {
				values.putAll((Map<String, Object>) loaded);
			}
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		for(Map.Entry<String, Object> entry : from.entrySet()) {
			if(entry.getValue() instanceof Map) {
				if(!(into.get(entry.getKey()) instanceof Map)) {
					into.put(entry.getKey(), new LinkedHashMap<String, Object>());
				}
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) into.get(entry.getKey()));
			} else if(!into.containsKey(entry.getKey())) {
				into.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
