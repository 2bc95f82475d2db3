/*
 * Client entry point; its initializer is empty, so nothing client-only is set up.
 */
package net.solletec.tnts_harder_beds;

import net.fabricmc.api.ClientModInitializer;

public class TNTsHarderBedsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
