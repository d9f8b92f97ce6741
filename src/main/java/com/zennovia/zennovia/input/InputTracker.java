/*
 * Keeps static snapshots of four movement bindings and the attack and use bindings, and counts
 * clicks per second over a sliding one-second window. tick() refreshes the movement flags, while
 * pollClicks() samples the two buttons, records a timestamp on each not-held to held change, trims
 * old timestamps and stores the counts. The getters return only the last sampled values, and
 * pollClicks must run often enough to see the release between clicks, or quick clicks merge into
 * one.
 */
package com.zennovia.zennovia.input;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_310;

public class InputTracker {

    private static final long CPS_WINDOW_MS = 1000L;

    private static boolean forward, left, back, right;
    private static boolean attackHeld, useHeld;
    /**
     * The previous sample of each button, used for edge detection so that a held button counts
     * once.
     */
    private static boolean prevAttack, prevUse;
    private static final Deque<Long> leftClickTimestamps  = new ArrayDeque<>();
    private static final Deque<Long> rightClickTimestamps = new ArrayDeque<>();
    private static int leftCps, rightCps;

    private InputTracker() { }

    public static void tick() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) return;
        forward = client.field_1690.field_1894.method_1434();
        left    = client.field_1690.field_1913.method_1434();
        back    = client.field_1690.field_1881.method_1434();
        right   = client.field_1690.field_1849.method_1434();
    }

    public static void pollClicks() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) return;

        // Click state is read from the attack and use key bindings
        attackHeld = client.field_1690.field_1886.method_1434();
        useHeld    = client.field_1690.field_1904.method_1434();

        long now = System.currentTimeMillis();
        // Only a transition adds a click: a button held across three consecutive polls adds a
        // single timestamp.
        if (attackHeld && !prevAttack) leftClickTimestamps.addLast(now);
        if (useHeld    && !prevUse)    rightClickTimestamps.addLast(now);
        prevAttack = attackHeld;
        prevUse    = useHeld;

        trim(leftClickTimestamps,  now);
        trim(rightClickTimestamps, now);
        // After trimming, the deque size is the count for the last second: clicks at 0, 300 and
        // 900 ms polled at 1200 ms drop the first one, giving 2.
        leftCps  = leftClickTimestamps.size();
        rightCps = rightClickTimestamps.size();
    }

    private static void trim(Deque<Long> timestamps, long now) {
        // Timestamps are appended at the back, so the oldest sit at the front; a timestamp exactly
        // 1000 ms old is kept because the test is strictly greater.
        while (!timestamps.isEmpty() && now - timestamps.peekFirst() > CPS_WINDOW_MS)
            timestamps.pollFirst();
    }

    public static boolean isForwardPressed() { return forward; }
    public static boolean isLeftPressed()    { return left;    }
    public static boolean isBackPressed()    { return back;    }
    public static boolean isRightPressed()   { return right;   }
    public static boolean isAttackHeld()     { return attackHeld; }
    public static boolean isUseHeld()        { return useHeld;    }
    public static int getLeftCps()           { return leftCps;  }
    public static int getRightCps()          { return rightCps; }
}
