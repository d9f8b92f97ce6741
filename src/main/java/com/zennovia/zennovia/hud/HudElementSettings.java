package com.zennovia.zennovia.hud;

import java.util.Properties;

/** A HUD element's user settings. */
public class HudElementSettings {

    public enum Orientation { HORIZONTAL, VERTICAL }

    public boolean enabled = true;
    public Orientation orientation = Orientation.HORIZONTAL;
    public float scale = 1.0f;
    public boolean backgroundEnabled = true;
    /** Opacity of the panel's background, from 0 to 1. */
    public float backgroundOpacity = 0.5f;
    /** Wanted top-left corner in scaled screen pixels. */
    public int x = 4, y = 4;

    /** Left edge for a panel w wide, moved so that it stays whole on the screen. */
    public int resolveX(int screenW, int w) { return Math.max(0, Math.min(x, screenW - w)); }
    /**
     * As resolveX: x 400, a 427-wide screen and a 90-wide panel give 337; a panel larger than the
     * screen is pinned at 0.
     */
    public int resolveY(int screenH, int h) { return Math.max(0, Math.min(y, screenH - h)); }

    /** Sets each field whose key "<id>.<field>" is present; the others keep their values. */
    public void load(Properties props, String id) {
        String k = id + ".";
        // Any value but "true", in any case, reads as false instead of failing.
        enabled = Boolean.parseBoolean(props.getProperty(k + "enabled", "" + enabled));
        // Must match a constant's name exactly, case included, or valueOf throws.
        orientation = Orientation.valueOf(props.getProperty(k + "orientation", "" + orientation));
        // Unparsable numbers throw NumberFormatException; parsed values are not range-checked.
        scale = Float.parseFloat(props.getProperty(k + "scale", "" + scale));
        backgroundEnabled = Boolean.parseBoolean(props.getProperty(k + "backgroundEnabled", "" + backgroundEnabled));
        backgroundOpacity = Float.parseFloat(props.getProperty(k + "backgroundOpacity", "" + backgroundOpacity));
        x = Integer.parseInt(props.getProperty(k + "x", "" + x));
        y = Integer.parseInt(props.getProperty(k + "y", "" + y));
    }
}
