// Stand-in for the game's draw context: records each call as a line, mapped through its matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() { return matrices; }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" %s %08x", text, at(x, y), color));
    }

    /**
     * Ignores pipeline, texture size, u, v and colour and only records positions, where the game
     * samples and tints the sprite.
     */
    public void method_52708(RenderPipeline pipeline, class_2960 sprite, int textureW, int textureH,
                             int u, int v, int x, int y, int w, int h, int color) {
        lines.add("sprite " + sprite + " " + at(x, y) + " " + at(x + w, y + h));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %s %s %08x", at(x1, y1), at(x2, y2), color));
    }

    private String at(int x, int y) {
        Vector2f p = matrices.transformPosition(new Vector2f(x, y));
        return Math.round(p.x) + "," + Math.round(p.y);
    }
}
