// Stand-in for the game's frame tick counter.
package net.minecraft;

public record class_9779(float tickDelta) {
    /**
     * ignoreFreeze is ignored; the game's counter uses it.
     */
    public float method_60637(boolean ignoreFreeze) { return tickDelta; }
}
