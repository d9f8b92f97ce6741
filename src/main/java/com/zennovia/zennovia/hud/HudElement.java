package com.zennovia.zennovia.hud;

import net.minecraft.class_332;

/** A panel drawn on the HUD, ticked with the client and placed by its settings. */
public interface HudElement {
    /**
     * Prefix of this element's keys in the settings file, as in "<id>.scale".
     */
    String getId();
    boolean isEnabled();
    void tick();
    void render(class_332 context, float tickDelta);
    HudElementSettings getSettings();
    int getBaseWidth();
    int getBaseHeight();
}
