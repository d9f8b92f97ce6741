/*
 * Drives the mod through the stub event lists. Before each test the listeners are cleared, a fresh
 * player is installed, the mod is initialised again and its first element's settings are kept.
 * Each frame then fires one tick and one HUD render and returns the recorded draw calls as text.
 */
package com.zennovia.zennovia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.zennovia.zennovia.hud.HudElementSettings;
import com.zennovia.zennovia.input.InputTracker;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

class ZennoviaClientTest {
    private final class_310 client = class_310.method_1551();
    private final ZennoviaClient mod = new ZennoviaClient();
    private HudElementSettings settings;

    @BeforeEach
    void start() {
        // The client and the event lists are static and shared across tests, so without clearing,
        // each test would add another set of handlers and a frame would draw more than once.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        HudRenderCallback.EVENT.listeners.clear();
        client.field_1724 = new class_746();
        mod.onInitializeClient();
        settings = mod.elements.get(0).getSettings();
    }

    /**
     * A null path keeps the type out of the registry, so it has no sprite id; the first test
     * expects a filled square in its colour, ff00ff00, for such a type.
     */
    private void give(String path, String name, int amplifier, int ticks, boolean infinite) {
        class_1291 type = new class_1291(new class_2561(name), 0x00ff00);
        if (path != null) class_7923.field_41174.ids.put(type, class_2960.method_60655("minecraft", path));
        client.field_1724.effects.add(new class_1293(new class_6880<>(type), amplifier, ticks, infinite));
    }

    private String frame() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(context, new class_9779(1f)));
        return String.join("\n", context.lines);
    }

    @Test
    void rowsShowNameLevelTimeAndIconOrColourSquare() {
        // Amplifier 1 reads as level 2 and amplifier 0 adds no level; 1530 ticks at 20 per second
        // is 76.5 s, shown as 1:16, and 40 ticks shows as 0:02.
        give("speed", "Speed", 1, 1530, false);
        give("luck", "Luck", 0, -1, true);
        give(null, "Odd", 0, 40, false);
        String out = frame();
        for (String s : new String[] { "\"Speed 2\"", "\"Luck\"", "\"1:16\"", "\"\u221e\"", "\"0:02\"",
                "sprite minecraft:mob_effect/speed 14,24 30,40", "fill 14,66 20,72 ff00ff00" })
            assertTrue(out.contains(s), s);
        settings.enabled = false;
        assertEquals("", frame());
    }

    @Test
    void keepsSixRowsAndClearsThemWithNoPlayer() {
        // Eight effects are given, but only six rows, E0 to E5, are drawn.
        for (int i = 0; i < 8; i++) give(null, "E" + i, 0, 20, false);
        String out = frame();
        assertTrue(out.contains("\"E5\""));
        assertFalse(out.contains("\"E6\""));
        client.field_1724 = null;
        out = frame();
        assertTrue(out.contains("\"None active\""));
        assertFalse(out.contains("E0"));
    }

    @Test
    void verticalDrawsChipStrip() {
        settings.orientation = HudElementSettings.Orientation.VERTICAL;
        give("speed", "Speed", 0, 1530, false);
        String out = frame();
        assertTrue(out.contains("fill 4,4 300,64"));
        assertTrue(out.contains("sprite minecraft:mob_effect/speed 29,26 45,42"));
        assertFalse(out.contains("Speed"));
    }

    @Test
    void settingsKeysScaleAndMoveThePanelKeptOnScreen() throws Exception {
        Properties props = new Properties();
        // other.y has another id's prefix, so it is ignored; x=400 would push the half-size panel
        // past the 427-pixel-wide stub screen, so the expected fill ends at 427.
        props.load(new StringReader("potion_effects.scale=0.5\npotion_effects.x=400\nother.y=99"));
        settings.load(props, "potion_effects");
        assertTrue(frame().contains("fill 337,4 427,74"));
        settings.backgroundEnabled = false;
        assertFalse(frame().contains("fill"));
    }

    @Test
    void inputTrackerSeesKeysAndCountsPressesNotHeldFrames() {
        // Forward stays held while attack goes held, held, released, held over four frames, which
        // counts as two presses, not three held frames.
        client.field_1690.field_1894.pressed = true;
        for (boolean held : new boolean[] { true, true, false, true }) {
            client.field_1690.field_1886.pressed = held;
            frame();
        }
        assertTrue(InputTracker.isForwardPressed());
        assertEquals(2, InputTracker.getLeftCps());
    }
}
