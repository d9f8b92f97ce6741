/*
 * Builds up to six effect rows per tick and draws them in a scaled panel, either as a list of
 * icon, name and time rows or as a horizontal strip of icon chips. tick() clears and refills the
 * shared rows list from the client's player, and render() only reads that list, so each frame
 * shows what the last tick collected. The VERTICAL orientation setting selects the chip strip, and
 * the base sizes reported by getBaseWidth and getBaseHeight follow the same orientation check that
 * render uses.
 */
package com.zennovia.zennovia.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class PotionEffectHud implements HudElement {

    private static final int PADDING    = 10;
    private static final int ICON_SIZE  = 16;
    private static final int ROW_H      = 18;
    private static final int MAX_ROWS   = 6;
    private static final int WIDTH_H  = 180;
    private static final int HEIGHT_H = 140;
    private static final int CHIP_W   = 46;
    /**
     * Unscaled size of the chip strip: six chips of CHIP_W after PADDING end at 10 + 6 * 46 = 286,
     * inside the 296 width.
     */
    private static final int WIDTH_V  = 296;
    private static final int HEIGHT_V = 60;
    private static final String INFINITY_SYMBOL = "\u221e";

    private final HudElementSettings settings = new HudElementSettings();
    private final List<Row> rows = new ArrayList<>();

    /**
     * Display data computed in tick so render does no registry or formatting work; icon is null
     * when the registry returns no id.
     */
    private record Row(String name, String time, int color, class_2960 icon) { }

    @Override public String getId()      { return "potion_effects"; }
    @Override public boolean isEnabled() { return settings.enabled; }

    @Override
    public void tick() {
        class_310 client = class_310.method_1551();
        // Clearing before the player check empties the list when there is no player, so render
        // shows "None active" rather than stale rows.
        rows.clear();
        if (client.field_1724 == null) return;

        for (class_1293 effect : client.field_1724.method_6026()) {
            class_6880<class_1291> effectType = effect.method_5579();

            String name = effectType.comp_349().method_5560().getString();
            // Amplifier 0 adds no suffix, while amplifier 1 appends " 2", so the shown level is
            // one higher than the stored amplifier.
            if (effect.method_5578() > 0)
                name += " " + (effect.method_5578() + 1);

            // Forces the alpha byte to full so the fallback square drawn from this color is
            // opaque.
            int color = effectType.comp_349().method_5556() | 0xFF000000;

            String time;
            if (effect.method_48559()) {
                time = INFINITY_SYMBOL;
            } else {
                // Duration ticks divided by 20 gives whole seconds: 1850 ticks gives 92 s, shown
                // as "1:32".
                int secs = effect.method_5584() / 20;
                time = (secs / 60) + ":" + String.format("%02d", (secs % 60));
            }

            // The icon texture id is built from the registry id's namespace plus "mob_effect/"
            // prefixed to its path.
            class_2960 effectId = class_7923.field_41174.method_10221(effectType.comp_349());
            class_2960 icon = effectId != null
                    ? class_2960.method_60655(effectId.method_12836(), "mob_effect/" + effectId.method_12832())
                    : null;

            rows.add(new Row(name, time, color, icon));
            // Rows past MAX_ROWS are dropped so the list fits the fixed panel height: 22 + 6 * 18
            // = 130, within 140.
            if (rows.size() >= MAX_ROWS) break;
        }
    }

    @Override
    public void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();

        boolean chipRow = settings.orientation == HudElementSettings.Orientation.VERTICAL;
        int baseW = chipRow ? WIDTH_V  : WIDTH_H;
        int baseH = chipRow ? HEIGHT_V : HEIGHT_H;
        // The scaled size is used only to resolve the panel position; drawing below uses base
        // units under the matrix scale.
        int w = (int)(baseW * settings.scale);
        int h = (int)(baseH * settings.scale);

        int x = settings.resolveX(screenW, w);
        int y = settings.resolveY(screenH, h);

        // Translate before scale so every later coordinate is relative to the panel's top-left in
        // unscaled units; the popMatrix at the end must pair with this push.
        context.method_51448().pushMatrix();
        context.method_51448().translate(x, y);
        context.method_51448().scale(settings.scale, settings.scale);

        RenderCompat.drawPanel(context, 0, 0, baseW, baseH,
                settings.backgroundEnabled, settings.backgroundOpacity);

        context.method_51433(client.field_1772, "EFFECTS", PADDING, 8, 0xFFAAB4C0, true);

        if (rows.isEmpty()) {
            context.method_51433(client.field_1772, "None active", PADDING, 22, 0xFF6C7480, false);
        } else if (chipRow) {
            int chipX = PADDING;
            int itemY = 22;
            for (Row row : rows) {
                // Centers the 16-pixel icon in the 46-wide chip, an offset of (46 - 16) / 2 = 15.
                int iconX = chipX + (CHIP_W - ICON_SIZE) / 2;
                if (row.icon() != null) {
                    context.method_52708(class_10799.field_56883, row.icon(),
                            ICON_SIZE, ICON_SIZE, 0, 0, iconX, itemY, ICON_SIZE, ICON_SIZE, -1);
                } else {
                    // With no icon id, a 6 by 6 square in the effect color is drawn instead.
                    context.method_25294(iconX, itemY + 4, iconX + 6, itemY + 10, row.color());
                }
                int timeW = client.field_1772.method_1727(row.time());
                // The time text is centered under the icon, two pixels below it.
                context.method_51433(client.field_1772, row.time(),
                        chipX + (CHIP_W - timeW) / 2, itemY + ICON_SIZE + 2, 0xFFAAB4C0, false);
                chipX += CHIP_W;
            }
        } else {
            int itemY = 22;
            int iconX = PADDING;
            int nameX = iconX + ICON_SIZE + 6;

            for (Row row : rows) {
                if (row.icon() != null) {
                    // Icon sits slightly above the text baseline
                    context.method_52708(class_10799.field_56883, row.icon(),
                            ICON_SIZE, ICON_SIZE, 0, 0, iconX, itemY - 2, ICON_SIZE, ICON_SIZE, -1);
                } else {
                    context.method_25294(iconX, itemY + 4, iconX + 6, itemY + 10, row.color());
                }

                context.method_51433(client.field_1772, row.name(), nameX, itemY, 0xFFFFFFFF, false);

                int timeW = client.field_1772.method_1727(row.time());
                // Right-aligns the time against the panel's inner edge at x = 180 - 10 - text
                // width.
                context.method_51433(client.field_1772, row.time(),
                        baseW - PADDING - timeW, itemY, 0xFFAAB4C0, false);

                itemY += ROW_H;
            }
        }

        context.method_51448().popMatrix();
    }

    @Override public HudElementSettings getSettings()  { return settings; }
    /**
     * These return the same orientation-dependent base sizes that render picks.
     */
    @Override public int getBaseWidth()  { return settings.orientation == HudElementSettings.Orientation.VERTICAL ? WIDTH_V  : WIDTH_H; }
    @Override public int getBaseHeight() { return settings.orientation == HudElementSettings.Orientation.VERTICAL ? HEIGHT_V : HEIGHT_H; }
}
