/*
 * Gives the staff seven spells through getSpells, each pairing a translation key and a number with
 * a handler that runs on the server with the casting player. Some handlers act at once by adding
 * an entity to the level; others hand SpellEffectManager.schedule a callback that receives the
 * level and an age, draws particles on every call and deals damage only on ages that are multiples
 * of 4 or 20. Aim points and centres are captured before scheduling, so the effect stays where it
 * was cast. The envoy spell first recalls the caster's existing envoys and then tops the squad up
 * with newly spawned ones.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModTiers;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.FireballSpellEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.LavaSkateboardEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.MeteorEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellEffectManager;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellFx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * 岩浆·法杖 —— 7 个法术。
 */
public class LavaStaffItem extends SpellWeaponItem {

    public LavaStaffItem(Item.Properties props) {
        super(ModTiers.ETERNAL, 1, -2.4F, props);
    }

    @Override
    protected List<Spell> getSpells() {
        // List.of builds a new unmodifiable list on each call; the numbered section comments below
        // follow the order of entries here, not the order of the methods in the file.
        return List.of(
                new Spell(key("fireball"), 35, this::fireball),
                new Spell(key("flame_jet"), 70, this::flameJet),
                new Spell(key("meteor"), 220, this::meteor),
                new Spell(key("firestorm"), 280, this::firestorm),
                new Spell(key("lava_skateboard"), 220, this::lavaSkateboard),
                new Spell(key("lava_envoy"), 600, this::lavaEnvoy),
                new Spell(key("burning_heaven"), 700, this::burningHeaven));
    }

    // ---- 1. 火球 ----
    private void fireball(ServerLevel level, Player player) {
        level.m_7967_(FireballSpellEntity.create(level, player));
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.6F, 1.0F);
    }

    // ---- 2. 喷火 ----
    private void flameJet(ServerLevel level, Player player) {
        SpellEffectManager.schedule(level, 24, (lvl, age) -> {
            // Eye position and look direction are read again on every call, so the cones and the
            // hit test follow the caster as they turn during the effect.
            Vec3 eye = player.m_146892_();
            Vec3 dir = player.m_20154_();
            SpellFx.cone(lvl, eye, dir, 8.0, 24.0, ParticleTypes.f_123744_, 16, 0.03);
            SpellFx.cone(lvl, eye, dir, 8.0, 16.0, ParticleTypes.f_123745_, 6, 0.03);
            SpellFx.cone(lvl, eye, dir, 9.0, 28.0, ParticleTypes.f_123762_, 6, 0.03);
            // Damage runs only when age is divisible by 4, so a target that stays in the cone is
            // struck at most once every four calls while the particles still show on every call.
            if (age % 4 == 0) {
                for (LivingEntity e : targetsAround(lvl, player, 9.0)) {
                    // Tests the target's mid-height point rather than its feet, e.g. an entity 1.8
                    // tall is checked at 0.9 above its position.
                    Vec3 c = e.m_20182_().m_82520_(0, e.m_20206_() * 0.5, 0);
                    if (inCone(eye, dir, c, 9.0, 24.0)) {
                        strike(lvl, player, e, 2.6F);
                        e.m_20254_(3);
                    }
                }
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.6F, 0.7F);
    }

    // ---- 3. 陨石 ----
    private void meteor(ServerLevel level, Player player) {
        // The landing point is fixed once here, so turning away after the cast does not move the
        // strike.
        Vec3 land = aimGround(level, player, 40.0);
        SpellEffectManager.schedule(level, 24, (lvl, age) -> {
            // Ages below 20 only show a warning cluster 28 above the landing point; age 20 fires
            // the meteor once, and any later age does nothing.
            if (age < 20) {
                lvl.m_8767_(ParticleTypes.f_123744_, land.f_82479_, land.f_82480_ + 28, land.f_82481_, 5, 0.4, 0.4,
                        0.4, 0);
                lvl.m_8767_(ParticleTypes.f_123762_, land.f_82479_, land.f_82480_ + 28, land.f_82481_, 3, 0.5, 0.5, 0.5,
                        0.02);
            } else if (age == 20) {
                MeteorEntity m = new MeteorEntity(ModEntities.METEOR.get(), player, level);
                m.m_6034_(land.f_82479_, land.f_82480_ + 26, land.f_82481_);
                // Shoots straight down (direction 0, -1, 0) at speed 1.7 with zero inaccuracy,
                // starting 26 above the target so it falls onto the landing point.
                m.m_6686_(0, -1.0, 0, 1.7F, 0.0F);
                lvl.m_7967_(m);
                lvl.m_5594_(null, BlockPos.m_274446_(land), SoundEvents.f_11932_, SoundSource.PLAYERS, 2.0F, 0.5F);
            }
            return true;
        });
    }

    // ---- 4. 火舞（旋转火焰龙卷 + 持续伤害）----
    private void firestorm(ServerLevel level, Player player) {
        Vec3 center = aimGround(level, player, 24.0);
        SpellEffectManager.schedule(level, 140, (lvl, age) -> {
            // 旋转龙卷
            for (int arm = 0; arm < 3; arm++) {
                // The three arms sit 2π/3 apart, and the whole funnel turns 0.5 radians per age
                // step.
                double baseAng = age * 0.5 + arm * (Math.PI * 2 / 3);
                // Steps h through 0, 0.7, … 6.3, ten points per arm; the radius narrows from 1.6
                // at the ground to about 0.84 at the top while the angle twists 0.8 radians per
                // block, giving the spiral shape.
                for (double h = 0; h < 7; h += 0.7) {
                    double r = 1.6 - h * 0.12;
                    double ang = baseAng + h * 0.8;
                    lvl.m_8767_(ParticleTypes.f_123744_,
                            center.f_82479_ + Math.cos(ang) * r,
                            center.f_82480_ + h,
                            center.f_82481_ + Math.sin(ang) * r,
                            1, 0.04, 0.04, 0.04, 0.03);
                }
            }
            lvl.m_8767_(ParticleTypes.f_123755_, center.f_82479_, center.f_82480_ + 6.5, center.f_82481_, 4, 0.6, 0.6,
                    0.6, 0.03);
            lvl.m_8767_(ParticleTypes.f_123756_, center.f_82479_, center.f_82480_ + 0.3, center.f_82481_, 5, 1.6, 0.1,
                    1.6, 0.12);
            // 持续伤害（每秒）
            if (age % 20 == 0) {
                for (LivingEntity e : targetsIn(lvl, center, 4.5, player)) {
                    strike(lvl, player, e, 6.0F);
                    e.m_20254_(5);
                    e.m_5997_(0, 0.5, 0); // 被卷起
                    e.f_19864_ = true;
                }
                lvl.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_11936_, SoundSource.PLAYERS, 2.0F, 0.6F);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.6F, 0.6F);
    }

    // ---- 7. 燃尽天国（12.5 格地狱领域）----
    private void burningHeaven(ServerLevel level, Player player) {
        // The field is anchored at the caster's position at cast time, so moving afterwards does
        // not drag it along.
        Vec3 center = player.m_20182_();
        SpellEffectManager.schedule(level, 200, (lvl, age) -> {
            // 天空倾泻的灾厄之火
            for (int i = 0; i < 48; i++) {
                // Random value in [0, 1) minus 0.5, times 25, spreads drops across ±12.5 blocks,
                // matching the 12.5 radius used for the damage ring.
                double rx = center.f_82479_ + (lvl.f_46441_.m_188500_() - 0.5) * 25;
                double rz = center.f_82481_ + (lvl.f_46441_.m_188500_() - 0.5) * 25;
                lvl.m_8767_(ParticleTypes.f_123761_, rx, center.f_82480_ + 16, rz, 1, 0.1, 1.0, 0.1, 0.6);
                // 火焰
                if (i % 2 == 0)
                    lvl.m_8767_(ParticleTypes.f_123744_, rx, center.f_82480_ + 18, rz, 1, 0.1, 1.0, 0.1, 0.35);
                // 残火
                if (i % 5 == 0)
                    lvl.m_8767_(ParticleTypes.f_123745_, rx, center.f_82480_ + 12, rz, 1, 0.1, 1.0, 0.1, 0.25);
                // 岩浆滴
                if (i % 9 == 0)
                    lvl.m_8767_(ParticleTypes.f_123756_, rx, center.f_82480_ + 20, rz, 1, 0.1, 0.5, 0.1, 0.4);
            }
            // 烟尘上升
            for (int i = 0; i < 10; i++) {
                double rx = center.f_82479_ + (lvl.f_46441_.m_188500_() - 0.5) * 22;
                double rz = center.f_82481_ + (lvl.f_46441_.m_188500_() - 0.5) * 22;
                lvl.m_8767_(ParticleTypes.f_123796_, rx, center.f_82480_ + 22, rz, 1, 0.4, 0.1, 0.4, 0.01);
            }
            // 灼烧轮廓（全圈岩浆环）
            SpellFx.disc(lvl, center.f_82479_, center.f_82480_ + 0.05, center.f_82481_, 12.5, 16,
                    ParticleTypes.f_123756_, 0.04);
            // 地表燃烧
            SpellFx.blockBurst(lvl, center.f_82479_, center.f_82480_ + 0.1, center.f_82481_,
                    Blocks.f_50450_.m_49966_(), 10, 12.0, 0.05);
            // 持续伤害（每秒）
            if (age % 20 == 0) {
                // Damage and burning reach every target within 12.5 of the anchored centre once
                // per 20 ages.
                for (LivingEntity e : targetsIn(lvl, center, 12.5, player)) {
                    strike(lvl, player, e, 5.0F);
                    e.m_20254_(5);
                }
                lvl.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_12090_, SoundSource.WEATHER, 1.6F, 0.6F);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 2.0F, 0.5F);
    }

    // ---- 5. 岩浆滑板 ----
    private void lavaSkateboard(ServerLevel level, Player player) {
        LavaSkateboardEntity sb = new LavaSkateboardEntity(ModEntities.LAVA_SKATEBOARD.get(), level);
        // Binds the board to the caster before it is placed 0.05 above their feet and added to the
        // level.
        sb.bindTo(player);
        sb.m_6034_(player.m_20185_(),
                player.m_20186_() + 0.05, player.m_20189_());
        level.m_7967_(sb);
        level.m_8767_(ParticleTypes.f_123756_, player.m_20185_(), player.m_20186_() + 0.1,
                player.m_20189_(), 30, 0.6, 0.2, 0.6, 0.15);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.4F, 0.7F);
    }

    // ---- 6. 岩浆使者（召唤 / 召回 3 个使者）----
    private void lavaEnvoy(ServerLevel level, Player player) {
        // Collects envoys within 256 blocks of the caster's bounding box whose owner UUID equals
        // the caster's, so envoys of other players are never recalled.
        List<LavaEnvoyEntity> existing = level.m_6443_(LavaEnvoyEntity.class,
                player.m_20191_().m_82400_(256),
                e -> player.m_20148_().equals(e.m_21805_()));
        // ---- Recall path: existing envoys are teleported around the summoner ----
        for (int i = 0; i < existing.size(); i++) {
            // Spreads the found envoys evenly on a radius-3 circle around the caster, e.g. two
            // envoys land at angles 0 and π.
            double a = i * (Math.PI * 2 / Math.max(1, existing.size()));
            double x = player.m_20185_() + Math.cos(a) * 3.0;
            double z = player.m_20189_() + Math.sin(a) * 3.0;
            existing.get(i).m_6021_(x, player.m_20186_(), z);
            level.m_8767_(ParticleTypes.f_123744_, x, player.m_20186_() + 1.0, z, 12, 0.4, 0.7, 0.4, 0.08);
        }

        // ---- Summon path: spawn missing envoys with shuffled roles ----
        int need = LavaEnvoyEntity.SQUAD_SIZE - existing.size();
        // With a full squad (or more), the cast is only a recall: play the sound and stop without
        // spawning.
        if (need <= 0) {
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.6F, 0.8F);
            return;
        }
        List<Integer> unused = new ArrayList<>();
        for (int r : LavaEnvoyEntity.ALL_ROLES)
            unused.add(r);
        for (LavaEnvoyEntity e : existing)
            unused.remove((Integer) e.getRole());
        // If existing envoys share roles so too few remain for the gap, the full role list is used
        // again, allowing repeated roles.
        if (unused.size() < need) { // 不足够 → 重置
            unused.clear();
            for (int r : LavaEnvoyEntity.ALL_ROLES)
                unused.add(r);
        }
        // Fisher–Yates shuffle with the level's random source; nextInt(i + 1) picks j in [0, i],
        // so each order of roles is equally likely.
        for (int i = unused.size() - 1; i > 0; i--) {
            int j = level.f_46441_.m_188503_(i + 1);
            Integer t = unused.get(i);
            unused.set(i, unused.get(j));
            unused.set(j, t);
        }
        for (int i = 0; i < need; i++) {
            // New envoys take slot indices after the existing count, spaced by SQUAD_SIZE, e.g.
            // with 1 existing the first new one uses slot 1.
            double a = (existing.size() + i) * (Math.PI * 2 / LavaEnvoyEntity.SQUAD_SIZE);
            double x = player.m_20185_() + Math.cos(a) * 3.0;
            double z = player.m_20189_() + Math.sin(a) * 3.0;
            LavaEnvoyEntity e = new LavaEnvoyEntity(ModEntities.LAVA_ENVOY.get(), level);
            // Places the envoy with a random yaw in [0, 360) and level pitch.
            e.m_7678_(x, player.m_20186_(), z, level.f_46441_.m_188501_() * 360, 0);
            // The modulo wraps back to the start of the shuffled roles when more envoys are needed
            // than roles remain.
            e.setup(player, unused.get(i % unused.size()));
            level.m_7967_(e);
            level.m_8767_(ParticleTypes.f_123756_, x, player.m_20186_() + 1.0, z, 24, 0.5, 0.9, 0.5, 0.12);
            level.m_8767_(ParticleTypes.f_123744_, x, player.m_20186_() + 1.0, z, 18, 0.5, 0.9, 0.5, 0.05);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 2.0F, 0.7F);
    }
}
