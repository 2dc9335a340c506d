/*
 * Defines a staff weapon with seven spells, each pairing a key, a number and a handler that runs
 * on the server with the level and the casting player. Most handlers act at once: they strike
 * nearby targets, launch a dart, pull the player, or summon or recall a beast. The longer ones
 * register a per-tick callback with SpellEffectManager.schedule and drive their effects from its
 * age argument. Thorn field and life bloom write blocks into the world and record each replaced
 * state in a map local to the cast, and they put those states back near the end of their schedule.
 * The place and surface helpers support those two block-placing spells.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModTiers;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.PoisonDartEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellEffectManager;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellFx;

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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 丛林法杖：缠绕 / 毒镖 / 藤蔓钩 / 荆棘丛 / 地震 / 古兽 / 生命绽放。
 */
public class JungleStaffItem extends SpellWeaponItem {

    /**
     * Only the properties come from the caller; the tier ETERNAL and the values 1 and -2.4 are
     * fixed for every staff.
     */
    public JungleStaffItem(Item.Properties props) {
        super(ModTiers.ETERNAL, 1, -2.4f, props);
    }

    @Override
    protected List<Spell> getSpells() {
        // List.of builds a new, unmodifiable list on each call, and the entries keep the order
        // written here; the numbers range from 45 up to 600.
        return List.of(
                new Spell(key("vine_entangle"), 60, this::vineEntangle),
                new Spell(key("poison_dart"), 45, this::poisonDart),
                new Spell(key("jungle_hook"), 120, this::jungleHook),
                new Spell(key("thorn_field"), 240, this::thornField),
                new Spell(key("earthquake"), 300, this::earthquake),
                new Spell(key("ancient_beast"), 600, this::ancientBeast),
                new Spell(key("life_bloom"), 400, this::lifeBloom)
        );
    }

    // ── vine_entangle ──────────────────────────────────────
    /** 使实体缠绕——缓慢长藤蔓 + 束缚 */
    private void vineEntangle(ServerLevel level, Player player) {
        // Only the first three entries of the returned list are hit; with fewer targets, all of
        // them are, and with none the fallback below runs.
        List<LivingEntity> targets = targetsAround(level, player, 12);
        int count = Math.min(3, targets.size());
        for (int i = 0; i < count; i++) {
            LivingEntity t = targets.get(i);
            strike(level, player, t, 5.0f);
            // The durations and amplifiers of the two effects are 120 and 100 ticks, and 6 and 1.
            t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 6));
            t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
            // 开始藤蔓上长
            Vec3 base = t.m_20182_();
            double growHeight = t.m_20206_() + 0.5;
            SpellEffectManager.schedule(level, 30, (lvl, age) -> {
                // The height rises linearly with age; for example, a grow height of 2.3 at age 15
                // gives y = 15 / 30 × 2.3 = 1.15, which is halfway up.
                double y = age / 30.0 * growHeight;
                SpellFx.ring(lvl, base.f_82479_, base.f_82480_ + y, base.f_82481_, 0.7, 10,
                        ParticleTypes.f_123749_, 0.12, 0);
                SpellFx.blockBurst(lvl, base.f_82479_, base.f_82480_ + y, base.f_82481_,
                        Blocks.f_50050_.m_49966_(), 2, 0.45, 0.02);
                lvl.m_8767_(ParticleTypes.f_175833_, base.f_82479_, base.f_82480_ + y, base.f_82481_,
                        1, 0.3, 0, 0.3, 0);
                return true;
            });
        }
        // With no target, a particle line toward a point six blocks ahead still shows that the
        // spell fired.
        if (count == 0) {
            Vec3 look = forward(player, 6);
            SpellFx.line(level, player.m_20182_(), look, ParticleTypes.f_123749_,
                    1.5, 0.15, 0);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144241_, SoundSource.PLAYERS, 2.0f, 0.7f);
    }

    // ── poison_dart ────────────────────────────────────────
    /** 发射毒镖 */
    private void poisonDart(ServerLevel level, Player player) {
        // The player is passed in as the dart's owner, and the dart is added to the level only
        // after its launch values are set from the player's two rotation values and 0.0, 1.9 and
        // 0.4.
        PoisonDartEntity dart = new PoisonDartEntity(ModEntities.POISON_DART.get(), player, level);
        dart.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 1.9f, 0.4f);
        level.m_7967_(dart);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.2f, 1.4f);
    }

    // ── jungle_hook ────────────────────────────────────────
    /** 丛林吊索：朝视线方向抛出藤蔓吊钩，命中方块（或达到最远距离）后将自身钩向该点，并把落点附近的生物拉向自身 */
    private void jungleHook(ServerLevel level, Player player) {
        Vec3 eye = player.m_146892_();
        // Here look is the end point 30 blocks along the view from the eyes, not a direction; when
        // the trace misses, that end point becomes the anchor.
        Vec3 look = eye.m_82549_(player.m_20154_().m_82490_(30));
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, look, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        Vec3 point = hit.m_6662_() == HitResult.Type.MISS ? look : hit.m_82450_();
        // 藤蔓可视：两道粒子光束直指落点
        SpellFx.line(level, eye, point, ParticleTypes.f_123749_, 6.0, 0.06, 0);
        SpellFx.line(level, eye, point, ParticleTypes.f_175833_, 2.0, 0.03, 0);
        SpellFx.blockBurst(level, point.f_82479_, point.f_82480_, point.f_82481_,
                Blocks.f_50050_.m_49966_(), 14, 0.4, 0.06);
        // 将自身钩向落点
        Vec3 to = point.m_82546_(player.m_20182_());
        double len = to.m_82553_();
        // The pull grows with distance but is capped. At 10 blocks it is 0.35 + 0.9 = 1.25, and
        // the cap of 2.6 is reached at 25 blocks.
        double force = Math.min(2.6, 0.35 + len * 0.09);
        Vec3 vel = to.m_82541_().m_82490_(force);
        // The vertical part is clamped to at least 0 and then raised by 0.42, so even a hook aimed
        // downward lifts the player a little.
        player.m_20334_(vel.f_82479_, Math.max(vel.f_82480_, 0.0) + 0.42, vel.f_82481_);
        player.f_19864_ = true;
        player.f_19789_ = 0.0f;  // 重置坠落距离
        // Entities within 2.5 of the anchor are pulled toward the player's position with
        // horizontal strength 1.0 and a fixed lift of 0.35.
        for (LivingEntity e : targetsIn(level, point, 2.5, player)) {
            Vec3 push = player.m_20182_().m_82546_(e.m_20182_());
            Vec3 f = new Vec3(push.f_82479_, 0, push.f_82481_);
            // An entity almost directly above or below the player has no usable horizontal
            // direction, so it is skipped instead of normalizing a near-zero vector.
            if (f.m_82556_() > 1.0E-4) {
                f = f.m_82541_().m_82490_(1.0);
                e.m_5997_(f.f_82479_, 0.35, f.f_82481_);
                e.f_19864_ = true;
            }
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11941_, SoundSource.PLAYERS, 1.4f, 0.8f);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144241_, SoundSource.PLAYERS, 1.6f, 1.3f);
    }

    // ── earthquake ─────────────────────────────────────────
    /** 在选中地面引起短暂地震——持续时间内大地颤动 + 范围伤害与击退 */
    private void earthquake(ServerLevel level, Player player) {
        // The center is fixed at cast time; every wave and particle in the 200-tick schedule uses
        // it, whatever the player does afterwards.
        final Vec3 center = aimGround(level, player, 16);
        SpellEffectManager.schedule(level, 200, (lvl, age) -> {
            // 每tick地面颤动粒子
            for (int i = 0; i < 26; i++) {
                // Each tick, 26 random points in a 10 × 10 square around the center sample the
                // block one level below the center's height.
                double rx = center.f_82479_ + (lvl.f_46441_.m_188500_() - 0.5) * 10;
                double rz = center.f_82481_ + (lvl.f_46441_.m_188500_() - 0.5) * 10;
                BlockPos bp = BlockPos.m_274561_(rx, center.f_82480_ - 1, rz);
                BlockState state = lvl.m_8055_(bp);
                // Block particles take the sampled state, so they are spawned only when that state
                // passes the check; the plain particle below is spawned either way.
                if (!state.m_60795_()) {
                    lvl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state),
                            rx, center.f_82480_ + 0.15, rz, 5, 0.25, 0.1, 0.25, 0.12);
                }
                lvl.m_8767_(ParticleTypes.f_123797_, rx, center.f_82480_ + 0.15, rz, 1, 0.2, 0.05, 0.2, 0.05);
            }
            SpellFx.disc(lvl, center.f_82479_, center.f_82480_ + 0.05, center.f_82481_,
                    5.5, 20, ParticleTypes.f_123777_, 0);
            SpellFx.ring(lvl, center.f_82479_, center.f_82480_ + 0.08, center.f_82481_,
                    5.0, 40, ParticleTypes.f_123797_, 0.1, 0.05);
            // 每1.5秒震动一波
            if (age % 30 == 0) {
                for (LivingEntity e : targetsIn(lvl, center, 5.5, player)) {
                    strike(lvl, player, e, 6.0f);
                    Vec3 knock = e.m_20182_().m_82546_(center);
                    Vec3 f = new Vec3(knock.f_82479_, 0, knock.f_82481_);
                    // An entity standing exactly at the center has no horizontal direction, so it
                    // is pushed along +X instead.
                    if (f.m_82556_() < 1.0E-4) {
                        f = new Vec3(1, 0, 0);
                    }
                    // Every target gets the same knockback, 0.6 horizontally and 0.45 upward,
                    // regardless of its distance.
                    f = f.m_82541_().m_82490_(0.6);
                    e.m_5997_(f.f_82479_, 0.45, f.f_82481_);
                    e.f_19864_ = true;
                }
                lvl.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5f, 0.5f);
                lvl.m_5594_(null, BlockPos.m_274446_(center), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.0f, 0.4f);
            }
            return true;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215773_, SoundSource.PLAYERS, 2.0f, 0.5f);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.4f, 0.5f);
    }

    // ── thorn_field ────────────────────────────────────────
    /** 荆棘丛——地面铺满浆果丛，约8秒后消失 */
    private void thornField(ServerLevel level, Player player) {
        final Vec3 center = aimGround(level, player, 18);
        // The map holds the state each bush replaced, so that exactly those blocks can be restored
        // at the end.
        final Map<BlockPos, BlockState> thorns = new HashMap<>();
        SpellEffectManager.schedule(level, 160, (lvl, age) -> {
            // Bushes spread only during the first 60 ticks, on every third tick, with four tries
            // each time. That gives at most 20 × 4 = 80 placements.
            if (age < 60 && age % 3 == 0) {
                for (int i = 0; i < 4; i++) {
                    double a = lvl.f_46441_.m_188500_() * Math.PI * 2;
                    // Taking the square root of the random value spreads the points evenly over
                    // the area of the 5-block disc instead of crowding them at the center.
                    double r = Math.sqrt(lvl.f_46441_.m_188500_()) * 5.0;
                    BlockPos bp = surface(lvl, center.f_82479_ + Math.cos(a) * r, center.f_82481_ + Math.sin(a) * r, (int) center.f_82480_);
                    // A position already recorded is skipped, so its stored original is never
                    // overwritten with a bush.
                    if (bp != null && !thorns.containsKey(bp)) {
                        BlockState bush = Blocks.f_50685_.m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, 3);
                        // The bush is placed only where the state's own check for that position
                        // passes; otherwise the try is dropped and nothing is recorded.
                        if (bush.m_60710_(lvl, bp)) {
                            thorns.put(bp.m_7949_(), lvl.m_8055_(bp));
                            lvl.m_7731_(bp, bush, 3);
                            SpellFx.blockBurst(lvl, bp.m_123341_() + 0.5, bp.m_123342_() + 0.2, bp.m_123343_() + 0.5,
                                    Blocks.f_50685_.m_49966_(), 6, 0.4, 0.05);
                        }
                    }
                }
            }
            SpellFx.disc(lvl, center.f_82479_, center.f_82480_ + 0.1, center.f_82481_,
                    5.5, 10, ParticleTypes.f_123749_, 0);
            // Every 20 ticks, each target within 5.5 takes 4 damage plus an effect lasting 80
            // ticks with amplifier 2.
            if (age % 20 == 0) {
                for (LivingEntity e : targetsIn(lvl, center, 5.5, player)) {
                    strike(lvl, player, e, 4.0f);
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
                }
            }
            // At age 158, only positions that still hold the bush are reverted. A position whose
            // bush was broken or replaced keeps its current block, and the callback then stops by
            // returning false at age 159.
            if (age == 158) {
                thorns.forEach((bp, orig) -> {
                    if (lvl.m_8055_(bp).m_60713_(Blocks.f_50685_)) lvl.m_7731_(bp, orig, 3);
                });
                thorns.clear();
            }
            return age < 159;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12457_, SoundSource.PLAYERS, 2.0f, 0.6f);
    }

    // ── ancient_beast ──────────────────────────────────────
    /** 召唤远古兽；若已有属于自己的远古兽，则将其传送到身边 */
    private void ancientBeast(ServerLevel level, Player player) {
        AncientBeastEntity existing = null;
        // The first beast in a box grown by 256 around the player whose owner UUID matches the
        // player's is treated as the caster's beast.
        for (AncientBeastEntity b : level.m_45976_(AncientBeastEntity.class, player.m_20191_().m_82400_(256))) {
            if (player.m_20148_().equals(b.m_21805_())) { existing = b; break; }
        }
        if (existing != null) {
            // The existing beast is moved to the player and the method returns early, so the
            // caster does not get a second beast while the first one lies inside the search box.
            existing.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            level.m_8767_(ParticleTypes.f_175833_, player.m_20185_(), player.m_20186_() + 1,
                    player.m_20189_(), 40, 1, 1, 1, 0.05);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.2f, 0.8f);
            return;
        }
        // The spawn point is 2.5 blocks ahead along the horizontal part of the look direction, at
        // the player's own height.
        Vec3 spawn = player.m_20182_().m_82549_(SpellFx.horizontalLook(player.m_20154_()).m_82490_(2.5));
        AncientBeastEntity beast = new AncientBeastEntity(ModEntities.ANCIENT_BEAST.get(), level);
        beast.m_7678_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_, player.m_146908_(), 0);
        // The owner is set before the beast is added to the level, which is what lets a later cast
        // find it by UUID.
        beast.setupOwner(player);
        level.m_7967_(beast);
        level.m_8767_(ParticleTypes.f_123748_, spawn.f_82479_, spawn.f_82480_ + 1, spawn.f_82481_, 40, 1, 1.2, 1, 0.05);
        level.m_8767_(ParticleTypes.f_123749_, spawn.f_82479_, spawn.f_82480_ + 1, spawn.f_82481_, 30, 1, 1.2, 1, 0.05);
        SpellFx.blockBurst(level, spawn.f_82479_, spawn.f_82480_ + 0.2, spawn.f_82481_,
                Blocks.f_50050_.m_49966_(), 20, 1.5, 0.08);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11977_, SoundSource.PLAYERS, 1.2f, 0.8f);
    }

    // ── life_bloom ─────────────────────────────────────────
    /** 生命绽放——树干逐节向上长出，树叶分批浮现，期间治疗附近玩家，约 10 秒后复原。 */
    private void lifeBloom(ServerLevel level, Player player) {
        final BlockPos base = BlockPos.m_274446_(player.m_20182_());
        final int height = 8;
        // The crown particles are centered four blocks above the base, below the leaf layers at
        // heights 5 to 7.
        final double crownY = base.m_123342_() + 4.0;
        final int life = 200;                       // 10 秒：长高 + 回复
        final Map<BlockPos, BlockState> bloom = new HashMap<>();

        SpellEffectManager.schedule(level, life, (lvl, age) -> {
            // 地面碎屑
            if (age % 4 == 0) {
                SpellFx.blockBurst(lvl, base.m_123341_() + 0.5, base.m_123342_() + 0.2, base.m_123343_() + 0.5,
                        Blocks.f_50493_.m_49966_(), 14, 2.4, 0.12);
            }
            // 树干：每 5 tick 长出一节，从下向上
            if (age < height * 5 && age % 5 == 0) {
                int node = age / 5;
                BlockPos cell = base.m_6630_(node);
                place(lvl, bloom, cell, Blocks.f_49999_.m_49966_());
                SpellFx.blockBurst(lvl, cell.m_123341_() + 0.5, cell.m_123342_() + 0.5, cell.m_123343_() + 0.5,
                        Blocks.f_49999_.m_49966_(), 8, 0.5, 0.06);
                // 玩家在树干附近时随新长出的一节一起上升
                if (player.m_6084_() && player.m_9236_() == lvl
                        && player.m_20183_().m_123314_(cell, 4)
                        && lvl.m_8055_(cell).m_60713_(Blocks.f_49999_)) {
                    player.m_6021_(base.m_123341_() + 0.5, cell.m_123342_() + 1.0, base.m_123343_() + 0.5);
                    player.f_19789_ = 0f;
                }
            }
            // 树叶：在菱形范围内分批出现
            if (age >= height * 5 && age < height * 5 + 35 && age % 3 == 0) {
                int layer = (age - height * 5) / 3;
                for (int dx = -2; dx <= 2; dx++)
                    for (int dz = -2; dz <= 2; dz++)
                        for (int dy = 5; dy <= 7; dy++) {
                            // Together with dy from 5 to 7, this keeps a diamond of radius 3
                            // centered six blocks above the base.
                            if (Math.abs(dx) + Math.abs(dz) + Math.abs(dy - 6) > 3) continue;
                            // The sum is at least 1, so % never sees a negative value. Each cell
                            // appears on the first layer that matches its residue, and place then
                            // ignores any repeat.
                            if ((layer + dx + dz + dy) % 3 != 0) continue; // 分批显现
                            BlockPos lp = base.m_7918_(dx, dy, dz);
                            place(lvl, bloom, lp, Blocks.f_50050_.m_49966_());
                        }
            }
            // 每 2 tick 的生长粒子
            if (age % 2 == 0) {
                lvl.m_8767_(ParticleTypes.f_276452_, base.m_123341_() + 0.5, crownY, base.m_123343_() + 0.5,
                        8, 3.0, 3.0, 3.0, 0.02);
                lvl.m_8767_(ParticleTypes.f_123748_, base.m_123341_() + 0.5, base.m_123342_() + 2.0, base.m_123343_() + 0.5,
                        3, 2.0, 1.5, 2.0, 0);
                lvl.m_8767_(ParticleTypes.f_175833_, base.m_123341_() + 0.5, base.m_123342_() + 3.0, base.m_123343_() + 0.5,
                        3, 2.5, 2.0, 2.5, 0);
            }
            if (age % 20 == 0) {
                // The caster is always healed 2; a caster who is also within the 12-block box
                // around the base is healed again by the loop.
                player.m_5634_(2.0f);
                for (Player p : lvl.m_45976_(Player.class, new AABB(base).m_82400_(12))) {
                    p.m_5634_(2.0f);
                }
            }
            // At age 198, only blocks still holding the log or the leaves are restored, and the
            // callback ends by returning false at age 199.
            if (age == life - 2) {
                bloom.forEach((bp, orig) -> {
                    BlockState s = lvl.m_8055_(bp);
                    if (s.m_60713_(Blocks.f_49999_) || s.m_60713_(Blocks.f_50050_)) lvl.m_7731_(bp, orig, 3);
                });
                bloom.clear();
            }
            return age < life - 1;
        });
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144071_, SoundSource.PLAYERS, 2.0f, 0.6f);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.4f);
    }

    private static void place(ServerLevel level, Map<BlockPos, BlockState> store, BlockPos bp, BlockState s) {
        // An already recorded position is left untouched, so the map keeps the first original
        // state rather than a block this spell placed.
        if (store.containsKey(bp)) return;
        BlockState cur = level.m_8055_(bp);
        // The state is replaced only when the current one passes either of the two checks. An
        // immutable copy of the position is stored because callers may pass mutable positions.
        if (cur.m_60795_() || cur.m_247087_()) {
            store.put(bp.m_7949_(), cur);
            level.m_7731_(bp, s, 3);
        }
    }

    private static BlockPos surface(ServerLevel level, double x, double z, int nearY) {
        // Math.floor keeps negative coordinates correct; a plain cast of -0.5 would give 0 instead
        // of -1.
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos(
                (int) Math.floor(x), nearY + 2, (int) Math.floor(z));
        // The scan covers six cells, from nearY + 2 down to nearY − 3. It returns an immutable
        // copy of the first cell that passes the check while the cell below fails it, and null if
        // no such cell is found.
        for (int i = 0; i < 6; i++) {
            if (level.m_8055_(m).m_60795_() && !level.m_8055_(m.m_7495_()).m_60795_()) return m.m_7949_();
            m.m_122184_(0, -1, 0);
        }
        return null;
    }
}
