// Plays the game and its mod loader, which can't be had here: starts the mod, then runs stdin's commands.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.regex.Pattern;

import com.zennovia.zennovia.input.InputTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class GameHost {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        class_315 o = client.field_1690;
        Map<String, class_304> keys = Map.of("forward", o.field_1894, "left", o.field_1913, "back", o.field_1881,
                "right", o.field_1849, "attack", o.field_1886, "use", o.field_1904);

        String modJson = new String(GameHost.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Only the first class in a "client" array written with exactly one space after the colon
        // is found and started, whereas the real loader parses the JSON and starts each client
        // entrypoint.
        var entrypoint = Pattern.compile("\"client\": \\[\"([^\"]+)").matcher(modJson).results().findFirst().get();
        ((ClientModInitializer) Class.forName(entrypoint.group(1)).getConstructor().newInstance()).onInitializeClient();

        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 6);
            switch (w[0]) {
                case "effect" -> {
                    class_1291 type = new class_1291(new class_2561(w[5]), Integer.parseInt(w[4], 16));
                    if (!w[1].equals("-")) {
                        String[] id = w[1].split(":");
                        class_7923.field_41174.ids.put(type, class_2960.method_60655(id[0], id[1]));
                    }
                    boolean infinite = w[3].equals("inf");
                    if (client.field_1724 == null) client.field_1724 = new class_746();
                    client.field_1724.effects.add(new class_1293(new class_6880<>(type),
                            Integer.parseInt(w[2]), infinite ? -1 : Integer.parseInt(w[3]), infinite));
                }
                case "press", "release" -> keys.get(w[1]).pressed = w[0].equals("press");
                case "remove" -> client.field_1724 = null;
                // Ticks and frames run only on command, so any number of frames can pass between
                // ticks; the game ticks at a fixed rate and renders on its own.
                case "tick" -> ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
                case "frame" -> {
                    class_332 context = new class_332();
                    HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(context, new class_9779(1f)));
                    context.lines.forEach(System.out::println);
                    System.out.printf("keys forward=%b left=%b back=%b right=%b attack=%b use=%b cps left=%d right=%d%n",
                            InputTracker.isForwardPressed(), InputTracker.isLeftPressed(), InputTracker.isBackPressed(),
                            InputTracker.isRightPressed(), InputTracker.isAttackHeld(), InputTracker.isUseHeld(),
                            InputTracker.getLeftCps(), InputTracker.getRightCps());
                }
                case "" -> { }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }
}
