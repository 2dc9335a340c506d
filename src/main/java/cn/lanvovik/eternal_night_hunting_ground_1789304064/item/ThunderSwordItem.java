package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModTiers;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.LightningArrowEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellEffectManager;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellFx;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

/**
 * The Thunder Sword. See also the awakened {@link ThunderSwordAscendedItem}.
 *
 * <p>Spells (right-click to cast, sneak + right-click to switch):
 * <ol>
 *   <li><b>Lightning Arrow</b> — fires a lightning arrow along the view.</li>
 *   <li><b>Chain Lightning</b> — arcs through up to six nearby targets.</li>
 *   <li><b>Heaven Punishment</b> — a heavy strike on the aimed ground spot,
 *       followed by lighter strikes on everything in the area.</li>
 * </ol>
 */
public class ThunderSwordItem extends SpellWeaponItem {

    public ThunderSwordItem(Item.Properties properties) {
        this(properties, 3, -2.4F);
    }

    protected ThunderSwordItem(Item.Properties properties, int attackDamage, float attackSpeed) {
        super(ModTiers.ETERNAL, attackDamage, attackSpeed, properties);
    }

    @Override
    protected List<Spell> getSpells() {
        return List.of(
                new Spell(key("lightning_arrow"), 35, this::lightningArrow),
                new Spell(key("chain_lightning"), 120, this::chainLightning),
                new Spell(key("heaven_punishment"), 500, this::heavenPunishment)
        );
    }

    /**
     * Fires a lightning arrow in the direction the player is facing.
     */
    private void lightningArrow(ServerLevel level, Player player) {
        LightningArrowEntity arrow = new LightningArrowEntity(ModEntities.LIGHTNING_ARROW.get(), player, level);
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.1F, 0.3F);
        level.m_7967_(arrow);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12520_,
                SoundSource.PLAYERS, 1.2F, 1.5F);
    }

    /**
     * Arcs to up to six nearby targets, nearest first.
     */
    private void chainLightning(ServerLevel level, Player player) {
        List<LivingEntity> targets = targetsAround(level, player, 16.0);
        // Capped at six; the targets are already sorted nearest to the player first.
        int chained = Math.min(6, targets.size());
        Vec3 from = player.m_146892_();
        for (int i = 0; i < chained; i++) {
            LivingEntity target = targets.get(i);
            strike(level, player, target, 12.0F);
            lightning(level, target.m_20185_(), target.m_20186_(), target.m_20189_(), true);
            Vec3 to = target.m_20182_().m_82520_(0.0, target.m_20206_() * 0.5, 0.0);
            SpellFx.line(level, from, to, ParticleTypes.f_175830_, 4.0, 0.08, 0.08);
            SpellFx.line(level, from, to, ParticleTypes.f_123810_, 2.0, 0.05, 0.0);
            // Each arc starts where the previous one ended, so the chain jumps from target to
            // target instead of fanning out from the player.
            from = to;
        }
        if (chained == 0) {
            // No target: the arc is still drawn forward.
            SpellFx.line(level, from, forward(player, 12.0), ParticleTypes.f_175830_, 4.0, 0.08, 0.08);
        }
        // The marker appears at the end of the chain, or at the eye position when nothing was hit.
        level.m_8767_(ParticleTypes.f_123747_, from.f_82479_, from.f_82480_, from.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12521_,
                SoundSource.PLAYERS, 1.6F, 1.2F);
    }

    /**
     * Over 60 ticks on the aimed ground point: a heavy opening strike, then lighter
     * strikes every 10 ticks until tick 40.
     */
    private void heavenPunishment(ServerLevel level, Player player) {
        // The target point is fixed at cast time; later ticks keep hitting that spot even if the
        // player moves.
        Vec3 at = aimGround(level, player, 30.0);
        SpellEffectManager.schedule(level, 60, (lvl, age) -> {
            if (age == 0) {
                // Three cosmetic bolts along a diagonal, offset by -0.7, 0 and +0.7 on both x and
                // z.
                for (int i = 0; i < 3; i++) {
                    lightning(lvl, at.f_82479_ + (i - 1) * 0.7, at.f_82480_, at.f_82481_ + (i - 1) * 0.7, true);
                }
                for (LivingEntity target : targetsIn(lvl, at, 5.0, player)) {
                    strike(lvl, player, target, 40.0F);
                }
                lvl.m_8767_(ParticleTypes.f_123812_, at.f_82479_, at.f_82480_ + 0.5, at.f_82481_,
                        1, 0.0, 0.0, 0.0, 0.0);
                lvl.m_5594_(null, BlockPos.m_274446_(at), SoundEvents.f_12090_,
                        SoundSource.WEATHER, 3.0F, 0.6F);
            }
            SpellFx.pillar(lvl, at.f_82479_, at.f_82480_, at.f_82481_, 30.0, ParticleTypes.f_175830_, 1.3, 3);
            SpellFx.pillar(lvl, at.f_82479_, at.f_82480_, at.f_82481_, 30.0, ParticleTypes.f_123810_, 0.5, 1);
            // Follow-up strikes land at ages 10, 20 and 30; age 40 itself is excluded.
            if (age > 0 && age < 40 && age % 10 == 0) {
                for (LivingEntity target : targetsIn(lvl, at, 5.0, player)) {
                    strike(lvl, player, target, 8.0F);
                    lightning(lvl, target.m_20185_(), target.m_20186_(), target.m_20189_(), true);
                }
            }
            if (age == 0 || age == 20 || age == 40) {
                // Pulsing ring marking the strike area.
                SpellFx.ring(lvl, at.f_82479_, at.f_82480_ + 0.1, at.f_82481_, 5.0, 36, ParticleTypes.f_175830_, 0.1, 0.15);
            }
            // Always returns true; how long the effect runs is set by the 60-tick duration passed
            // to schedule.
            return true;
        });
    }
}
