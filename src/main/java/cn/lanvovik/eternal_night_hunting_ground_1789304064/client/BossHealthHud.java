package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Boss health UI: a segmented, color-tinted bar with the boss name and a
 * percentage readout, plus a delayed-trail ("ghost") that drains behind the real bar on hits
 * to convey the damage taken since the last update.
 *
 * The bar only refreshes its values every few ticks and animates the ghost trail locally
 * between refreshes instead of snapping to each tick's HP.
 */
public class BossHealthHud implements IGuiOverlay {

    /**
     * Each segment's width comes from the available space divided across this count, so raising it
     * narrows the segments.
     */
    public static final int BAR_SEGMENTS = 40;
    /** Ticks between bar refreshes. */
    public static final int REFRESH_TICKS = 12;
    /** Ticks the ghost bar takes to drain down to the current HP. */
    public static final int GHOST_DURATION_TICKS = 20;
    /** Distance in blocks within which a nearby boss is picked up and displayed. */
    public static final double DETECT_RANGE = 200.0D;

    /**
     * The state is static, so only one boss bar is shown and it belongs to the closest boss.
     */
    private static UUID trackedBoss;
    private static float displayedRatio = -1f; // -1 => no boss being tracked
    private static float ghostRatio = -1f;
    private static int ghostTimer = 0;
    private static int refreshTimer = 0;
    private static int bossColor = 0xFFFFFF;
    private static Component bossName;

    // ===== Client tick: boss selection + ghost-bar animation =====

    public static void clientTick() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            trackedBoss = null;
            return;
        }

        AbstractNightBoss boss = findBoss(mc);
        if (boss == null) {
            trackedBoss = null;
            return;
        }

        // New boss in range, reset the tracking.
        if (!boss.m_20148_().equals(trackedBoss)) {
            trackedBoss = boss.m_20148_();
            displayedRatio = ratioOf(boss);
            ghostRatio = displayedRatio;
            ghostTimer = 0;
            refreshTimer = 0;
            bossColor = boss.getBarColor();
            bossName = boss.getDisplayNameComponent();
        }

        // Pick up fresh values at a steady cadence.
        if (refreshTimer > 0) refreshTimer--;
        if (refreshTimer <= 0) {
            refreshTimer = REFRESH_TICKS;
            float newRatio = ratioOf(boss);
            // HP dropped -> arm the ghost bar so the old value drains away.
            if (newRatio < displayedRatio - 0.0001f) {
                ghostRatio = displayedRatio;
                ghostTimer = GHOST_DURATION_TICKS;
            }
            displayedRatio = newRatio;
            bossColor = boss.getBarColor();
            bossName = boss.getDisplayNameComponent();
        }

        // Drain the ghost bar down to the real HP.
        if (ghostRatio > displayedRatio && ghostTimer > 0) {
            // Taking an equal share of the gap over the remaining ticks makes the drain linear and
            // lets it finish exactly when the timer hits zero.
            float step = (ghostRatio - displayedRatio) / ghostTimer;
            ghostRatio -= step;
            ghostTimer--;
            if (ghostTimer <= 0) ghostRatio = displayedRatio;
        } else {
            // On heal or no change the ghost is snapped to the real value so it never sits below
            // it.
            ghostRatio = displayedRatio;
            ghostTimer = 0;
        }
    }

    private static float ratioOf(AbstractNightBoss boss) {
        // The max-health floor of 1 avoids dividing by zero for a boss whose max health is 0 or
        // negative.
        return boss.m_21223_() / Math.max(1f, boss.m_21233_());
    }

    /**
     * Returns the boss nearest to the player within DETECT_RANGE, or null when none is in range.
     */
    private static AbstractNightBoss findBoss(Minecraft mc) {
        AbstractNightBoss best = null;
        // Starting with the squared range also drops bosses in the corners of the search box that
        // lie beyond the range.
        double bestDistSq = DETECT_RANGE * DETECT_RANGE;
        for (AbstractNightBoss b : mc.f_91073_.m_45976_(AbstractNightBoss.class,
                mc.f_91074_.m_20191_().m_82400_(DETECT_RANGE))) {
            double d = b.m_20280_(mc.f_91074_);
            if (d < bestDistSq) {
                bestDistSq = d;
                best = b;
            }
        }
        return best;
    }

    // ===== Render =====

    @Override
    public void render(ForgeGui gui, GuiGraphics g, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (trackedBoss == null || mc.f_91073_ == null || mc.f_91074_ == null) return;
        if (mc.f_91066_.f_92062_ || displayedRatio < 0f) return;

        // The bar is capped at 360 px and leaves a 20 px margin on each side of narrow screens.
        int available = Math.min(360, screenWidth - 40);
        int barHeight = 10;
        int gap = 1;
        // On a 400-wide screen: available 360, segWidth (360-39)/40 = 8, barWidth 8*40+39 = 359.
        int segWidth = (available - gap * (BAR_SEGMENTS - 1)) / BAR_SEGMENTS;
        // A screen too narrow for 1 px segments shows no bar at all.
        if (segWidth < 1) return;
        int barWidth = segWidth * BAR_SEGMENTS + gap * (BAR_SEGMENTS - 1);
        int barX = (screenWidth - barWidth) / 2;
        int barY = 34;

        // Opaque alpha is forced because a bare RGB value would have zero alpha and draw
        // invisible.
        int accent = 0xFF000000 | (lighten(bossColor, 0.55f) & 0xFFFFFF);
        int accentDark = 0xFF000000 | (darken(bossColor, 0.45f) & 0xFFFFFF);

        // Panel backing
        int panelPad = 10;
        g.m_280509_(barX - panelPad, barY - 20, barX + barWidth + panelPad, barY + barHeight + 8, 0x88000000);
        g.m_280509_(barX - panelPad, barY - 20, barX + barWidth + panelPad, barY - 19, accentDark);
        g.m_280509_(barX - panelPad, barY + barHeight + 7, barX + barWidth + panelPad, barY + barHeight + 8, accentDark);

        // Boss name, tinted to match the boss
        if (bossName != null) {
            g.m_280653_(mc.f_91062_, bossName, screenWidth / 2, barY - 14, accent);
        }

        // Outer border
        g.m_280509_(barX - 2, barY - 2, barX + barWidth + 2, barY + barHeight + 2, 0xFF000000);
        g.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, accentDark);

        // Segments
        int ghostPx = Math.round(ghostRatio * barWidth);
        int realPx = Math.round(displayedRatio * barWidth);
        for (int i = 0; i < BAR_SEGMENTS; i++) {
            int sx = barX + i * (segWidth + gap);
            int ex = sx + segWidth;

            // Empty track with a subtle shading line so segments read individually.
            g.m_280509_(sx, barY, ex, barY + barHeight, 0xFF333333);
            g.m_280509_(sx, barY + barHeight / 2, ex, barY + barHeight, 0xFF242424);

            // Ghost trail (damage taken since the last update, before it catches up).
            int ghostEnd = Math.min(ex, barX + ghostPx);
            if (ghostEnd > sx) {
                g.m_280509_(sx, barY, ghostEnd, barY + barHeight, 0xCCFFFFFF);
            }

            // Real HP: vertical shade from accent to dark for a "glowing liquid" feel.
            int realEnd = Math.min(ex, barX + realPx);
            if (realEnd > sx) {
                g.m_280024_(sx, barY, realEnd, barY + barHeight, accent, accentDark);
                // Top highlight
                g.m_280509_(sx, barY, realEnd, barY + 1, accent);
                // Bottom shadow
                g.m_280509_(sx, barY + barHeight - 1, realEnd, barY + barHeight, 0x66000000);
            }
        }

        // Percentage readout on the right side of the bar
        String pct = Math.round(displayedRatio * 100) + "%";
        g.m_280056_(mc.f_91062_, pct, barX + barWidth + 4, barY + 1, 0xFF000000 | (bossColor & 0xFFFFFF), true);
    }

    /**
     * Moves each channel toward 255 by the given fraction; 0x204080 at 0.55 becomes 0x8DA6C6.
     */
    private static int lighten(int color, float amount) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        r = r + Math.round((255 - r) * amount);
        g = g + Math.round((255 - g) * amount);
        b = b + Math.round((255 - b) * amount);
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Scales each channel toward 0, so 0.45 keeps 55% of the brightness.
     */
    private static int darken(int color, float amount) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        r = Math.round(r * (1f - amount));
        g = Math.round(g * (1f - amount));
        b = Math.round(b * (1f - amount));
        return (r << 16) | (g << 8) | b;
    }
}
