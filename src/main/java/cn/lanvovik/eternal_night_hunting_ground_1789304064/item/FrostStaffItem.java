/*
 * Staff that hands SpellWeaponItem seven frost spells through getSpells. Each spell pairs a key
 * and a number with a handler that runs on a ServerLevel for the caster. Most handlers do their
 * instant part at once, then pass SpellEffectManager.schedule a duration and a lambda. That lambda
 * takes the level and an age and returns a boolean. The ice wall shares a captured map between its
 * build and restore lambdas, and restore puts back what the wall replaced.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModTiers;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.IceBallEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SnowballHailEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellEffectManager;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellFx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FrostStaffItem extends SpellWeaponItem {

    public FrostStaffItem(Item.Properties properties) {
        super(ModTiers.ETERNAL, 1, -2.4F, properties);
    }

    @Override
    protected List<Spell> getSpells() {
        return List.of(
                new Spell(key("ice_bolt"), 25, this::iceBolt),
                new Spell(key("frost_nova"), 120, this::frostNova),
                new Spell(key("ice_wall"), 180, this::iceWall),
                new Spell(key("blizzard"), 220, this::blizzard),
                new Spell(key("snowball_rain"), 260, this::snowballRain),
                new Spell(key("ice_tornado"), 300, this::iceTornado),
                new Spell(key("permafrost"), 320, this::permafrost)
        );
    }

    /** 1. 冰弹：沿视线发射一枚冰球。 */
    private void iceBolt(ServerLevel level, Player player) {
        IceBallEntity ball = new IceBallEntity(ModEntities.ICE_BALL.get(), player, level);
        ball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.6F, 0.5F);
        level.m_7967_(ball);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 1.2F, 0.7F);
    }

    /** 2. 冰霜新星：伤害、减速、冻结并击退周围敌人，同时向外扩散霜环。 */
    private void frostNova(ServerLevel level, Player player) {
        // Every living entity within 8 of the player takes 9 damage, gets effect f_19597_ for 160
        // ticks at amplifier 3, and is pushed away.
        for (LivingEntity target : targetsAround(level, player, 8.0)) {
            strike(level, player, target, 9.0F);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 3));
            // Math.max only raises the current m_146888_ value to 120, so a target already holding
            // a larger value keeps it.
            target.m_146917_(Math.max(target.m_146888_(), 120));
            // The push is the direction from player to target, normalised and scaled to 0.9. Only
            // its x and z parts are used, with a fixed 0.35 upward.
            Vec3 push = target.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(0.9);
            target.m_5997_(push.f_82479_, 0.35, push.f_82481_);
            target.f_19864_ = true;
        }
        SpellEffectManager.schedule(level, 30, (lvl, age) -> {
            // t maps the 30-tick schedule onto 0..1, so the ring radius grows from 1 toward 9. For
            // example, age 15 gives t 0.5 and radius 5.0.
            double t = age / 30.0;
            double radius = 1.0 + t * 8.0;
            SpellFx.ring(lvl, player.m_20185_(), player.m_20186_() + 0.15, player.m_20189_(), radius, 40,
                    ParticleTypes.f_175821_, 0.15, 0.01);
            SpellFx.blockBurst(lvl, player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(),
                    Blocks.f_50126_.m_49966_(), 8, radius, 0.05);
            // The snowflake pattern is drawn only when age is a multiple of 8, which keeps
            // particle load lower than drawing it every tick.
            if (age % 8 == 0) {
                SpellFx.snowflake(lvl, player.m_20185_(), player.m_20186_() + 0.25, player.m_20189_(),
                        radius, ParticleTypes.f_175821_);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144205_, SoundSource.PLAYERS, 2.0F, 0.7F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.4F, 0.6F);
    }

    /** 3. 冰墙：在视线前方逐块凝成 3 列×3 高的冰墙，约 8 秒后恢复原方块。 */
    private void iceWall(ServerLevel level, Player player) {
        Vec3 flat = SpellFx.horizontalLook(player.m_20154_());
        // base is the block about 3 blocks ahead of the player along the flattened look direction.
        BlockPos base = BlockPos.m_274446_(player.m_20182_().m_82549_(flat.m_82490_(3.0)));
        // alongZ is true when the look is mostly along x, so the columns spread along z and the
        // wall stands across the line of sight. Looking due east (x 1, z 0) gives columns at z-1,
        // z and z+1.
        boolean alongZ = Math.abs(flat.f_82479_) >= Math.abs(flat.f_82481_);
        List<BlockPos> positions = new ArrayList<>();
        // Positions are listed bottom row first, three columns per row, for 9 entries. Indexes 0
        // to 2 form row 0, so the wall rises as it is placed.
        for (int row = 0; row < 3; row++) {
            for (int col = -1; col <= 1; col++) {
                positions.add(alongZ
                        ? base.m_7918_(0, row, col)
                        : base.m_7918_(col, row, 0));
            }
        }
        // Maps each replaced position to the state it held. It is filled by the build lambda and
        // read by the restore lambda.
        Map<BlockPos, BlockState> placed = new HashMap<>();
        SpellEffectManager.schedule(level, 20, (lvl, age) -> {
            // One block is placed every two ticks. Age 4 places index 2, age 5 places nothing, and
            // age 16 places index 8. Later even ages give index 9 or more and are ignored.
            int index = age / 2;
            if (age % 2 == 0 && index < positions.size()) {
                BlockPos pos = positions.get(index);
                BlockState current = lvl.m_8055_(pos);
                // Only positions passing m_60795_ or m_247087_ are filled. Any other position is
                // skipped and never enters placed, so restore leaves it untouched.
                if (current.m_60795_() || current.m_247087_()) {
                    placed.put(pos.m_7949_(), current);
                    lvl.m_7731_(pos, Blocks.f_50354_.m_49966_(), 3);
                    SpellFx.blockBurst(lvl, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            Blocks.f_50354_.m_49966_(), 10, 0.45, 0.05);
                    lvl.m_8767_(ParticleTypes.f_175821_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0,
                            pos.m_123343_() + 0.5, 6, 0.4, 0.4, 0.4, 0.0);
                }
            }
            return true;
        });
        // A separate 160-tick task restores the wall at age 158. From age 159 on, age < 159
        // returns false.
        SpellEffectManager.schedule(level, 160, (lvl, age) -> {
            if (age == 158) {
                restore(lvl, placed, Blocks.f_50354_);
            }
            return age < 159;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11986_, SoundSource.PLAYERS, 2.0F, 0.6F);
    }

    /** 4. 暴风雪：在施法位置形成螺旋雪雾，周期性冰霜伤害并减速。 */
    private void blizzard(ServerLevel level, Player player) {
        // The centre is captured once, so the blizzard stays where it was cast even if the player
        // moves.
        Vec3 centre = player.m_20182_();
        SpellEffectManager.schedule(level, 140, (lvl, age) -> {
            for (int i = 0; i < 12; i++) {
                // Twelve particles spaced π/6 apart close a full circle that turns 0.45 rad per
                // age. The radius climbs 0.1 per age from 2.5 and wraps every 60; age 75 gives 2.5
                // + 15 × 0.1 = 4.0. i % 5 cycles heights through 0.4, 1.3, 2.2, 3.1 and 4.0.
                double angle = age * 0.45 + i * (Math.PI / 6);
                double radius = 2.5 + (age % 60) * 0.1;
                double y = 0.4 + (i % 5) * 0.9;
                lvl.m_8767_(ParticleTypes.f_175821_, centre.f_82479_ + Math.cos(angle) * radius,
                        centre.f_82480_ + y, centre.f_82481_ + Math.sin(angle) * radius, 1, 0.08, 0.08, 0.08, 0.03);
            }
            SpellFx.disc(lvl, centre.f_82479_, centre.f_82480_ + 0.05, centre.f_82481_, 8.0, 14,
                    ParticleTypes.f_175821_, 0.03);
            SpellFx.blockBurst(lvl, centre.f_82479_, centre.f_82480_ + 0.1, centre.f_82481_,
                    Blocks.f_50127_.m_49966_(), 6, 7.0, 0.05);
            // Damage pulses only on multiples of 20. Each pulse deals 4.5 to targets within 8 of
            // the fixed centre, not of the player's current position.
            if (age % 20 == 0) {
                for (LivingEntity target : targetsIn(lvl, centre, 8.0, player)) {
                    strike(lvl, player, target, 4.5F);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
                    target.m_146917_(Math.max(target.m_146888_(), 60));
                }
                lvl.m_5594_(null, player.m_20183_(), SoundEvents.f_12541_, SoundSource.WEATHER, 0.8F, 1.7F);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144205_, SoundSource.PLAYERS, 2.0F, 0.6F);
    }

    /** 5. 雪球洒落：施法位置上空的云层持续落下雪球冰雹。 */
    private void snowballRain(ServerLevel level, Player player) {
        Vec3 centre = player.m_20182_();
        SpellEffectManager.schedule(level, 400, (lvl, age) -> {
            // The hail cloud sits 14 blocks above the cast position and follows neither the player
            // nor the terrain.
            double cloudY = centre.f_82480_ + 14.0;
            for (int i = 0; i < 12; i++) {
                double angle = lvl.f_46441_.m_188500_() * Math.PI * 2;
                double r = lvl.f_46441_.m_188500_() * 4.5;
                double x = centre.f_82479_ + Math.cos(angle) * r;
                double z = centre.f_82481_ + Math.sin(angle) * r;
                lvl.m_8767_(ParticleTypes.f_123796_, x, cloudY, z, 2, 0.5, 0.2, 0.5, 0.01);
                lvl.m_8767_(ParticleTypes.f_123755_, x, cloudY, z, 1, 0.5, 0.2, 0.5, 0.0);
            }
            SpellFx.ring(lvl, centre.f_82479_, cloudY, centre.f_82481_, 4.5, 26,
                    ParticleTypes.f_175821_, 0.12, 0.02);
            // On every fifth age, three hail entities spawn half a block below the cloud and are
            // sent straight down along (0, -1, 0).
            if (age % 5 == 0) {
                for (int n = 0; n < 3; n++) {
                    double angle = lvl.f_46441_.m_188500_() * Math.PI * 2;
                    // Taking the square root spreads hail evenly over the disc area. The cloud
                    // particles use an unsquared r, which bunches them near the centre.
                    double r = Math.sqrt(lvl.f_46441_.m_188500_()) * 4.5;
                    SnowballHailEntity hail = new SnowballHailEntity(ModEntities.SNOWBALL_HAIL.get(), player, level);
                    hail.m_6034_(centre.f_82479_ + Math.cos(angle) * r, cloudY - 0.5, centre.f_82481_ + Math.sin(angle) * r);
                    hail.m_6686_(0.0, -1.0, 0.0, 1.2F, 0.1F);
                    lvl.m_7967_(hail);
                }
            }
            if (age % 40 == 0) {
                lvl.m_5594_(null, BlockPos.m_274446_(centre), SoundEvents.f_12541_, SoundSource.WEATHER, 1.2F, 1.6F);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 1.4F, 1.8F);
    }

    /** 6. 冰霜龙卷：在瞄准的地面生成螺旋龙卷，吸引并冻结敌人，近处周期性伤害。 */
    private void iceTornado(ServerLevel level, Player player) {
        Vec3 centre = aimGround(level, player, 20.0);
        SpellEffectManager.schedule(level, 200, (lvl, age) -> {
            for (int arm = 0; arm < 4; arm++) {
                double base = age * 0.55 + arm * (Math.PI / 2);
                // Four arms a quarter turn apart each place points every 0.6 up to just under 12,
                // twisting 0.9 rad per block of height. The radius narrows 0.22 per block from
                // 3.6, so near the top, at y 11.4, it is about 1.09.
                for (double y = 0.0; y < 12.0; y += 0.6) {
                    double radius = Math.max(0.3, 3.6 - y * 0.22);
                    double angle = base + y * 0.9;
                    double x = centre.f_82479_ + Math.cos(angle) * radius;
                    double z = centre.f_82481_ + Math.sin(angle) * radius;
                    lvl.m_8767_(ParticleTypes.f_175821_, x, centre.f_82480_ + y, z, 1, 0.03, 0.03, 0.03, 0.04);
                    // This picks about every third height. y 0 gives 0 (drawn), 0.6 gives 1, 1.2
                    // gives 2, and 1.8 gives 3 (drawn).
                    if ((int) (y * 2) % 3 == 0) {
                        lvl.m_8767_(ParticleTypes.f_123796_, x, centre.f_82480_ + y, z, 1, 0.03, 0.03, 0.03, 0.02);
                    }
                }
            }
            lvl.m_8767_(ParticleTypes.f_123755_, centre.f_82479_, centre.f_82480_ + 11.0, centre.f_82481_,
                    6, 1.0, 0.6, 1.0, 0.03);
            SpellFx.blockBurst(lvl, centre.f_82479_, centre.f_82480_ + 0.1, centre.f_82481_,
                    Blocks.f_50568_.m_49966_(), 10, 3.0, 0.08);
            // Every tick, targets within 18 are pulled horizontally toward the centre at 0.35 with
            // 0.25 upward. The 1.0E-4 check skips a target almost on the axis, where the
            // horizontal direction cannot be normalised.
            for (LivingEntity target : targetsIn(lvl, centre, 18.0, player)) {
                Vec3 pull = centre.m_82546_(target.m_20182_());
                Vec3 flat = new Vec3(pull.f_82479_, 0.0, pull.f_82481_);
                if (flat.m_82556_() > 1.0E-4) {
                    flat = flat.m_82541_().m_82490_(0.35);
                    target.m_5997_(flat.f_82479_, 0.25, flat.f_82481_);
                    target.f_19864_ = true;
                }
                target.m_146917_(Math.max(target.m_146888_(), 40));
            }
            // Every tenth age, only targets inside the tighter 5.5 radius take 4.5 damage and get
            // f_19597_, so the pull reaches farther than the damage.
            if (age % 10 == 0) {
                for (LivingEntity target : targetsIn(lvl, centre, 5.5, player)) {
                    strike(lvl, player, target, 4.5F);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
                }
                lvl.m_5594_(null, BlockPos.m_274446_(centre), SoundEvents.f_144205_, SoundSource.PLAYERS, 1.4F, 0.6F);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 2.0F, 0.5F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11893_, SoundSource.PLAYERS, 1.2F, 1.4F);
    }

    /** 7. 永冻领域：逐渐扩大的霜冻领域，周期性伤害、减速并冻结敌人。 */
    private void permafrost(ServerLevel level, Player player) {
        Vec3 centre = player.m_20182_();
        SpellEffectManager.schedule(level, 180, (lvl, age) -> {
            // The radius grows linearly over the first 40 ages from 2 to 9, then holds. Age 20
            // gives t 0.5 and radius 5.5, and age 100 clamps t to 1.
            double t = Math.min(1.0, age / 40.0);
            double radius = 2.0 + t * 7.0;
            SpellFx.disc(lvl, centre.f_82479_, centre.f_82480_ + 0.05, centre.f_82481_, radius, 22,
                    new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50568_.m_49966_()), 0.0);
            for (int i = 0; i < 6; i++) {
                double angle = lvl.f_46441_.m_188500_() * Math.PI * 2;
                double r = Math.sqrt(lvl.f_46441_.m_188500_()) * radius;
                lvl.m_8767_(ParticleTypes.f_175821_, centre.f_82479_ + Math.cos(angle) * r,
                        centre.f_82480_ + 3.0 + lvl.f_46441_.m_188500_() * 3.0, centre.f_82481_ + Math.sin(angle) * r,
                        1, 0.0, -0.05, 0.0, 0.01);
            }
            if (age % 20 == 0) {
                // The damage pulse uses the current radius, so early pulses reach fewer targets
                // than later ones.
                for (LivingEntity target : targetsIn(lvl, centre, radius, player)) {
                    strike(lvl, player, target, 3.5F);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 3));
                    target.m_146917_(Math.max(target.m_146888_(), 80));
                }
            }
            if (age % 40 == 0) {
                lvl.m_5594_(null, player.m_20183_(), SoundEvents.f_144205_, SoundSource.AMBIENT, 1.6F, 0.5F);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11986_, SoundSource.PLAYERS, 2.0F, 0.5F);
    }

    /**
     * Puts back each recorded state only if its position still holds expected, so a wall block
     * broken or changed in the meantime keeps its new state.
     */
    private static void restore(ServerLevel level, Map<BlockPos, BlockState> placed, Block expected) {
        placed.forEach((pos, original) -> {
            if (level.m_8055_(pos).m_60713_(expected)) {
                level.m_7731_(pos, original, 3);
            }
        });
        // Clearing the map means a second call restores nothing.
        placed.clear();
    }
}
