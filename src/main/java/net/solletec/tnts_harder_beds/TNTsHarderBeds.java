/*
 * Serves as the Fabric mod entry point: on initialization it registers the config, then the mod
 * items, and it exposes a shared logger named by the mod id.
 */
package net.solletec.tnts_harder_beds;

import net.fabricmc.api.ModInitializer;
import net.solletec.tnts_harder_beds.config.Config;
import net.solletec.tnts_harder_beds.item.ModItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TNTsHarderBeds implements ModInitializer {
	public static final String MOD_ID = "tnts_harder_beds";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		Config.register();
		ModItems.registerModItems();
	}
}
