package com.zennovia.zennovia.hud;

import net.minecraft.class_332;

/** Drawing shared by the HUD elements. */
public final class RenderCompat {

    /** Fills the panel dark at the given opacity (0 to 1) when the background is on. */
    public static void drawPanel(class_332 context, int x, int y, int w, int h,
                                 boolean backgroundEnabled, float backgroundOpacity) {
        if (!backgroundEnabled) return;
        // Opacity goes in the top byte: 0.5 rounds to 128, giving colour 0x80101418.
        int alpha = Math.round(backgroundOpacity * 255) << 24;
        context.method_25294(x, y, x + w, y + h, alpha | 0x101418);
    }
}
