/*
 * Reads element settings from a properties file once, then registers two handlers: after each
 * client tick the input tracker advances and every element ticks; on each HUD render the tracker
 * polls clicks and each enabled element draws with the frame's partial tick.
 */
package com.zennovia.zennovia;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import com.zennovia.zennovia.hud.HudElement;
import com.zennovia.zennovia.hud.PotionEffectHud;
import com.zennovia.zennovia.input.InputTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Client entrypoint: creates the HUD elements, loads their settings and joins them to the game. */
public class ZennoviaClient implements ClientModInitializer {

    /** In the game folder; a missing file leaves the defaults. */
    private static final Path CONFIG = Path.of("config", "zennovia.properties");

    final List<HudElement> elements = List.of(new PotionEffectHud());

    @Override
    public void onInitializeClient() {
        Properties props = new Properties();
        if (Files.exists(CONFIG)) {
            try (var reader = Files.newBufferedReader(CONFIG)) {
                props.load(reader);
            } catch (IOException e) {
                // A file that exists but cannot be read ends initialisation here, before any
                // handler is registered, rather than falling back to defaults.
                throw new UncheckedIOException(e);
            }
        }
        // Keys are prefixed with each element's id, so one file holds the settings of all
        // elements.
        for (HudElement element : elements) element.getSettings().load(props, element.getId());

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            InputTracker.tick();
            elements.forEach(HudElement::tick);
        });
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            InputTracker.pollClicks();
            float tickDelta = tickCounter.method_60637(false);
            // Disabled elements still tick in the handler above; only their drawing is skipped.
            for (HudElement element : elements)
                if (element.isEnabled()) element.render(context, tickDelta);
        });
    }
}
